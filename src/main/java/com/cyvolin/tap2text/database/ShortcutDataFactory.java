/*
 * Keeps the whole shortcut database as one JSON string under a single key in private shared
 * preferences, using Gson both ways. Each getDatabase parses a fresh copy, so changes only persist
 * once saveDatabase writes the full database back.
 */
package com.cyvolin.tap2text.database;

import com.google.gson.Gson;

import android.content.Context;
import android.content.SharedPreferences;

public class ShortcutDataFactory {
    private static String prefsName = "shortcut_db";
    private static String dataKey = "data";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    private static ShortcutDatabase parseDatabase(String json) {
        Gson serializer = new Gson();
        return serializer.fromJson(json, ShortcutDatabase.class);
    }

    private static String toJson(ShortcutDatabase db) {
        Gson serializer = new Gson();
        return serializer.toJson(db);
    }

    public static ShortcutDatabase getDatabase(Context context) {
        SharedPreferences prefs = getPrefs(context);
        String dbData = prefs.getString(dataKey, "");
        // A missing key reads as the empty default, which gives a new database with an empty list
        // rather than parsing nothing.
        if(dbData.length() > 0) {
            return parseDatabase(dbData);
        }
        return ShortcutDatabase.createEmptyDB();
    }

    public static void saveDatabase(Context context, ShortcutDatabase database) {
        SharedPreferences prefs = getPrefs(context);
        String data = null;
        if(database != null) {
            data = toJson(database);
        }
        // A null database stores a null string, which removes the key, so the next read returns an
        // empty database. commit writes synchronously before returning.
        prefs.edit().putString(dataKey, data).commit();
    }
}
