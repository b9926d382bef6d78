/*
 * Static helpers that read this app's version code, the device's Android ID, and a channel name
 * from the installed APK's entries.
 */
package com.evritro.yjz.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class AppUtils {
    private static final String CHANNEL_PREFIX = "META-INF/channel_";

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Version 0 when the package can't be found; MainActivity and UpdateApkUtil send the
            // value as it is.
            return 0;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The channel named by a META-INF/channel_<name> entry of the installed APK, "" when none.
     */
    public static String readChannelFromApkMetaInfo(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            // Entries are scanned in zip order until one has the prefix.
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                if (name.startsWith(CHANNEL_PREFIX)) {
                    // The first match wins; for example META-INF/channel_abc yields abc.
                    return name.substring(CHANNEL_PREFIX.length());
                }
            }
        } catch (Exception e) {
            // no readable APK: no channel
        }
        return "";
    }
}
