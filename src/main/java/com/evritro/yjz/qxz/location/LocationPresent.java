/*
 * Runs the two server calls behind the region screen. Each method first reports loading to the
 * attached view and turns its JSON string argument into a Map<String, String> of request
 * parameters. It then builds a Retrofit service on the application's OkHttp client, runs the call
 * on the io scheduler and handles the response on the Android main thread. The raw body is parsed
 * with fastjson and passed to the matching ILocationView method. Each subscription is registered
 * through addSubscription from BasePresent.
 */
package com.evritro.yjz.qxz.location;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.yjz.api.QxzServiceApi;
import com.evritro.yjz.application.MyApplication;
import com.evritro.yjz.base.BasePresent;
import com.evritro.yjz.base.Constant;
import com.evritro.yjz.base.RXCallBack;
import com.evritro.yjz.entity.result.BaseResult;
import com.evritro.yjz.entity.result.LocalListResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationPresent extends BasePresent<ILocationView> {

    public void getAllCity(String json){
        // Called without a null check, so a view must be attached before this method runs.
        getView().showLoadingView();
        // A new Retrofit instance and service are built on every call. The JSON argument is parsed
        // into string pairs, so {"uri":"x"} becomes the parameter map uri=x.
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                        .client(MyApplication.getInstance().getOkHttpClient())
                        .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                        .build()
                        .create(QxzServiceApi.class)
                        .getAllCity(JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {}))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RXCallBack<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                // The response can arrive after the view has been detached, so
                                // every callback returns early when getView() is null.
                                if (getView() == null) {
                                    return;
                                }
                                // In this class the loading indicator is dismissed here, in
                                // onCompleted.
                                getView().dismissLoadingView();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getView() == null) {
                                    return;
                                }
                                // The superclass handling runs first, then the view switches to
                                // its error state.
                                super.onError(e);
                                getView().showError();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                if (getView() == null) {
                                    return;
                                }
                                String result = null;
                                try {
                                    // The body can be read only once. A read failure or a fastjson
                                    // parse failure lands in the catch and shows the error state
                                    // instead of calling showAllCity.
                                    result = responseBody.string();
                                    Log.i("gao", "location result:   "+result);
                                    LocalListResult entity = JSON.parseObject(result,LocalListResult.class);
                                    getView().showAllCity(entity);
                                } catch (Exception e) {
                                    getView().showError();
                                    Log.i("gao", "onNext Exception:"+e.toString());
                                }
                            }
                        }));
    }


    /**
     * Follows the same flow as getAllCity but calls updateLocationCity, parses the body as a plain
     * BaseResult and hands it to showUpdateResult. It also needs a view attached beforehand, for
     * the same reason.
     */
    public void updateCity(String json){
        getView().showLoadingView();
        addSubscription(new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(QxzServiceApi.class)
                .updateLocationCity(JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {}))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                        // Guards against a view that was detached while the update was in flight.
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        String result = null;
                        try {
                            // As in getAllCity, a read or parse error is logged and shown as an
                            // error instead of an update result.
                            result = responseBody.string();
                            Log.i("gao", "update location result:   "+result);
                            BaseResult entity = JSON.parseObject(result,BaseResult.class);
                            getView().showUpdateResult(entity);
                        } catch (Exception e) {
                            getView().showError();
                            Log.i("gao", "onNext Exception:"+e.toString());
                        }
                    }
                }));
    }
}
