/*
 * Binds the charge screen's views onto a ChargeFragment and wires its click handlers. inject looks
 * up each required view by resource id under source, casts it into the matching target field, and
 * attaches a debounced listener to four of them that calls back into the fragment. reset clears
 * the same fields. ChargeFragment calls inject through ButterKnife.inject in onCreateView and
 * reset through ButterKnife.reset in onDestroyView, so the fields hold views only between those
 * two calls.
 */
package com.evsavel.app.fragment.pay;

import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.app.R;

/**
 * T is bounded by ChargeFragment so this code can assign the fragment's package-private view
 * fields directly, which is why those fields are not private.
 */
public class ChargeFragment$$ViewInjector<T extends ChargeFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root view inflated in onCreateView. findRequiredView throws if an id is absent,
   * so a layout lacking any of these eighteen views fails at that lookup, and no field after it is
   * assigned.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call must stay directly
    // after its own findRequiredView, or it would attach to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    // castView converts the found view to the field's declared type. A layout widget of another
    // type fails here, and the description string names the field involved.
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    view = finder.findRequiredView(source, R.id.backbtn, "field 'backbtn'");
    target.backbtn = finder.castView(view, R.id.backbtn, "field 'backbtn'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'clickBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores repeated clicks arriving in quick succession, so a fast
    // double tap on the back area calls clickBack once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickBack();
        }
      });
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn'");
    target.toprightbtn = finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
    view = finder.findRequiredView(source, R.id.product_detail_top_layout, "field 'productDetailTopLayout'");
    target.productDetailTopLayout = finder.castView(view, R.id.product_detail_top_layout, "field 'productDetailTopLayout'");
    view = finder.findRequiredView(source, R.id.gv_charge_list, "field 'gvChargeList'");
    target.gvChargeList = finder.castView(view, R.id.gv_charge_list, "field 'gvChargeList'");
    view = finder.findRequiredView(source, R.id.iv_google, "field 'ivGoogle'");
    target.ivGoogle = finder.castView(view, R.id.iv_google, "field 'ivGoogle'");
    view = finder.findRequiredView(source, R.id.cb_google_notice, "field 'cbGoogleNotice'");
    target.cbGoogleNotice = finder.castView(view, R.id.cb_google_notice, "field 'cbGoogleNotice'");
    view = finder.findRequiredView(source, R.id.rl_google_pay, "field 'rlGooglePay'");
    target.rlGooglePay = finder.castView(view, R.id.rl_google_pay, "field 'rlGooglePay'");
    view = finder.findRequiredView(source, R.id.iv_zhifubao, "field 'ivZhifubao'");
    target.ivZhifubao = finder.castView(view, R.id.iv_zhifubao, "field 'ivZhifubao'");
    view = finder.findRequiredView(source, R.id.rl_zfb_pay, "field 'rlZfbPay'");
    target.rlZfbPay = finder.castView(view, R.id.rl_zfb_pay, "field 'rlZfbPay'");
    view = finder.findRequiredView(source, R.id.iv_wechat, "field 'ivWechat'");
    target.ivWechat = finder.castView(view, R.id.iv_wechat, "field 'ivWechat'");
    view = finder.findRequiredView(source, R.id.cb_wechat_notice, "field 'cbWechatNotice'");
    target.cbWechatNotice = finder.castView(view, R.id.cb_wechat_notice, "field 'cbWechatNotice'");
    view = finder.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay'");
    target.rlWechatPay = finder.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'");
    // The purchase button calls the no-argument onClick, which sends the pay request. Debouncing
    // keeps a quick double tap from starting two orders at once.
    view = finder.findRequiredView(source, R.id.tv_read_now, "field 'tvReadNow' and method 'onClick'");
    target.tvReadNow = finder.castView(view, R.id.tv_read_now, "field 'tvReadNow'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // Both checkbox images share onViewClicked and pass the clicked view p0, so the fragment tells
    // them apart only by view id.
    view = finder.findRequiredView(source, R.id.iv_checkboc_unchecked, "field 'ivCheckbocUnchecked' and method 'onViewClicked'");
    target.ivCheckbocUnchecked = finder.castView(view, R.id.iv_checkboc_unchecked, "field 'ivCheckbocUnchecked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_checkboc_checked, "field 'ivCheckbocChecked' and method 'onViewClicked'");
    target.ivCheckbocChecked = finder.castView(view, R.id.iv_checkboc_checked, "field 'ivCheckbocChecked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * reset nulls exactly the eighteen fields that inject set. Listeners stay on the views
   * themselves, and fragment code that reads these fields afterwards gets null until inject runs
   * again.
   */
  @Override public void reset(T target) {
    target.topMenuTextTitle = null;
    target.backbtn = null;
    target.ivBack = null;
    target.toprightbtn = null;
    target.productDetailTopLayout = null;
    target.gvChargeList = null;
    target.ivGoogle = null;
    target.cbGoogleNotice = null;
    target.rlGooglePay = null;
    target.ivZhifubao = null;
    target.rlZfbPay = null;
    target.ivWechat = null;
    target.cbWechatNotice = null;
    target.rlWechatPay = null;
    target.tvReadNow = null;
    target.tvTip = null;
    target.ivCheckbocUnchecked = null;
    target.ivCheckbocChecked = null;
  }
}
