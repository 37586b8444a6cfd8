/*
 * Binds the four views HotFragment works with by looking each one up by id in the given source and
 * assigning it to the matching field, and sets those fields back to null on reset.
 */
package com.evsavel.app.fragment.diffusephoto;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;

public class HotFragment$$ViewInjector<T extends com.evsavel.app.fragment.diffusephoto.HotFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required, and the quoted field name appears in the error raised when an id is
   * missing or its view has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_hot, "field 'rvHot'");
    target.rvHot = finder.castView(view, R.id.rv_hot, "field 'rvHot'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * Reached from HotFragment.onDestroyView through ButterKnife.reset.
   */
  @Override public void reset(T target) {
    target.rvHot = null;
    target.ptrlSv = null;
    target.llEmptyText = null;
    target.llEmpty = null;
  }
}
