/*
 * Binds the fragment's pager and two label views from a view source, and wires both labels plus
 * the search icon to the target's single onClick. Each lookup uses findRequiredView, so a layout
 * missing any of these ids fails during injection. Every listener is a DebouncingOnClickListener,
 * which drops rapid repeat taps, and each one forwards the clicked view so onClick can switch on
 * its id.
 */
package com.evsavel.app.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

public class CaricatureHomeFragment$$ViewInjector<T extends CaricatureHomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_choose, "field 'vpChoose'");
    target.vpChoose = finder.castView(view, R.id.vp_choose, "field 'vpChoose'");
    view = finder.findRequiredView(source, R.id.tv_home_attention, "field 'tvHomeAttention' and method 'onClick'");
    target.tvHomeAttention = finder.castView(view, R.id.tv_home_attention, "field 'tvHomeAttention'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_home_hot, "field 'tvHomeHot' and method 'onClick'");
    target.tvHomeHot = finder.castView(view, R.id.tv_home_hot, "field 'tvHomeHot'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The search icon gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Called from onDestroyView. It nulls only the three stored fields, and the listeners stay on
   * the old views.
   */
  @Override public void reset(T target) {
    target.vpChoose = null;
    target.tvHomeAttention = null;
    target.tvHomeHot = null;
  }
}
