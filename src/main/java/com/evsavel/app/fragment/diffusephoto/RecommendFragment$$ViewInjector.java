/*
 * Binds RecommendFragment's pull-to-refresh layout, empty-state views and rvRecommend grid to
 * views found by id. reset nulls them again when the fragment's onDestroyView calls
 * ButterKnife.reset.
 */
package com.evsavel.app.fragment.diffusephoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;

public class RecommendFragment$$ViewInjector<T extends com.evsavel.app.fragment.diffusephoto.RecommendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView throw, with the
    // field name in the message.
    view = (View) finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = (PullToRefreshLayout) finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = (View) finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = (TextView) finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = (View) finder.findRequiredView(source, R.id.rv_recommend, "field 'rvRecommend'");
    target.rvRecommend = (RecyclerView) finder.castView(view, R.id.rv_recommend, "field 'rvRecommend'");
  }

  @Override public void reset(T target) {
    // Nulling the fields drops the fragment's references to the destroyed view hierarchy.
    target.ptrlSv = null;
    target.llEmptyText = null;
    target.llEmpty = null;
    target.rvRecommend = null;
  }
}
