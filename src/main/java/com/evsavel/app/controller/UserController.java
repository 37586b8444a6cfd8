/*
 * Holds the signed-in user's table in a lazily created singleton. It reports the user as ready
 * only when that table is set and a non-empty session string is stored in shared preferences.
 * Signing out clears the table, drops the singleton so the next getInstance builds a fresh one,
 * and blanks both the stored session and the protocol token.
 */
package com.evsavel.app.controller;

import android.content.Context;
import android.text.TextUtils;

import com.evsavel.btc.protocol.SESSION;
import com.evsavel.tframework.TFrameworkApp;
import com.evsavel.tframework.utils.SharedPrefsUtil;
import com.quanenor.api.table.UserTable;

public class UserController {


    private static UserController mInstance;

    public static UserController getInstance() {
        if (mInstance == null) {
            mInstance = new UserController(TFrameworkApp.getInstance());
        }
        return mInstance;
    }

    private UserTable userTable;

    /**
     * The context argument is ignored, so the instance holds no reference to it.
     */
    protected UserController(Context context) {
    }

    public UserTable getUser() {
        return userTable;
    }

    public void setUserTable(UserTable userTable) {
        this.userTable = userTable;
    }

    public boolean isUserReady() {
        return userTable != null && !TextUtils.isEmpty(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getSession());
    }

    public void signout() {
        userTable = null;
        // Anyone still holding the old instance keeps a detached object, while getInstance returns
        // a new one with no user table.
        mInstance = null;
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setSession(null);
        SESSION.getInstance().token = null;
    }

}
