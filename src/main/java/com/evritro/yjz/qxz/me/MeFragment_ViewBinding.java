/*
 * Connects a MeFragment to its layout. The constructor fills 22 view fields on the fragment and
 * sets a debouncing click listener on 16 views, each forwarding to one no-argument fragment
 * method; a few views are both a field and a click target. unbind nulls every field, removes each
 * listener and clears target, so it can run only once per binding.
 */
package com.evritro.yjz.qxz.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.yjz.R;

public class MeFragment_ViewBinding<T extends MeFragment> implements Unbinder {
  /**
   * The bound fragment; unbind reads it to clear the fields and then sets it to null.
   */
  protected T target;

  /**
   * Every clickable view is kept here, including those with no fragment field, because unbind
   * needs them to remove their listeners.
   */
  private View layInputCodeView;

  private View ivShareActivityView;

  private View ivQxzMeAdView;

  private View ivStaffServiceView;

  private View layTeachView;

  private View layShareTipsView;

  private View layInviteTipsView;

  private View tvWithdrawView;

  private View layDescContriView;

  private View layLevelView;

  private View layShareLevelView;

  private View laySettingView;

  private View ivCardMoreView;

  private View layDescInfoView;

  private View ivShareActivityCloseView;

  private View laySignActivityView;

  @UiThread
  public MeFragment_ViewBinding(final T target, View source) {
    // target is stored first because unbind reads it back later; the click listeners use the final
    // constructor parameter instead.
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field or method that needed it.
    target.mivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mivHead'", ImageView.class);
    target.mtvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mtvNick'", TextView.class);
    target.mtvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mtvPhone'", TextView.class);
    target.mtvShifuID = Utils.findRequiredViewAsType(source, R.id.tv_shifu_ID, "field 'mtvShifuID'", TextView.class);
    target.mtvTodayEarn = Utils.findRequiredViewAsType(source, R.id.tv_today_earn, "field 'mtvTodayEarn'", TextView.class);
    target.mtvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mtvBalance'", TextView.class);
    target.mtvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'mtvWithdrawCount'", TextView.class);
    target.mtvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvDescCount'", TextView.class);
    target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
    target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
    target.mtvShareTips = Utils.findRequiredViewAsType(source, R.id.tv_share_tips, "field 'mtvShareTips'", TextView.class);
    target.mtvInviteTips = Utils.findRequiredViewAsType(source, R.id.tv_invite_tips, "field 'mtvInviteTips'", TextView.class);
    // One view serves as both the mviewInputCode field and the click source for inputInviteCode,
    // so its description names both.
    view = Utils.findRequiredView(source, R.id.lay_input_code, "field 'mviewInputCode' and method 'inputInviteCode'");
    target.mviewInputCode = view;
    layInputCodeView = view;
    // The debouncing listener ignores a click that comes before the previous debounced click has
    // been reset, then calls the fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inputInviteCode();
      }
    });
    target.mRecy = Utils.findRequiredViewAsType(source, R.id.rcy_notices, "field 'mRecy'", RecyclerView.class);
    // Bound as a plain View, so no type check is made.
    target.mViewShareActivity = Utils.findRequiredView(source, R.id.view_share_activity, "field 'mViewShareActivity'");
    view = Utils.findRequiredView(source, R.id.iv_share_activity, "field 'mivShareActivity' and method 'onClickShareActivity'");
    // findRequiredView fetches the view once for the listener, and castView checks its type before
    // it is stored as an ImageView field.
    target.mivShareActivity = Utils.castView(view, R.id.iv_share_activity, "field 'mivShareActivity'", ImageView.class);
    ivShareActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickShareActivity();
      }
    });
    // Typed as ViewFlipper, so a layout that makes view_flipper another widget fails here at bind
    // time.
    target.mMarqueeFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mMarqueeFlipper'", ViewFlipper.class);
    target.mRecyTextNotification = Utils.findRequiredViewAsType(source, R.id.rcy_text_notification, "field 'mRecyTextNotification'", RecyclerView.class);
    // Like iv_share_activity, the banner image is both a typed field and the trigger for
    // goBannerAd.
    view = Utils.findRequiredView(source, R.id.iv_qxz_me_ad, "field 'mivBanner' and method 'goBannerAd'");
    target.mivBanner = Utils.castView(view, R.id.iv_qxz_me_ad, "field 'mivBanner'", ImageView.class);
    ivQxzMeAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBannerAd();
      }
    });
    target.mtvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mtvLevel'", TextView.class);
    target.mtvShareLevel = Utils.findRequiredViewAsType(source, R.id.tv_share_level, "field 'mtvShareLevel'", TextView.class);
    target.mtvRegisterDay = Utils.findRequiredViewAsType(source, R.id.tv_register_day, "field 'mtvRegisterDay'", TextView.class);
    // From here on the views are click targets only; none gets a fragment field, just a reference
    // kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_staff_service, "method 'goStaffService'");
    ivStaffServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goStaffService();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_teach, "method 'goTeach'");
    layTeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeach();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_tips, "method 'share'");
    layShareTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_invite_tips, "method 'apprentice'");
    layInviteTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apprentice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'withdraw'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withdraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_contri, "method 'goDescContri'");
    layDescContriView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescContri();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_level, "method 'goLevel'");
    layLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_level, "method 'goTeacherLevel'");
    layShareLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeacherLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_setting, "method 'goSetting'");
    laySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_more, "method 'goTodayEarn'");
    ivCardMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTodayEarn();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_desc_info, "method 'goDescCount'");
    layDescInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescCount();
      }
    });
    // The close button is bound apart from iv_share_activity, so the activity image and its close
    // control call different fragment methods.
    view = Utils.findRequiredView(source, R.id.iv_share_activity_close, "method 'closeShareActivity'");
    ivShareActivityCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeShareActivity();
      }
    });
    // Last click binding; any click view added in this constructor needs its matching listener
    // removal in unbind.
    view = Utils.findRequiredView(source, R.id.lay_sign_activity, "method 'goSignActivity'");
    laySignActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSignActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets a second call fail fast with IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 22 fragment fields are nulled, so the fragment keeps no views from the old layout after
    // unbinding.
    target.mivHead = null;
    target.mtvNick = null;
    target.mtvPhone = null;
    target.mtvShifuID = null;
    target.mtvTodayEarn = null;
    target.mtvBalance = null;
    target.mtvWithdrawCount = null;
    target.mtvDescCount = null;
    target.mtvTotalDescCount = null;
    target.mtvDescDescCount = null;
    target.mtvShareTips = null;
    target.mtvInviteTips = null;
    target.mviewInputCode = null;
    target.mRecy = null;
    target.mViewShareActivity = null;
    target.mivShareActivity = null;
    target.mMarqueeFlipper = null;
    target.mRecyTextNotification = null;
    target.mivBanner = null;
    target.mtvLevel = null;
    target.mtvShareLevel = null;
    target.mtvRegisterDay = null;

    // Each listener is removed before its reference is dropped. The listeners hold the fragment,
    // so removing them stops these views from keeping it reachable.
    layInputCodeView.setOnClickListener(null);
    layInputCodeView = null;
    ivShareActivityView.setOnClickListener(null);
    ivShareActivityView = null;
    ivQxzMeAdView.setOnClickListener(null);
    ivQxzMeAdView = null;
    ivStaffServiceView.setOnClickListener(null);
    ivStaffServiceView = null;
    layTeachView.setOnClickListener(null);
    layTeachView = null;
    layShareTipsView.setOnClickListener(null);
    layShareTipsView = null;
    layInviteTipsView.setOnClickListener(null);
    layInviteTipsView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
    layDescContriView.setOnClickListener(null);
    layDescContriView = null;
    layLevelView.setOnClickListener(null);
    layLevelView = null;
    layShareLevelView.setOnClickListener(null);
    layShareLevelView = null;
    laySettingView.setOnClickListener(null);
    laySettingView = null;
    ivCardMoreView.setOnClickListener(null);
    ivCardMoreView = null;
    layDescInfoView.setOnClickListener(null);
    layDescInfoView = null;
    ivShareActivityCloseView.setOnClickListener(null);
    ivShareActivityCloseView = null;
    laySignActivityView.setOnClickListener(null);
    laySignActivityView = null;

    // Clearing target last marks this binding as used up for the check at the top.
    this.target = null;
  }
}
