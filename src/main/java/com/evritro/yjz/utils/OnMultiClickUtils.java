/*
 * Debounces clicks across the whole app with one static timestamp shared by every caller.
 */
package com.evritro.yjz.utils;

import android.os.SystemClock;

public class OnMultiClickUtils {
    private static final long MIN_CLICK_DELAY = 1000;
    /**
     * Starts at -1000 so the first call passes: now - (-1000) is always at least 1000.
     */
    private static long lastClickTime = -MIN_CLICK_DELAY;

    /**
     * True when at least MIN_CLICK_DELAY has passed since the last accepted call.
     */
    public static boolean isMultiClickClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
