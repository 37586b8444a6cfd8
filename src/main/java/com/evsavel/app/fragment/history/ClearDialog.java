/*
 * Yes/no confirmation dialog that shows the dialog_clear_rbook layout and reports which of its two
 * buttons was tapped to the OnCloseListener given at construction. Dismissal and any follow-up
 * action are left to that listener.
 */
package com.evsavel.app.fragment.history;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evsavel.app.R;

public class ClearDialog extends Dialog {
    private Context mContext;
    /**
     * Must be non-null, because onClick calls it without a check.
     */
    private OnCloseListener listener;
    TextView title;
    TextView tvTip;
    TextView cancel;
    TextView submit;

    public ClearDialog(Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        mContext = context;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_rbook);
        ButterKnife.inject(this);

        // A tap outside closes the dialog without calling the listener.
        setCanceledOnTouchOutside(true);
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean isCancel);
    }

    /**
     * Cancel reports isCancel true and submit reports false; any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                listener.onClick(this,true);
                break;
            case R.id.submit:
                listener.onClick(this,false);
                break;
        }
    }
}
