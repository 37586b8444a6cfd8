/*
 * Binds MyReleaseFragment's four view fields to views found by id, and clears them again. The
 * fragment calls ButterKnife.inject in onCreateView and ButterKnife.reset in onDestroyView, and
 * those calls reach inject and reset here.
 */
package com.evsavel.app.fragment.diffusephoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;

public class MyReleaseFragment$$ViewInjector<T extends com.evsavel.app.fragment.diffusephoto.MyReleaseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // If the layout lacks an id, findRequiredView throws an exception that names the field. If the
    // view has another type, castView does the same. Either way, a mismatched layout fails when
    // the view is bound.
    view = (View) finder.findRequiredView(source, R.id.rv_hot, "field 'rvHot'");
    target.rvHot = (RecyclerView) finder.castView(view, R.id.rv_hot, "field 'rvHot'");
    view = (View) finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = (PullToRefreshLayout) finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = (View) finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = (TextView) finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override public void reset(T target) {
    // Nulling the fields drops the fragment's references to the destroyed view hierarchy while the
    // fragment instance lives on.
    target.rvHot = null;
    target.ptrlSv = null;
    target.llEmptyText = null;
    target.llEmpty = null;
  }
}
