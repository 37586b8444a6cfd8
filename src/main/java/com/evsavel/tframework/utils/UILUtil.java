package com.evsavel.tframework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.evsavel.app.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * Shows pictures through Universal Image Loader.
 */
public class UILUtil {
    private static UILUtil instance;

    public static UILUtil getInstance() {
        if (instance == null) {
            instance = new UILUtil();
        }
        return instance;
    }

    /** Options that show the default picture while loading and when there is none. */
    public DisplayImageOptions getAlternativeDisplayImageOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_image)
                .showImageForEmptyUri(R.drawable.default_image)
                .showImageOnFail(R.drawable.default_image)
                .cacheInMemory(true)
                .build();
    }

    /** Loads url into the view with the options; round draws it with rounded corners. */
    public void getImage(Context context, ImageView imageView, String url, DisplayImageOptions options, boolean round) {
        ImageLoader loader = ImageLoader.getInstance();
        if (!loader.isInited()) {
            loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        }
        if (round) {
            options = new DisplayImageOptions.Builder().cloneFrom(options).displayer(new RoundedBitmapDisplayer(20)).build();
        }
        loader.displayImage(url, imageView, options);
    }
}
