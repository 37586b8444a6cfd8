/*
 * Binds MessageFragment's views by id: the swipeable message list and the empty-state block with
 * its title and subtitle text. Each lookup is required, so a layout missing any of these ids fails
 * at bind time instead of leaving a null field.
 */
package com.evsavel.app.fragment.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;
import com.evsavel.app.view.MySwipListView;

public class MessageFragment$$ViewInjector<T extends com.evsavel.app.fragment.message.MessageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.collect_list, "field 'mMessages'");
    target.mMessages = finder.castView(view, R.id.collect_list, "field 'mMessages'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.ll_empty, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'mEmptyText'");
    target.mEmptyText = finder.castView(view, R.id.ll_empty_text, "field 'mEmptyText'");
    view = finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'mEmptySubtext'");
    target.mEmptySubtext = finder.castView(view, R.id.ll_empty_subtext, "field 'mEmptySubtext'");
  }

  /**
   * Clears all four references when the fragment's view is destroyed, so the old view tree is no
   * longer held.
   */
  @Override public void reset(T target) {
    target.mMessages = null;
    target.mEmptyLayout = null;
    target.mEmptyText = null;
    target.mEmptySubtext = null;
  }
}
