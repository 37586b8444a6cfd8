package com.quanenor.api;

/**
 * The API base URL, the one setting that every ApiClient listener returns from getApiUrl. The Java
 * system property api.url overrides the default, so a run or a test can point the app at another
 * server.
 */
public class ApiConfig {
    public static final String DEFAULT_API_URL = "https://comics.example/api";

    public static String getApiUrl() {
        return System.getProperty("api.url", DEFAULT_API_URL);
    }
}
