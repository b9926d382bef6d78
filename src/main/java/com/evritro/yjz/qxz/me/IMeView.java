/*
 * Callbacks through which the presenter of the "me" screen delivers user details, the notice
 * board, activity red-bag data, the outcome of claiming a red bag, and the float icon's URL and
 * detail.
 */
package com.evritro.yjz.qxz.me;

import com.evritro.yjz.base.IBaseView;
import com.evritro.yjz.entity.been.ActivityRedBagBeen;
import com.evritro.yjz.entity.result.ActivityRedBagResult;
import com.evritro.yjz.entity.result.BaseResult;
import com.evritro.yjz.entity.result.FloatIconResult;
import com.evritro.yjz.entity.result.MainNotificationResult;
import com.evritro.yjz.entity.result.QxzUserResult;

/**
 * The claim callback gets the server result together with the been it refers to, not the result
 * alone.
 */
public interface IMeView extends IBaseView{

    // 获取用户详情
    void getUserInfo(QxzUserResult result);

    // 获取公告牌
    void showNotificationView(MainNotificationResult result);

    // 获取活动红包
    void showActivityRedBagView(ActivityRedBagResult result);

    // 领取红包结果
    void showReceiveRedBagResult(BaseResult result,ActivityRedBagBeen been);

    // 获取浮标
    void showFloatIcon(String url);

    // 获取浮标详情
    void showFloatIconInfoResult(FloatIconResult floatresult);

}
