/*
 * Reads and writes app settings and cached objects in the private SharedPreferences file "ai_dog",
 * always through the application context. Objects are stored as Gson JSON strings and read back
 * through getObject. Flags, ids, the token and the countdown are stored as plain typed values.
 * Every write uses apply, so reads see the new value at once and it reaches disk later. Only
 * getUserInfo can return null; other absent keys give false, "", 0, an empty list or a freshly
 * built default config. The ad allowance keeps a day stamp next to the count.
 */
package com.ai.dog.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.ai.dog.bean.ADConfigInfo;
import com.ai.dog.bean.MyAppServerConfigInfo;
import com.ai.dog.bean.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Local settings and cached objects, kept in one SharedPreferences file. Objects are stored as
 * JSON.
 */
public class SharePreferenceUtils {

    /**
     * Values are looked up by this file name, so renaming it makes every getter fall back to its
     * default.
     */
    private static final String SP_NAME = "ai_dog";
    /** Ads a user may watch a day to unlock chats. */
    private static final int MAX_AD_COUNT = 5;

    private static final String KEY_APP_START = "app_start";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SYSTEM_CONFIG = "system_config";
    private static final String KEY_AD_CONFIG = "ad_config";
    private static final String KEY_COUNT_DOWN_TIME = "count_down_time";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String KEY_AD_COUNT = "ad_count";
    private static final String KEY_AD_COUNT_DAY = "ad_count_day";
    private static final String KEY_PUSH_STATUS = "push_status";
    private static final String KEY_INNER_ROLE_STATUS = "inner_role_status";

    private static final Gson gson = new Gson();

    /**
     * The application context keeps a passed Activity from being held. Android caches the
     * SharedPreferences instance per name, so calling this on every access is cheap.
     */
    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static <T> T getObject(Context context, String key, Class<T> clazz) {
        String json = sp(context).getString(key, null);
        // A missing or empty string gives null. Malformed JSON makes Gson throw
        // JsonSyntaxException rather than return null.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, clazz);
    }

    private static void saveObject(Context context, String key, Object value) {
        // Storing a null string removes the key in SharedPreferences, so saving null makes the
        // matching getter return null or its fallback again.
        sp(context).edit().putString(key, value == null ? null : gson.toJson(value)).apply();
    }

    public static boolean getAppStart(Context context) {
        return sp(context).getBoolean(KEY_APP_START, false);
    }

    public static void saveAppStart(Context context, boolean appStart) {
        sp(context).edit().putBoolean(KEY_APP_START, appStart).apply();
    }

    public static String getUserId(Context context) {
        return sp(context).getString(KEY_USER_ID, "");
    }

    public static void saveUserId(Context context, String userId) {
        sp(context).edit().putString(KEY_USER_ID, userId).apply();
    }

    public static UserInfo getUserInfo(Context context) {
        return getObject(context, KEY_USER_INFO, UserInfo.class);
    }

    public static void saveUserInfo(Context context, UserInfo userInfo) {
        saveObject(context, KEY_USER_INFO, userInfo);
    }

    public static String getToken(Context context) {
        return sp(context).getString(KEY_TOKEN, "");
    }

    public static void saveToken(Context context, String token) {
        sp(context).edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Before the server has answered, every ad is allowed ("0"), as the server's default.
     */
    public static MyAppServerConfigInfo getSystemConfigInfo(Context context) {
        // The fallback is built on each call and is not saved, so a stored config replaces it as
        // soon as one is written.
        MyAppServerConfigInfo info = getObject(context, KEY_SYSTEM_CONFIG, MyAppServerConfigInfo.class);
        if (info == null) {
            info = new MyAppServerConfigInfo();
            info.setValue("0");
            info.setSplashStatus("0");
            info.setOpenScreenAd("0");
            info.setInsertScreenAd("0");
            info.setInfoStreamAd("0");
            info.setVideoAd("0");
        }
        return info;
    }

    public static void saveSystemConfigInfo(Context context, MyAppServerConfigInfo info) {
        saveObject(context, KEY_SYSTEM_CONFIG, info);
    }

    /**
     * An empty config (no ad unit ids) when none has been saved.
     */
    public static ADConfigInfo getAdConfigInfo(Context context) {
        ADConfigInfo info = getObject(context, KEY_AD_CONFIG, ADConfigInfo.class);
        // A new empty object is returned on each call when nothing is stored, so changes to it are
        // lost unless they are saved.
        return info == null ? new ADConfigInfo() : info;
    }

    public static void saveAdConfigInfo(Context context, ADConfigInfo info) {
        saveObject(context, KEY_AD_CONFIG, info);
    }

    public static long getCountDownTime(Context context) {
        return sp(context).getLong(KEY_COUNT_DOWN_TIME, 0L);
    }

    public static void saveCountDownTime(Context context, long time) {
        sp(context).edit().putLong(KEY_COUNT_DOWN_TIME, time).apply();
    }

    /**
     * Newest first. The list is a new, changeable copy.
     */
    public static List<String> getSearchHistoryList(Context context) {
        String json = sp(context).getString(KEY_SEARCH_HISTORY, null);
        List<String> list = TextUtils.isEmpty(json) ? null
                : gson.<List<String>>fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public static void saveSearchHistoryList(Context context, List<String> list) {
        sp(context).edit().putString(KEY_SEARCH_HISTORY, gson.toJson(list)).apply();
    }

    /**
     * Ads left to watch today.
     */
    public static int getAdCount(Context context) {
        SharedPreferences sp = sp(context);
        // A count stored under another day counts as 0. With 3 ads watched today, 5 - 3 = 2
        // remain. With 7 watched, Math.max returns 0 instead of -2.
        int watched = today().equals(sp.getString(KEY_AD_COUNT_DAY, "")) ? sp.getInt(KEY_AD_COUNT, 0) : 0;
        return Math.max(0, MAX_AD_COUNT - watched);
    }

    /**
     * Records one more ad watched today.
     */
    public static void saveAdCount(Context context) {
        SharedPreferences sp = sp(context);
        String today = today();
        // Because of the same day check, the first save on a new day writes 1 rather than the old
        // count plus one. The day and the count go in one editor, so they are applied together.
        int watched = today.equals(sp.getString(KEY_AD_COUNT_DAY, "")) ? sp.getInt(KEY_AD_COUNT, 0) : 0;
        sp.edit().putString(KEY_AD_COUNT_DAY, today).putInt(KEY_AD_COUNT, watched + 1).apply();
    }

    private static String today() {
        // Formats the date in the device's default time zone, with Locale.US so the digits stay
        // ASCII. A new formatter is made per call because SimpleDateFormat instances are not safe
        // to share between threads.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    public static boolean getPushStatus(Context context) {
        return sp(context).getBoolean(KEY_PUSH_STATUS, false);
    }

    public static void savePushStatus(Context context, boolean status) {
        sp(context).edit().putBoolean(KEY_PUSH_STATUS, status).apply();
    }

    public static boolean getInnerRoleStatus(Context context) {
        return sp(context).getBoolean(KEY_INNER_ROLE_STATUS, false);
    }

    public static void saveInnerRoleStatus(Context context, boolean status) {
        sp(context).edit().putBoolean(KEY_INNER_ROLE_STATUS, status).apply();
    }
}
