/*
 * Binds the comment switch screen's views to the fields of a CommentSwitchFragment and wires their
 * click handlers; it is invoked through ButterKnife.inject when the fragment's view is created.
 * inject looks up each required view by id in the inflated layout, casts it into the target's
 * field and, for the cancel icon, the two tab titles and the send label, attaches a listener that
 * forwards to the fragment. reset nulls the same eight fields when ButterKnife.reset runs in
 * onDestroyView, so the fragment stops holding the destroyed views.
 */
package com.evsavel.app.fragment.comment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

public class CommentSwitchFragment$$ViewInjector<T extends CommentSwitchFragment> implements ButterKnife.Injector<T> {
  /**
   * <p>
   * This code is generated. Do not modify!
   * </p>
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, and
    // castView fails the same way if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_cancle, "field 'ivCancle' and method 'onViewClicked'");
    target.ivCancle = finder.castView(view, R.id.iv_cancle, "field 'ivCancle'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not finish
    // the activity or send a comment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The no-argument overload is chosen here, so the cancel icon finishes the host activity,
        // while the two titles below use the View overload to switch tabs.
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_one, "field 'tvTitleOne' and method 'onViewClicked'");
    target.tvTitleOne = finder.castView(view, R.id.tv_title_one, "field 'tvTitleOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Passing the clicked view lets the fragment switch on its id to tell the first title from
        // the second.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_two, "field 'tvTitleTwo' and method 'onViewClicked'");
    target.tvTitleTwo = finder.castView(view, R.id.tv_title_two, "field 'tvTitleTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The header layout is only bound to a field; it gets no click handler.
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'clickSend'");
    target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Sending goes through clickSend, which checks the text field before making any request.
        target.clickSend();
      }
    });
    view = finder.findRequiredView(source, R.id.et_word, "field 'etWord'");
    target.etWord = finder.castView(view, R.id.et_word, "field 'etWord'");
    view = finder.findRequiredView(source, R.id.rl_one, "field 'rlOne'");
    target.rlOne = finder.castView(view, R.id.rl_one, "field 'rlOne'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * <p>
   * This code is generated. Do not modify!
   * </p>
   */
  @Override
  public void reset(T target) {
    // Every field set in inject is cleared here, in the same order.
    target.ivCancle = null;
    target.tvTitleOne = null;
    target.tvTitleTwo = null;
    target.rlHead = null;
    target.tvSend = null;
    target.etWord = null;
    target.rlOne = null;
    target.viewPager = null;
  }
}
