/*
 * Checks the "me" tab of MainActivity against AppServer: profile and counts, notices and a red bag
 * that pays once, the float icon, invite-code binding and the entries to pages, sharing,
 * DescInfoActivity and the apprentice tab. openMe logs in a user with two apprentices, one valid,
 * switches to the tab and waits for balance and page links. Page entries are checked by the
 * ACTION_VIEW intent the app starts with the server's page URL.
 */
package com.evritro.yjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.evritro.yjz.base.Constant;
import com.evritro.yjz.main.MainActivity;
import com.evritro.yjz.qxz.desc.DescDetailFragment;
import com.evritro.yjz.qxz.desc.DescInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import server.AppServer;

/** The "我的" tab of MainActivity. */
public class MeFragmentTest extends AppTestBase {
    private AppServer.User me;
    private MainActivity main;

    private void openMe() {
        me = server.addUser(null, "13800000001", null);
        server.addUser(null, "13800000002", me.inviteCode).claimedBags.add("bag1");
        server.addUser(null, "13800000003", me.inviteCode);
        loginAs(me);
        main = launch(MainActivity.class);
        click(main.findViewById(R.id.tv_tab_me));
        // Balance and page links come from separate replies, so both must arrive before any check.
        await(() -> text(R.id.tv_balance).startsWith("余额") && !Constant.PAGE_LINKS.isEmpty());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private void enterInviteCode(String code) {
        main.findViewById(R.id.lay_input_code).performClick();
        // Read with no idle after performClick, so the dialog must be shown during the click
        // itself.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(code);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void profileCountsAndNotices() {
        openMe();
        assertEquals("ID：" + me.id, text(R.id.tv_shifu_ID));
        // Only the first three and last four digits of the phone are shown.
        assertEquals("138****0001", text(R.id.tv_phone));
        assertEquals("余额 0.00", text(R.id.tv_balance));
        assertEquals("有效徒弟 1", text(R.id.tv_valid_desc_count));
        assertEquals("徒弟总数 2", text(R.id.tv_total_desc_count));
        assertEquals("等级 LV1", text(R.id.tv_level));
        // Notices arrive in a later reply than the profile, so the flipper is awaited on its own.
        await(() -> ((ViewFlipper) main.findViewById(R.id.view_flipper)).getChildCount() == 2);
        assertEquals(2, list(R.id.rcy_text_notification).getAdapter().getItemCount());
    }

    @Test
    public void redBagIsClaimedOnce() {
        openMe();
        // The list fills after a reply, so the first row must be laid out before tapping it.
        await(() -> list(R.id.rcy_notices).findViewHolderForAdapterPosition(0) != null);
        click(list(R.id.rcy_notices).findViewHolderForAdapterPosition(0).itemView);
        await(() -> text(R.id.tv_balance).equals("余额 0.88"));
        click(list(R.id.rcy_notices).findViewHolderForAdapterPosition(0).itemView);
        awaitToast("该红包已领取过");
        // The second tap paid nothing: the server balance stays 0.88.
        assertEquals(0.88, me.balance, 0.001);
    }

    @Test
    public void floatIconOpensItsActivityAndCloses() {
        openMe();
        View icon = main.findViewById(R.id.view_share_activity);
        await(() -> icon.getVisibility() == View.VISIBLE);
        click(main.findViewById(R.id.iv_share_activity));
        assertEquals(server.url() + "page/activity", awaitStarted().getDataString());
        click(main.findViewById(R.id.iv_share_activity_close));
        assertEquals(View.GONE, icon.getVisibility());
    }

    @Test
    public void inviteCodeBindsOnlyAnotherUsersCodeOnce() {
        openMe();
        AppServer.User inviter = server.addUser(null, "13800000009", null);
        // An empty code is refused in the app before any request, so the toast is read without
        // waiting.
        enterInviteCode("");
        assertEquals("请输入邀请码", toast());
        enterInviteCode(me.inviteCode);
        awaitToast("不能填写自己的邀请码");
        enterInviteCode("NOSUCH");
        awaitToast("邀请码不存在");
        enterInviteCode(inviter.inviteCode);
        // A bound code hides the entry, and the server records the inviter.
        await(() -> main.findViewById(R.id.lay_input_code).getVisibility() == View.GONE);
        assertEquals(inviter.inviteCode, me.inviter);
        enterInviteCode(inviter.inviteCode);
        awaitToast("已绑定过邀请人");
    }

    @Test
    public void entriesOpenTheirScreensAndPages() {
        openMe();
        // ids and pages run in parallel: ids[i] must open page pages[i], so both arrays keep the
        // same length and order.
        int[] ids = {R.id.iv_staff_service, R.id.lay_teach, R.id.tv_withdraw, R.id.lay_level, R.id.lay_share_level,
                R.id.lay_setting, R.id.iv_card_more, R.id.lay_sign_activity, R.id.iv_qxz_me_ad};
        String[] pages = {"staffService", "teach", "withdraw", "level", "teacherLevel", "setting", "todayEarn",
                "signActivity", "bannerAd"};
        for (int i = 0; i < ids.length; i++) {
            click(main.findViewById(ids[i]));
            Intent view = awaitStarted();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(server.url() + "page/" + pages[i], view.getDataString());
        }
        click(main.findViewById(R.id.lay_share_tips));
        // Sharing goes through a chooser, so the link sits in the wrapped intent's text.
        Intent share = awaitStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(server.url() + "page/invite?code=" + me.inviteCode));
        click(main.findViewById(R.id.lay_desc_info));
        assertNotNull(started(DescInfoActivity.class));
        click(main.findViewById(R.id.lay_desc_contri));
        assertNotNull(started(DescInfoActivity.class));
        click(main.findViewById(R.id.lay_invite_tips));
        // This entry switches tabs inside MainActivity and starts nothing.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof DescDetailFragment);
    }
}
