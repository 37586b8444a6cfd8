/*
 * Binds seven views of the photo screen into the target fragment and attaches debouncing click
 * listeners to two of them. The search row calls clickSearch and the release row calls
 * onViewClicked, and neither handler receives the clicked view. Every lookup is required, so a
 * layout missing any of these ids fails at injection. reset nulls all seven fields but leaves the
 * listeners on the old views.
 */
package com.evsavel.app.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

public class DiffusePhotoFragment$$ViewInjector<T extends DiffusePhotoFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.ivLogo = finder.castView(view, R.id.iv_logo, "field 'ivLogo'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    // The search row is both stored as a field and given the click listener, so tapping it opens
    // search through clickSearch.
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'clickSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.llHeader, "field 'llHeader'");
    target.llHeader = finder.castView(view, R.id.llHeader, "field 'llHeader'");
    view = finder.findRequiredView(source, R.id.tb_home, "field 'tbHome'");
    target.tbHome = finder.castView(view, R.id.tb_home, "field 'tbHome'");
    view = finder.findRequiredView(source, R.id.vb_photo_list, "field 'vbPhotoList'");
    target.vbPhotoList = finder.castView(view, R.id.vb_photo_list, "field 'vbPhotoList'");
    // The release row's handler takes no arguments, so the view p0 is dropped when forwarding.
    view = finder.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'onViewClicked'");
    target.llRelease = finder.castView(view, R.id.ll_release, "field 'llRelease'");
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
   * Clears exactly the fields that inject set. It runs from the fragment's onDestroyView.
   */
  @Override public void reset(T target) {
    target.ivLogo = null;
    target.searchEt = null;
    target.llSearch = null;
    target.llHeader = null;
    target.tbHome = null;
    target.vbPhotoList = null;
    target.llRelease = null;
  }
}
