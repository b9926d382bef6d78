/*
 * Screen showing a list of records with total and valid counts. onCreate binds views, builds an
 * adapter over a list the activity owns, then attaches a presenter and asks it to load data. The
 * presenter calls back showDescInfo, which refills that same list and the two count labels;
 * onDestroy detaches the presenter so late callbacks skip the view.
 */
package com.evritro.yjz.qxz.desc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.evritro.yjz.R;
import com.evritro.yjz.base.BaseActivity;
import com.evritro.yjz.entity.been.DescInfoItemBeen;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.entity.result.DescInfoResult;
import com.evritro.yjz.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class DescInfoActivity extends BaseActivity implements IDescInfoView {

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_total_desc_count)
    TextView mtvTotalDescCount;
    @BindView(R.id.tv_valid_desc_count)
    TextView mtvValidDescCount;
    @BindView(R.id.recy_record)
    RecyclerView mRecy;

    DescInfoRecordAdapter mAdapter;
    DescInfoPresent mPresent;
    List<DescInfoItemBeen> mDatas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desc_info);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        mtvTitle.setText("徒弟详情");
        mDatas = new ArrayList<>();
        // The adapter keeps this same list instance, so showDescInfo must change mDatas in place
        // and notify; assigning a new list would leave the adapter showing the old one.
        mAdapter = new DescInfoRecordAdapter(this, mDatas);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        mRecy.setAdapter(mAdapter);
        mPresent = new DescInfoPresent();
        // Must come before getDescInfo, which calls getView() straight away to show the loading
        // view.
        mPresent.attachView(this);
        // An empty BaseRequest is sent as JSON; the presenter parses that JSON back into a map of
        // request parameters.
        mPresent.getDescInfo(JSON.toJSONString(new BaseRequest()));
    }

    public static void start(Context c) {
        Intent intent = new Intent(c, DescInfoActivity.class);
        c.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After detachView the presenter's callbacks find getView() null and return, so a response
        // arriving after destruction does not touch this activity.
        mPresent.detachView();
    }

    @Override
    public void showDescInfo(DescInfoResult result) {
        if (ResultUtil.checkCode(this, result)) {
            // Cleared before adding so results replace old rows; a null items list leaves the list
            // empty while the counts still update.
            mDatas.clear();
            if (result.getData().getItems() != null) {
                mDatas.addAll(result.getData().getItems());
            }
            mAdapter.notifyDataSetChanged();
            // Appending "" passes a String; if the getter returns an int, setText(int) would
            // instead read it as a string resource id.
            mtvTotalDescCount.setText(result.getData().getTotalDesc() + "");
            mtvValidDescCount.setText(result.getData().getValidDesc() + "");
        }
    }
}
