/*
 * Receives the WeChat app's answers: onCreate builds an SDK handle with the configured app id,
 * lets it dispatch the launching intent to onReq or onResp, then finishes at once, so the screen
 * only relays. Requests from WeChat are ignored.
 */
package com.evritro.yjz.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.evritro.yjz.base.Constant;
import com.evritro.yjz.entity.event.WXLoginEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat app answers here. An auth answer is posted as a WXLoginEvent, with a null code when
 * the user refused.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, Constant.WEICHAT_APPID);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are dropped without posting any event.
        if (resp instanceof SendAuth.Resp) {
            WXLoginEvent event = new WXLoginEvent();
            // Every errCode other than ERR_OK, not only a refusal, yields a null code, so
            // subscribers can't tell a cancel from an error.
            event.setCode(resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null);
            EventBus.getDefault().post(event);
        }
    }
}
