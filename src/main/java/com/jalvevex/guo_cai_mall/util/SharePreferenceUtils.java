/*
 * Stores a User, an Area and an AreaLimited as Gson JSON strings under fixed keys in the shared
 * preferences file. getInstance makes a new object on every call, but all of them use the same
 * underlying preferences, so a value written through one is seen by the next. Each save replaces
 * the whole JSON string under its key.
 */
package com.jalvevex.guo_cai_mall.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.jalvevex.guo_cai_mall.bean.Area;
import com.jalvevex.guo_cai_mall.bean.AreaLimited;
import com.jalvevex.guo_cai_mall.bean.User;

/**
 * 以 JSON 保存用户、所选区域与定位到的省市
 */
public class SharePreferenceUtils {
    private static final String KEY_USER = "user";
    private static final String KEY_AREA = "area";
    private static final String KEY_AREA_LIMITED = "area_limited";
    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    private SharePreferenceUtils(Context context) {
        mPreferences = PreferenceUtil.getPreferences(context);
    }

    public static SharePreferenceUtils getInstance(Context context) {
        return new SharePreferenceUtils(context);
    }

    public User getUser() {
        return get(KEY_USER, User.class);
    }

    public void saveUser(User user) {
        save(KEY_USER, user);
    }

    /**
     * Removes only the user. The login flag kept through PreferenceUtil has to be cleared
     * separately, as MineFragment does on logout.
     */
    public void clearUser() {
        mPreferences.edit().remove(KEY_USER).apply();
    }

    public Area getArea() {
        return get(KEY_AREA, Area.class);
    }

    public void saveArea(Area area) {
        save(KEY_AREA, area);
    }

    public void saveAreaLimited(AreaLimited areaLimited) {
        save(KEY_AREA_LIMITED, areaLimited);
    }

    private void save(String key, Object value) {
        mPreferences.edit().putString(key, mGson.toJson(value)).apply();
    }

    private <T> T get(String key, Class<T> type) {
        // A missing key yields null, and Gson returns null for null input, so getUser is null
        // before any saveUser call and after clearUser.
        return mGson.fromJson(mPreferences.getString(key, null), type);
    }
}
