/*
 * Tests, under Robolectric, how per-widget settings stored in the "TapDataFile" shared preferences
 * become shortcuts in the shortcut database. putWidget writes one widget's keys, each suffixed
 * with its widget id. Tests then run the conversion, either through the application's onCreate or
 * DatabaseConverter.convert, and read the result back with ShortcutDataFactory. The last two tests
 * check WidgetPreferences directly: which ids it lists and how it splits pipe-separated lists.
 */
package preferenceconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.cyvolin.tap2text.database.Shortcut;
import com.cyvolin.tap2text.database.ShortcutContact;
import com.cyvolin.tap2text.database.ShortcutDataFactory;
import com.cyvolin.tap2text.database.ShortcutDatabase;
import com.cyvolin.tap2text.util.ApplicationController;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseConverterTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The converter's source file; tests write widgets here and later check whether it was
     * emptied.
     */
    private final SharedPreferences old = app.getSharedPreferences("TapDataFile", Context.MODE_PRIVATE);

    /**
     * For id 7 this writes "phoneNumber7", "message7" = "Hi 7" and so on. saveInSent is false so a
     * converted value can be told apart from the default of true, and commit makes the data
     * readable before conversion runs.
     */
    private void putWidget(int id, String number, int delay, String colour) {
        old.edit().putString("phoneNumber" + id, number).putString("message" + id, "Hi " + id)
                .putInt("sendDelay" + id, delay).putString("label" + id, "Label " + id)
                .putString("widgetColor" + id, colour).putString("contactName" + id, "Name " + id)
                .putString("contactKey" + id, "key" + id).putString("contactPhotoUri" + id, "content://c/" + id)
                .putBoolean("saveInSent" + id, false).commit();
    }

    @Test
    public void applicationStartConvertsOldPreferences() {
        assertTrue(app instanceof ApplicationController);
        putWidget(7, "111", 5, "tapwidget_blue.png");
        putWidget(9, "222", 0, "tapwidget_red.png");

        // Calling onCreate by hand runs the conversion as an app start would; afterwards every old
        // key must be gone.
        app.onCreate();

        ShortcutDatabase db = ShortcutDataFactory.getDatabase(app);
        assertEquals(2, db.data.size());
        Shortcut s = db.findShortcutById(7);
        assertEquals("Hi 7", s.message);
        assertEquals("Label 7", s.title);
        assertEquals(5, s.sendDelay);
        assertEquals("tapwidget_blue.png", s.colour);
        // putWidget writes no font size, so 11.0 comes from the conversion itself.
        assertEquals(11.0, s.fontSize, 0);
        assertEquals(Shortcut.MESSAGE_TYPE_NORMAL, s.messageType);
        assertFalse(s.saveInSent);
        // One phoneNumber key yields exactly one contact, holding the name, key and photo Uri of
        // the same id.
        assertEquals(1, s.contacts.size());
        ShortcutContact c = s.contacts.get(0);
        assertEquals("111", c.phoneNumber);
        assertEquals("Name 7", c.contactName);
        assertEquals("key7", c.key);
        assertEquals("content://c/7", c.uri);
        // A stored delay of 0 is kept, not replaced by the default of 3 seen in the next test.
        assertEquals(0, db.findShortcutById(9).sendDelay);
        assertTrue(old.getAll().isEmpty());
    }

    @Test
    public void missingKeysGiveDefaults() {
        // With only a phone number stored, the rest take defaults: delay 3, colour
        // "tapwidget.png", saveInSent true, empty message.
        old.edit().putString("phoneNumber4", "444").commit();

        DatabaseConverter.convert(app);

        Shortcut s = ShortcutDataFactory.getDatabase(app).findShortcutById(4);
        assertEquals(3, s.sendDelay);
        assertEquals("tapwidget.png", s.colour);
        assertTrue(s.saveInSent);
        assertEquals("", s.message);
    }

    @Test
    public void existingDatabaseOrNoOldPreferencesConvertNothing() {
        DatabaseConverter.convert(app);
        // With no old preferences, nothing is written under "data" in "shortcut_db".
        assertEquals("", app.getSharedPreferences("shortcut_db", Context.MODE_PRIVATE).getString("data", ""));

        // A saved database with one shortcut must block conversion: afterwards it still holds one
        // entry and widget 7's old keys remain.
        ShortcutDatabase db = ShortcutDatabase.createEmptyDB();
        Shortcut kept = new Shortcut();
        kept.widgetId = 1;
        db.addOrReplace(kept);
        ShortcutDataFactory.saveDatabase(app, db);
        putWidget(7, "111", 5, "tapwidget_blue.png");

        DatabaseConverter.convert(app);

        assertEquals(1, ShortcutDataFactory.getDatabase(app).data.size());
        assertEquals("111", old.getString("phoneNumber7", null));
    }

    @Test
    public void widgetsAreListedByTheirPhoneNumberKeys() {
        // Only "phoneNumber" plus an id counts as a widget; "otherPhoneNumbers5" and "message5"
        // add no id 5.
        old.edit().putString("phoneNumber12", "1").putString("otherPhoneNumbers5", "2|3")
                .putString("message5", "m").putString("phoneNumber3", "4").commit();

        // Compared as sets, so the listing order is not fixed.
        assertEquals(new HashSet<>(Arrays.asList(12, 3)), new HashSet<>(new WidgetPreferences(0, old).listWidgetIds()));
    }

    @Test
    public void otherNumbersAndNamesSplitOnPipes() {
        // An empty names string must give an empty list, not a list holding one empty string.
        old.edit().putString("otherPhoneNumbers2", "111|222").putString("otherPhoneNames2", "").commit();

        LegacyWidgetData data = new WidgetPreferences(2, old).load();

        assertEquals(Arrays.asList("111", "222"), data.otherPhoneNumbers);
        assertEquals(Collections.emptyList(), data.otherPhoneNames);
    }
}
