/*
 * Wires ManhuaReadListFragment to the views of its inflated layout. inject looks up eight views by
 * id under the given source view, casts each to its field type and stores it on the fragment. It
 * also hooks the back view to onViewClicked and the top-right view to clickRight. reset undoes the
 * field assignments and runs through ButterKnife.reset when the fragment's view is destroyed, so
 * the fragment holds no views after that.
 */
package com.evsavel.app.fragment.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;
import com.evsavel.external.pulltorefresh.PullToRefreshLayout;
import com.evsavel.tframework.view.MyListView2;

public class ManhuaReadListFragment$$ViewInjector<T extends ManhuaReadListFragment> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required: if an id is missing from the layout, injection fails, and the
        // quoted text names the field in that failure.
        view = (View) finder.findRequiredView(source, R.id.lv_read, "field 'lvRead'");
        target.lvRead = (MyListView2) finder.castView(view, R.id.lv_read, "field 'lvRead'");
        view = (View) finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
        target.ptrlSv = (PullToRefreshLayout) finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
        view = (View) finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
        target.llEmptyText = (TextView) finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
        view = (View) finder.findRequiredView(source, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
        target.llEmptySubtext = (TextView) finder.castView(view, R.id.ll_empty_subtext, "field 'llEmptySubtext'");
        view = (View) finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
        target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
        view = (View) finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        target.topMenuTextTitle = (TextView) finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Clicks pass through a debouncing listener, so a quick double tap on back calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn' and method 'clickRight'");
        target.toprightbtn = (TextView) finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
        // The same applies to the clear button; clickRight then shows the confirm dialog only when
        // the list has rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.clickRight();
            }
        });
    }

    /**
     * Leaves the click listeners on the views; only the fragment's references are dropped.
     */
    public void reset(T target) {
        target.lvRead = null;
        target.ptrlSv = null;
        target.llEmptyText = null;
        target.llEmptySubtext = null;
        target.llEmpty = null;
        target.topMenuTextTitle = null;
        target.ivBack = null;
        target.toprightbtn = null;
    }
}
