package com.evsavel.tframework.utils;

import android.app.Activity;
import android.view.WindowManager;

public class SystemUtil {
    /**
     * Sets the brightness of the activity's window, 0 to 255; -1 gives it back to the system's
     * setting.
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness < 0 ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                : Math.min(brightness, 255) / 255f;
        activity.getWindow().setAttributes(params);
    }
}
