/*
 * Stand-in for the Shanyan one-key-login SDK, which no registry serves. It opens no real auth page
 * and asks no carrier: a phone with a SIM number (simNumber, set by the start class or a test, as
 * the phone would have one) opens the page (1000) and logs in (1000, {"token":...}), the token
 * standing for that number; without one the page cannot open (1023).
 */
package com.chuanglan.shanyan_sdk;

import android.util.Base64;

import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    public static String simNumber;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    // no auth page is drawn here, so there is nothing to theme or to show loading on
    public void setAuthThemeConfig(ShanYanUIConfig portrait, ShanYanUIConfig landscape) {
    }

    public void setLoadingVisibility(boolean visible) {
    }

    /**
     * Both listeners are called at once on the caller's thread, and finishAuthPage is ignored; in
     * the SDK the login result only comes after the user taps login on the auth page it opens.
     */
    public void openLoginAuth(boolean finishAuthPage, OpenLoginAuthListener openListener, OneKeyLoginListener loginListener) {
        if (simNumber == null) {
            openListener.getOpenLoginAuthStatus(1023, "{\"innerDesc\":\"未检测到手机号，请使用验证码登录\"}");
            return;
        }
        openListener.getOpenLoginAuthStatus(1000, "{\"innerDesc\":\"授权页拉起成功\"}");
        String token = Base64.encodeToString(simNumber.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE);
        loginListener.getOneKeyLoginStatus(1000, "{\"token\":\"" + token + "\"}");
    }
}
