/*
 * Stores and reads the login token in a private preferences file named request, with an empty
 * default on read.
 */
package com.evritro.yjz.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.evritro.yjz.application.MyApplication;

/**
 * Keeps the login token across starts.
 */
public class RequestSp {

    private static SharedPreferences sp() {
        return MyApplication.getInstance().getSharedPreferences("request", Context.MODE_PRIVATE);
    }

    public static void setToken(String token) {
        // apply writes in the background without blocking the caller.
        sp().edit().putString("token", token).apply();
    }

    public static String getToken() {
        return sp().getString("token", "");
    }
}
