/*
 * Binds a SearchResultFragment's fields to views found by id in its layout and wires the search
 * button and back icon to its methods. inject casts each required view into its target field, then
 * sets debouncing listeners that call onViewClicked and back. reset clears the seven stored view
 * references after the view is destroyed, without detaching the listeners from the views.
 */
package com.evsavel.app.fragment.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

public class SearchResultFragment$$ViewInjector<T extends SearchResultFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted description if the id
   * is missing from source, so the layout must contain every id listed.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.rv_search, "field 'rvSearch'");
    target.rvSearch = finder.castView(view, R.id.rv_search, "field 'rvSearch'");
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
    target.llEmptySubtext = finder.castView(view, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      }
    );
    // iv_back is needed only for its click listener and has no target field, so reset leaves it
    // out.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.back();
        }
      }
    );
  }

  @Override public void reset(T target) {
    target.searchEt = null;
    target.rvSearch = null;
    target.ptrlSv = null;
    target.llEmptyText = null;
    target.llEmptySubtext = null;
    target.llEmpty = null;
    target.tvSearch = null;
  }
}
