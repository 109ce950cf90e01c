/*
 * Exercises the tap screen, which counts down and then sends the stored message as an SMS intent.
 * Each test stores one shortcut for widget 4 with store() and starts the activity with that id.
 * wait() moves the main looper clock forward so countdown ticks and the send can run, and sent()
 * reads the started intents back. The delay chooses the path: 0 sends at once, -1 waits for the
 * user, and 3 counts down. Editing, cancelling, sending by hand or opening the setup screen stops
 * that countdown.
 */
package com.cyvolin.tap2text.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvolin.tap2text.R;
import com.cyvolin.tap2text.database.Shortcut;
import com.cyvolin.tap2text.database.ShortcutContact;
import com.cyvolin.tap2text.database.ShortcutDataFactory;
import com.cyvolin.tap2text.database.ShortcutDatabase;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TapActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Stores the shortcut of widget 4, its first contact named Alice, as the only one. */
    static Shortcut store(Application app, int delay, String message, String messageType, String... numbers) {
        Shortcut s = new Shortcut();
        s.widgetId = 4;
        s.sendDelay = delay;
        s.message = message;
        s.messageType = messageType;
        for (String number : numbers) {
            ShortcutContact c = new ShortcutContact();
            c.phoneNumber = number;
            s.contacts.add(c);
        }
        s.contacts.get(0).contactName = "Alice";
        ShortcutDatabase db = ShortcutDatabase.createEmptyDB();
        db.addOrReplace(s);
        ShortcutDataFactory.saveDatabase(app, db);
        return s;
    }

    /**
     * The message carries the number count, so each test can tell which store it is seeing.
     */
    private TapActivity start(int delay, String messageType, String... numbers) {
        store(app, delay, "Hello " + numbers.length, messageType, numbers);
        Intent tap = new Intent(app, TapActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 4);
        return Robolectric.buildActivity(TapActivity.class, tap).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Moves the main looper clock forward, running timer ticks and any send that falls due.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Returns the next intent started anywhere in the app, or null when none is left.
     */
    private Intent sent() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void countdownTicksThenSendsToAllNumbers() {
        TapActivity activity = start(3, Shortcut.MESSAGE_TYPE_NORMAL, "111", "222");
        // Shows the first contact's name plus a count of the rest, singular for one.
        assertEquals("Alice + 1 contact", text(activity, R.id.tap_contact_text));
        assertEquals("Hello 2", text(activity, R.id.tap_message_text));
        assertEquals("3.0 seconds until sending", text(activity, R.id.tap_status_text));

        // One second later, the remaining time drops by one.
        wait(1);
        assertEquals("2.0 seconds until sending", text(activity, R.id.tap_status_text));
        assertNull(sent());

        // Four seconds in total passes the 3-second delay, so the send has fired.
        wait(3);
        Intent sms = sent();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto", sms.getData().getScheme());
        // Numbers are joined by ';' in the smsto URI; their order is not checked.
        assertEquals(new HashSet<>(Arrays.asList("111", "222")),
                new HashSet<>(Arrays.asList(sms.getData().getSchemeSpecificPart().split(";"))));
        assertEquals("Hello 2", sms.getStringExtra("sms_body"));
        // Only FLAG_ACTIVITY_NO_HISTORY is set.
        assertEquals(Intent.FLAG_ACTIVITY_NO_HISTORY, sms.getFlags());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        // The message is sent only once.
        assertNull(sent());
    }

    @Test
    public void delayDecidesWhenToSend() {
        TapActivity activity = start(0, Shortcut.MESSAGE_TYPE_NORMAL, "111");
        assertEquals("Alice", text(activity, R.id.tap_contact_text));
        // Delay 0 sends during setup, with no wait.
        assertEquals("smsto:111", sent().getDataString());

        activity = start(-1, Shortcut.MESSAGE_TYPE_NORMAL, "111");
        // Delay -1 never sends by itself and shows the ready status.
        wait(10);
        assertNull(sent());
        assertEquals(app.getString(R.string.status_ready), text(activity, R.id.tap_status_text));

        // A 999 delay sends nothing within 10 seconds and shows the edit hint rather than a count.
        activity = start(999, Shortcut.MESSAGE_TYPE_NORMAL, "111");
        wait(10);
        assertNull(sent());
        assertEquals(app.getString(R.string.status_click_label_to_edit_message_text), text(activity, R.id.tap_status_text));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void sendButtonSendsOnceAndCancelSendsNothing() {
        TapActivity activity = start(3, Shortcut.MESSAGE_TYPE_NORMAL, "111");
        // Normal messages label the button for sending now.
        assertEquals(app.getString(R.string.button_label_send_now), text(activity, R.id.tap_send_button));
        activity.findViewById(R.id.tap_send_button).performClick();
        assertEquals("smsto:111", sent().getDataString());
        // Sending by hand stops the countdown: nothing more is sent after the delay passes, and a
        // second click sends nothing.
        wait(5);
        activity.findViewById(R.id.tap_send_button).performClick();
        assertNull(sent());

        activity = start(3, Shortcut.MESSAGE_TYPE_DRAFT, "111");
        // Draft messages label the button for opening the messages app.
        assertEquals(app.getString(R.string.button_label_launch_messages), text(activity, R.id.tap_send_button));
        activity.findViewById(R.id.tap_cancel_button).performClick();
        assertTrue(activity.isFinishing());
        // Cancel stops the countdown as well.
        wait(5);
        assertNull(sent());
    }

    @Test
    public void editedMessageIsWhatIsSent() {
        TapActivity activity = start(3, Shortcut.MESSAGE_TYPE_NORMAL, "111");
        // Tapping the message swaps it for an input box and stops the countdown.
        activity.findViewById(R.id.tap_message_text).performClick();
        EditText input = activity.findViewById(R.id.message_input);
        assertEquals(View.VISIBLE, input.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tap_message_text).getVisibility());
        wait(5);
        assertNull(sent());

        input.setText("Changed");
        // The typed text, not the stored message, goes into sms_body.
        activity.findViewById(R.id.tap_send_button).performClick();
        assertEquals("Changed", sent().getStringExtra("sms_body"));
    }

    @Test
    public void unstoredWidgetOpensAndEmptyMessageWaitsForTypedText() {
        Intent tap = new Intent(app, TapActivity.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 4);
        TapActivity activity = Robolectric.buildActivity(TapActivity.class, tap).setup().get();
        // With no stored shortcut for the id, nothing is sent and the screen stays open.
        wait(5);
        assertNull(sent());
        assertFalse(activity.isFinishing());

        store(app, -1, "", Shortcut.MESSAGE_TYPE_NORMAL, "111");
        activity = Robolectric.buildActivity(TapActivity.class, tap).setup().get();
        // An empty message is not sent.
        activity.findViewById(R.id.tap_send_button).performClick();
        assertNull(sent());
        // The edit label opens the input box, as tapping the message text does.
        activity.findViewById(R.id.edit_label).performClick();
        ((EditText) activity.findViewById(R.id.message_input)).setText("Typed");
        activity.findViewById(R.id.tap_send_button).performClick();
        assertEquals("Typed", sent().getStringExtra("sms_body"));
    }

    @Test
    public void editButtonOpensConfigureAndReloadsOnReturn() {
        TapActivity activity = start(3, Shortcut.MESSAGE_TYPE_NORMAL, "111");
        // Opening the setup screen passes the widget id along and stops the countdown.
        activity.findViewById(R.id.tap_edit_button).performClick();
        Intent configure = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfigureTapActivity.class.getName(), configure.getComponent().getClassName());
        assertEquals(4, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        wait(5);
        assertNull(sent());

        store(app, 3, "Hello 3", Shortcut.MESSAGE_TYPE_NORMAL, "111", "222", "333");
        // Back with RESULT_OK, the screen reloads the newly stored shortcut; no result data is
        // needed.
        shadowOf(activity).receiveResult(configure, Activity.RESULT_OK, null);

        assertEquals("Alice + 2 contacts", text(activity, R.id.tap_contact_text));
        assertEquals("Hello 3", text(activity, R.id.tap_message_text));
    }
}
