package com.evsavel.btc.protocol;

/**
 * The session of this run: the token that every API call sends.
 */
public class SESSION {
    private static SESSION instance;

    public String token;

    public static SESSION getInstance() {
        if (instance == null) {
            instance = new SESSION();
        }
        return instance;
    }
}
