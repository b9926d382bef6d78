/*
 * Created before any screen runs: onCreate publishes the singleton that getInstance returns,
 * builds the one OkHttpClient that every BasePresent service uses, and loads the saved token into
 * BaseRequest.token so the first request already carries it.
 */
package com.evritro.yjz.application;

import android.app.Application;

import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.sp.RequestSp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication instance;
    private OkHttpClient mOkHttpClient;
    // WeChat openId kept between a 112 answer and the phone binding.
    private String mOpenId;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance is non-null for any code that runs after this point in the
        // process.
        instance = this;
        mOkHttpClient = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build();
        BaseRequest.token = RequestSp.getToken();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    public String getOpenId() {
        return mOpenId;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }
}
