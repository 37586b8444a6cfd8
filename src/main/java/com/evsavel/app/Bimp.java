package com.evsavel.app;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evsavel.tframework.utils.ImageItem;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The pictures chosen for the post being written, and decoding them at a size fit to upload.
 */
public class Bimp {
    /** The longest side a decoded picture keeps at most. */
    private static final int MAX_SIDE = 1000;

    public static ArrayList<ImageItem> tempSelectBitmap = new ArrayList<>();

    /** Decodes the picture at path, halved as often as needed to fit MAX_SIDE. */
    public static Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not a picture: " + path);
        }
        int sample = 1;
        while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
