/*
 * Binds SettingDialogF's two switch images by id and routes their clicks. A tap on the night
 * switch calls onViewClicked, and a tap on the flip-mode image calls clickFlipMode.
 */
package com.evsavel.app.fragment.look;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

public class SettingDialogF$$ViewInjector<T extends com.evsavel.app.fragment.look.SettingDialogF> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_night_switch, "field 'ivNightSwitch' and method 'onViewClicked'");
    target.ivNightSwitch = finder.castView(view, R.id.iv_night_switch, "field 'ivNightSwitch'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap toggles the
    // setting only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_flip_mode, "field 'ivFlipMode' and method 'clickFlipMode'");
    target.ivFlipMode = finder.castView(view, R.id.iv_flip_mode, "field 'ivFlipMode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View p0) {
          target.clickFlipMode();
        }
      });
  }

  /**
   * Drops both view references; the click listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.ivNightSwitch = null;
    target.ivFlipMode = null;
  }
}
