/*
 * Binds the views of the comic reading screen's layout to the fields of a ManHuaLookFragment and
 * connects click handlers to its methods. inject looks up each id in source through the Finder,
 * casts it to the field's type and stores it on the target. For clickable ids it also attaches a
 * listener that forwards the click to a method of the target. reset nulls every field that inject
 * filled. The fragment calls inject once its layout is inflated, before it touches any field, and
 * calls reset when its view is destroyed.
 */
package com.evsavel.app.fragment.look;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

/**
 * Typed on T so the same binder also serves subclasses of the fragment. It writes the target's
 * fields and calls its methods directly, so those members must stay non-private for this class in
 * the same package to reach them.
 */
public class ManHuaLookFragment$$ViewInjector<T extends ManHuaLookFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted description when the id is
   * absent from source, so binding stops at the first missing id. The single view local is reused,
   * and each setOnClickListener applies to the view just found, before the next lookup replaces
   * it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast to the field's declared type happens here, so changing a widget's class in the
    // layout without changing the field fails at this call.
    view = finder.findRequiredView(source, R.id.wv_manhua, "field 'wvManhua'");
    target.wvManhua = finder.castView(view, R.id.wv_manhua, "field 'wvManhua'");
    view = finder.findRequiredView(source, R.id.sl_view, "field 'slView'");
    target.slView = finder.castView(view, R.id.sl_view, "field 'slView'");
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.iv_zan, "field 'ivZan'");
    view = finder.findRequiredView(source, R.id.tv_zan_nums, "field 'tvZanNums'");
    target.tvZanNums = finder.castView(view, R.id.tv_zan_nums, "field 'tvZanNums'");
    view = finder.findRequiredView(source, R.id.ll_zan, "field 'llZan' and method 'clickZan'");
    target.llZan = finder.castView(view, R.id.ll_zan, "field 'llZan'");
    // DebouncingOnClickListener filters a rapid repeat tap, so a double tap on the like control
    // does not run clickZan twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickZan();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_attention, "field 'ivAttention'");
    target.ivAttention = finder.castView(view, R.id.iv_attention, "field 'ivAttention'");
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'llAttention' and method 'clickAttention'");
    target.llAttention = finder.castView(view, R.id.ll_attention, "field 'llAttention'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickAttention();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share_icon, "field 'ivShareIcon'");
    target.ivShareIcon = finder.castView(view, R.id.iv_share_icon, "field 'ivShareIcon'");
    view = finder.findRequiredView(source, R.id.tv_share_nums, "field 'tvShareNums'");
    target.tvShareNums = finder.castView(view, R.id.tv_share_nums, "field 'tvShareNums'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'share'");
    target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.share();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tvUp'");
    target.tvUp = finder.castView(view, R.id.tv_up, "field 'tvUp'");
    // ll_up, ll_next, iv_forward and iv_next all call clickUpNext and pass the clicked view. The
    // fragment tells previous from next by that view's id, so these four ids must match its switch
    // cases.
    view = finder.findRequiredView(source, R.id.ll_up, "field 'llUp' and method 'clickUpNext'");
    target.llUp = finder.castView(view, R.id.ll_up, "field 'llUp'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickUpNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.ll_next, "field 'llNext' and method 'clickUpNext'");
    target.llNext = finder.castView(view, R.id.ll_next, "field 'llNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickUpNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_author_head, "field 'ivAuthorHead'");
    target.ivAuthorHead = finder.castView(view, R.id.iv_author_head, "field 'ivAuthorHead'");
    view = finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'");
    target.tvAuthorName = finder.castView(view, R.id.tv_author_name, "field 'tvAuthorName'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'");
    target.llComment = finder.castView(view, R.id.ll_comment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'rvComment'");
    target.rvComment = finder.castView(view, R.id.rv_comment, "field 'rvComment'");
    // ll_look_more_comment only calls clickMoreComment; ll_comment, bound just above, gets no
    // listener.
    view = finder.findRequiredView(source, R.id.ll_look_more_comment, "field 'llLookMoreComment' and method 'clickMoreComment'");
    target.llLookMoreComment = finder.castView(view, R.id.ll_look_more_comment, "field 'llLookMoreComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickMoreComment();
        }
      });
    // iv_back calls the no-argument onViewClicked, while iv_setting and iv_share below call the
    // overload that takes the view; the two overloads do different things.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'clickAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickAll();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'clickSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSend();
        }
      });
    // et_word gets no listener; clickSend reads its text when tv_send is tapped.
    view = finder.findRequiredView(source, R.id.et_word, "field 'etWord'");
    target.etWord = finder.castView(view, R.id.et_word, "field 'etWord'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    view = finder.findRequiredView(source, R.id.iv_forward, "field 'ivForward' and method 'clickUpNext'");
    target.ivForward = finder.castView(view, R.id.iv_forward, "field 'ivForward'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickUpNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_now, "field 'tvNow'");
    target.tvNow = finder.castView(view, R.id.tv_now, "field 'tvNow'");
    view = finder.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'clickUpNext'");
    target.ivNext = finder.castView(view, R.id.iv_next, "field 'ivNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickUpNext(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = finder.castView(view, R.id.iv_setting, "field 'ivSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // iv_share reaches the share dialog through onViewClicked(View), while ll_share above goes
    // through share(); both show the same dialog held by the fragment.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    view = finder.findRequiredView(source, R.id.iv_comment, "field 'ivComment' and method 'clickComment'");
    target.ivComment = finder.castView(view, R.id.iv_comment, "field 'ivComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickComment();
        }
      });
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
  }

  /**
   * Clears each field that inject set, so the fragment holds no views after its view is destroyed.
   * Any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.wvManhua = null;
    target.slView = null;
    target.ivZan = null;
    target.tvZanNums = null;
    target.llZan = null;
    target.ivAttention = null;
    target.tvAttention = null;
    target.llAttention = null;
    target.ivShareIcon = null;
    target.tvShareNums = null;
    target.llShare = null;
    target.tvUp = null;
    target.llUp = null;
    target.tvNext = null;
    target.llNext = null;
    target.ivAuthorHead = null;
    target.tvAuthorName = null;
    target.llComment = null;
    target.rvComment = null;
    target.llLookMoreComment = null;
    target.ivBack = null;
    target.tvAll = null;
    target.tvTitle = null;
    target.rlTop = null;
    target.tvSend = null;
    target.etWord = null;
    target.rlOne = null;
    target.ivForward = null;
    target.tvNow = null;
    target.ivNext = null;
    target.ivSetting = null;
    target.ivShare = null;
    target.tvNumber = null;
    target.ivComment = null;
    target.rlBottom = null;
  }
}
