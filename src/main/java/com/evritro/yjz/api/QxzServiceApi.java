package com.evritro.yjz.api;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Calls of the app's server; every answer is {code, msg, data}.
 */
public interface QxzServiceApi {

    // 配置：微信 appId 与页面链接
    @FormUrlEncoded
    @POST("config")
    Observable<ResponseBody> getConfig(@FieldMap Map<String, String> params);

    // 最新版本
    @FormUrlEncoded
    @POST("checkUpdate")
    Observable<ResponseBody> checkUpdate(@FieldMap Map<String, String> params);

    // 微信登录
    @FormUrlEncoded
    @POST("loginByWechat")
    Observable<ResponseBody> loginByWechat(@FieldMap Map<String, String> params);

    // 微信绑定手机号（闪验）
    @FormUrlEncoded
    @POST("bindWechatPhoneV4")
    Observable<ResponseBody> bindWechatPhoneV4(@FieldMap Map<String, String> params);

    // 用户详情
    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<ResponseBody> getUserInfo(@FieldMap Map<String, String> params);

    // 公告牌
    @FormUrlEncoded
    @POST("getNotification")
    Observable<ResponseBody> getNotification(@FieldMap Map<String, String> params);

    // 活动红包
    @FormUrlEncoded
    @POST("getActivityRedBag")
    Observable<ResponseBody> getActivityRedBag(@FieldMap Map<String, String> params);

    // 领取红包
    @FormUrlEncoded
    @POST("receiveRedBag")
    Observable<ResponseBody> receiveRedBag(@FieldMap Map<String, String> params);

    // 浮标
    @FormUrlEncoded
    @POST("getFloatIcon")
    Observable<ResponseBody> getFloatIcon(@FieldMap Map<String, String> params);

    // 浮标详情
    @FormUrlEncoded
    @POST("getFloatIconInfo")
    Observable<ResponseBody> getFloatIconInfo(@FieldMap Map<String, String> params);

    // 绑定邀请人
    @FormUrlEncoded
    @POST("bindInviter")
    Observable<ResponseBody> bindInviter(@FieldMap Map<String, String> params);

    // 徒弟详情
    @FormUrlEncoded
    @POST("getDescInfo")
    Observable<ResponseBody> getDescInfo(@FieldMap Map<String, String> params);

    // 所有省份市县与当前地区
    @FormUrlEncoded
    @POST("getAllCity")
    Observable<ResponseBody> getAllCity(@FieldMap Map<String, String> params);

    // 更改城市
    @FormUrlEncoded
    @POST("updateLocationCity")
    Observable<ResponseBody> updateLocationCity(@FieldMap Map<String, String> params);
}
