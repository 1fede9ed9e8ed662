/*
 * Stores the user record, request token, cid and push token in the private preference file
 * saveInfo, one string per key, with the user kept as Gson JSON. init must run once with a Context
 * before getInstance, which throws otherwise. The preferences and a single editor sit in static
 * fields that every method shares, so a write staged by one setter is flushed by whichever apply
 * runs next. setToken and getUser keep the token inside the stored user in step with the separate
 * token key.
 */
package com.pelvatix.library_core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.pelvatix.library_core.platform.bean.response.login.User;
import com.google.gson.Gson;

/**
 * Preference管理类 用于保存用户信息、token、cid 以及 push token
 */

public class PreferenceManager {
    public static final String PREFERENCE_NAME = "saveInfo";

    public String userKey = "shared_key_user";
    public String tokenKey = "shared_key_user_token";
    public String cidKey = "shared_key_user_cid";
    public String pushTokenKey = "shared_key_user_push_token";

    /**
     * Each constructor call reassigns this, but init constructs only once, so later reads use the
     * first Context's file.
     */
    public static SharedPreferences sharedPreferences;
    public static PreferenceManager instance;
    public static SharedPreferences.Editor editor;

    @SuppressLint("CommitPrefEdits")
    public PreferenceManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, 0);
        editor = sharedPreferences.edit();
    }

    public static synchronized PreferenceManager getInstance() {
        if (null == instance) {
            throw new RuntimeException("please init PreferenceManager first!");
        }
        return instance;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new PreferenceManager(context);
        }
    }

    /**
     * 清空Preference中的所有信息
     */
    public void deleteAllValue() {
        // Uses a fresh editor and commit, so the clear is written at once instead of going through
        // the shared editor.
        sharedPreferences.edit().clear().commit();
    }


    public String getCid() {
        return sharedPreferences.getString(cidKey, "");
    }

    /**
     * 获取 push token
     */
    public String getPushToken() {
        return sharedPreferences.getString(pushTokenKey, "");
    }


    public String getToken() {
        return sharedPreferences.getString(tokenKey, "");
    }

    /**
     * 获取用户信息，用户缺少token时补上已保存的token
     */
    public User getUser() {
        String value = sharedPreferences.getString(userKey, "");
        User temp = new Gson().fromJson(value, User.class);
        // A user with a phone but no token gets the separate token and is saved back. getToken
        // gives an empty string when unset, so the next read finds a non-null token and this does
        // not repeat.
        if (temp != null && temp.getPhone() != null && temp.getToken() == null) {
            temp.setToken(getToken());
            setUser(temp);
        }
        return temp;
    }


    public void setCid(String cid) {
        editor.putString(cidKey, cid);
        editor.apply();
    }

    /**
     * 设置 push token
     */
    public void setPushToken(String token) {
        editor.putString(pushTokenKey, token);
        editor.apply();
    }

    /**
     * 设置请求token，并同步到已保存的用户信息
     */
    public void setToken(String token) {
        editor.putString(tokenKey, token);
        // The shared editor still holds the staged token here, and the apply inside setUser writes
        // it together with the user.
        User user = getUser();
        if (user != null) {
            user.setToken(token);
            setUser(user);
        }
        editor.apply();

    }


    /**
     * 只保存token，不更新用户信息
     */
    public void setTokenOuter(String token) {
        editor.putString(tokenKey, token);
        editor.apply();
    }


    /**
     * 设置用户信息，传入null时删除
     */
    public void setUser(User user) {
        if (user == null) {
            editor.remove(userKey);
            editor.apply();
            return;
        }
        Log.d("mqtt", "setUser: " + user.getPhone());
        Gson gson = new Gson();
        String userString = gson.toJson(user);
        editor.putString(userKey, userString);
        editor.apply();
        // Reads back what apply has just placed in memory, so the log shows the phone as stored.
        Log.d("mqtt", "getUser: " + getUser().getPhone());
    }
}
