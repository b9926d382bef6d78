/*
 * Base of the presenters: a screen attaches itself, and presenter methods then send form calls
 * built with api(service) and params(json) through request, which hands each answer's raw JSON
 * text to a callback. attachView must come before any request. detachView, called from the
 * screen's onDestroy, drops the view and unsubscribes every pending call, so an answer that
 * arrives late never reaches a dead screen.
 */
package com.evritro.yjz.base;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.evritro.yjz.application.MyApplication;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds the view while it is attached; every subscription added is unsubscribed on detach.
 */
public class BasePresent<V extends IBaseView> {
    private V mView;
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        // clear unsubscribes the pending calls but leaves the composite usable, so the same
        // presenter can be attached again and send new requests.
        mSubscriptions.clear();
    }

    public V getView() {
        return mView;
    }

    protected void addSubscription(Subscription subscription) {
        mSubscriptions.add(subscription);
    }

    /**
     * Each call builds a new Retrofit on Base_Url with the shared client and the RxJava adapter,
     * so the interface methods return Observables.
     */
    protected <T> T api(Class<T> service) {
        return new Retrofit.Builder().baseUrl(Constant.Base_Url)
                .client(MyApplication.getInstance().getOkHttpClient())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(service);
    }

    protected static Map<String, String> params(String json) {
        return JSONObject.parseObject(json, new TypeReference<Map<String, String>>() {
        });
    }

    /**
     * Runs the call on io and hands the body text to onResult on the main thread, while a view is
     * attached. Errors and unreadable answers end in showError.
     */
    protected void request(Observable<ResponseBody> call, final Action1<String> onResult) {
        addSubscription(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RXCallBack<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After detach the view is null, so an answer or error that arrives then
                        // is dropped.
                        if (getView() == null) {
                            return;
                        }
                        super.onError(e);
                        getView().dismissLoadingView();
                        getView().showError();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (getView() == null) {
                            return;
                        }
                        getView().dismissLoadingView();
                        try {
                            // string() reads the whole body; a read failure, or an exception
                            // thrown by onResult itself, lands in the catch and shows the error.
                            onResult.call(responseBody.string());
                        } catch (Exception e) {
                            Log.i("gao", "onNext Exception:" + e.toString());
                            getView().showError();
                        }
                    }
                }));
    }
}
