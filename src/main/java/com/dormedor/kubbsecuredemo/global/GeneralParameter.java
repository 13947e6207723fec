/*
 * Reads and writes the app's settings in the default SharedPreferences, one key per setting. Each
 * getter falls back to a default when its key is unset: false, true, a string resource, or "3".
 * Every setter writes with apply(). apply() stores the value asynchronously but updates memory at
 * once, so a get right after a set already sees the new value.
 */
package com.dormedor.kubbsecuredemo.global;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dormedor.kubbsecuredemo.R;

/**
 * Manager for General Parameter which are currently saved into sharedpreferences
 */

public class GeneralParameter {

    // preference keys
    private static String key_time = "timeDisplay";
    private static String key_enter_before = "key_enter_before";
    private static String key_evikeyboard_language = "evikeyboard_lan";
    private static String key_enter_after = "key_enter_after";
    private static String key_session_password = "session_password";
    private static String key_disk_password = "disk_password";

    /**
     * Get the object to access shared preferences
     */
    public static SharedPreferences getSharedPreferences(Context context) {
        // Every accessor goes through this, so all settings share the default preferences file of
        // the context's package.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isEnterBefore(Context context) {
        return getSharedPreferences(context).getBoolean(key_enter_before, false);
    }

    public static boolean isEnterAfter(Context context) {
        // Unset, "enter after" reads as true, while "enter before" reads as false.
        return getSharedPreferences(context).getBoolean(key_enter_after, true);
    }

    public static String getEvikeyboardLanguage(Context context) {
        return getSharedPreferences(context).getString(key_evikeyboard_language, context.getString(R.string.default_case));
    }

    public static String getSessionPassword(Context context) {
        // Session and disk passwords fall back to the same default_password resource until each
        // one is set on its own.
        return getSharedPreferences(context).getString(key_session_password, context.getString(R.string.default_password));
    }

    public static String getDiskPassword(Context context) {
        return getSharedPreferences(context).getString(key_disk_password, context.getString(R.string.default_password));
    }

    /**
     * The time is kept as a string and parsed here. The default "3" gives 3, and a stored value
     * that is not a number would throw NumberFormatException.
     */
    public static int getDisplayTime(Context context) {
        return Integer.valueOf(getSharedPreferences(context).
                                       getString(key_time, "3"));
    }

    public static void setEnterBefore(Context context, boolean enterBefore) {
        getSharedPreferences(context).edit().putBoolean(key_enter_before,
                                                        enterBefore).apply();
    }

    public static void setEnterAfter(Context context, boolean enterAfter) {
        getSharedPreferences(context).edit().putBoolean(key_enter_after,
                                                        enterAfter).apply();
    }

    public static void setEvikeyboardLanguage(Context context, String evikeyboardLanguage) {
        getSharedPreferences(context).edit().putString(key_evikeyboard_language,
                                                       evikeyboardLanguage).apply();
    }

    public static void setSessionPassword(Context context, String sessionPassword) {
        getSharedPreferences(context).edit().putString(key_session_password,
                                                       sessionPassword).apply();
    }

    public static void setDiskPassword(Context context, String diskPassword) {
        getSharedPreferences(context).edit().putString(key_disk_password,
                                                       diskPassword).apply();
    }

    public static void setDisplayTime(Context context, int displayTime) {
        // Written as decimal digits, for example 5 becomes "5", so getDisplayTime can parse it
        // back.
        getSharedPreferences(context).edit().putString(key_time,
                                                       String.valueOf(displayTime)).apply();
    }

}
