/*
 * Static values shared by the whole process: PAGE_LINKS feeds the links in BaseFragment, and
 * Base_Url is the root of every BasePresent service.
 */
package com.evritro.yjz.base;

import android.os.Environment;

import java.util.HashMap;
import java.util.Map;

public class Constant {
    // Set from the server's config (MePresent.getConfig).
    public static String WEICHAT_APPID = "";
    // Page links from the server's config, by name (staffService, teach, withdraw, level, ...).
    public static Map<String, String> PAGE_LINKS = new HashMap<>();
    /**
     * Computed once when the class loads, as the app folder under external storage.
     */
    public static String APP_ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/yjz/";
    public static String Base_Url = "http://127.0.0.1:8090/";
}
