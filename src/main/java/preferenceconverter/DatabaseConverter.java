/*
 * Moves widget settings kept in the "TapDataFile" shared preferences into the shortcut database.
 * convert gets widget ids from WidgetPreferences and loads each one as LegacyWidgetData. It copies
 * each into a Shortcut with one ShortcutContact and adds it to the database. After saving, it
 * clears the preferences, so later calls stop at the early check.
 */
package preferenceconverter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.cyvolin.tap2text.database.Shortcut;
import com.cyvolin.tap2text.database.ShortcutContact;
import com.cyvolin.tap2text.database.ShortcutDataFactory;
import com.cyvolin.tap2text.database.ShortcutDatabase;

import java.util.List;
import java.util.Map;

public abstract class DatabaseConverter {

  /**
   * Shared by all callers, so concurrent calls to convert do the conversion one at a time.
   */
  static private Object lock = new Object();

  public static void convert(Context context) {

    Log.i("DatabaseConverter", "Convert");

    // Early out if there is nothing to do
    SharedPreferences mySharedPreferences = context.getSharedPreferences("TapDataFile", Context.MODE_PRIVATE);
    Map<String, ?> prefValues = mySharedPreferences.getAll();
    // An empty file means nothing was stored or an earlier conversion cleared it; returning here
    // skips loading the database.
    if (prefValues.size() == 0) {
      Log.i("DatabaseConverter", "No Preferences found aborting conversion");
      return;
    }

    synchronized(lock) {
      Log.i("DatabaseConverter", "Beginning DB Conversion");

      SharedPreferences sharedPreferences = context.getSharedPreferences("TapDataFile", Context.MODE_PRIVATE);
      ShortcutDatabase database = ShortcutDataFactory.getDatabase(context);

      // Has a conversion been done before?
      {
        // Read again under the lock, since another call may have finished and cleared the
        // preferences after the check above.
        Map<String, ?> entries = sharedPreferences.getAll();
        boolean didConvert = false;
        // Runs only when the database holds no records; otherwise the preferences are left
        // untouched.
        if (entries.size() > 0 && database.data.size() == 0) {
          // The id given here does not matter, since listWidgetIds scans every key without using
          // it.
          WidgetPreferences widgetPreferences = new WidgetPreferences(0, sharedPreferences);
          List ids = widgetPreferences.listWidgetIds();
          for (Object i : ids) {
            widgetPreferences = new WidgetPreferences((Integer) i, sharedPreferences);
            LegacyWidgetData widgetData = widgetPreferences.load();
            if (widgetData != null) {
              Shortcut shortcut = new Shortcut();
              shortcut.widgetId = (Integer) i;
              shortcut.messageType = "normal";
              shortcut.fontSize = 11.0D;

              shortcut.colour = widgetData.colour;
              shortcut.sendDelay = widgetData.sendDelay;
              shortcut.message = widgetData.message;
              shortcut.saveInSent = widgetData.saveInSent;
              shortcut.title = widgetData.label;
              ShortcutContact contact = new ShortcutContact();
              contact.phoneNumber = widgetData.phoneNumber;
              contact.key = widgetData.key;
              contact.uri = widgetData.contactUri;
              contact.contactName = widgetData.contactName;
              // Each legacy widget held one contact, which becomes the shortcut's only contact.
              shortcut.contacts.add(contact);

              database.addOrReplace(shortcut);
              // Can now delete this piece of data.
              didConvert = true;
            }
          }

          // Saving and clearing happen only if at least one widget was added; otherwise the
          // preferences stay for the next call.
          if (didConvert) {
            Log.i("DatabaseConverter", "Committing new DB with " + database.data.size() + " records");
            ShortcutDataFactory.saveDatabase(context, database);
            // Delete old values
            sharedPreferences.edit().clear().commit();
            Log.i("DatabaseConverter", "Finished Conversion");
          }
        }
      }
    }
  }
}
