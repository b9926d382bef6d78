/*
 * Shows the user's current region and a list of regions from the server, and lets the user pick
 * one as the new region. init gives a RecyclerView adapter a list that this activity owns,
 * attaches a LocationPresent and asks it for all regions. The presenter answers through
 * showAllCity. After a tap on an item with no sub-entries, it answers through showUpdateResult.
 * When the change succeeds, a ChangeLocalEvent is posted and the screen closes.
 */
package com.evritro.yjz.qxz.location;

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
import com.evritro.yjz.callback.OnItemClickListener;
import com.evritro.yjz.entity.been.LocalItem;
import com.evritro.yjz.entity.event.ChangeLocalEvent;
import com.evritro.yjz.entity.request.BaseRequest;
import com.evritro.yjz.entity.request.UpdateLocalCityRequest;
import com.evritro.yjz.entity.result.BaseResult;
import com.evritro.yjz.entity.result.LocalListResult;
import com.evritro.yjz.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChoseLocationActivity extends BaseActivity implements ILocationView,OnItemClickListener{

    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.tv_current_city)
    TextView mtvCurrentCity;
    @BindView(R.id.rcy_content)
    RecyclerView mRcy;

    LocationAdapter mAdapter;
    /**
     * The adapter is given this same list instance, so the list is only cleared and refilled,
     * never replaced, and the adapter must be notified after each change.
     */
    List<LocalItem> mLocalList;
    LocationPresent mPresent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chose_city);
        ButterKnife.bind(this);
        init();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,ChoseLocationActivity.class));
    }

    private void init() {
        mtvTitle.setText("切换地区");
        mLocalList = new ArrayList<>();
        mAdapter = new LocationAdapter(this,mLocalList);
        mAdapter.setOnItemClickListener(this);
        mRcy.setLayoutManager(new LinearLayoutManager(this));
        mRcy.setAdapter(mAdapter);

        // The view is attached before getAllCity runs because that method calls
        // getView().showLoadingView() straight away.
        mPresent = new LocationPresent();
        mPresent.attachView(this);

        // A freshly built BaseRequest is turned into JSON; the presenter parses it back into
        // string parameters for the call.
        BaseRequest request = new BaseRequest();
        mPresent.getAllCity(JSON.toJSONString(request));
    }

    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches this activity from the presenter, whose callbacks return early whenever
        // getView() is null.
        mPresent.detachView();
    }

    @Override
    public void showAllCity(LocalListResult result) {
        // The screen changes only if ResultUtil.checkCode accepts the result.
        if (ResultUtil.checkCode(this,result)){
            mtvCurrentCity.setText("当前定位地区 "+result.getData().getCurrent().getName());
            mLocalList.clear();

            List<LocalItem> list =  result.getData().getAll();
                // For example, three returned items are each flagged as provinces and appended. An
                // empty list leaves the screen list empty, but the adapter is still refreshed
                // below.
                if (list.size()!=0){
                    for (LocalItem item : list) {
                        item.setProvince(true);
                    }
                    mLocalList.addAll(list);

                }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showUpdateResult(BaseResult result) {
        if (ResultUtil.checkCode(this,result)){
            showToast("更新成功");
            // Subscribers elsewhere learn of the region change through this event before the
            // screen closes.
            EventBus.getDefault().post(new ChangeLocalEvent());
            finish();
        }
    }

    @Override
    public void onItemClick(int position) {
        LocalItem item = mLocalList.get(position);
        // Only items without sub-entries send an update carrying their uri; tapping an item that
        // has subs does nothing here.
        if (item.getSubs()==null || item.getSubs().size()==0){
            UpdateLocalCityRequest request = new UpdateLocalCityRequest();
            request.setUri(item.getUri());
            mPresent.updateCity(JSON.toJSONString(request));
        }
    }
}
