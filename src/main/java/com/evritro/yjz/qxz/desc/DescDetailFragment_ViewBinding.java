/*
 * Connects the detail fragment to its inflated layout: the constructor looks up each view by
 * resource id, stores it in the fragment's fields, and attaches click listeners that call the
 * fragment's handler methods. It runs once on the UI thread with the fragment as target and the
 * root view as source. The unbind method reverses this by nulling the fragment's view fields,
 * detaching every listener and clearing the target. Calls must come in the order construct, then
 * unbind at most once, since a second unbind throws.
 */
package com.evritro.yjz.qxz.desc;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evritro.yjz.R;

/**
 * The type parameter lets the constructor write the fragment's non-private view fields and call
 * its handler methods directly, with no casts, for the fragment class or any subclass of it.
 */
public class DescDetailFragment_ViewBinding<T extends DescDetailFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled last in unbind; a null target is the sign that bindings were
   * already cleared.
   */
  protected T target;

  /**
   * This field and each View field below hold a clicked view only so unbind can remove its
   * listener later; they are private and nothing else in this class reads them.
   */
  private View awardPerValidTipView;

  private View layValidDescCountView;

  private View layTotalDescCountView;

  private View layShareAdView;

  private View tvDescDescIncomeTipMoreView;

  private View ivDescDescIncomeTipMoreView;

  private View layShareWeichatView;

  private View layGoShareIncomeView;

  private View layCopyCodeView;

  private View layShareQrOneView;

  private View layShareQrTwoView;

  private View layLevelView;

  private View ivLookRuleDetailView;

  private View tvLookRuleDetailView;

  private View btnShare1View;

  private View btnShare2View;

  private View btnShare3View;

  private View btnShare4View;

  private View btnShare5View;

  private View tvSaveShareType2View;

  @UiThread
  public DescDetailFragment_ViewBinding(final T target, View source) {
    // Stored first so the anonymous listeners below and unbind can both reach the fragment.
    this.target = target;

    // Reused scratch variable: each clickable view is looked up into it, saved in its own field,
    // then given a listener.
    View view;
    // Butter Knife's lookup throws if the id is absent from the layout or the view is not of the
    // given class; the quoted string names the field in that error message.
    target.mSV = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mSV'", NestedScrollView.class);
    target.mtvValidDescCount = Utils.findRequiredViewAsType(source, R.id.tv_valid_desc_count, "field 'mtvValidDescCount'", TextView.class);
    target.mtvTotalDescCount = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_count, "field 'mtvTotalDescCount'", TextView.class);
    target.mtvDescDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_desc_count, "field 'mtvDescDescCount'", TextView.class);
    target.mtvDescIncome = Utils.findRequiredViewAsType(source, R.id.tv_desc_income, "field 'mtvDescIncome'", TextView.class);
    target.mtvIncomeFromDesc = Utils.findRequiredViewAsType(source, R.id.tv_income_from_desc, "field 'mtvIncomeFromDesc'", TextView.class);
    target.mtvIncomeFromDescDesc = Utils.findRequiredViewAsType(source, R.id.tv_income_from_desc_desc, "field 'mtvIncomeFromDescDesc'", TextView.class);
    target.mtvTodayDescNum = Utils.findRequiredViewAsType(source, R.id.tv_today_desc_num, "field 'mtvTodayDescNum'", TextView.class);
    target.mtvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mtvCode'", TextView.class);
    target.mRecyDoc = Utils.findRequiredViewAsType(source, R.id.rcy_doc, "field 'mRecyDoc'", RecyclerView.class);
    target.mtvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mtvLevel'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast with
    // castView, which lets the field and the listener share a single lookup.
    view = Utils.findRequiredView(source, R.id.tv_award_per_valid_tip, "field 'mtvAwardPrevalidTip' and method 'goLevel'");
    target.mtvAwardPrevalidTip = Utils.castView(view, R.id.tv_award_per_valid_tip, "field 'mtvAwardPrevalidTip'", TextView.class);
    awardPerValidTipView = view;
    // Butter Knife's debouncing listener drops a repeat click that arrives before it is re-enabled
    // on the main thread, so quick double taps do not open goLevel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // goLevel is reached from four views: this tip, lay_level, iv_look_rule_detail and
        // tv_look_rule_detail.
        target.goLevel();
      }
    });
    target.mtvShareMoney = Utils.findRequiredViewAsType(source, R.id.tv_share_money, "field 'mtvShareMoney'", TextView.class);
    // Stored as a plain View with no cast, so any view type under lay_share_body satisfies the
    // lookup.
    target.mShareBody = Utils.findRequiredView(source, R.id.lay_share_body, "field 'mShareBody'");
    target.mtvTotalDeescIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_desc_income, "field 'mtvTotalDeescIncome'", TextView.class);
    target.mtvShareType4Code = Utils.findRequiredViewAsType(source, R.id.tv_share_type_4_code, "field 'mtvShareType4Code'", TextView.class);
    target.mivCode = Utils.findRequiredViewAsType(source, R.id.iv_code, "field 'mivCode'", ImageView.class);
    target.mivShareType4CodeOne = Utils.findRequiredViewAsType(source, R.id.iv_share_type_4_code_one, "field 'mivShareType4CodeOne'", ImageView.class);
    target.mivShareType4CodeTwo = Utils.findRequiredViewAsType(source, R.id.iv_share_type_4_code_two, "field 'mivShareType4CodeTwo'", ImageView.class);
    target.mCbRule = Utils.findRequiredViewAsType(source, R.id.cb_show_rule, "field 'mCbRule'", CheckBox.class);
    target.mtvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'mtvRuleDetail'", TextView.class);
    // The valid and total count layouts have no field on the fragment; they are bound only for
    // clicks, and both route to goDescInfo.
    view = Utils.findRequiredView(source, R.id.lay_valid_desc_count, "method 'goDescInfo'");
    layValidDescCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_total_desc_count, "method 'goDescInfo'");
    layTotalDescCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDescInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_ad, "method 'goShareByAD'");
    layShareAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareByAD();
      }
    });
    // The income tip text and its icon beside it share one handler, goIncomeInfo, so tapping
    // either does the same thing.
    view = Utils.findRequiredView(source, R.id.tv_desc_desc_income_tip_more, "method 'goIncomeInfo'");
    tvDescDescIncomeTipMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIncomeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_desc_desc_income_tip_more, "method 'goIncomeInfo'");
    ivDescDescIncomeTipMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIncomeInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_weichat, "method 'shareNormal'");
    layShareWeichatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareNormal();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_go_share_income, "method 'shareIncome'");
    layGoShareIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareIncome();
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_copy_code, "method 'copyCode'");
    layCopyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyCode();
      }
    });
    // saveBitmap receives the clicked view p0, so the one handler bound to both QR layouts gets
    // the view that fired, either lay_share_qr_one or lay_share_qr_two.
    view = Utils.findRequiredView(source, R.id.lay_share_qr_one, "method 'saveBitmap'");
    layShareQrOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBitmap(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_share_qr_two, "method 'saveBitmap'");
    layShareQrTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveBitmap(p0);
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
    view = Utils.findRequiredView(source, R.id.iv_look_rule_detail, "method 'goLevel'");
    ivLookRuleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_rule_detail, "method 'goLevel'");
    tvLookRuleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLevel();
      }
    });
    // All five share buttons call goShareType with the clicked view, so the fragment gets which of
    // btn_share_1 to btn_share_5 was tapped from that argument.
    view = Utils.findRequiredView(source, R.id.btn_share_1, "method 'goShareType'");
    btnShare1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_2, "method 'goShareType'");
    btnShare2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_3, "method 'goShareType'");
    btnShare3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_4, "method 'goShareType'");
    btnShare4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share_5, "method 'goShareType'");
    btnShare5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goShareType(p0);
      }
    });
    // Unlike goShareType, saveShareType2 takes no argument, so it receives nothing about the view
    // that was clicked.
    view = Utils.findRequiredView(source, R.id.tv_save_share_type_2, "method 'saveShareType2'");
    tvSaveShareType2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveShareType2();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and the field clearing below work on one value.
    T target = this.target;
    // Guards against a second unbind: after the first call target is null and this throws instead
    // of failing later on the listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields drops its references to the view hierarchy; after this
    // any fragment code that reads these fields sees null.
    target.mSV = null;
    target.mtvValidDescCount = null;
    target.mtvTotalDescCount = null;
    target.mtvDescDescCount = null;
    target.mtvDescIncome = null;
    target.mtvIncomeFromDesc = null;
    target.mtvIncomeFromDescDesc = null;
    target.mtvTodayDescNum = null;
    target.mtvCode = null;
    target.mRecyDoc = null;
    target.mtvLevel = null;
    target.mtvAwardPrevalidTip = null;
    target.mtvShareMoney = null;
    target.mShareBody = null;
    target.mtvTotalDeescIncome = null;
    target.mtvShareType4Code = null;
    target.mivCode = null;
    target.mivShareType4CodeOne = null;
    target.mivShareType4CodeTwo = null;
    target.mCbRule = null;
    target.mtvRuleDetail = null;

    // Each anonymous listener holds the fragment, so clearing it cuts the path from the views back
    // to the fragment; the saved field is then nulled too.
    awardPerValidTipView.setOnClickListener(null);
    awardPerValidTipView = null;
    layValidDescCountView.setOnClickListener(null);
    layValidDescCountView = null;
    layTotalDescCountView.setOnClickListener(null);
    layTotalDescCountView = null;
    layShareAdView.setOnClickListener(null);
    layShareAdView = null;
    tvDescDescIncomeTipMoreView.setOnClickListener(null);
    tvDescDescIncomeTipMoreView = null;
    ivDescDescIncomeTipMoreView.setOnClickListener(null);
    ivDescDescIncomeTipMoreView = null;
    layShareWeichatView.setOnClickListener(null);
    layShareWeichatView = null;
    layGoShareIncomeView.setOnClickListener(null);
    layGoShareIncomeView = null;
    layCopyCodeView.setOnClickListener(null);
    layCopyCodeView = null;
    layShareQrOneView.setOnClickListener(null);
    layShareQrOneView = null;
    layShareQrTwoView.setOnClickListener(null);
    layShareQrTwoView = null;
    layLevelView.setOnClickListener(null);
    layLevelView = null;
    ivLookRuleDetailView.setOnClickListener(null);
    ivLookRuleDetailView = null;
    tvLookRuleDetailView.setOnClickListener(null);
    tvLookRuleDetailView = null;
    btnShare1View.setOnClickListener(null);
    btnShare1View = null;
    btnShare2View.setOnClickListener(null);
    btnShare2View = null;
    btnShare3View.setOnClickListener(null);
    btnShare3View = null;
    btnShare4View.setOnClickListener(null);
    btnShare4View = null;
    btnShare5View.setOnClickListener(null);
    btnShare5View = null;
    tvSaveShareType2View.setOnClickListener(null);
    tvSaveShareType2View = null;

    // Cleared last, after all fields and listeners, so the guard above fires on any later unbind.
    this.target = null;
  }
}
