/*
 * Builds the ShanYanUIConfig for the one-key auth page, choosing its texts by the phone status
 * passed in.
 */
package com.evritro.yjz.utils;

import android.content.Context;

import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;
import com.evritro.yjz.login.LoginActivity;

public class ConfigUtils {

    /**
     * The one-key auth page: binding a phone to WeChat (PHONE_STATUE_REGISTER) or logging in.
     */
    public static ShanYanUIConfig getCJSConfig(Context context, int statue) {
        // Any status other than PHONE_STATUE_REGISTER gets the login texts.
        boolean bind = statue == LoginActivity.PHONE_STATUE_REGISTER;
        return new ShanYanUIConfig.Builder()
                .setNavText(bind ? "绑定手机号" : "手机号登录")
                .setLogBtnText(bind ? "本机号码一键绑定" : "本机号码一键登录")
                .build();
    }
}
