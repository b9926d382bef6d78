/*
 * Presenter for the me tab: each public method sends one server call with the JSON body and hands
 * the parsed result to the matching IMeView callback. getConfig stands apart: it subscribes by
 * itself and writes into Constant instead of a view. receiveRedBag and bindInviter show loading
 * first.
 */
package com.evritro.yjz.qxz.me;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.evritro.yjz.api.QxzServiceApi;
import com.evritro.yjz.base.BasePresent;
import com.evritro.yjz.base.Constant;
import com.evritro.yjz.entity.been.ActivityRedBagBeen;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.entity.result.ActivityRedBagResult;
import com.evritro.yjz.entity.result.BaseResult;
import com.evritro.yjz.entity.result.ConfigResult;
import com.evritro.yjz.entity.result.FloatIconResult;
import com.evritro.yjz.entity.result.MainNotificationResult;
import com.evritro.yjz.entity.result.QxzUserResult;

import java.io.IOException;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One server call per IMeView callback, plus the config and the invite code binding.
 */
public class MePresent extends BasePresent<IMeView> {

    private QxzServiceApi api() {
        return api(QxzServiceApi.class);
    }

    /**
     * Sets the WeChat app id and the page links from the server's config; it needs no view.
     */
    public void getConfig(String json) {
        // Uses addSubscription directly rather than request and never calls getView, which lets
        // MainActivity call it on a presenter with no view attached.
        addSubscription(api().getConfig(params(json)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> {
                    try {
                        ConfigResult config = JSON.parseObject(body.string(), ConfigResult.class);
                        // Only a 200 code changes Constant; any other code leaves the old app id
                        // and links in place.
                        if (config.getCode() == 200) {
                            Constant.WEICHAT_APPID = config.getData().get("wechatAppId");
                            // Once this map is non-empty, MainActivity skips the config request
                            // when it is created again in the same process.
                            Constant.PAGE_LINKS = config.getData();
                        }
                    } catch (IOException e) {
                        Log.e("MePresent", "config unreadable", e);
                    }
                }, e -> Log.e("MePresent", "config failed", e)));
    }

    public void getUserInfo(String json) {
        request(api().getUserInfo(params(json)),
                result -> getView().getUserInfo(JSON.parseObject(result, QxzUserResult.class)));
    }

    public void getNotification(String json) {
        request(api().getNotification(params(json)),
                result -> getView().showNotificationView(JSON.parseObject(result, MainNotificationResult.class)));
    }

    public void getActivityRedBag(String json) {
        request(api().getActivityRedBag(params(json)),
                result -> getView().showActivityRedBagView(JSON.parseObject(result, ActivityRedBagResult.class)));
    }

    public void receiveRedBag(String json, final ActivityRedBagBeen been) {
        getView().showLoadingView();
        request(api().receiveRedBag(params(json)),
                result -> getView().showReceiveRedBagResult(JSON.parseObject(result, BaseResult.class), been));
    }

    /**
     * data is the float icon's image url; nothing is shown without one.
     */
    public void getFloatIcon(String json) {
        request(api().getFloatIcon(params(json)), result -> {
            // Read as a raw JSON object because only the data string is needed; null or empty data
            // shows nothing.
            String url = JSON.parseObject(result).getString("data");
            if (url != null && !url.isEmpty()) {
                getView().showFloatIcon(url);
            }
        });
    }

    public void getFloatIconInfo(String json) {
        request(api().getFloatIconInfo(params(json)),
                result -> getView().showFloatIconInfoResult(JSON.parseObject(result, FloatIconResult.class)));
    }

    /**
     * The server's msg is shown; once bound, the user info reloads.
     */
    public void bindInviter(String json) {
        getView().showLoadingView();
        request(api().bindInviter(params(json)), result -> {
            // The message is toasted on every code, success or not.
            BaseResult bind = JSON.parseObject(result, BaseResult.class);
            getView().showToast(bind.getMsg());
            if (bind.getCode() == 200) {
                // Reloads with a fresh BaseRequest so the view hides the invite input once an
                // inviter exists.
                getUserInfo(JSON.toJSONString(new BaseRequest()));
            }
        });
    }
}
