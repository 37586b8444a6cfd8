/*
 * Builds a short toast from the app's own toast layout.
 */
package com.evsavel.tframework.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.evsavel.app.R;

/**
 * A toast with the app's own look.
 */
public class ToastView {
    private final Toast toast;

    public ToastView(Context context, String message) {
        // Each instance inflates its own view and Toast, so two messages never share a view.
        View view = LayoutInflater.from(context).inflate(R.layout.view_toast, null);
        ((TextView) view.findViewById(R.id.tv_toast)).setText(message);
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
    }

    public static void showMessage(Context context, String message) {
        // A null context shows nothing rather than failing.
        if (context != null) {
            new ToastView(context, message).show();
        }
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        // Takes effect only if called before show.
        toast.setGravity(gravity, xOffset, yOffset);
    }

    public void show() {
        toast.show();
    }
}
