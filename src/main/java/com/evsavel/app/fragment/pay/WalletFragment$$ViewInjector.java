/*
 * Binds three views from WalletFragment's inflated layout to its package-visible fields and routes
 * taps on the back view to the fragment's no-argument onClick. reset clears the same three fields.
 */
package com.evsavel.app.fragment.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evsavel.app.R;
import com.evsavel.external.view.XListView;

public class WalletFragment$$ViewInjector<T extends WalletFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View topMenuTextTitleView = (View) finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        target.topMenuTextTitle = (TextView) finder.castView(topMenuTextTitleView, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        // findRequiredView fails when the id is absent. The description names both the field and
        // the click method, so the error points at everything that depends on this view.
        View ivBackView = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = (LinearLayout) finder.castView(ivBackView, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener ignores clicks that arrive before its posted re-enable runs, so
        // rapid double taps reach onClick once.
        ivBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        View balanceListView = (View) finder.findRequiredView(source, R.id.lv_Balance_of_payments, "field 'mBalanceListView'");
        target.mBalanceListView = (XListView) finder.castView(balanceListView, R.id.lv_Balance_of_payments, "field 'mBalanceListView'");
    }

    @Override
    public void reset(T target) {
        // Nulling these fields drops the fragment's references to views. WalletFragment calls this
        // from onDestroyView.
        target.topMenuTextTitle = null;
        target.ivBack = null;
        target.mBalanceListView = null;
    }
}
