/*
 * Base for the app's Robolectric tests. Before each test it resets the app's static configuration,
 * login token and click guard and points requests at a fresh AppServer. Activities go through
 * launch, which records their controllers so stopServer can tear down any still alive before the
 * server stops. Helpers pull intents the app started off the shadow application in order, and the
 * await loop keeps draining the main looper while replies arrive on other threads.
 */
package com.evritro.yjz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.evritro.yjz.base.Constant;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.sp.RequestSp;
import com.evritro.yjz.utils.OnMultiClickUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/**
 * Starts stubs/server for each test and points the app at it; activities are built from the
 * intents the app starts, as on a device, and destroyed after the test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppServer server;
    /**
     * Filled by launch and walked by stopServer, so each activity opened through the helpers is
     * destroyed after the test.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new AppServer();
        Constant.Base_Url = server.url();
        // Emptied so a test can see when login set-up has loaded the id from the server.
        Constant.WEICHAT_APPID = "";
        // A fresh empty map lets tests wait for it to become non-empty as the sign that page links
        // have loaded.
        Constant.PAGE_LINKS = new HashMap<>();
        Constant.APP_ROOT_DIR = Environment.getExternalStorageDirectory().getPath() + "/yjz/";
        BaseRequest.token = "";
        OneKeyLoginManager.simNumber = null;
        // the click guard is static, while each test's clock starts anew
        Field last = OnMultiClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Puts the last click far in the past, so the first click of a test is not taken as a
        // repeat; halving Long.MIN_VALUE keeps a difference like now minus this value from
        // overflowing into a negative.
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : controllers) {
            // Activities the app already finished and destroyed are skipped, since running their
            // lifecycle again would fail.
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        server.stop();
    }

    protected void loginAs(AppServer.User user) {
        // The token is set both in memory and in stored preferences, so requests and code that
        // reads the stored token agree.
        BaseRequest.token = server.login(user);
        RequestSp.setToken(BaseRequest.token);
    }

    protected <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup runs create, start and resume; idle then runs what those steps posted to the main
        // looper.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        idle();
        return controller.get();
    }

    protected <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The next intent that the app started for this class, skipping others; null when none. */
    protected static Intent started(Class<?> cls) {
        // Reading consumes the intents, so ones for other classes are lost to later calls.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        return null;
    }

    protected static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        // A one-slot array lets the lambda hand the intent it consumed back out.
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Waits for the app to start this activity and opens it, as the device would. */
    protected <T extends Activity> T follow(Class<T> cls) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = started(cls)) != null);
        // Builds the activity from the app's own intent, so its extras reach it as they would on a
        // device.
        return launch(cls, intent[0]);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while requests run on other threads. */
    protected static void await(BooleanSupplier condition) {
        // Five seconds of wall time, checked after each drain of the looper; the condition is
        // tested once before any wait.
        long end = System.currentTimeMillis() + 5000;
        for (idle(); !condition.getAsBoolean(); idle()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.yield();
        }
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static String toast() {
        // With no toast shown yet this gives the text "null" instead of null, so equals
        // comparisons don't throw.
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    protected static void awaitToast(String text) {
        await(() -> text.equals(toast()));
    }
}
