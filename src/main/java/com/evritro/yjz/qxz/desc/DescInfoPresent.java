/*
 * Loads the record info for the attached view over the network. getDescInfo shows loading, builds
 * a Retrofit client on the app's OkHttp client, turns the JSON parameter string into a map and
 * calls the API. The call runs on an IO thread and its results come back on the main thread, where
 * the body is parsed into DescInfoResult and handed to showDescInfo. Every callback first checks
 * that a view is still attached, and the subscription is passed to the base presenter through
 * addSubscription.
 */
package com.evritro.yjz.qxz.desc;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.yjz.api.QxzServiceApi;
import com.evritro.yjz.application.MyApplication;
import com.evritro.yjz.base.BasePresent;
import com.evritro.yjz.base.Constant;
import com.evritro.yjz.base.RXCallBack;
import com.evritro.yjz.entity.result.DescInfoResult;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DescInfoPresent extends BasePresent<IDescInfoView> {

    void getDescInfo(String parm) {
        // Requires an attached view: unlike the callbacks below, this line does not check
        // getView() for null.
        getView().showLoadingView();
        // No converter factory is added, so the API yields a raw ResponseBody that onNext reads
        // and parses by hand with fastjson.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
        QxzServiceApi api = retrofit.create(QxzServiceApi.class);
        // The parameter must be a JSON object whose values read as strings; for example {"a":"1"}
        // becomes a map with key a and value "1".
        Map<String, String> map = JSONObject.parseObject(parm, new TypeReference<Map<String, String>>() {
        });
        Observable<ResponseBody> observable = api.getDescInfo(map);
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) makes
        // the view calls in the callbacks run on the UI thread.
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new RXCallBack<ResponseBody>() {
                            @Override
                            public void onCompleted() {
                                // The view may have been detached in onDestroy by the time the
                                // response arrives; returning here skips all UI calls.
                                if (getView() == null)
                                    return;
                                getView().dismissLoadingView();
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (getView() == null)
                                    return;
                                // The base callback's onError runs only while a view is attached,
                                // then the view shows its error state.
                                super.onError(e);
                                getView().showError();
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                if (getView() == null)
                                    return;
                                try {
                                    // string() reads the whole body into memory at once.
                                    String resultData = responseBody.string();
                                    Log.i("gao", "desc info detail: " + resultData);
                                    DescInfoResult result = JSON.parseObject(resultData, DescInfoResult.class);
                                    getView().showDescInfo(result);
                                } catch (Exception e) {
                                    getView().showError();
                                    if (!TextUtils.isEmpty(e.toString())) {
                                        getView().showToast(e.toString());
                                    }
                                    Log.i("gao", "onNext Exception:" + e.toString());
                                }
                            }
                        }));
    }
}
