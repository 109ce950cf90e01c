/*
 * Runs when a widget is tapped: it loads the stored shortcut for the widget id in the launch
 * extras, shows its recipients and message, and then, depending on the send delay, sends at once,
 * counts down, or waits. Sending hands the distinct phone numbers and the typed text to the
 * system's SMS app through an ACTION_SENDTO intent, then finishes. Editing the text or opening the
 * configure screen cancels any running countdown. A configure result reloads the shortcut but does
 * not restart the countdown. The countdown finish and the send button both reach sendMessage, so
 * the sending flag lets only one send happen.
 */
package com.cyvolin.tap2text.activity;

import timer.TapCountdown;
import timer.TapCountdownListener;

import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvolin.tap2text.R;
import com.cyvolin.tap2text.database.Shortcut;
import com.cyvolin.tap2text.database.ShortcutDataFactory;
import com.cyvolin.tap2text.database.ShortcutDatabase;

public class TapActivity extends Activity {

    TextView statusText;
    TextView contactText;
    TextView messageLabel;
    TextView editLabel;
    EditText messageInput;
    Button cancelButton;
    Button editButton;
    Button sendButton;
    Integer widgetId = 0;
    Shortcut shortcut;
    TapCountdown countdown;
    TapCountdownListener countdownListener;
    LinearLayout sendLayout;
    LinearLayout progressLayout;
    View separatorView;
    BroadcastReceiver receiver;
    AlertDialog dialog;
    /**
     * Set by the first sendMessage call that gets past the lock, and cleared again only when the
     * shortcut turns out to be invalid.
     */
    boolean sending = false;

    /**
     * Also resets the status line to the ready text, even when no countdown exists. sendMessage
     * calls this too, so a countdown that has just finished is cancelled by its own finish
     * handler.
     */
    private void cancelCountdown() {
        if(countdown != null) {
            countdown.cancel();
        }
        statusText.setText(getResources().getString(R.string.status_ready));
    }

    private String getMessageText() {
        return messageInput.getText().toString();
    }

    private void startCountdown() {
        countdownListener = new TapCountdownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // The division is on longs, so the floor has no effect. With 3499 ms left this
                // gives 3, shown as "3.0" because the value is a double.
                double secondsLeft = Math.floor(millisUntilFinished / 1000);
                statusText.setText(secondsLeft + " " + getResources().getString(R.string.status_countdown_seconds));
            }

            @Override
            public void onFinish() {
                sendMessage();
            }
        };
        // The timer gets the delay in milliseconds plus 500, ticking every 500 ms. For a 3-second
        // delay that is 3500 ms, so the first readings still divide down to 3 whole seconds.
        countdown = new TapCountdown((shortcut.sendDelay * 1000) + 500, 500);
        countdown.setListener(countdownListener);
        countdown.start();
    }

    private void showMessageInput() {
        // The countdown is stopped first so an automatic send cannot fire while the user is still
        // typing.
        cancelCountdown();
        messageLabel.setVisibility(View.GONE);
        messageInput.setVisibility(View.VISIBLE);
        messageInput.requestFocus();
        messageInput.setSelection(messageInput.length());
    }

    void handleSendDelay() {
        // A delay of 0 sends at once, a negative delay waits for the send button, and 999 only
        // prompts the user to edit. Any other positive value starts the countdown.
        if(shortcut.sendDelay == 0) {
            sendMessage();
        } else if(shortcut.sendDelay < 0) {
            // Negative delay: nothing is sent automatically.
        } else if(shortcut.sendDelay == 999) {
            statusText.setText(getResources().getString(R.string.status_click_label_to_edit_message_text));
        } else {
            startCountdown();
        }
    }

    void openConfigureActivity() {
        cancelCountdown();
        Intent mainIntent = new Intent(this, ConfigureTapActivity.class);
        mainIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // Request code 20 is the one onActivityResult checks in order to reload the shortcut.
        startActivityForResult(mainIntent, 20);
    }

    /**
     * The count uses distinct phone numbers, but the label uses the first contact. Three numbers
     * show "<first> + 2" with the plural label, and two show the singular one. A shortcut with no
     * contacts leaves the contact text as it is.
     */
    void bindShortcut(Shortcut newShortcut) {
        if(newShortcut.getAllPhoneNumbers().size() == 1) {
            contactText.setText(newShortcut.contacts.get(0).labelContactOrPhone());
        } else if(newShortcut.getAllPhoneNumbers().size() > 1) {
            String multi = "";
            if(newShortcut.getAllPhoneNumbers().size() == 2) {
                multi = " " + getResources().getString(R.string.contact_label_contact);
            } else {
                multi = " " + getResources().getString(R.string.contact_label_contacts);
            }
            contactText.setText(newShortcut.contacts.get(0).labelContactOrPhone() +" + "+(newShortcut.getAllPhoneNumbers().size() - 1) + multi);
        }
        messageInput.setText(newShortcut.message);
        // The label copies the text just placed in the input, so the two start out identical.
        messageLabel.setText(getMessageText());
        // The draft type only changes the button caption. The send path below builds the same
        // intent for every type.
        if(newShortcut.isMessageTypeDraft()) {
            sendButton.setText(getResources().getString(R.string.button_label_launch_messages));
        } else {
            sendButton.setText(getResources().getString(R.string.button_label_send_now));
        }
    }

    void loadShortcut() {
        final ShortcutDatabase database = ShortcutDataFactory.getDatabase(this);
        shortcut = database.findShortcutById(widgetId);
        if(shortcut == null) {
            // An unknown id gets a default shortcut with no contacts and an empty message. Its
            // default delay of 3 still starts a countdown, but the send then stops at the validity
            // check.
            shortcut = new Shortcut();
        }
        bindShortcut(shortcut);
    }

    /**
     * Both the countdown finish and the send button call this. The flag, checked and set under the
     * lock, lets only the first call continue. The typed text is what is sent, so it is what must
     * be valid; an invalid shortcut clears the flag again so that a later send can go ahead.
     */
    void sendMessage() {
        cancelCountdown();
        synchronized(this) {
            if(sending) {
                return;
            } else {
                sending = true;
            }
        }

        // The typed text replaces the message on the in-memory shortcut only. Nothing here writes
        // it back to storage.
        shortcut.message = getMessageText();
        if(!shortcut.isValid()) {
            sending = false;
            return;
        }

        sendLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);

        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        // joinedContacts gives the distinct numbers joined with ';'. For example, two contacts
        // sharing one number yield a single recipient.
        sendIntent.setData(Uri.parse("smsto:" + shortcut.joinedContacts()));
        sendIntent.putExtra("sms_body", getMessageText());
        // With NO_HISTORY, the messaging screen is not kept on the back stack once the user leaves
        // it.
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(sendIntent);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The shortcut is reloaded for any result code, including when configuration is cancelled.
        if (requestCode == 20) {
            loadShortcut();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_tap);

        cancelButton = findViewById(R.id.tap_cancel_button);
        editButton = findViewById(R.id.tap_edit_button);
        sendButton = findViewById(R.id.tap_send_button);
        contactText = findViewById(R.id.tap_contact_text);
        messageLabel = findViewById(R.id.tap_message_text);
        editLabel = findViewById(R.id.edit_label);
        statusText = findViewById(R.id.tap_status_text);
        messageInput = findViewById(R.id.message_input);
        sendLayout = findViewById(R.id.send_layout);
        progressLayout = findViewById(R.id.progress_layout);
        separatorView = findViewById(R.id.separator_view);
        // Progress stays hidden until sendMessage swaps it in for the send controls.
        progressLayout.setVisibility(View.GONE);

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        Bundle extras = getIntent().getExtras();
        // Without extras there is no widget id, so the screen closes before any listener is set or
        // any shortcut is loaded.
        if (extras == null) {
            finish();
            return;
        }
        // A missing id falls back to INVALID_APPWIDGET_ID, which then matches no stored shortcut.
        widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendMessage();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCountdown();
                TapActivity.this.finish();
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openConfigureActivity();
            }
        });

        messageLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageInput();
            }
        });

        editLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessageInput();
            }
        });

        // The shortcut has to be loaded first, because handleSendDelay reads its sendDelay.
        loadShortcut();
        handleSendDelay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops a pending countdown from calling sendMessage after the screen is
        // gone.
        cancelCountdown();
        if(receiver != null) {
            unregisterReceiver(receiver);
        }
        if(dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
