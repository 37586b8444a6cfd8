package com.evsavel.tframework;

import android.app.Application;

/**
 * The app's Application; getInstance() hands it to code that needs a Context without a screen.
 */
public class TFrameworkApp extends Application {
    private static TFrameworkApp instance;

    public static TFrameworkApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
