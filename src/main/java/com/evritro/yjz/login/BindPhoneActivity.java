/*
 * The statue extra passed to start picks the mode. getCode checks the phone and asks LoginPresent
 * for a code. submit adds the typed code, the APK channel as inviter and, when binding, the openId
 * held by MyApplication, then logs in. A good answer stores the token, posts a LoginEvent, opens
 * MainActivity and finishes this screen.
 */
package com.evritro.yjz.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evritro.yjz.R;
import com.evritro.yjz.application.MyApplication;
import com.evritro.yjz.base.BaseActivity;
import com.evritro.yjz.entity.event.LoginEvent;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.entity.request.SmsLoginRequest;
import com.evritro.yjz.entity.result.LoginResult;
import com.evritro.yjz.main.MainActivity;
import com.evritro.yjz.sp.RequestSp;
import com.evritro.yjz.utils.AppUtils;
import com.evritro.yjz.utils.ResultUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The verification-code way, where one-key login can't open: PHONE_STATUE_REGISTER binds the
 * WeChat openId to the phone, PHONE_STATUE_LOGIN logs in.
 */
public class BindPhoneActivity extends BaseActivity implements ILoginView {
    private static final String EXTRA_STATUE = "statue";
    private static final String EXTRA_INNER_DESC = "innerDesc";
    EditText metPhone;
    EditText metCode;
    LoginPresent mPresent;
    /**
     * Holds one of the PHONE_STATUE constants of LoginActivity; it sets the title and decides
     * whether submit adds the openId.
     */
    int mPhoneStatue;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // A missing extra falls back to PHONE_STATUE_LOGIN, so the screen opens in plain login
        // mode.
        mPhoneStatue = getIntent().getIntExtra(EXTRA_STATUE, LoginActivity.PHONE_STATUE_LOGIN);
        ((TextView) findViewById(R.id.tv_activity_title))
                .setText(mPhoneStatue == LoginActivity.PHONE_STATUE_REGISTER ? "绑定手机号" : "验证码登录");
        ((TextView) findViewById(R.id.tv_tip)).setText(getIntent().getStringExtra(EXTRA_INNER_DESC));
        metPhone = findViewById(R.id.et_phone);
        metCode = findViewById(R.id.et_code);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_get_code).setOnClickListener(v -> getCode());
        findViewById(R.id.tv_submit).setOnClickListener(v -> submit());
        mPresent = new LoginPresent();
        // Attached inside onCreate, before any tap can reach getCode or submit.
        mPresent.attachView(this);
    }

    /**
     * innerDesc becomes the tip text under the title; statue picks the mode.
     */
    public static void start(Context context, int statue, String innerDesc) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(EXTRA_STATUE, statue);
        intent.putExtra(EXTRA_INNER_DESC, innerDesc);
        context.startActivity(intent);
    }

    /**
     * Shared first step of getCode and submit: when the trimmed phone is empty, as with input of
     * only spaces, it shows a toast and returns null so that neither sends a call.
     */
    private SmsLoginRequest phoneRequest() {
        String phone = metPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return null;
        }
        SmsLoginRequest req = new SmsLoginRequest();
        req.setPhone(phone);
        return req;
    }

    void getCode() {
        SmsLoginRequest req = phoneRequest();
        if (req != null) {
            mPresent.sendSmsCode(JSON.toJSONString(req));
        }
    }

    void submit() {
        SmsLoginRequest req = phoneRequest();
        if (req == null) {
            return;
        }
        req.setCode(metCode.getText().toString().trim());
        // The channel from the APK meta info goes out as the inviter on every submit, in both
        // modes.
        req.setInviter(AppUtils.readChannelFromApkMetaInfo(this));
        // Only binding sends the openId; in login mode it stays null in the request.
        if (mPhoneStatue == LoginActivity.PHONE_STATUE_REGISTER) {
            req.setOpenId(MyApplication.getInstance().getOpenId());
        }
        mPresent.loginBySms(JSON.toJSONString(req));
    }

    /**
     * Success is kept as on the login screen; the LoginEvent closes that screen too.
     */
    @Override
    public void showLoginResult(LoginResult result) {
        // Only an answer that ResultUtil.checkCode accepts goes further; on any other answer
        // nothing is stored and the screen stays open.
        if (ResultUtil.checkCode(this, result)) {
            // Both stores are set: the static field serves requests in this process, and RequestSp
            // serves the next launch, where MyApplication.onCreate reads it back.
            BaseRequest.token = result.getData();
            RequestSp.setToken(result.getData());
            LoginEvent event = new LoginEvent();
            event.setLogin(true);
            EventBus.getDefault().post(event);
            MainActivity.start(this);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detached after super.onDestroy has already dismissed the loading dialog; detaching
        // unsubscribes pending calls so that none reaches this finished screen.
        mPresent.detachView();
    }
}
