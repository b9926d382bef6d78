package com.evritro.yjz.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Login calls of the app's server.
 */
public interface LoginServiceApi {

    // 闪验登录
    @FormUrlEncoded
    @POST("loginByOneKey")
    Observable<ResponseBody> loginByOneKey(@FieldMap Map<String, String> params);

    // 发送验证码
    @FormUrlEncoded
    @POST("sendSmsCode")
    Observable<ResponseBody> sendSmsCode(@FieldMap Map<String, String> params);

    // 验证码登录
    @FormUrlEncoded
    @POST("loginBySms")
    Observable<ResponseBody> loginBySms(@FieldMap Map<String, String> params);
}
