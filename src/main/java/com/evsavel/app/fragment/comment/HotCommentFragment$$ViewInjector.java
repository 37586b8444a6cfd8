/*
 * Binds the hot comment list's four views (the RecyclerView, the empty-state text and container,
 * and the pull-to-refresh layout) into a HotCommentFragment's fields, failing if any id is missing
 * or of the wrong type. None of them gets a click handler; reset nulls all four again when the
 * fragment's view is destroyed.
 */
package com.evsavel.app.fragment.comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;

public class HotCommentFragment$$ViewInjector<T extends HotCommentFragment> implements ButterKnife.Injector<T> {
  /**
   * <p>
   * This code is generated. Do not modify!
   * </p>
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.my_rv, "field 'myRv'");
    target.myRv = finder.castView(view, R.id.my_rv, "field 'myRv'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
  }

  /**
   * <p>
   * This code is generated. Do not modify!
   * </p>
   */
  @Override
  public void reset(T target) {
    target.myRv = null;
    target.llEmptyText = null;
    target.llEmpty = null;
    target.srl = null;
  }
}
