/*
 * Binds the four views LatestFragment works with by finding each one by id in the given source and
 * storing it in the matching field, and nulls those fields again on reset.
 */
package com.evsavel.app.fragment.diffusephoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;

public class LatestFragment$$ViewInjector<T extends com.evsavel.app.fragment.diffusephoto.LatestFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required, and the quoted field name is used in the error raised when an id is
   * absent or its view has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_latest, "field 'rvLatest'");
    target.rvLatest = finder.castView(view, R.id.rv_latest, "field 'rvLatest'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * Reached from LatestFragment.onDestroyView through ButterKnife.reset.
   */
  @Override public void reset(T target) {
    target.rvLatest = null;
    target.ptrlSv = null;
    target.llEmptyText = null;
    target.llEmpty = null;
  }
}
