/*
 * Tabs extend this so that their presenters' IBaseView calls reach the hosting activity, which
 * must itself implement IBaseView, and so that they can open config links by name, build invite
 * links and share text.
 */
package com.evritro.yjz.base;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

/**
 * Base of the tabs: loading and toasts go to the activity, plus the config's page links and
 * sharing.
 */
public class BaseFragment extends Fragment implements IBaseView {

    /**
     * A plain cast of the current activity, so it holds only while the fragment is attached to an
     * activity that implements IBaseView.
     */
    private IBaseView host() {
        return (IBaseView) getActivity();
    }

    @Override
    public void showLoadingView() {
        host().showLoadingView();
    }

    @Override
    public void dismissLoadingView() {
        host().dismissLoadingView();
    }

    @Override
    public void showError() {
        host().showError();
    }

    @Override
    public void showToast(String msg) {
        host().showToast(msg);
    }

    /**
     * Opens the page link that the server's config gives under this name.
     */
    protected void openPage(String name) {
        openUrl(Constant.PAGE_LINKS.get(name));
    }

    protected void openUrl(String url) {
        // A name the config never sent gives null from PAGE_LINKS, and a null or empty url ends
        // here in a toast instead of an intent.
        if (TextUtils.isEmpty(url)) {
            showToast("暂未开放");
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * The invite link of the config carrying the invite code and the share type.
     */
    protected String inviteLink(String code, int shareType) {
        // Example: code abc and type 2 give the config's invite link followed by ?code=abc&type=2,
        // with no encoding applied to code.
        return Constant.PAGE_LINKS.get("invite") + "?code=" + code + "&type=" + shareType;
    }

    protected void shareText(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "分享到"));
    }
}
