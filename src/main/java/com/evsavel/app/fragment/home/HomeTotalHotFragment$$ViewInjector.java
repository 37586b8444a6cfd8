/*
 * Binds HomeTotalHotFragment's two views. It looks up the category tab bar and the page pager by
 * id, casts each one and writes it into the target's field. Each lookup is required, so a layout
 * missing either id fails at bind time.
 */
package com.evsavel.app.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.evsavel.app.R;

public class HomeTotalHotFragment$$ViewInjector<T extends com.evsavel.app.fragment.home.HomeTotalHotFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_hot_cate, "field 'tbHotCate'");
    target.tbHotCate = finder.castView(view, R.id.tb_hot_cate, "field 'tbHotCate'");
    view = finder.findRequiredView(source, R.id.vb_hot_list, "field 'vbHotList'");
    target.vbHotList = finder.castView(view, R.id.vb_hot_list, "field 'vbHotList'");
  }

  /**
   * Drops both view references when the fragment's view is torn down.
   */
  @Override public void reset(T target) {
    target.tbHotCate = null;
    target.vbHotList = null;
  }
}
