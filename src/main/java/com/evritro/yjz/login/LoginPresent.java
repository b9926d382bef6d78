/*
 * Sends the login-related requests for an ILoginView and routes each reply back to it. The three
 * one-key and WeChat methods each build a Retrofit client on Constant.Base_Url with the shared
 * OkHttp client. They turn the JSON request string into a flat string map, run the call on the io
 * scheduler and hand the parsed LoginResult to showLoginResult on the main thread. The loading
 * view shown at their start is dismissed in onNext or onError. The two SMS methods go through the
 * request, api and params helpers instead.
 */
package com.evritro.yjz.login;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.yjz.api.LoginServiceApi;
import com.evritro.yjz.api.QxzServiceApi;
import com.evritro.yjz.application.MyApplication;
import com.evritro.yjz.base.BasePresent;
import com.evritro.yjz.base.Constant;
import com.evritro.yjz.base.RXCallBack;
import com.evritro.yjz.entity.result.LoginResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresent extends BasePresent<ILoginView> {


    /**
     * 微信登录
     */
    void loginByWechat(String wechatLoginRequest) {
        // The view must be attached when this is called; the callbacks below check for null
        // because detachView may run while the call is in flight.
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        QxzServiceApi mQxzApi = retrofit.create(QxzServiceApi.class);
        Log.i("trace", " login wechat request");
        // Parsing into Map<String, String> flattens the request into string parameters. With code
        // and inviter set, the map holds just those two entries, because fastjson leaves null
        // fields out of the JSON.
        Map<String, String> params = JSONObject.parseObject(wechatLoginRequest, new TypeReference<Map<String, String>>() {
        });
        // subscribeOn moves the network call to the io scheduler, and observeOn brings onNext and
        // onError back to the main thread, where the view may be touched.
        Subscription subscription = mQxzApi.loginByWechat(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null view means the activity has already detached, so the error is
                        // dropped without calling the base handler.
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        // The loading view is dismissed before parsing, so it is not left showing
                        // if reading or parsing the body throws.
                        getView().dismissLoadingView();
                        try {
                            // ResponseBody.string() reads the whole body at once, and the body
                            // cannot be read a second time.
                            String result = responseBody.string();
                            Log.i("trace", "login: response received");
                            LoginResult loginResult = JSON.parseObject(result, LoginResult.class);
                            getView().showLoginResult(loginResult);
                        } catch (Exception e) {
                            // Unlike the two one-key methods, this path also toasts the exception
                            // text.
                            getView().showError();
                            if (!TextUtils.isEmpty(e.toString())) {
                                getView().showToast(e.toString());
                            }
                            Log.i("trace", "onNext Exception:" + e.toString());
                        }

                    }
                });
        addSubscription(subscription);
    }


    /**
     * Sends the one-key phone token with the stored WeChat openId to bindWechatPhoneV4;
     * showLoginResult handles the reply like a login.
     */
    void bindPhoneByOneKey(String registerRequest) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        QxzServiceApi mApi = retrofit.create(QxzServiceApi.class);

        Map<String, String> params = JSONObject.parseObject(registerRequest, new TypeReference<Map<String, String>>() {
        });
        Subscription subscription = mApi.bindWechatPhoneV4(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                        try {
                            String result = responseBody.string();
                            Log.i("trace", "bindPhoneBySms : response received");
                            LoginResult loginResult = JSON.parseObject(result, LoginResult.class);
                            getView().showLoginResult(loginResult);
                        } catch (Exception e) {
                            Log.i("trace", "bind onNext Exception:" + e.toString());
                            getView().showError();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Same pipeline as bindPhoneByOneKey, but against LoginServiceApi.loginByOneKey, which
     * LoginActivity uses outside registration mode.
     */
    void loginByOneKey(String req) {
        getView().showLoadingView();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        LoginServiceApi mApi = retrofit.create(LoginServiceApi.class);
        Log.i("trace", "LoginByOneKey---------------");
        Map<String, String> params = JSONObject.parseObject(req, new TypeReference<Map<String, String>>() {
        });
        Subscription subscription = mApi.loginByOneKey(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                        try {
                            String result = responseBody.string();
                            Log.i("trace", "loginByOneKey : response received");

                            LoginResult loginResult = JSON.parseObject(result, LoginResult.class);
                            getView().showLoginResult(loginResult);
                        } catch (Exception e) {
                            Log.i("trace", "loginByOneKey Exception:" + e.toString());
                            getView().showError();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 发送验证码. The server's msg is shown either way.
     */
    void sendSmsCode(String req) {
        getView().showLoadingView();
        // The lambda parses the reply text as a LoginResult and toasts only its msg.
        // showLoginResult is not involved, so a successful send never logs in.
        request(api(LoginServiceApi.class).sendSmsCode(params(req)),
                result -> getView().showToast(JSON.parseObject(result, LoginResult.class).getMsg()));
    }

    /**
     * 验证码登录. With an openId the phone is bound to that WeChat user.
     */
    void loginBySms(String req) {
        getView().showLoadingView();
        // The reply goes through showLoginResult, so code 112 or a failure message is handled
        // exactly as for the WeChat and one-key logins.
        request(api(LoginServiceApi.class).loginBySms(params(req)),
                result -> getView().showLoginResult(JSON.parseObject(result, LoginResult.class)));
    }
}
