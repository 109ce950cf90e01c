/*
 * Holds one widget's settings as read from legacy preferences. WidgetPreferences.load fills it,
 * and DatabaseConverter copies it into a Shortcut.
 */
package preferenceconverter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LegacyWidgetData {
  public String key;
  public String contactName;
  public String contactUri;
  public String phoneNumber;
  public List otherPhoneNumbers;
  public List otherPhoneNames;
  public String message;
  public int sendDelay;
  public String label;
  public Boolean saveInSent = true;
  public String colour = "";

  /**
   * Field initializers run first, so the values from reset replace them, and colour ends as
   * "tapwidget.png" rather than the empty string.
   */
  public LegacyWidgetData() {
    reset();
  }

  // Splits a pipe-separated value into its parts
  private List splitList(String list) {
    // Example: "a|b" gives [a, b], while null or "" gives an empty list, where split alone would
    // give [""].
    if (list == null || list.length() == 0) {
      return new ArrayList();
    }
    return Arrays.asList(list.split("\\|"));
  }

  /**
   * Leaves the two phone lists unchanged; they stay null until their setters run.
   */
  public void reset()
    {
        key = "";
        contactName = "";
        contactUri = "";
        phoneNumber = "";
        message = "";
        sendDelay = 0;
        label = "";
        colour = "tapwidget.png";
        saveInSent = true;
    }

  public void setOtherPhoneNames(String otherPhoneNames) {
    this.otherPhoneNames = splitList(otherPhoneNames);
  }

  public void setOtherPhoneNumbers(String otherPhoneNumbers) {
    this.otherPhoneNumbers = splitList(otherPhoneNumbers);
  }
}
