/*
 * Binds the view fields of a MandetailFragment to views in its inflated layout, and routes clicks
 * on the more-comments row to the fragment's onViewClicked. inject finds each id inside source
 * through the finder, casts the view to the field's type and assigns it, while reset clears the
 * same fields. inject has to run once the layout exists and before the fields are read, and reset
 * runs when those views are released.
 */
package com.evsavel.app.fragment.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;
import com.evsavel.tframework.view.MyRecyclerView2;

public class MandetailFragment$$ViewInjector<T extends com.evsavel.app.fragment.detail.MandetailFragment> implements ButterKnife.Injector<T> {

  /**
   * Fields are filled in the order listed. findRequiredView fails on the first id that is not in
   * source, so the fields after that one stay unassigned. The quoted text names the field in the
   * error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_word, "field 'tvWord'");
    target.tvWord = finder.castView(view, R.id.tv_word, "field 'tvWord'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.tv_author_one, "field 'tvAuthorOne'");
    target.tvAuthorOne = finder.castView(view, R.id.tv_author_one, "field 'tvAuthorOne'");
    view = finder.findRequiredView(source, R.id.ll_author, "field 'llAuthor'");
    target.llAuthor = finder.castView(view, R.id.ll_author, "field 'llAuthor'");
    view = finder.findRequiredView(source, R.id.tv_pop, "field 'tvPop'");
    target.tvPop = finder.castView(view, R.id.tv_pop, "field 'tvPop'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tv_focus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tv_focus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view = finder.findRequiredView(source, R.id.rl_good, "field 'rlGood'");
    target.rlGood = finder.castView(view, R.id.rl_good, "field 'rlGood'");
    view = finder.findRequiredView(source, R.id.tv_no_date, "field 'tvNoDate'");
    target.tvNoDate = finder.castView(view, R.id.tv_no_date, "field 'tvNoDate'");
    view = finder.findRequiredView(source, R.id.my_rv, "field 'myRv'");
    target.myRv = finder.castView(view, R.id.my_rv, "field 'myRv'");
    // This description names both the field and the method because this one view gets a field
    // binding and a click listener.
    view = finder.findRequiredView(source, R.id.ll_more_comment, "field 'llMoreComment' and method 'onViewClicked'");
    target.llMoreComment = finder.castView(view, R.id.ll_more_comment, "field 'llMoreComment'");
    // The listener goes on the same view that was just stored in llMoreComment. The debouncing
    // listener ignores further clicks until the main thread re-enables clicks, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The clicked view p0 is dropped, because onViewClicked takes no arguments.
          target.onViewClicked(

          );
        }
      });
  }

  /**
   * Nulls the same 14 fields that inject assigns. The click listener set on llMoreComment is not
   * removed here.
   */
  @Override public void reset(T target) {
    target.tvIntroduce = null;
    target.tvWord = null;
    target.tvAuthor = null;
    target.tvAuthorOne = null;
    target.llAuthor = null;
    target.tvPop = null;
    target.tvComment = null;
    target.tvFocus = null;
    target.rlTop = null;
    target.ivAdd = null;
    target.rlGood = null;
    target.tvNoDate = null;
    target.myRv = null;
    target.llMoreComment = null;
  }
}
