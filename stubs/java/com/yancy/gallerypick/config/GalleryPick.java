/*
 * Stand-in for the GalleryPick picture picker, which can't be had. It stands for the device's
 * gallery: open() hands the callback the paths of the pictures in the device's Pictures folder,
 * oldest first and up to the configured count, with no screen of its own.
 */
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.os.Environment;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class GalleryPick {
    private static GalleryPick instance;
    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        if (instance == null) {
            instance = new GalleryPick();
        }
        return instance;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    public void open(Activity activity) {
        IHandlerCallBack callBack = galleryConfig.getIHandlerCallBack();
        callBack.onStart();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files == null) {
            callBack.onError();
            callBack.onFinish();
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified()) != 0
                        ? Long.compare(a.lastModified(), b.lastModified()) : a.getName().compareTo(b.getName());
            }
        });
        ArrayList<String> picked = new ArrayList<>();
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (picked.size() < galleryConfig.getMaxSize() && file.isFile()
                    && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                picked.add(file.getAbsolutePath());
            }
        }
        if (picked.isEmpty()) {
            callBack.onCancel();
        } else {
            callBack.onSuccess(picked);
        }
        callBack.onFinish();
    }
}
