/*
 * Picture loading through Glide and the screen's height in pixels.
 */
package com.evsavel.tframework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class Utils {
    /** Loads the picture at url into the view. */
    public static void getImage(Context context, ImageView imageView, String url) {
        // With a null context nothing is loaded, and the view keeps whatever it shows.
        if (context == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
