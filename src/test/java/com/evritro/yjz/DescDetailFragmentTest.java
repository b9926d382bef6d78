/*
 * Checks the apprentice tab of MainActivity against AppServer: the counts and income it shows,
 * copying and sharing the invite code, saving share images, the rule toggle and the entries that
 * open DescInfoActivity or server pages. openTab builds a small invite tree and logs in as its
 * root before every case. Share buttons are read back through the chooser intent the app starts,
 * and saved images through the path in the toast.
 */
package com.evritro.yjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evritro.yjz.base.Constant;
import com.evritro.yjz.main.MainActivity;
import com.evritro.yjz.qxz.desc.DescInfoActivity;

import java.io.File;

import org.junit.Test;

import server.AppServer;

/** The "收徒" tab of MainActivity. */
public class DescDetailFragmentTest extends AppTestBase {
    private AppServer.User me;
    private MainActivity main;

    /**
     * Builds the tree: me invites two users, one of whom claims bag1 and so counts as valid, and
     * that valid user invites a grandchild who also claims bag1; the stats test expects valid 1,
     * total 2, grandchildren 1, today 2 from this.
     */
    private void openTab() {
        me = server.addUser(null, "13800000001", null);
        AppServer.User valid = server.addUser(null, "13800000002", me.inviteCode);
        valid.claimedBags.add("bag1");
        server.addUser(null, "13800000003", me.inviteCode);
        server.addUser(null, "13800000004", valid.inviteCode).claimedBags.add("bag1");
        loginAs(me);
        main = launch(MainActivity.class);
        // Waits for both the page links and the user's invite code, which arrive in separate
        // replies.
        await(() -> !Constant.PAGE_LINKS.isEmpty() && text(R.id.tv_code).equals(me.inviteCode));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String sharedText(int id) {
        click(main.findViewById(id));
        Intent chooser = awaitStarted();
        // The app shares through a chooser, so the text sits in the wrapped intent under
        // EXTRA_INTENT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void statsAsTheServerComputesThem() {
        openTab();
        assertEquals("有效徒弟 1", text(R.id.tv_valid_desc_count));
        assertEquals("徒弟总数 2", text(R.id.tv_total_desc_count));
        assertEquals("徒孙 1", text(R.id.tv_desc_desc_count));
        assertEquals("今日新增徒弟 2", text(R.id.tv_today_desc_num));
        // The two contributions add up to the total shown below: 1.00 plus 0.50 gives 1.50.
        assertEquals("徒弟贡献 1.00", text(R.id.tv_income_from_desc));
        assertEquals("徒孙贡献 0.50", text(R.id.tv_income_from_desc_desc));
        assertEquals("累计收徒收益 1.50", text(R.id.tv_total_desc_income));
        assertEquals("LV1", text(R.id.tv_level));
    }

    @Test
    public void copyShareAndSave() {
        openTab();
        click(main.findViewById(R.id.lay_copy_code));
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.inviteCode, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(main.findViewById(R.id.btn_share_3));
        assertTrue(main.findViewById(R.id.btn_share_3).isSelected());
        assertFalse(main.findViewById(R.id.btn_share_1).isSelected());
        // Picking share type 3 shows as type=3 in the link after the user's invite code.
        assertTrue(sharedText(R.id.lay_share_weichat).endsWith("page/invite?code=" + me.inviteCode + "&type=3"));
        assertTrue(sharedText(R.id.lay_go_share_income).contains("1.50"));

        for (int id : new int[]{R.id.lay_share_qr_one, R.id.tv_save_share_type_2}) {
            click(main.findViewById(id));
            // The toast ends with the saved file's path, so cutting the prefix gives the file,
            // which must sit in APP_ROOT_DIR and be non-empty.
            File png = new File(toast().substring("图片已保存到 ".length()));
            assertTrue(png.getParent().equals(new File(Constant.APP_ROOT_DIR).getPath()) && png.length() > 0);
        }
    }

    @Test
    public void ruleAndEntries() {
        openTab();
        View rule = main.findViewById(R.id.tv_rule_detail);
        click(main.findViewById(R.id.cb_show_rule));
        assertEquals(View.VISIBLE, rule.getVisibility());
        click(main.findViewById(R.id.cb_show_rule));
        assertEquals(View.GONE, rule.getVisibility());

        for (int id : new int[]{R.id.lay_valid_desc_count, R.id.lay_total_desc_count, R.id.tv_desc_desc_income_tip_more,
                R.id.iv_desc_desc_income_tip_more}) {
            click(main.findViewById(id));
            // started consumes the intent, so each entry is checked on its own.
            assertNotNull(started(DescInfoActivity.class));
        }
        for (int id : new int[]{R.id.tv_award_per_valid_tip, R.id.lay_level, R.id.iv_look_rule_detail, R.id.tv_look_rule_detail}) {
            click(main.findViewById(id));
            assertEquals(server.url() + "page/level", awaitStarted().getDataString());
        }
        click(main.findViewById(R.id.lay_share_ad));
        assertEquals(server.url() + "page/shareAd", awaitStarted().getDataString());
    }
}
