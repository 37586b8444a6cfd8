/*
 * Lets the gallery picker draw each picture through Glide, resized to the width and height it asks
 * for and centre-cropped so it fills the view.
 */
package com.evsavel.app;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yancy.gallerypick.inter.ImageLoader;

/**
 * Shows the picker's pictures through Glide.
 */
public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Context context, String path, ImageView imageView, int width, int height) {
        Glide.with(context).load(path).override(width, height).centerCrop().into(imageView);
    }
}
