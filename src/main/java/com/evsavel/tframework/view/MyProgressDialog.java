/*
 * A dialog showing a fixed message over the app's progress layout and style.
 */
package com.evsavel.tframework.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.evsavel.app.R;

/**
 * The loading dialog: a spinner and a message.
 */
public class MyProgressDialog extends Dialog {
    private final String message;

    public MyProgressDialog(Context context, String message) {
        super(context, R.style.MyProgressDialog);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the message view is not found.
        setContentView(R.layout.dialog_progress);
        ((TextView) findViewById(R.id.tv_progress_message)).setText(message);
        // Only touches outside are ignored; back can still dismiss the dialog.
        setCanceledOnTouchOutside(false);
    }
}
