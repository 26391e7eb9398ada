/*
 * Wraps one private preferences file with paired setters and getters for three values: a theme
 * number, a boolean flag and a segment diagram number. Each setter writes through apply(), which
 * updates the in-memory preferences at once and saves to disk in the background, so a following
 * load returns the new value.
 */
package com.rallenix.echocardiography.service;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    SharedPreferences mSettings;
    public final static String APP_PREFERENCES = "filename";
    public final static String APP_PREFERENCES_DARK_LIGHT  = "DARK_LIGHT";
    public final static String SEGMENT_LV  = "SEGMENT_LV";
    public final static boolean APP_PREFERENCES_DARK_LIGHT_START = false;

    public SharedPref(Context context) {
        // конструктор
        mSettings = context.getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE);
    }

    public void setSetting(int theme){
        // записываем данные

        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(APP_PREFERENCES_DARK_LIGHT, theme);
        editor.apply();
    }

    public int loadSettings() {
        // Returns 1 until setSetting has stored a theme.
        return mSettings.getInt(APP_PREFERENCES_DARK_LIGHT, 1);
    }


    public void setSettingPress(Boolean isShowError){
        // записываем данные

        SharedPreferences.Editor editor = mSettings.edit();
        // String.valueOf(false) makes the key the text "false", so this flag sits under that key,
        // apart from the theme integer.
        editor.putBoolean(String.valueOf(APP_PREFERENCES_DARK_LIGHT_START), isShowError);
        editor.apply();
    }

    public boolean loadSettingsPress() {
        return mSettings.getBoolean(String.valueOf(APP_PREFERENCES_DARK_LIGHT_START), false);
    }

    public void setSegmentLVSchematic(int schematics_number){
        // записываем данные

        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(SEGMENT_LV, schematics_number);
        editor.apply();
    }

    public int loadSegmentLVSchematic() {
        return mSettings.getInt(SEGMENT_LV, 1);
    }
}
