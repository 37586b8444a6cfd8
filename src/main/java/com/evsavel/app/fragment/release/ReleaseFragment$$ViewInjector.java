/*
 * Binds the release fragment's view fields to the views with matching ids in a given layout and
 * hooks two of those views to the fragment's click methods. inject must run before the fragment
 * touches any of these fields, and reset sets every one of them back to null.
 */
package com.evsavel.app.fragment.release;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

public class ReleaseFragment$$ViewInjector<T extends com.evsavel.app.fragment.release.ReleaseFragment> implements ButterKnife.Injector<T > {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error, so a renamed or removed view fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn'");
    target.toprightbtn = finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
    view = finder.findRequiredView(source, R.id.product_detail_top_layout, "field 'productDetailTopLayout'");
    target.productDetailTopLayout = finder.castView(view, R.id.product_detail_top_layout, "field 'productDetailTopLayout'");
    view = finder.findRequiredView(source, R.id.et_ad_title, "field 'etAdTitle'");
    target.etAdTitle = finder.castView(view, R.id.et_ad_title, "field 'etAdTitle'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
    // One lookup serves both the field and the click listener, so the error text names both
    // members.
    view = finder.findRequiredView(source, R.id.ll_release, "field 'llRelease' and method 'clickRelease'");
    target.llRelease = finder.castView(view, R.id.ll_release, "field 'llRelease'");
    // DebouncingOnClickListener drops a repeat click that comes in quick succession, so a double
    // tap calls clickRelease once rather than twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickRelease();
        }
      });
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    view = finder.findRequiredView(source, R.id.noScrollgridview, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.noScrollgridview, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  /**
   * Clears only the fields; the click listeners stay attached to the views until the views
   * themselves are discarded.
   */
  @Override public void reset(T target) {
    target.toprightbtn = null;
    target.productDetailTopLayout = null;
    target.etAdTitle = null;
    target.edtContent = null;
    target.llRelease = null;
    target.topMenuTextTitle = null;
    target.noScrollgridview = null;
    target.ivBack = null;
  }
}
