/*
 * Drives the widget setup screen through its views: typing numbers and a message, choosing spinner
 * values, picking contacts and saving. Each run starts the activity for a widget id through
 * start(). It then checks what ShortcutDataFactory stored, the result handed back, the rows drawn
 * in the contact list and the latest toast. Stored shortcuts come from TapActivityTest.store,
 * which always uses widget id 4, so the tests that reload start with that id. Contact picking is
 * checked through the permission prompt and through a stub contacts provider registered under the
 * contacts authority.
 */
package com.cyvolin.tap2text.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvolin.tap2text.R;
import com.cyvolin.tap2text.database.Shortcut;
import com.cyvolin.tap2text.database.ShortcutContact;
import com.cyvolin.tap2text.database.ShortcutDataFactory;
import com.cyvolin.tap2text.database.ShortcutDatabase;
import com.cyvolin.tap2text.widget.TapWidget;

import contacts.ContactsProviderStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfigureTapActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Puts the widget id in the activity's intent and runs the activity through setup, so its
     * views are ready for clicks.
     */
    private ConfigureTapActivity start(int id) {
        Intent configure = new Intent(app, ConfigureTapActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        return Robolectric.buildActivity(ConfigureTapActivity.class, configure).setup().get();
    }

    /**
     * The add button reads the typed text when it is clicked, so the text must be set first.
     */
    private static void addNumber(Activity activity, String number) {
        ((EditText) activity.findViewById(R.id.number_text)).setText(number);
        activity.findViewById(R.id.add_number_button).performClick();
    }

    /**
     * Returns the chosen spinner item; the tests compare it with the string forms of stored
     * values.
     */
    private static Object selected(Activity activity, int spinner) {
        return ((Spinner) activity.findViewById(spinner)).getSelectedItem();
    }

    private static LinearLayout rows(Activity activity) {
        return activity.findViewById(R.id.contacts_list);
    }

    private static String rowName(Activity activity, int row) {
        return ((TextView) rows(activity).getChildAt(row).findViewById(R.id.contact_item_name)).getText().toString();
    }

    private void assertToast(int string) {
        assertEquals(app.getString(string), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savesTypedNumberAndMessageAndRedrawsTheWidget() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Creates a real widget id so that saving can redraw that widget; its title is checked on
        // the widget's view at the end.
        int id = widgets.createWidget(TapWidget.class, R.layout.widget_layout);
        ConfigureTapActivity activity = start(id);

        ((EditText) activity.findViewById(R.id.shortcut_title)).setText("Mum");
        ((EditText) activity.findViewById(R.id.message_text)).setText("On my way");
        addNumber(activity, "0712345678");
        // The number field is cleared once a number is accepted.
        assertEquals("", ((EditText) activity.findViewById(R.id.number_text)).getText().toString());
        ((Spinner) activity.findViewById(R.id.delay)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.colour)).setSelection(1);
        ((Spinner) activity.findViewById(R.id.font_size)).setSelection(2);
        // Spinner positions map to stored values: delay position 1 gives 5 seconds, colour
        // position 1 gives the blue image name, and font size position 2 gives 14.0.
        activity.findViewById(R.id.save_button).performClick();

        Shortcut saved = ShortcutDataFactory.getDatabase(app).findShortcutById(id);
        assertEquals("On my way", saved.message);
        assertEquals("Mum", saved.title);
        assertEquals(5, saved.sendDelay);
        assertEquals("tapwidget_blue.png", saved.colour);
        assertEquals(14.0, saved.fontSize, 0);
        assertEquals("0712345678", saved.contacts.get(0).phoneNumber);
        // Saving hands back RESULT_OK with the same widget id and closes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());
        assertEquals("Mum", ((TextView) widgets.getViewFor(id).findViewById(R.id.appwidget_text)).getText().toString());
    }

    @Test
    public void loadsNewAndStoredShortcutsAndDeletesRows() {
        ConfigureTapActivity activity = start(4);
        // With no stored shortcut, the screen shows defaults: a 3-second delay, the default
        // colour, font size 11.0 and the empty-contacts prompt.
        assertEquals("3", selected(activity, R.id.delay));
        assertEquals("Default", selected(activity, R.id.colour));
        assertEquals("11.0", selected(activity, R.id.font_size));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_contact_prompt).getVisibility());
        assertEquals(View.GONE, rows(activity).getVisibility());
        // The message length is shown against a 160-character limit.
        assertEquals("Characters: 0 / 160", ((TextView) activity.findViewById(R.id.message_char_count)).getText().toString());

        // Stores a 170-character message and two numbers, the first with a name; store saves it
        // before the colour and font size are changed below.
        Shortcut stored = TapActivityTest.store(app, -1, new String(new char[170]).replace('\0', 'x'),
                Shortcut.MESSAGE_TYPE_NORMAL, "111", "222");
        stored.colour = "tapwidget_red.png";
        stored.fontSize = 18.0;
        // Saves again so the changed colour and font size reach storage; a fresh database keeps
        // this the only shortcut.
        ShortcutDatabase db = ShortcutDatabase.createEmptyDB();
        db.addOrReplace(stored);
        ShortcutDataFactory.saveDatabase(app, db);

        activity = start(4);
        // The stored values are selected in the spinners.
        assertEquals("-1", selected(activity, R.id.delay));
        assertEquals("tapwidget_red.png", selected(activity, R.id.colour));
        assertEquals("18.0", selected(activity, R.id.font_size));
        // 170 characters run past one 160-character part: 170 - 160 = 10 characters sit in the
        // last part, and (2) is the part count.
        assertEquals("Characters: 10 / 160 (2)", ((TextView) activity.findViewById(R.id.message_char_count)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_contact_prompt).getVisibility());
        assertEquals(2, rows(activity).getChildCount());
        // A named contact shows its name, and an unnamed one shows its number.
        assertEquals("Alice", rowName(activity, 0));
        assertEquals("222", rowName(activity, 1));
        ImageView photo = rows(activity).getChildAt(0).findViewById(R.id.contact_photo);
        // A contact with no contact link gets the unlinked icon.
        assertEquals(R.drawable.unlinked_contact_icon, shadowOf(photo.getDrawable()).getCreatedFromResId());

        // Deleting a row removes it from the list at once, and the next row moves up.
        rows(activity).getChildAt(0).findViewById(R.id.delete_contact).performClick();
        assertEquals(1, rows(activity).getChildCount());
        assertEquals("222", rowName(activity, 0));
    }

    @Test
    public void refusesShortAndDuplicateNumbersAndIncompleteSaves() {
        ConfigureTapActivity activity = start(4);
        // A one-digit number is refused, while three digits are accepted below.
        addNumber(activity, "1");
        assertToast(R.string.insufficient_number);
        // With neither contacts nor a message, the contacts check comes first, and the screen
        // stays open.
        activity.findViewById(R.id.save_button).performClick();
        assertToast(R.string.no_contacts);
        assertFalse(activity.isFinishing());

        addNumber(activity, "123");
        // The same number a second time is refused, and no row is added.
        addNumber(activity, "123");
        assertToast(R.string.number_exists);
        assertEquals(1, rows(activity).getChildCount());
        activity.findViewById(R.id.save_button).performClick();
        // Contacts alone are not enough; saving also needs a message.
        assertToast(R.string.no_message);
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.cancel_button).performClick();
        assertTrue(activity.isFinishing());
        // Cancel closes the screen without storing anything.
        assertTrue(ShortcutDataFactory.getDatabase(app).data.isEmpty());
    }

    @Test
    public void asksForContactsPermissionBeforePicking() {
        ConfigureTapActivity activity = start(4);
        // Without the contacts permission, the pick button asks for it instead of opening the
        // picker.
        activity.findViewById(R.id.pick_contact_button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions[0]);
        // A refusal only shows a toast; the picker is not opened.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {-1});
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.pick_contact_button).performClick();
        request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Once the permission is granted, the callback opens the contacts picker.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, pick.getType());
    }

    @Test
    public void pickedContactAddsOneNumberOffersSeveralAndRetriesNone() {
        // A stub provider with three contacts: one with one number, one with two numbers (one
        // under a custom label), and one with none.
        ContactsProviderStub provider = Robolectric.setupContentProvider(ContactsProviderStub.class, ContactsContract.AUTHORITY);
        Uri bob = provider.addContact(7, "Bob");
        provider.addPhone(7, "555", Phone.TYPE_MOBILE, null);
        Uri carol = provider.addContact(8, "Carol");
        provider.addPhone(8, "666", Phone.TYPE_HOME, null);
        provider.addPhone(8, "777", Phone.TYPE_CUSTOM, "Boat");
        Uri dan = provider.addContact(9, "Dan");
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The permission is already held, so each click opens the picker directly.
        ConfigureTapActivity activity = start(4);

        // Each pick is answered with a contact URI. The two-number contact opens a choice dialog,
        // which is still open when the contact with no numbers is answered.
        for (Uri picked : new Uri[] {bob, carol, dan}) {
            activity.findViewById(R.id.pick_contact_button).performClick();
            Intent pick = shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        }
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.choose_number), shadowOf(choice).getTitle().toString());
        // A custom-type number is shown as its label followed by the number.
        assertEquals("Boat 777", shadowOf(choice).getItems()[1].toString());
        shadowOf(choice).clickOnItem(1);
        // This toast comes from the contact with no numbers, which also opens the picker again.
        assertToast(R.string.add_contact_no_phone);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());

        // Only the single-number contact and the chosen number were added, in the order they were
        // settled; the first one keeps its contact URI.
        assertEquals(2, activity.contacts.size());
        ShortcutContact first = (ShortcutContact) activity.contacts.get(0);
        assertEquals("555", first.phoneNumber);
        assertEquals("content://com.android.contacts/contacts/7", first.uri);
        assertEquals("777", ((ShortcutContact) activity.contacts.get(1)).phoneNumber);
        assertEquals("Carol", rowName(activity, 1));
    }
}
