/*
 * Checks the region chooser against AppServer's region data: the current region label, walking
 * from a province down its list to a leaf, and the server's answer when the chosen leaf is gone.
 * Taps go through the list's laid-out view holders, and a change is observed by an EventBus
 * subscriber registered just around the final tap.
 */
package com.evritro.yjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evritro.yjz.entity.event.ChangeLocalEvent;
import com.evritro.yjz.qxz.location.ChoseLocationActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/** The region chooser. */
public class ChoseLocationActivityTest extends AppTestBase {
    /**
     * Registered only around the final tap, so it counts just the ChangeLocalEvent that choice
     * posts.
     */
    public static class Listener {
        final List<ChangeLocalEvent> events = new ArrayList<>();

        @Subscribe
        public void onChange(ChangeLocalEvent event) {
            events.add(event);
        }
    }

    private ChoseLocationActivity open(String current) {
        ChoseLocationActivity chooser = launch(ChoseLocationActivity.class);
        // The label appears only after the server replies, so waiting on its exact text also
        // proves the current region was loaded.
        await(() -> ((TextView) chooser.findViewById(R.id.tv_current_city)).getText().toString().equals("当前定位地区 " + current));
        return chooser;
    }

    private static void tap(ChoseLocationActivity chooser, int position) {
        RecyclerView list = chooser.findViewById(R.id.rcy_content);
        // Needs the row already laid out; a position off screen has no holder and the call throws.
        click(list.findViewHolderForAdapterPosition(position).itemView);
        idle();
    }

    @Test
    public void provinceOpensAndALeafBecomesTheRegion() {
        loginAs(server.addUser(null, "13800000001", null));
        ChoseLocationActivity chooser = open("北京城区");
        RecyclerView list = chooser.findViewById(R.id.rcy_content);
        // Four rows at the top level; tapping position 2 shows six, tapping position 2 again shows
        // four, and a last tap on position 2 opens the list that holds the leaf at position 4.
        assertEquals(4, list.getAdapter().getItemCount());
        tap(chooser, 2);  // 广东省
        assertEquals(6, list.getAdapter().getItemCount());
        tap(chooser, 2);
        assertEquals(4, list.getAdapter().getItemCount());
        tap(chooser, 2);

        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        tap(chooser, 4);  // 深圳市
        awaitToast("更新成功");
        EventBus.getDefault().unregister(listener);
        assertEquals(1, listener.events.size());
        assertTrue(chooser.isFinishing());
        // Reopening and waiting on the new label shows the server kept the change.
        open("深圳市");
    }

    @Test
    public void unknownRegionIsRefused() {
        loginAs(server.addUser(null, "13800000001", null));
        ChoseLocationActivity chooser = open("北京城区");
        tap(chooser, 0);  // 北京市 opens 北京城区, which the server then stops serving
        // The client still shows 北京城区 from its earlier reply, so its position 1 now names a region
        // the server has removed.
        server.regions.getJSONObject(0).getJSONArray("subs").clear();
        tap(chooser, 1);
        awaitToast("地区不存在");
        assertFalse(chooser.isFinishing());
    }
}
