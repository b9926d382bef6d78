/*
 * Covers LoginActivity with AppServer as backend: the update offer at start, WeChat login for
 * known and new users, refused and reused auth codes, one-key login by SIM number and the code
 * screen BindPhoneActivity. openLogin waits until set-up has fetched the WeChat app id.
 * wechatAnswers plays the WeChat app by sending an auth answer through the SDK and opening
 * WXEntryActivity from the intent that produces. Success is checked through the server's token
 * map, the stored token and the start of MainActivity.
 */
package com.evritro.yjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.evritro.yjz.base.Constant;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.login.BindPhoneActivity;
import com.evritro.yjz.login.LoginActivity;
import com.evritro.yjz.main.MainActivity;
import com.evritro.yjz.sp.RequestSp;
import com.evritro.yjz.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

/** Login screen set-up, WeChat login, one-key login and verification-code login. */
public class LoginTest extends AppTestBase {

    private LoginActivity openLogin() {
        // Set-up writes under external storage, so the permission is granted before the screen
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        LoginActivity login = launch(LoginActivity.class);
        await(() -> AppServer.WECHAT_APP_ID.equals(Constant.WEICHAT_APPID));
        return login;
    }

    /** Plays the WeChat app: its auth answer, sent the SDK's own way, reaches WXEntryActivity. */
    private void wechatAnswers(String code, int errCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // Packs the answer as the SDK expects, so WXEntryActivity's handleIntent reads it back as
        // a SendAuth.Resp.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Robolectric only records the intent send starts; opening it runs WXEntryActivity, whose
        // event reaches the waiting login screen.
        launch(WXEntryActivity.class, started(WXEntryActivity.class).putExtra("wx_token_key", "com.tencent.mm.openapi.token"));
    }

    private void assertLoggedIn(LoginActivity login, AppServer.User user) {
        await(login::isFinishing);
        // The token the app holds must map on the server to the expected user and be the one
        // stored in preferences.
        assertEquals(user, server.tokens.get(BaseRequest.token));
        assertEquals(BaseRequest.token, RequestSp.getToken());
        assertNotNull(started(MainActivity.class));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // A version above the app's makes set-up offer an update, whose positive button downloads
        // to update.apk and starts the installer with the APK MIME type.
        server.latestVersionCode = 2;
        openLogin();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File apk = new File(Constant.APP_ROOT_DIR, "update.apk");
        assertEquals("application/vnd.android.package-archive", awaitStarted().getType());
        assertEquals("APK of version 2", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void knownWechatUserLogsIn() {
        AppServer.User user = server.addUser(AppServer.openIdOf("c1"), "13800000001", null);
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.lay_login_weichat));
        wechatAnswers("c1", BaseResp.ErrCode.ERR_OK);
        assertLoggedIn(login, user);
        // Only progress dialogs may have shown, since no newer version was set.
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertTrue("not newer: no update dialog", shown instanceof ProgressDialog);
    }

    @Test
    public void newWechatUserBindsThePhoneByOneKey() {
        // One-key login reports this number, so the new WeChat user is bound to it without the
        // code screen.
        OneKeyLoginManager.simNumber = "13800000002";
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.lay_login_weichat));
        wechatAnswers("c2", BaseResp.ErrCode.ERR_OK);
        await(login::isFinishing);
        AppServer.User user = server.tokens.get(BaseRequest.token);
        assertEquals("13800000002", user.phone);
        assertEquals(AppServer.openIdOf("c2"), user.openId);
    }

    @Test
    public void refusedOrSpentWechatAnswersDoNotLogIn() {
        server.addUser(AppServer.openIdOf("c3"), "13800000003", null);
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.lay_login_weichat));
        // A denied answer reaches the app with a null code and gives a toast, with no server call.
        wechatAnswers(null, BaseResp.ErrCode.ERR_AUTH_DENIED);
        awaitToast("未获取到微信信息，请重新登录");

        wechatAnswers("c3", BaseResp.ErrCode.ERR_OK);
        await(login::isFinishing);
        LoginActivity again = launch(LoginActivity.class);
        // The code c3 was spent on the first login, so the server refuses it and the new screen
        // shows the tip.
        wechatAnswers("c3", BaseResp.ErrCode.ERR_OK);  // an auth code is good once
        TextView tip = again.findViewById(R.id.tv_error_tip);
        await(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals("微信授权已失效，请重新登录", tip.getText().toString());
    }

    @Test
    public void phoneOwnerLogsInByOneKey() {
        // The SIM number goes straight to the server, with no code screen.
        OneKeyLoginManager.simNumber = "13800000004";
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_login_by_phone));
        await(login::isFinishing);
        assertEquals("13800000004", server.tokens.get(BaseRequest.token).phone);
    }

    @Test
    public void withoutSimTheCodeScreenLogsIn() {
        AppServer.User user = server.addUser(null, "13800000005", null);
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.tv_login_by_phone));
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        assertEquals("未检测到手机号，请使用验证码登录", ((TextView) bind.findViewById(R.id.tv_tip)).getText().toString());

        click(bind.findViewById(R.id.tv_get_code));
        // Read without waiting: an empty phone is refused before any request.
        assertEquals("请输入手机号", toast());
        ((TextView) bind.findViewById(R.id.et_phone)).setText(user.phone);
        click(bind.findViewById(R.id.tv_get_code));
        awaitToast("验证码已发送");
        ((TextView) bind.findViewById(R.id.et_code)).setText("wrong");
        click(bind.findViewById(R.id.tv_submit));
        awaitToast("验证码错误");

        ((TextView) bind.findViewById(R.id.et_code)).setText(server.smsInbox.get(user.phone));
        click(bind.findViewById(R.id.tv_submit));
        await(bind::isFinishing);
        assertLoggedIn(login, user);
    }

    @Test
    public void newWechatUserWithoutSimBindsByCode() {
        LoginActivity login = openLogin();
        click(login.findViewById(R.id.lay_login_weichat));
        wechatAnswers("c6", BaseResp.ErrCode.ERR_OK);
        BindPhoneActivity bind = follow(BindPhoneActivity.class);
        ((TextView) bind.findViewById(R.id.et_phone)).setText("13800000006");
        click(bind.findViewById(R.id.tv_get_code));
        await(() -> server.smsInbox.containsKey("13800000006"));
        ((TextView) bind.findViewById(R.id.et_code)).setText(server.smsInbox.get("13800000006"));
        click(bind.findViewById(R.id.tv_submit));
        await(login::isFinishing);
        assertEquals(AppServer.openIdOf("c6"), server.tokens.get(BaseRequest.token).openId);
    }
}
