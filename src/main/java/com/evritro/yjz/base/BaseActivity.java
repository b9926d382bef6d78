/*
 * Screens extend this to meet IBaseView, so presenters and the tabs in BaseFragment can show one
 * loading dialog, toasts and a network-error toast on the activity.
 */
package com.evritro.yjz.base;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

/**
 * Base of every screen: a loading dialog, toasts, and the page type the screen reports.
 */
public class BaseActivity extends FragmentActivity implements IBaseView {
    int mPageType;
    ProgressDialog mLoading;

    public void setPageType(int pageType) {
        mPageType = pageType;
    }

    @Override
    public void showLoadingView() {
        // Built on first use and reused after that, so repeated calls show the same dialog instead
        // of stacking new ones.
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage("加载中…");
        }
        mLoading.show();
    }

    @Override
    public void dismissLoadingView() {
        if (mLoading != null) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showError() {
        showToast("网络异常，请稍后重试");
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes, so a dialog that is still showing is not left on a
        // destroyed activity.
        dismissLoadingView();
        super.onDestroy();
    }
}
