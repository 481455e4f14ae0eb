/*
 * Eager singleton over the PreferencesHelper keys LOGIN, TOKEN and PHONE; login is stored as 1 or
 * an empty string, and isLogin checks for 1.
 */
package com.corelibs.utils;

/**
 * 登录用户的 token、登录状态和手机号
 */
public class UserHelper {
    private static final UserHelper instance = new UserHelper();

    public static UserHelper getInstance() {
        return instance;
    }

    public boolean isLogin() {
        return "1".equals(PreferencesHelper.getData("LOGIN"));
    }

    public void saveLogin(boolean login) {
        PreferencesHelper.saveData("LOGIN", login ? "1" : "");
    }

    /**
     * App's OkHttp interceptor reads this on every request, so a newly saved token applies to the
     * next call; it is empty when unset.
     */
    public String getToken() {
        return PreferencesHelper.getData("TOKEN");
    }

    public void saveToken(String token) {
        PreferencesHelper.saveData("TOKEN", token);
    }

    public void savePhone(String phone) {
        PreferencesHelper.saveData("PHONE", phone);
    }
}
