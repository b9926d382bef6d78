/*
 * Drives the login screen. A tap on the phone entry or the WeChat entry records in mPhoneStatue
 * whether the flow is a login or a registration. It then opens either the one-key phone
 * authorization page or a WeChat authorization request. The WeChat code comes back later as a
 * WXLoginEvent and is sent through LoginPresent. Every server reply arrives at showLoginResult,
 * which stores the token and opens MainActivity, or, for code 112, saves the returned openId and
 * chains into the one-key phone flow, whose token bindPhoneToken sends back through LoginPresent.
 */
package com.evritro.yjz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evritro.yjz.R;
import com.evritro.yjz.application.MyApplication;
import com.evritro.yjz.base.BaseActivity;
import com.evritro.yjz.base.Constant;
import com.evritro.yjz.entity.been.ActivityRedBagBeen;
import com.evritro.yjz.entity.event.LoginEvent;
import com.evritro.yjz.entity.event.WXLoginEvent;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.entity.request.ConfigRequest;
import com.evritro.yjz.entity.request.RegisterRequest;
import com.evritro.yjz.entity.request.WechatLoginRequest;
import com.evritro.yjz.entity.result.ActivityRedBagResult;
import com.evritro.yjz.entity.result.BaseResult;
import com.evritro.yjz.entity.result.FloatIconResult;
import com.evritro.yjz.entity.result.LoginResult;
import com.evritro.yjz.entity.result.MainNotificationResult;
import com.evritro.yjz.entity.result.QxzUserResult;
import com.evritro.yjz.main.MainActivity;
import com.evritro.yjz.qxz.me.IMeView;
import com.evritro.yjz.qxz.me.MePresent;
import com.evritro.yjz.sp.RequestSp;
import com.evritro.yjz.utils.AppUtils;
import com.evritro.yjz.utils.ConfigUtils;
import com.evritro.yjz.utils.FileUtils;
import com.evritro.yjz.utils.OnMultiClickUtils;
import com.evritro.yjz.utils.ResultUtil;
import com.evritro.yjz.utils.UpdateApkUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Most IMeView callbacks have empty bodies here, since MePresent is used only for getConfig.
 */
public class LoginActivity extends BaseActivity implements IMeView, ILoginView {
    @BindView(R.id.tv_error_tip)
    TextView mtvErrorTip;
    LoginPresent mPresent;
    MePresent mMePresent;
    UpdateApkUtil updateApkUtil;
    /**
     * Starts at -1. The phone entry sets it to PHONE_STATUE_LOGIN and the WeChat entry to
     * PHONE_STATUE_REGISTER. ConfigUtils.getCJSConfig, BindPhoneActivity.start and bindPhoneToken
     * then read it to pick the theme and the endpoint.
     */
    int mPhoneStatue = -1;
    public static int PHONE_STATUE_REGISTER = 0;
    public static int PHONE_STATUE_LOGIN = 1;
    /**
     * Only the value 1 blocks the two click handlers. Each openLoginActivity call sets it back to
     * 1, and the open-status callback moves it to 2.
     */
    int mOpenAuthStatue = 0;  //调用闪验过程中不可再提交：0(未调用),1(调用中),2(调用完毕)

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageType(7);
        setContentView(R.layout.activity_login);
        // Must run after setContentView so that mtvErrorTip and the two click handlers can be
        // found in the inflated layout.
        ButterKnife.bind(this);
        // The guard avoids registering the same subscriber twice; the matching unregister is in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
    }

    private void init() {
        // Both presenters are attached to this activity, so their replies reach the ILoginView and
        // IMeView methods below.
        mPresent = new LoginPresent();
        mPresent.attachView(this);
        mMePresent = new MePresent();
        mMePresent.attachView(this);
        updateApkUtil = new UpdateApkUtil(this);

        // Server config is requested only while the WeChat app id in Constant is still empty;
        // loginByWechat reads that id at the moment of the tap.
        if (TextUtils.isEmpty(Constant.WEICHAT_APPID)) {
            ConfigRequest req = new ConfigRequest();
            req.setV(AppUtils.getVersionCode(this));
            mMePresent.getConfig(JSON.toJSONString(req));
        }

        checkIsPermission();
    }


    /**
     * Nothing here handles a denial: the app root directory is created and the update check
     * started only in the granted callback.
     */
    public void checkIsPermission() {
        AndPermission.with(LoginActivity.this)
                .runtime()
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        FileUtils.createDir(Constant.APP_ROOT_DIR);
                        updateApkUtil.check();
                    }
                }).start();
    }


    @OnClick(R.id.tv_login_by_phone)
    void loginByPhone() {
        // A tap while the authorization page is being opened is ignored, so a second openLoginAuth
        // call is not started.
        if (mOpenAuthStatue == 1) {
            return;
        }
        mPhoneStatue = PHONE_STATUE_LOGIN;
        bindPhoneBySms();
    }


    @OnClick(R.id.lay_login_weichat)
    void loginByWechat() {
        if (mOpenAuthStatue == 1) {
            return;
        }
        // Registration mode later decides that a one-key token obtained after this WeChat login
        // goes to bindPhoneByOneKey.
        mPhoneStatue = PHONE_STATUE_REGISTER;
        IWXAPI api = WXAPIFactory.createWXAPI(LoginActivity.this, Constant.WEICHAT_APPID);
        api.registerApp(Constant.WEICHAT_APPID);
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        // This only hands the request to the WeChat app; the resulting code arrives asynchronously
        // as a WXLoginEvent in onWXEventLogin.
        api.sendReq(req);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXEventLogin(WXLoginEvent event) {
        // An empty code ends with a toast. Otherwise the code is sent to
        // LoginPresent.loginByWechat with the APK channel as inviter, and the reply reaches
        // showLoginResult.
        String code = event.getCode();
        if (TextUtils.isEmpty(code)) {
            showToast("未获取到微信信息，请重新登录");
        } else {
            WechatLoginRequest req = new WechatLoginRequest();
            req.setCode(code);
            req.setInviter(AppUtils.readChannelFromApkMetaInfo(this));
            mPresent.loginByWechat(JSON.toJSONString(req));
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached views make LoginPresent's pending callbacks return early. Unregistering stops
        // further WXLoginEvent and LoginEvent delivery.
        mPresent.detachView();
        mMePresent.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * The back key never closes this screen; onEventLogin finishes it after a successful login.
     */
    @Override
    public void onBackPressed() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLogin(LoginEvent event) {
        // Any LoginEvent with isLogin true closes the screen, including the one showLoginResult
        // posts just before starting MainActivity.
        if (event.isLogin()) {
            finish();
        }
    }


    @Override
    public void getUserInfo(QxzUserResult result) {

    }

    @Override
    public void showNotificationView(MainNotificationResult result) {

    }

    @Override
    public void showLoginResult(LoginResult result) {
        // Every login path ends here: WeChat, one-key login, one-key bind and SMS. On success the
        // token is kept both in the static BaseRequest.token and in RequestSp.
        if (ResultUtil.checkCode(this, result)) {
            BaseRequest.token = result.getData();
            RequestSp.setToken(result.getData());
            LoginEvent event = new LoginEvent();
            event.setLogin(true);
            EventBus.getDefault().post(event);
            MainActivity.start(this);
        } else {
            if (result.getCode() == 112) {  //要求绑定手机号
                // For this code the data field carries the WeChat openId, not a login token. It is
                // stored on MyApplication so that bindPhoneToken can send it along with the phone
                // token.
                String token = result.getData();
                if (!TextUtils.isEmpty(token)) {
                    MyApplication.getInstance().setOpenId(token);

                    // mPhoneStatue is still PHONE_STATUE_REGISTER from the WeChat tap, so the
                    // resulting one-key token goes to bindPhoneByOneKey.
                    bindPhoneBySms();
                } else {
                    showToast("未获取到openId,请重试登录");
                }
            } else {
                // Any other failure code shows the server message in the inline tip; nothing in
                // this class hides the tip again.
                mtvErrorTip.setVisibility(View.VISIBLE);
                mtvErrorTip.setText(result.getMsg());
            }
        }
    }


    @Override
    public void showReceiveRedBagResult(BaseResult result, ActivityRedBagBeen info) {

    }

    @Override
    public void showActivityRedBagView(ActivityRedBagResult result) {

    }


    @Override
    public void showFloatIcon(String str) {

    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult result) {

    }

    //闪验绑定
    private void bindPhoneBySms() {
        // Only calls that isMultiClickClick lets through proceed; rejected repeat taps do nothing.
        // The authorization theme is rebuilt from mPhoneStatue before each open, so it follows the
        // current mode.
        if (OnMultiClickUtils.isMultiClickClick()) {//防抖
            OneKeyLoginManager.getInstance().setAuthThemeConfig(ConfigUtils.getCJSConfig(getApplicationContext(), mPhoneStatue), null);
            openLoginActivity();
        }
    }


    /**
     * 调用授权页
     */
    private void openLoginActivity() {
        showLoadingView();
        // The loading view and state 1 stay in place until the open-status callback fires, which
        // blocks both entry buttons meanwhile.
        mOpenAuthStatue = 1;
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String msg) {
                mOpenAuthStatue = 2;
                dismissLoadingView();

                // Any code but 1000 falls back to BindPhoneActivity with the current mode and the
                // innerDesc field of msg. innerDesc stays "" when parsing throws and is null when
                // the field is absent.
                if (1000 != code) {
                    String innerDesc = "";
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(msg);
                        innerDesc = jsonObject.getString("innerDesc");
                    } catch (Exception e) {

                    }
                    BindPhoneActivity.start(LoginActivity.this, mPhoneStatue, innerDesc);
                }

            }
        }, new OneKeyLoginListener() {
            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                // 1011 returns at once, skipping both the loading-indicator call and any message.
                if (1011 == code) {
                    return;
                }
                // For 1000 the token field of the result JSON goes to bindPhoneToken. A parse
                // exception, for example from a non-JSON result, shows a toast that points to the
                // SMS-code route instead.
                if (1000 == code) {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    try {
                        JSONObject jsonObject = JSONObject.parseObject(result);
                        String token = jsonObject.getString("token");
                        bindPhoneToken(token);
                    } catch (Exception e) {
                        showToast("获取手机号token失败，请使用验证码方式");
                    }
                    return;
                } else {
                    OneKeyLoginManager.getInstance().setLoadingVisibility(false);
                    showToast("获取失败 " + result + ",请使用验证码方式");
                    return;
                }
            }
        });
    }


    private void bindPhoneToken(String token) {
        // One RegisterRequest serves both one-key endpoints. It carries the phone token, the
        // channel as inviter, the openId last stored on MyApplication by showLoginResult, and the
        // Android id.
        String channel = AppUtils.readChannelFromApkMetaInfo(this);
        String openId = MyApplication.getInstance().getOpenId();
        String androidId = AppUtils.getAndroidId(this);

        RegisterRequest req = new RegisterRequest();
        req.setPhoneToken(token);
        req.setInviter(channel);
        req.setOpenId(openId);
        req.setAndroidId(androidId);
        // Registration mode binds the phone through bindPhoneByOneKey; any other value goes to
        // loginByOneKey.
        if (mPhoneStatue == LoginActivity.PHONE_STATUE_REGISTER) {
            mPresent.bindPhoneByOneKey(JSON.toJSONString(req));
        } else {
            mPresent.loginByOneKey(JSON.toJSONString(req));
        }
    }
}
