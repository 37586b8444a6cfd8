/*
 * Binds the hot list screen's list, empty-state views and pull-to-refresh layout into the
 * fragment's fields by resource id, and nulls them again in reset.
 */
package com.evsavel.app.fragment.home;

import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.app.R;

public class HomeHotFragment$$ViewInjector<T extends com.evsavel.app.fragment.home.HomeHotFragment> implements ButterKnife.Injector<T> {
  /**
   * A missing id makes findRequiredView fail with the quoted field name, and castView gives each
   * view the field's declared type. No click handlers are wired here.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home_cate, "field 'rvHomeCate'");
    target.rvHomeCate = finder.castView(view, R.id.rv_home_cate, "field 'rvHomeCate'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
  }

  @Override public void reset(T target) {
    target.rvHomeCate = null;
    target.llEmptyText = null;
    target.llEmpty = null;
    target.ptrlSv = null;
  }
}
