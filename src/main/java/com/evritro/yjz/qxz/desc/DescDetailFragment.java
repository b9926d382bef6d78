/*
 * Apprentice tab that requests the apprentice summary when its view is created, fills its text
 * views from the result and keeps the data for sharing. The share buttons pick a share type from 1
 * to 5 that goes into every invite link. A checkbox shows or hides the rule text, and tapping the
 * QR layouts renders them to PNG files. Until a successful load, mInfo stays null and the text
 * shares do nothing.
 */
package com.evritro.yjz.qxz.desc;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.evritro.yjz.R;
import com.evritro.yjz.base.BaseFragment;
import com.evritro.yjz.base.Constant;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.entity.result.DescInfoResult;
import com.evritro.yjz.utils.FileUtils;
import com.evritro.yjz.utils.ResultUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The apprentice tab: counts, incomes, the invite code and the ways to share it, loaded through
 * DescInfoPresent.
 */
public class DescDetailFragment extends BaseFragment implements IDescInfoView {
    /**
     * Index order sets the share type: the button at index i selects type i + 1, so btn_share_3
     * gives 3.
     */
    private static final int[] SHARE_TYPE_BUTTONS = {R.id.btn_share_1, R.id.btn_share_2, R.id.btn_share_3,
            R.id.btn_share_4, R.id.btn_share_5};

    @BindView(R.id.sv_content)
    NestedScrollView mSV;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvValidDescCount;
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_desc_desc_count)
    TextView mtvDescDescCount;
    @BindView(R.id.tv_desc_income)
    TextView mtvDescIncome;
    @BindView(R.id.tv_income_from_desc)
    TextView mtvIncomeFromDesc;
    @BindView(R.id.tv_income_from_desc_desc)
    TextView mtvIncomeFromDescDesc;
    @BindView(R.id.tv_today_desc_num)
    TextView mtvTodayDescNum;
    @BindView(R.id.tv_code)
    TextView mtvCode;
    @BindView(R.id.rcy_doc)
    RecyclerView mRecyDoc;
    @BindView(R.id.tv_level)
    TextView mtvLevel;
    @BindView(R.id.tv_award_per_valid_tip)
    TextView mtvAwardPrevalidTip;
    @BindView(R.id.tv_share_money)
    TextView mtvShareMoney;
    @BindView(R.id.lay_share_body)
    View mShareBody;
    @BindView(R.id.tv_total_desc_income)
    TextView mtvTotalDeescIncome;
    @BindView(R.id.tv_share_type_4_code)
    TextView mtvShareType4Code;
    @BindView(R.id.iv_code)
    ImageView mivCode;
    @BindView(R.id.iv_share_type_4_code_one)
    ImageView mivShareType4CodeOne;
    @BindView(R.id.iv_share_type_4_code_two)
    ImageView mivShareType4CodeTwo;
    @BindView(R.id.cb_show_rule)
    CheckBox mCbRule;
    @BindView(R.id.tv_rule_detail)
    TextView mtvRuleDetail;

    Unbinder mUnbinder;
    DescInfoPresent mPresent;
    /**
     * Last successful summary; it is null before the first one, which the share methods check.
     */
    DescInfoResult.Data mInfo;
    /**
     * Starts at 1 to match btn_share_1, which onCreateView marks selected.
     */
    int mShareType = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_desc_detail, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Preselects the first share button so the UI agrees with mShareType's starting value of
        // 1.
        view.findViewById(R.id.btn_share_1).setSelected(true);
        // The rule text follows the checkbox: checked shows it, unchecked removes it from the
        // layout with GONE.
        mCbRule.setOnCheckedChangeListener((button, checked) -> mtvRuleDetail.setVisibility(checked ? View.VISIBLE : View.GONE));
        mPresent = new DescInfoPresent();
        mPresent.attachView(this);
        // The request goes out only after attachView, so the result can reach showDescInfo.
        mPresent.getDescInfo(JSON.toJSONString(new BaseRequest()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before ButterKnife unbinds the views.
        mPresent.detachView();
        mUnbinder.unbind();
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
        // On a non-200 code checkCode has already toasted the server message; the old texts and
        // mInfo stay as they were.
        if (!ResultUtil.checkCode(getActivity(), result)) {
            return;
        }
        mInfo = result.getData();
        mtvValidDescCount.setText("有效徒弟 " + mInfo.getValidDesc());
        mtvTotalDescCount.setText("徒弟总数 " + mInfo.getTotalDesc());
        mtvDescDescCount.setText("徒孙 " + mInfo.getDescDesc());
        mtvTodayDescNum.setText("今日新增徒弟 " + mInfo.getTodayDesc());
        mtvDescIncome.setText("今日徒弟贡献 " + mInfo.getDescIncome());
        mtvIncomeFromDesc.setText("徒弟贡献 " + mInfo.getIncomeFromDesc());
        mtvIncomeFromDescDesc.setText("徒孙贡献 " + mInfo.getIncomeFromDescDesc());
        mtvTotalDeescIncome.setText("累计收徒收益 " + mInfo.getTotalDescIncome());
        // The invite code is shown twice, in the code card and in share type 4's layout.
        mtvCode.setText(mInfo.getInviteCode());
        mtvShareType4Code.setText(mInfo.getInviteCode());
        mtvLevel.setText(mInfo.getLevel());
        mtvAwardPrevalidTip.setText(mInfo.getAwardTip());
        mtvShareMoney.setText(mInfo.getShareMoney());
        mtvRuleDetail.setText(mInfo.getRule());
    }

    @OnClick({R.id.lay_valid_desc_count, R.id.lay_total_desc_count})
    void goDescInfo() {
        DescInfoActivity.start(getActivity());
    }

    @OnClick({R.id.tv_desc_desc_income_tip_more, R.id.iv_desc_desc_income_tip_more})
    void goIncomeInfo() {
        DescInfoActivity.start(getActivity());
    }

    @OnClick({R.id.tv_award_per_valid_tip, R.id.lay_level, R.id.iv_look_rule_detail, R.id.tv_look_rule_detail})
    void goLevel() {
        openPage("level");
    }

    @OnClick(R.id.lay_share_ad)
    void goShareByAD() {
        openPage("shareAd");
    }

    @OnClick(R.id.lay_copy_code)
    void copyCode() {
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the text on screen, so before a load it is whatever the layout holds.
        clipboard.setPrimaryClip(ClipData.newPlainText("invite code", mtvCode.getText()));
        showToast("邀请码已复制");
    }

    @OnClick({R.id.btn_share_1, R.id.btn_share_2, R.id.btn_share_3, R.id.btn_share_4, R.id.btn_share_5})
    void goShareType(View v) {
        // Walks all five buttons so only the clicked one ends up selected and the others are
        // cleared; mShareType changes only on the match.
        for (int i = 0; i < SHARE_TYPE_BUTTONS.length; i++) {
            boolean selected = SHARE_TYPE_BUTTONS[i] == v.getId();
            getView().findViewById(SHARE_TYPE_BUTTONS[i]).setSelected(selected);
            if (selected) {
                mShareType = i + 1;
            }
        }
    }

    @OnClick(R.id.lay_share_weichat)
    void shareNormal() {
        if (mInfo != null) {
            // The link carries the current share type, for example 4 after btn_share_4 was tapped.
            shareText("填我的邀请码 " + mInfo.getInviteCode() + " 一起收徒赚钱：" + inviteLink(mInfo.getInviteCode(), mShareType));
        }
    }

    @OnClick(R.id.lay_go_share_income)
    void shareIncome() {
        if (mInfo != null) {
            shareText("我已通过收徒赚了 " + mInfo.getTotalDescIncome() + " 元，快来一起：" + inviteLink(mInfo.getInviteCode(), mShareType));
        }
    }

    @OnClick({R.id.lay_share_qr_one, R.id.lay_share_qr_two})
    void saveBitmap(View v) {
        // Draws the view at its current on-screen size into a new ARGB_8888 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        FileUtils.createDir(Constant.APP_ROOT_DIR);
        // The view id and the current time in the name keep repeated saves from overwriting each
        // other.
        File file = new File(Constant.APP_ROOT_DIR, "share_" + v.getId() + "_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect; any failure opening or writing
            // the file lands in the catch.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            showToast("图片已保存到 " + file.getPath());
        } catch (Exception e) {
            showToast("保存失败");
        }
    }

    @OnClick(R.id.tv_save_share_type_2)
    void saveShareType2() {
        // Saves the whole share body rather than the view that was tapped.
        saveBitmap(mShareBody);
    }
}
