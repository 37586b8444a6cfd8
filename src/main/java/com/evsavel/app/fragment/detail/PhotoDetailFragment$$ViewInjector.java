/*
 * Binds each annotated view field of a PhotoDetailFragment to its view in the inflated layout and
 * attaches four click handlers, then clears those fields again on reset. inject looks up each id
 * in source through the finder, casts the view to the field's declared type and assigns it. For
 * ids that also name a method, the same view gets a debouncing listener that calls that method on
 * the target. reset is the counterpart: PhotoDetailFragment calls ButterKnife.inject in
 * onCreateView and ButterKnife.reset in onDestroyView, so the fields hold views only while the
 * fragment's view exists.
 */
package com.evsavel.app.fragment.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

public class PhotoDetailFragment$$ViewInjector<T extends PhotoDetailFragment> implements ButterKnife.Injector<T> {
  /**
   * Lookups run in declaration order and stop at the first id missing from source, because
   * findRequiredView fails instead of returning null; the quoted text names the field and method
   * in that failure's message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each listener must be attached right
    // after its own lookup and before view is reassigned.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener ignores clicks that follow a handled click too closely, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it; the listener holds the
          // fragment for as long as the view keeps the listener.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead'");
    target.ivUserHead = finder.castView(view, R.id.iv_user_head, "field 'ivUserHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    // Same pattern as iv_back: one lookup serves both the toprightbtn field and the clickMore
    // handler.
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn' and method 'clickMore'");
    target.toprightbtn = finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickMore();
        }
      });
    view = finder.findRequiredView(source, R.id.pv_man_pic, "field 'pvManPic'");
    target.pvManPic = finder.castView(view, R.id.pv_man_pic, "field 'pvManPic'");
    // ll_msg is bound both as the llMsg field and as the trigger for clickComment.
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'llMsg' and method 'clickComment'");
    target.llMsg = finder.castView(view, R.id.ll_msg, "field 'llMsg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickComment();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'tvCommentContent'");
    target.tvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'tvCommentContent'");
    view = finder.findRequiredView(source, R.id.tv_msg_nums, "field 'tvMsgNums'");
    target.tvMsgNums = finder.castView(view, R.id.tv_msg_nums, "field 'tvMsgNums'");
    view = finder.findRequiredView(source, R.id.tv_favs_nums, "field 'tvFavsNums'");
    target.tvFavsNums = finder.castView(view, R.id.tv_favs_nums, "field 'tvFavsNums'");
    // ll_favs is bound both as the llFavs field and as the trigger for clickFavs.
    view = finder.findRequiredView(source, R.id.ll_favs, "field 'llFavs' and method 'clickFavs'");
    target.llFavs = finder.castView(view, R.id.ll_favs, "field 'llFavs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickFavs();
        }
      });
    view = finder.findRequiredView(source, R.id.rv_photo, "field 'rvPhoto'");
    target.rvPhoto = finder.castView(view, R.id.rv_photo, "field 'rvPhoto'");
    view = finder.findRequiredView(source, R.id.iv_favs, "field 'ivFavs'");
    target.ivFavs = finder.castView(view, R.id.iv_favs, "field 'ivFavs'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.sv_big_view, "field 'svBigView'");
    target.svBigView = finder.castView(view, R.id.sv_big_view, "field 'svBigView'");
    view = finder.findRequiredView(source, R.id.iv_small_pic, "field 'ivSmallPic'");
    target.ivSmallPic = finder.castView(view, R.id.iv_small_pic, "field 'ivSmallPic'");
    view = finder.findRequiredView(source, R.id.sv_small_view, "field 'svSmallView'");
    target.svSmallView = finder.castView(view, R.id.sv_small_view, "field 'svSmallView'");
    view = finder.findRequiredView(source, R.id.sv_more_rv, "field 'svMoreRv'");
    target.svMoreRv = finder.castView(view, R.id.sv_more_rv, "field 'svMoreRv'");
  }

  /**
   * Nulls the same 17 fields that inject assigns. The click listeners stay attached to their
   * views; only the fragment's references are cleared.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.toprightbtn = null;
    target.pvManPic = null;
    target.llMsg = null;
    target.tvCommentContent = null;
    target.tvMsgNums = null;
    target.tvFavsNums = null;
    target.llFavs = null;
    target.rvPhoto = null;
    target.ivFavs = null;
    target.rlBottom = null;
    target.svBigView = null;
    target.ivSmallPic = null;
    target.svSmallView = null;
    target.svMoreRv = null;
  }
}
