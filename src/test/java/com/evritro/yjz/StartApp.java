/*
 * Prints the screens a user reaches from the launcher, without running checks. It runs as a
 * Robolectric test so Android is available, starts AppServer, opens the launcher activity, and
 * then opens each app activity started in turn from its intent, so the chain follows what each
 * screen starts. Every screen that hasn't finished has its visible view tree printed with app
 * resource ids and texts.
 */
package com.evritro.yjz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.yjz.base.Constant;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/**
 * Not a test: starts stubs/server, the LAUNCHER activity and each app activity it starts in turn,
 * as a device would, printing what each screen shows (ids and texts).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    public static void main(String[] args) {
        // Running through JUnitCore lets the Robolectric runner set up Android; the exit code is 0
        // only when the run succeeded.
        System.exit(new JUnitCore().run(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer();
        Constant.Base_Url = server.url();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.evritro.yjz");
        // Takes the first activity the package manager resolves for the launcher intent.
        intent.setClassName("com.evritro.yjz", RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo.name);
        // Stops once nothing more was started or the next intent names a class outside the app.
        while (intent != null && intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.evritro.yjz")) {
            String name = intent.getComponent().getClassName();
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
            // Runs what the new activity posted, so its first replies may show in the dump.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + name + (activity.isFinishing() ? " (finished)" : ""));
            if (!activity.isFinishing()) dump(activity.getWindow().getDecorView(), "");
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        server.stop();
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids in package 0x7f are the app's own resources; framework ids and views without an id
        // print no name.
        String id = (view.getId() >>> 24) == 0x7f ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither id nor text aren't printed, but their children are still visited.
        if (!(id + text).isEmpty()) System.out.println(indent + view.getClass().getSimpleName() + id + text);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            dump(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
