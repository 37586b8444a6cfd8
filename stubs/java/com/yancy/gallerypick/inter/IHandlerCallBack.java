/*
 * Stand-in for the GalleryPick picture picker, which can't be had: the picker's callback.
 */
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
