/*
 * Wires an inflated layout to a LoginActivity. The constructor fills mtvErrorTip and attaches
 * debounced click listeners that call loginByPhone and loginByWechat, and unbind reverses each of
 * those steps. The clicked views are kept in fields only so that unbind can detach their
 * listeners.
 */
package com.evritro.yjz.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.yjz.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginByPhoneView;

  private View loginByWechatView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is missing from source, naming the field or method
    // in the message.
    target.mtvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_error_tip, "field 'mtvErrorTip'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_login_by_phone, "method 'loginByPhone'");
    loginByPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_login_weichat, "method 'loginByWechat'");
    loginByWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginByWechat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtvErrorTip = null;

    loginByPhoneView.setOnClickListener(null);
    loginByPhoneView = null;
    loginByWechatView.setOnClickListener(null);
    loginByWechatView = null;

    this.target = null;
  }
}
