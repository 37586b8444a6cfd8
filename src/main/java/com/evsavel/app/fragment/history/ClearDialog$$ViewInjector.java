/*
 * Binds ClearDialog's four text views from its content view and sends clicks on the cancel and
 * submit views to the dialog's onClick, which tells them apart by view id. inject must run after
 * the layout is set, because every lookup is required. reset clears the same four fields.
 */
package com.evsavel.app.fragment.history;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;

public class ClearDialog$$ViewInjector<T extends ClearDialog> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
        target.tvTip = (TextView) finder.castView(view, R.id.tv_tip, "field 'tvTip'");
        view = (View) finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
        target.cancel = (TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
        // The debouncing listener ignores a repeat click posted before the first is handled, so
        // one tap cannot report twice to the dialog's listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
        target.submit = (TextView) finder.castView(view, R.id.submit, "field 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the dialog's references are dropped; the click listeners stay on the views.
     */
    public void reset(T target) {
        target.title = null;
        target.tvTip = null;
        target.cancel = null;
        target.submit = null;
    }
}
