package com.evsavel.tframework.utils;

import android.graphics.Bitmap;

/**
 * A picture chosen for a post.
 */
public class ImageItem {
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
