/*
 * Binds the favourites list screen's views into the fragment's package-visible fields by resource
 * id, and wires the login prompt's tap to the fragment's onViewClicked. inject runs once the
 * layout is inflated, and reset runs when the view is torn down and drops the references.
 */
package com.evsavel.app.fragment.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

public class HomeAttentionFragment$$ViewInjector<T extends com.evsavel.app.fragment.home.HomeAttentionFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup fails with an error naming the quoted field if the id is missing from the inflated
   * layout. castView then converts the view to the field's declared type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_home_attention, "field 'rvHomeAttention'");
    target.rvHomeAttention = finder.castView(view, R.id.rv_home_attention, "field 'rvHomeAttention'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
    target.llEmptySubtext = finder.castView(view, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty_text_login, "field 'llEmptyTextLogin'");
    target.llEmptyTextLogin = finder.castView(view, R.id.ll_empty_text_login, "field 'llEmptyTextLogin'");
    view = finder.findRequiredView(source, R.id.ll_empty_login, "field 'llEmptyLogin'");
    target.llEmptyLogin = finder.castView(view, R.id.ll_empty_login, "field 'llEmptyLogin'");
    view = finder.findRequiredView(source, R.id.ll_empty_subtext_login, "method 'onViewClicked'");
    // The debouncing listener drops taps that arrive in quick succession, so repeated taps open
    // the login screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls each field that inject assigned, so the fragment keeps no reference to the discarded
   * layout.
   */
  @Override public void reset(T target) {
    target.rvHomeAttention = null;
    target.ptrlSv = null;
    target.llEmptyText = null;
    target.llEmptySubtext = null;
    target.llEmpty = null;
    target.llEmptyTextLogin = null;
    target.llEmptyLogin = null;
  }
}
