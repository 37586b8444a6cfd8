/*
 * Stand-in for the GalleryPick picture picker, which can't be had: what the picker is asked for.
 */
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the settings its Builder fills in; only the callback and the pick count are read back.
 */
public class GalleryConfig {
    private ImageLoader imageLoader;
    private IHandlerCallBack iHandlerCallBack;
    private String provider;
    private List<String> pathList = new ArrayList<>();
    private boolean multiSelect;
    private int maxSize = 9;
    private boolean crop;
    private boolean showCamera;
    private String filePath;

    public IHandlerCallBack getIHandlerCallBack() {
        return iHandlerCallBack;
    }

    /** How many pictures one pick may hand back: maxSize, or one without multiSelect. */
    public int getMaxSize() {
        return multiSelect ? maxSize : 1;
    }

    public static class Builder {
        private final GalleryConfig config = new GalleryConfig();

        public Builder imageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            config.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        public Builder provider(String provider) {
            config.provider = provider;
            return this;
        }

        public Builder pathList(List<String> pathList) {
            config.pathList = pathList;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder multiSelect(boolean multiSelect, int maxSize) {
            config.multiSelect = multiSelect;
            config.maxSize = maxSize;
            return this;
        }

        public Builder maxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder crop(boolean crop) {
            config.crop = crop;
            return this;
        }

        /**
         * Keeps only crop and drops the ratio and size limits, which the library's builder stores.
         */
        public Builder crop(boolean crop, float aspectRatioX, float aspectRatioY, int maxWidth, int maxHeight) {
            config.crop = crop;
            return this;
        }

        public Builder isShowCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder filePath(String filePath) {
            config.filePath = filePath;
            return this;
        }

        public GalleryConfig build() {
            return config;
        }
    }
}
