/*
 * Checks DescInfoActivity: counts and records of the logged-in user's apprentices, the message and
 * empty fields when the token is rejected, and that destroying the screen detaches it from its
 * presenter.
 */
package com.evritro.yjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evritro.yjz.base.BasePresent;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.qxz.desc.DescInfoActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.AppServer;

/** The apprentice info screen. */
public class DescInfoActivityTest extends AppTestBase {

    @Test
    public void countsAndRecordsOfMyApprentices() {
        AppServer.User me = server.addUser(null, "13800000001", null);
        server.addUser(null, "13800000002", me.inviteCode).claimedBags.add("bag1");
        server.addUser(null, "13800000003", me.inviteCode);
        // A user without an inviter, so neither count nor record may include it.
        server.addUser(null, "13800000004", null);
        loginAs(me);
        DescInfoActivity info = launch(DescInfoActivity.class);
        TextView total = info.findViewById(R.id.tv_total_desc_count);
        // The total appears only once the server replies; the other fields are checked after that.
        await(() -> total.getText().toString().equals("2"));
        assertEquals("1", ((TextView) info.findViewById(R.id.tv_valid_desc_count)).getText().toString());
        RecyclerView records = info.findViewById(R.id.recy_record);
        assertEquals(2, records.getAdapter().getItemCount());
        // Records show the apprentices in the order the server gives them, 13800000002 first.
        assertTrue(((TextView) records.findViewHolderForAdapterPosition(0).itemView).getText().toString().startsWith("用户0002"));
        click(info.findViewById(R.id.iv_back));
        assertTrue(info.isFinishing());
    }

    @Test
    public void badTokenIsToldAndNothingChanges() {
        // A token the server never issued, so the request is rejected.
        BaseRequest.token = "stale";
        DescInfoActivity info = launch(DescInfoActivity.class);
        awaitToast("登录已失效，请重新登录");
        // Waiting for the toast first ensures the reply came back, so the empty field shows
        // nothing was filled in.
        assertEquals("", ((TextView) info.findViewById(R.id.tv_total_desc_count)).getText().toString());
    }

    @Test
    public void leavingReleasesTheScreen() throws Exception {
        // Built without launch so the test alone drives its lifecycle and teardown doesn't touch
        // it again.
        ActivityController<DescInfoActivity> info = Robolectric.buildActivity(DescInfoActivity.class).setup();
        info.pause().stop().destroy();
        Field present = DescInfoActivity.class.getDeclaredField("mPresent");
        present.setAccessible(true);
        // Reads the private mPresent by reflection; after destroy its view must be cleared.
        assertNull(((BasePresent<?>) present.get(info.get())).getView());
    }
}
