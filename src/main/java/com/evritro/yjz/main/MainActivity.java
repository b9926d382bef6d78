/*
 * Entry activity that sends the user to login when no token is held. Otherwise it hosts two tabs
 * in one content frame and fetches the server config once. Every tab switch builds a fresh
 * fragment, and MeFragment calls showTab back through this activity.
 */
package com.evritro.yjz.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evritro.yjz.R;
import com.evritro.yjz.base.BaseActivity;
import com.evritro.yjz.base.Constant;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.entity.request.ConfigRequest;
import com.evritro.yjz.login.LoginActivity;
import com.evritro.yjz.qxz.desc.DescDetailFragment;
import com.evritro.yjz.qxz.location.ChoseLocationActivity;
import com.evritro.yjz.qxz.me.MeFragment;
import com.evritro.yjz.qxz.me.MePresent;
import com.evritro.yjz.utils.AppUtils;

/**
 * Launcher. Without a token it hands over to the login screen; otherwise it shows the
 * apprentice tab and the "me" tab.
 */
public class MainActivity extends BaseActivity {
    /**
     * Tab codes for showTab; MeFragment passes TAB_DESC to jump to the apprentice tab.
     */
    public static final int TAB_DESC = 0;
    public static final int TAB_ME = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before setContentView: with no token the activity finishes and returns at once,
        // so no layout is set and no request is made.
        if (TextUtils.isEmpty(BaseRequest.token)) {
            LoginActivity.start(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_main);
        findViewById(R.id.tv_tab_desc).setOnClickListener(v -> showTab(TAB_DESC));
        findViewById(R.id.tv_tab_me).setOnClickListener(v -> showTab(TAB_ME));
        findViewById(R.id.tv_chose_location).setOnClickListener(v -> ChoseLocationActivity.start(this));
        showTab(TAB_DESC);
        // The config is fetched only while no page links are held; the MePresent here gets no
        // view, and getConfig never needs one.
        if (Constant.PAGE_LINKS.isEmpty()) {
            ConfigRequest req = new ConfigRequest();
            req.setV(AppUtils.getVersionCode(this));
            new MePresent().getConfig(JSON.toJSONString(req));
        }
    }

    public void showTab(int tab) {
        findViewById(R.id.tv_tab_desc).setSelected(tab == TAB_DESC);
        findViewById(R.id.tv_tab_me).setSelected(tab == TAB_ME);
        // Replaces with a new instance each time, so switching tabs re-runs that fragment's
        // onCreateView and its requests.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, tab == TAB_DESC ? new DescDetailFragment() : new MeFragment())
                .commit();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }
}
