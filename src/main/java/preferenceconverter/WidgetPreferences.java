/*
 * Reads one widget's legacy settings from shared preferences, where each setting is stored under
 * its base key with the widget id appended. load gathers those keys into a LegacyWidgetData, using
 * defaults for missing ones. listWidgetIds finds the ids by scanning for phone number keys, so a
 * widget with no stored phone number is not listed.
 */
package preferenceconverter;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WidgetPreferences
{
    private long widgetId;

    private final String phoneNumberKey = "phoneNumber";
    private final String otherPhoneNumbersKey = "otherPhoneNumbers";
    private final String otherPhoneNamesKey = "otherPhoneNames";
    private final String messageKey = "message";
    private final String sendDelayKey = "sendDelay";
    private final String labelKey = "label";
    private final String contactKeyName = "contactKey";
    private final String contactNameKey = "contactName";
    private final String contactPhotoUriKey = "contactPhotoUri";
    private final String saveInSentKey = "saveInSent";
    private final String widgetColorKey = "widgetColor";
    private SharedPreferences preferences;

    public WidgetPreferences(long widgetId, SharedPreferences preferences)
    {
        this.widgetId = widgetId;
        this.preferences = preferences;
    }

    private String keyFor(String baseKey)
    {
        // Example: widget 7 and "message" give "message7".
        return baseKey + String.valueOf(widgetId);
    }

    public LegacyWidgetData load()
    {
      LegacyWidgetData data = new LegacyWidgetData();
      data.key = preferences.getString(keyFor(contactKeyName), "");
      data.contactName = preferences.getString(keyFor(contactNameKey), "");
      data.contactUri = preferences.getString(keyFor(contactPhotoUriKey), "");
      data.phoneNumber = preferences.getString(keyFor(phoneNumberKey), "");
      data.setOtherPhoneNumbers(preferences.getString(keyFor(otherPhoneNumbersKey), ""));
      data.setOtherPhoneNames(preferences.getString(keyFor(otherPhoneNamesKey), ""));
      data.message = preferences.getString(keyFor(messageKey), "");
      // A missing delay reads as 3.
      data.sendDelay = preferences.getInt(keyFor(sendDelayKey), 3);
      data.label = preferences.getString(keyFor(labelKey), "");
      data.saveInSent = preferences.getBoolean(keyFor(saveInSentKey), true);
      data.colour = preferences.getString(keyFor(widgetColorKey), "tapwidget.png");
      return data;
    }

  public List listWidgetIds() {
    Map<String, ?> prefValues = preferences.getAll();
    List ids = new ArrayList();

    for (String key : prefValues.keySet()) {
      // Only keys starting with "phoneNumber" match; "otherPhoneNumbers7" starts with "other" and
      // is skipped. "phoneNumber7" yields 7, and a non-numeric suffix makes Integer.valueOf throw
      // NumberFormatException.
      if (key.startsWith(phoneNumberKey)) {
        ids.add(Integer.valueOf(key.substring(phoneNumberKey.length())));
      }
    }

    return ids;
  }
}
