/*
 * The "me" tab binds its views, builds two text-list adapters over lists it owns, then fires four
 * requests through MePresent. Their callbacks fill the profile, notices, red bags and float icon.
 * Claiming a red bag or binding an invite code triggers follow-up reloads, and several taps open
 * pages or DescInfoActivity. The adapters read mRedBags and mNotices directly, so callbacks refill
 * those lists in place and notify rather than replacing them.
 */
package com.evritro.yjz.qxz.me;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.evritro.yjz.R;
import com.evritro.yjz.base.BaseFragment;
import com.evritro.yjz.base.TextListAdapter;
import com.evritro.yjz.entity.been.ActivityRedBagBeen;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.entity.request.InviteCodeRequest;
import com.evritro.yjz.entity.request.RedBagRequest;
import com.evritro.yjz.entity.result.ActivityRedBagResult;
import com.evritro.yjz.entity.result.BaseResult;
import com.evritro.yjz.entity.result.FloatIconResult;
import com.evritro.yjz.entity.result.MainNotificationResult;
import com.evritro.yjz.entity.result.QxzUserResult;
import com.evritro.yjz.main.MainActivity;
import com.evritro.yjz.qxz.desc.DescInfoActivity;
import com.evritro.yjz.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The "me" tab: profile and counts, notices, activity red bags, the float icon and the invite
 * code, each through MePresent.
 */
public class MeFragment extends BaseFragment implements IMeView {
    @BindView(R.id.iv_head)
    ImageView mivHead;
    @BindView(R.id.tv_nick)
    TextView mtvNick;
    @BindView(R.id.tv_phone)
    TextView mtvPhone;
    @BindView(R.id.tv_shifu_ID)
    TextView mtvShifuID;
    @BindView(R.id.tv_today_earn)
    TextView mtvTodayEarn;
    @BindView(R.id.tv_balance)
    TextView mtvBalance;
    @BindView(R.id.tv_withdraw_count)
    TextView mtvWithdrawCount;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvDescCount;
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_desc_desc_count)
    TextView mtvDescDescCount;
    @BindView(R.id.tv_share_tips)
    TextView mtvShareTips;
    @BindView(R.id.tv_invite_tips)
    TextView mtvInviteTips;
    @BindView(R.id.lay_input_code)
    View mviewInputCode;
    @BindView(R.id.rcy_notices)
    RecyclerView mRecy;
    @BindView(R.id.view_share_activity)
    View mViewShareActivity;
    @BindView(R.id.iv_share_activity)
    ImageView mivShareActivity;
    @BindView(R.id.view_flipper)
    ViewFlipper mMarqueeFlipper;
    @BindView(R.id.rcy_text_notification)
    RecyclerView mRecyTextNotification;
    @BindView(R.id.iv_qxz_me_ad)
    ImageView mivBanner;
    @BindView(R.id.tv_level)
    TextView mtvLevel;
    @BindView(R.id.tv_share_level)
    TextView mtvShareLevel;
    @BindView(R.id.tv_register_day)
    TextView mtvRegisterDay;

    Unbinder mUnbinder;
    MePresent mPresent;
    /**
     * Set by getUserInfo and used by share(); it is null until the first successful user info.
     */
    String mInviteCode;
    /**
     * Final and shared with the adapters; clearing and refilling in place is what keeps the
     * adapters current.
     */
    final List<ActivityRedBagBeen> mRedBags = new ArrayList<>();
    final List<MainNotificationResult.Notice> mNotices = new ArrayList<>();
    /**
     * Typed loosely as RecyclerView.Adapter; after init only notifyDataSetChanged is called on
     * them.
     */
    RecyclerView.Adapter mRedBagAdapter;
    RecyclerView.Adapter mNoticeAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        // Each line reads the title, the money with 元, then 已领取 once received or 领取 otherwise.
        TextListAdapter<ActivityRedBagBeen> redBagAdapter = new TextListAdapter<ActivityRedBagBeen>(getActivity(), mRedBags) {
            @Override
            protected CharSequence getText(ActivityRedBagBeen item) {
                return item.getTitle() + "  " + item.getMoney() + "元  " + (item.isReceived() ? "已领取" : "领取");
            }
        };
        // A tap sends the tapped bag's id and hands the bag itself on, so the success toast can
        // show its money.
        redBagAdapter.setOnItemClickListener(position -> {
            RedBagRequest req = new RedBagRequest();
            req.setId(mRedBags.get(position).getId());
            mPresent.receiveRedBag(JSON.toJSONString(req), mRedBags.get(position));
        });
        mRedBagAdapter = redBagAdapter;
        mNoticeAdapter = new TextListAdapter<MainNotificationResult.Notice>(getActivity(), mNotices) {
            @Override
            protected CharSequence getText(MainNotificationResult.Notice item) {
                return item.getContent();
            }
        };
        // The adapters are attached before the presenter starts, so any callback finds them ready.
        mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecy.setAdapter(mRedBagAdapter);
        mRecyTextNotification.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyTextNotification.setAdapter(mNoticeAdapter);

        mPresent = new MePresent();
        mPresent.attachView(this);
        // One request body serves all four calls, which run independently, so their callbacks can
        // arrive in any order.
        String req = JSON.toJSONString(new BaseRequest());
        mPresent.getUserInfo(req);
        mPresent.getNotification(req);
        mPresent.getActivityRedBag(req);
        mPresent.getFloatIcon(req);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detached before the views are unbound.
        mPresent.detachView();
        mUnbinder.unbind();
    }

    /**
     * Reached from the first load, after a red bag claim and after a successful invite code bind.
     */
    @Override
    public void getUserInfo(QxzUserResult result) {
        if (!ResultUtil.checkCode(getActivity(), result)) {
            return;
        }
        QxzUserResult.Data user = result.getData();
        // Kept for share() so sharing does not read it back from the text views.
        mInviteCode = user.getInviteCode();
        mtvNick.setText(user.getNick());
        mtvPhone.setText(user.getPhone());
        mtvShifuID.setText("ID：" + user.getId());
        mtvTodayEarn.setText("今日收益 " + user.getTodayEarn());
        mtvBalance.setText("余额 " + user.getBalance());
        mtvWithdrawCount.setText("已提现 " + user.getWithdrawCount() + " 次");
        mtvDescCount.setText("有效徒弟 " + user.getValidDesc());
        mtvTotalDescCount.setText("徒弟总数 " + user.getTotalDesc());
        mtvDescDescCount.setText("徒孙 " + user.getDescDesc());
        mtvShareTips.setText(user.getShareTips());
        mtvInviteTips.setText(user.getInviteTips());
        mtvLevel.setText(user.getLevel());
        mtvShareLevel.setText(user.getShareLevel());
        mtvRegisterDay.setText("注册第 " + user.getRegisterDay() + " 天");
        // The code input shows only while no inviter is set; after bindInviter succeeds, the
        // reload hides it.
        mviewInputCode.setVisibility(TextUtils.isEmpty(user.getInviter()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNotificationView(MainNotificationResult result) {
        if (!ResultUtil.checkCode(getActivity(), result)) {
            return;
        }
        // Replaces rather than appends: a second load leaves only the new notices.
        mNotices.clear();
        mNotices.addAll(result.getData());
        mNoticeAdapter.notifyDataSetChanged();
        // The marquee is rebuilt from scratch each time, with one TextView per notice.
        mMarqueeFlipper.removeAllViews();
        for (MainNotificationResult.Notice notice : mNotices) {
            TextView text = new TextView(getActivity());
            text.setText(notice.getContent());
            mMarqueeFlipper.addView(text);
        }
        // Flipping starts only with two or more notices; with one notice it stays on that single
        // view.
        if (mNotices.size() > 1) {
            mMarqueeFlipper.startFlipping();
        }
    }

    @Override
    public void showActivityRedBagView(ActivityRedBagResult result) {
        // On failure the current bags stay listed and checkCode shows the message.
        if (ResultUtil.checkCode(getActivity(), result)) {
            mRedBags.clear();
            mRedBags.addAll(result.getData());
            mRedBagAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A claimed bag adds to the balance, so the user info and the bags reload.
     */
    @Override
    public void showReceiveRedBagResult(BaseResult result, ActivityRedBagBeen been) {
        if (ResultUtil.checkCode(getActivity(), result)) {
            showToast("领取成功 " + been.getMoney() + "元");
            String req = JSON.toJSONString(new BaseRequest());
            // Both reloads go out: user info for the new balance, and bags for the received state.
            mPresent.getUserInfo(req);
            mPresent.getActivityRedBag(req);
        }
    }

    @Override
    public void showFloatIcon(String url) {
        // Makes the share overlay visible; getFloatIcon calls this only when a non-empty url
        // arrived.
        mViewShareActivity.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFloatIconInfoResult(FloatIconResult floatresult) {
        if (ResultUtil.checkCode(getActivity(), floatresult)) {
            // On success the url from the float icon info is opened.
            openUrl(floatresult.getData().getUrl());
        }
    }

    @OnClick(R.id.lay_input_code)
    void inputInviteCode() {
        final EditText input = new EditText(getActivity());
        new AlertDialog.Builder(getActivity())
                .setTitle("填写邀请码")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The input is trimmed first, so input of only spaces counts as empty and no
                    // request is sent.
                    String code = input.getText().toString().trim();
                    if (TextUtils.isEmpty(code)) {
                        showToast("请输入邀请码");
                        return;
                    }
                    InviteCodeRequest req = new InviteCodeRequest();
                    req.setCode(code);
                    mPresent.bindInviter(JSON.toJSONString(req));
                })
                .show();
    }

    @OnClick(R.id.iv_share_activity)
    void onClickShareActivity() {
        // Each tap fetches the float icon info again; showFloatIconInfoResult opens its url.
        mPresent.getFloatIconInfo(JSON.toJSONString(new BaseRequest()));
    }

    @OnClick(R.id.iv_share_activity_close)
    void closeShareActivity() {
        // Hidden until a later getFloatIcon result shows it again, for example when the view is
        // recreated and init runs again.
        mViewShareActivity.setVisibility(View.GONE);
    }

    @OnClick(R.id.lay_desc_info)
    void goDescCount() {
        DescInfoActivity.start(getActivity());
    }

    @OnClick(R.id.lay_desc_contri)
    void goDescContri() {
        DescInfoActivity.start(getActivity());
    }

    /**
     * Assumes the host is MainActivity; switching to TAB_DESC replaces this fragment.
     */
    @OnClick(R.id.lay_invite_tips)
    void apprentice() {
        ((MainActivity) getActivity()).showTab(MainActivity.TAB_DESC);
    }

    @OnClick(R.id.lay_share_tips)
    void share() {
        // The share type is always 1 here, while the apprentice tab lets the user choose.
        shareText("我在这里收徒赚钱，填我的邀请码 " + mInviteCode + " 一起来：" + inviteLink(mInviteCode, 1));
    }

    @OnClick(R.id.iv_staff_service)
    void goStaffService() {
        openPage("staffService");
    }

    @OnClick(R.id.lay_teach)
    void goTeach() {
        openPage("teach");
    }

    @OnClick(R.id.tv_withdraw)
    void withdraw() {
        openPage("withdraw");
    }

    @OnClick(R.id.lay_level)
    void goLevel() {
        openPage("level");
    }

    @OnClick(R.id.lay_share_level)
    void goTeacherLevel() {
        openPage("teacherLevel");
    }

    @OnClick(R.id.lay_setting)
    void goSetting() {
        openPage("setting");
    }

    @OnClick(R.id.iv_card_more)
    void goTodayEarn() {
        openPage("todayEarn");
    }

    @OnClick(R.id.lay_sign_activity)
    void goSignActivity() {
        openPage("signActivity");
    }

    @OnClick(R.id.iv_qxz_me_ad)
    void goBannerAd() {
        openPage("bannerAd");
    }
}
