/*
 * Holds the list of shortcuts that is serialized to storage, with lookup and upsert keyed by
 * widget id.
 */
package com.cyvolin.tap2text.database;

import java.util.ArrayList;
import java.util.List;

public class ShortcutDatabase {
    public List<Shortcut> data;

    public static ShortcutDatabase createEmptyDB() {
        ShortcutDatabase db = new ShortcutDatabase();
        db.data = new ArrayList<Shortcut>();
        return db;
    }

    public void addOrReplace(Shortcut shortcut) {
        Shortcut existing = findShortcutById(shortcut.widgetId);
        // With no match the shortcut is appended. Otherwise the loop replaces every entry carrying
        // that id, since it does not stop at the first one.
        if(existing == null) {
            data.add(shortcut);
        } else {
            int i = 0;
            for(Shortcut entry : data) {
                if(entry.widgetId == shortcut.widgetId) {
                    data.set(i, shortcut);
                }
                i++;
            }
        }
    }

    public Shortcut findShortcutById(int widgetId){
        // A list can be null when the parsed JSON had no data field, and that is treated as not
        // found.
        if(data == null) {
            return null;
        }

        for(Shortcut entry : data) {
            if(entry.widgetId == widgetId) {
                return entry;
            }
        }
        return null;
    }
}
