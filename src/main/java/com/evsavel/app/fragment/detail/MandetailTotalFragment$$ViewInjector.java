/*
 * Binds the views of a MandetailTotalFragment layout to that fragment's fields and wires three
 * click handlers. It uses Butter Knife's Finder to look up each view by resource id in the given
 * source and cast it to the field's type. inject must run once the layout exists and before the
 * fields are read. reset nulls every field inject set, so the fragment keeps no view references
 * after its view is gone. Each click goes through a DebouncingOnClickListener and then calls a
 * no-argument method on the fragment.
 */
package com.evsavel.app.fragment.detail;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MandetailTotalFragment$$ViewInjector<T extends com.evsavel.app.fragment.detail.MandetailTotalFragment> implements Injector<T> {
  /**
   * findRequiredView throws when an id is absent from source, and the quoted text names the field
   * and method in that error, so a layout that drops one of these ids fails here rather than at
   * first use.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_keep_read, "field 'tvKeepRead'");
    target.tvKeepRead = finder.castView(view, R.id.tv_keep_read, "field 'tvKeepRead'");
    // One lookup serves both the field and the click handler, so the listener is set on the same
    // view that llKeepRead holds.
    view = finder.findRequiredView(source, R.id.ll_keep_read, "field 'llKeepRead' and method 'clickContinueRead'");
    target.llKeepRead = finder.castView(view, R.id.ll_keep_read, "field 'llKeepRead'");
    // target is final so the anonymous listener can reach it; a click on the continue-read row
    // calls clickContinueRead on the injected fragment.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickContinueRead();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_session, "field 'tvSession'");
    target.tvSession = finder.castView(view, R.id.tv_session, "field 'tvSession'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
    target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_hot_level, "field 'tvHotLevel'");
    target.tvHotLevel = finder.castView(view, R.id.tv_hot_level, "field 'tvHotLevel'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'clickFavs'");
    target.llAttention = finder.castView(view, R.id.ll_attention, "field 'llAttention'");
    // A click on the follow row calls clickFavs.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickFavs();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // A click on the back icon calls onViewClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.fl_book_tag, "field 'flBookTag'");
    target.flBookTag = finder.castView(view, R.id.fl_book_tag, "field 'flBookTag'");
    view = finder.findRequiredView(source, R.id.view_bottom, "field 'viewBottom'");
    // viewBottom is declared as a plain View, so the found view is assigned without a cast.
    target.viewBottom = view;
    view = finder.findRequiredView(source, R.id.sw_view, "field 'swView'");
    target.swView = finder.castView(view, R.id.sw_view, "field 'swView'");
  }

  /**
   * Clears the same fields inject set, in the same order; the click listeners stay on the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.tvKeepRead = null;
    target.llKeepRead = null;
    target.tvSession = null;
    target.rlBottom = null;
    target.ivPic = null;
    target.tvName = null;
    target.tvHotLevel = null;
    target.rlHead = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.ivBack = null;
    target.flBookTag = null;
    target.viewBottom = null;
    target.swView = null;
  }
}
