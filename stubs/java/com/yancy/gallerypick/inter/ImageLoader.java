/*
 * Stand-in for the GalleryPick picture picker, which can't be had: how the picker shows a
 * picture, handed in by the app.
 */
package com.yancy.gallerypick.inter;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView, int width, int height);
}
