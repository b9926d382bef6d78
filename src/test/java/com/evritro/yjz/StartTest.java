/*
 * Runs app start twice against the in-process server. With no saved token, the launcher activity
 * finishes itself and the login screen opens. With a token saved and restored through application
 * startup, the launcher stays open, shows DescDetailFragment in fl_content, swaps to MeFragment
 * from its tab and opens the region chooser.
 */
package com.evritro.yjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.evritro.yjz.application.MyApplication;
import com.evritro.yjz.login.LoginActivity;
import com.evritro.yjz.main.MainActivity;
import com.evritro.yjz.qxz.desc.DescDetailFragment;
import com.evritro.yjz.qxz.location.ChoseLocationActivity;
import com.evritro.yjz.qxz.me.MeFragment;
import com.evritro.yjz.sp.RequestSp;

import org.junit.Test;

/** Start and the main screen. */
public class StartTest extends AppTestBase {

    @Test
    public void withoutTokenTheLauncherOpensLoginAndCloses() {
        MainActivity main = launch(MainActivity.class);
        assertTrue(main.isFinishing());
        LoginActivity login = follow(LoginActivity.class);
        assertEquals("本机号码一键登录", ((TextView) login.findViewById(R.id.tv_login_by_phone)).getText().toString());
    }

    @Test
    public void savedTokenOpensTabsAndTheRegionChooser() {
        // Adds a user that has only a phone, with no openId and no inviter, logs it in, and saves
        // the fresh token as the app's own.
        RequestSp.setToken(server.login(server.addUser(null, "13800000001", null)));
        MyApplication.getInstance().onCreate();  // the next start restores the saved token

        MainActivity main = launch(MainActivity.class);
        // Unlike the first test, a restored token keeps the launcher from finishing.
        assertFalse(main.isFinishing());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof DescDetailFragment);
        click(main.findViewById(R.id.tv_tab_me));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof MeFragment);

        click(main.findViewById(R.id.tv_chose_location));
        assertNotNull(started(ChoseLocationActivity.class));
    }
}
