/*
 * BaseActivity implements these; BaseFragment forwards them to its activity.
 */
package com.evritro.yjz.base;

/**
 * What every presenter may ask of its screen.
 */
public interface IBaseView {

    void showLoadingView();

    void dismissLoadingView();

    void showError();

    void showToast(String msg);
}
