/*
 * Binds the comment dialog's views to its fields by resource id and wires its two click handlers.
 * inject looks up each view in source through the Finder, casts it to the field's type and stores
 * it on the target. For iv_back and tv_send it also attaches a click listener that calls
 * target.onViewClicked or target.clickComment. reset nulls every field that inject set. inject
 * must run before the target reads any of these fields.
 */
package com.evsavel.app.fragment.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

public class CommentDialog$$ViewInjector<T extends CommentDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout; the
    // description string names the field and method that needed the view, for that error message.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
    // main-thread post, so a fast double tap on back calls onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_comment_nums, "field 'tvCommentNums'");
    target.tvCommentNums = finder.castView(view, R.id.tv_comment_nums, "field 'tvCommentNums'");
    view = finder.findRequiredView(source, R.id.product_detail_top_layout, "field 'productDetailTopLayout'");
    target.productDetailTopLayout = finder.castView(view, R.id.product_detail_top_layout, "field 'productDetailTopLayout'");
    view = finder.findRequiredView(source, R.id.lv_comment, "field 'lvComment'");
    target.lvComment = finder.castView(view, R.id.lv_comment, "field 'lvComment'");
    view = finder.findRequiredView(source, R.id.ll_comment_list, "field 'llCommentList'");
    target.llCommentList = finder.castView(view, R.id.ll_comment_list, "field 'llCommentList'");
    view = finder.findRequiredView(source, R.id.ll_no_content, "field 'llNoContent'");
    target.llNoContent = finder.castView(view, R.id.ll_no_content, "field 'llNoContent'");
    view = finder.findRequiredView(source, R.id.et_comment_content, "field 'etCommentContent'");
    target.etCommentContent = finder.castView(view, R.id.et_comment_content, "field 'etCommentContent'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    // The same debouncing applies here, so a double tap on send posts one comment request, not
    // two.
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'clickComment'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickComment();
        }
      });
  }

  /**
   * Clears the nine view fields so the target stops holding the views; the click listeners
   * attached in inject stay on the views.
   */
  @Override public void reset(T target) {
    target.ivBack = null;
    target.tvCommentNums = null;
    target.productDetailTopLayout = null;
    target.lvComment = null;
    target.llCommentList = null;
    target.llNoContent = null;
    target.etCommentContent = null;
    target.llContent = null;
    target.tvSend = null;
  }
}
