package com.evsavel.tframework.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the app keeps on the device: the session token, the search history, the reader's night
 * and flip modes and the cache of chapters liked on this device.
 */
public class SharedPrefsUtil {
    private static final String PREFS = "tframework";
    private static final String SESSION = "session";
    private static final String SEARCH_HISTORY = "search_history";
    private static final String NIGHT_MODE = "night_mode";
    private static final String FLIP_MODE = "flip_mode";
    private static final String ZAN_PREFIX = "manhua_zan_";
    /** The newest keywords kept in the history. */
    private static final int HISTORY_SIZE = 10;
    private static final String HISTORY_SEPARATOR = "\n";

    private static SharedPrefsUtil instance;
    private final Context context;
    private final SharedPreferences prefs;

    private SharedPrefsUtil(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefsUtil getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new SharedPrefsUtil(app);
        }
        return instance;
    }

    public String getSession() {
        return prefs.getString(SESSION, null);
    }

    public void setSession(String session) {
        prefs.edit().putString(SESSION, session).apply();
    }

    /** Newest first; a keyword searched again moves to the front. A blank one is not kept. */
    public void addSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword) || keyword.trim().isEmpty()) {
            return;
        }
        List<String> history = getSearchHistory();
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > HISTORY_SIZE) {
            history.remove(history.size() - 1);
        }
        prefs.edit().putString(SEARCH_HISTORY, TextUtils.join(HISTORY_SEPARATOR, history)).apply();
    }

    public List<String> getSearchHistory() {
        String saved = prefs.getString(SEARCH_HISTORY, "");
        if (TextUtils.isEmpty(saved)) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(saved.split(HISTORY_SEPARATOR)));
    }

    /** "1" while night mode is on, null otherwise. */
    public String getIsNightMode() {
        return prefs.getString(NIGHT_MODE, null);
    }

    public void setIsNightMode(String nightMode) {
        prefs.edit().putString(NIGHT_MODE, nightMode).apply();
    }

    /** "1" for flipping by page, "0" (the default) for scrolling. */
    public String getFlipMode() {
        return prefs.getString(FLIP_MODE, "0");
    }

    public void setFlipMode(String flipMode) {
        prefs.edit().putString(FLIP_MODE, flipMode).apply();
    }

    /** key is "uid-manhuaId-chapterId" ("-1" as uid for a guest); null when not liked. */
    public String getManhuaZanCache(String key) {
        return prefs.getString(ZAN_PREFIX + key, null);
    }

    public void setManhuaZanCache(String key, String value) {
        prefs.edit().putString(ZAN_PREFIX + key, value).apply();
    }
}
