/*
 * Widget configuration screen. It loads the stored shortcut for the widget id taken from the
 * launch extras, lets the user edit the message, title, delay, colour, font size and recipients,
 * then saves the shortcut and redraws the widget. Recipients come either from the contact picker,
 * which may first need the contacts permission, or from a typed number. Both paths end in
 * addContact, which rejects duplicate numbers and rebuilds the list rows. onCreate must bind every
 * view before loadWidget runs, since the loaders write into those views.
 */
package com.cyvolin.tap2text.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.activity.contract.PickContactContract;
import app.activity.contract.RequestPermissionContract;

import com.cyvolin.tap2text.R;
import com.cyvolin.tap2text.database.Shortcut;
import com.cyvolin.tap2text.database.ShortcutContact;
import com.cyvolin.tap2text.database.ShortcutDataFactory;
import com.cyvolin.tap2text.database.ShortcutDatabase;
import com.cyvolin.tap2text.widget.TapWidget;

import java.util.ArrayList;
import java.util.List;

public class ConfigureTapActivity extends AppCompatActivity {

    ImageView pickButton;
    ImageView addNumberButton;
    LinearLayout contactsList;
    LinearLayout emptyContacts;
    EditText messageInput;
    Spinner delaySpinner;
    EditText titleInput;
    Spinner colourSpinner;
    Spinner fontSizeSpinner;
    Button cancelButton;
    Button saveButton;
    TextView charCounter;
    EditText numberInput;

    /**
     * Stays 0 until onCreate reads EXTRA_APPWIDGET_ID. It keys both the lookup of the stored
     * shortcut and the result sent back to the widget host.
     */
    Integer widgetId = 0;
    Shortcut shortcut = null;
    /**
     * Raw list of ShortcutContact. It is null until loadShortcut assigns the shortcut's own list,
     * so adding and removing here changes that list directly.
     */
    List contacts = null;

    /**
     * Both launchers are registered during field initialisation, which androidx requires before
     * the activity is started. The callbacks unbox the contracts' Object results.
     */
    private ActivityResultLauncher permissionLauncher = registerForActivityResult(new RequestPermissionContract(), granted -> onPermissionResult((Boolean) granted));

    private ActivityResultLauncher pickLauncher = registerForActivityResult(new PickContactContract(), uri -> onContactPicked((Uri) uri));

    /**
     * Selects the first entry whose text equals item exactly. If none matches, the spinner keeps
     * its current position.
     */
    private void selectItem(String[] itemList, String item, Spinner spinner) {
        int index= 0;
        for(String s: itemList) {
            if(s.equals(item)) {
                spinner.setSelection(index);
                break;
            }
            ++index;
        }
    }

    /**
     * The position is mapped back into the given array, so this must be the same array the spinner
     * shows, or the index points at the wrong value.
     */
    private String selectedValue(String[] itemList, Spinner spinner) {
        return itemList[spinner.getSelectedItemPosition()];
    }

    private boolean hasContactsPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * A grant goes straight on to the picker, so the user need not tap again; a denial only shows
     * a toast.
     */
    private void onPermissionResult(Boolean granted) {
        if (granted) {
            pickContact();
        } else {
            Toast.makeText(this,"Permission not granted", Toast.LENGTH_SHORT).show();
        }
    }

    private void onContactPicked(Uri uri) {
        loadContact(uri);
    }

    void loadContact(Uri uri) {

        // A pick that does not complete arrives as null from PickContactContract and is ignored.
        if(uri == null) {
            return;
        }

        ShortcutContact contact = new ShortcutContact();

        // ask content resolver to return column name and num
        Cursor c = getContentResolver().query(uri, null, null, null, null);

        // if successful, move cursor to first row
        if (c.moveToFirst()) {
            // A picked contact gets an empty key and a contact URI built from its row id, while a
            // typed number keeps ShortcutContact's defaults apart from its phone number.
            contact.key = "";
            contact.contactName = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

            Long contactId = c.getLong(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
            String[] contactIdArray = {contactId.toString()};
            contact.uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId).toString();

            // ask a different content resolver for a contact's phone numbers
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", // selection
                    contactIdArray, // selectArgs
                    null); // sort order

            // These lists are parallel: phoneNumbers holds the raw number, and phoneLabels holds
            // the text shown for the same row, the type label followed by the number. chooseNumber
            // relies on matching positions.
            ArrayList phoneNumbers = new ArrayList<String>();
            ArrayList phoneLabels = new ArrayList<String>();

            // A contact with no numbers cannot be texted, so both cursors are closed and the
            // picker reopens for another choice.
            if(phones.getCount() == 0) {
                Toast.makeText(this,getResources().getString(R.string.add_contact_no_phone), Toast.LENGTH_LONG).show();
                phones.close();
                c.close();
                pickContact();
                return;
            }

            // iterate through the phone numbers and add them
            while (phones.moveToNext()) {
                String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                int type = phones.getInt(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                String customLabel = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LABEL));
                // getTypeLabel turns the numeric type into a localised label and uses customLabel
                // only for a custom type.
                CharSequence label = ContactsContract.CommonDataKinds.Phone.getTypeLabel(getResources(), type, customLabel);

                phoneNumbers.add(number);
                phoneLabels.add(label + " " + number);
            }
            phones.close();

            // chooseNumber may add the contact at once, or later from a dialog.
            chooseNumber(contact, phoneNumbers, phoneLabels);
        }
        c.close();
    }

    void saveShortcut() {
        Shortcut shortcut = buildShortcut();

        // A valid shortcut is stored read-modify-write: the whole database is loaded, the shortcut
        // is added or replaced, and the database is saved again.
        if(shortcut.isValid()) {
            ShortcutDatabase database = ShortcutDataFactory.getDatabase(this);
            database.addOrReplace(shortcut);
            ShortcutDataFactory.saveDatabase(this, database);
        } else {
            if(shortcut.contacts == null || shortcut.contacts.size() == 0) {
                Toast.makeText(this, getResources().getString(R.string.no_contacts), Toast.LENGTH_LONG).show();
                return;
            } else if(shortcut.message.length() == 0) {
                Toast.makeText(this, getResources().getString(R.string.no_message), Toast.LENGTH_LONG).show();
                return;
            }
        }

        // redraw the widget by asking the widget draw code to do it.
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
        TapWidget.updateAppWidget(this, widgetManager, widgetId);

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        // RESULT_OK carrying the widget id tells the host to keep the widget. Leaving through the
        // cancel button's plain finish returns the default RESULT_CANCELED instead.
        setResult(RESULT_OK, resultValue);
        finish();
    }

    /**
     * Returns false and adds nothing for a null or empty list, or when numbers and options differ
     * in length, since a dialog choice is mapped back by index. A single number is added without
     * asking, and two or more open a dialog. True means a number was added or the dialog was
     * shown.
     */
    boolean chooseNumber(final ShortcutContact contact, final List numbers, List options) {

        if(numbers == null) {
            return false;
        }
        else if(numbers.size() == 1) {
            addContact(contact, (String)numbers.get(0));
            return true;
        } else if(numbers.isEmpty()) {
            return false;
        } else if(numbers.size() != options.size()) {
            return false;
        }

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(getResources().getString(R.string.choose_number));
        dialogBuilder.setItems((CharSequence[])options.toArray(new CharSequence[options.size()]), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's position in options, the same position as its number
                // in numbers.
                addContact(contact, (String)numbers.get(which));
            }
        });
        AlertDialog alert = dialogBuilder.create();
        alert.show();
        return true;
    }

    void setupCharCounter() {
        messageInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int messageLength = messageInput.getText().toString().length();
                // The count works in 160-character segments. Traced: 0 characters gives 1 segment
                // and shows 0, because -1/160 truncates to 0. 160 characters gives 1 segment
                // showing 160. 161 characters gives 2 segments and shows 1 / 160 (2).
                int messageSegments = (int) Math.floor((messageLength-1)/160) + 1;
                int messageCharsLeft = messageLength % 160;
                // A remainder of 0 on non-empty text means the last segment is exactly full, so
                // 160 is shown instead of 0.
                String messageInfo = " " + Integer.toString(messageCharsLeft == 0 && messageLength > 0 ? 160 : messageCharsLeft) + " / 160";
                if(messageSegments > 1) {
                    messageInfo += " (" + Integer.toString(messageSegments) + ")";
                }
                charCounter.setText(getString(R.string.message_remaining) + messageInfo);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * A duplicate is decided by exact phone number text, so the same number written another way is
     * accepted. On success the number is set on the contact, the contact is appended and the rows
     * are rebuilt.
     */
    void addContact(ShortcutContact contact, String number) {
        for(ShortcutContact checkContact: (List<ShortcutContact>)contacts) {
            if(checkContact.phoneNumber.equals(number)) {
                Toast.makeText(this, getResources().getString(R.string.number_exists), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        contact.phoneNumber = number;
        contacts.add(contact);
        refreshContacts();
    }

    void addManualNumber() {
        String number = numberInput.getText().toString();

        // Needs at least two characters: "5" is refused and "55" is accepted. The field is cleared
        // even when addContact rejects the number as a duplicate.
        if(number.length() > 1) {
            ShortcutContact manualContact = new ShortcutContact();
            addContact(manualContact, number);
            numberInput.setText("");
            numberInput.setSelection(0);
        } else {
            Toast.makeText(this, getResources().getString(R.string.insufficient_number), Toast.LENGTH_LONG).show();
        }
    }

    void loadShortcut(Shortcut shortcut) {

        messageInput.setText(shortcut.message);
        titleInput.setText(shortcut.title);

        // Numeric settings are turned to text with String.valueOf, so they select only spinner
        // entries written in exactly that form.
        selectItem(getResources().getStringArray(R.array.send_delays), String.valueOf(shortcut.sendDelay), delaySpinner);
        selectItem(getResources().getStringArray(R.array.colours), shortcut.colour, colourSpinner);
        selectItem(getResources().getStringArray(R.array.font_sizes), String.valueOf(shortcut.fontSize), fontSizeSpinner);

        contacts = shortcut.contacts;
        refreshContacts();
    }

    void refreshContacts() {
        // Every row is rebuilt from scratch, so each delete button's tag always equals its current
        // index in contacts. The list and the empty prompt are shown in turn, never both.
        contactsList.removeAllViews();

        contactsList.setVisibility(contacts.size() > 0 ? View.VISIBLE : View.GONE);
        emptyContacts.setVisibility(contacts.size() == 0 ? View.VISIBLE : View.GONE);

        LayoutInflater inflater = getLayoutInflater();

        int rowCount = 0;
        for (ShortcutContact c : (List<ShortcutContact>) contacts){
            View inflated = inflater.inflate(R.layout.contact_item, null);

            ((TextView) inflated.findViewById(R.id.contact_item_name)).setText(c.labelContactOrPhone());

            ImageView mainPhoto = inflated.findViewById(R.id.contact_photo);
            Uri imageUri = c.photoUri();
            try {
                // A missing URI is thrown so that it reaches the same fallback. A URI that loads
                // no drawable, or any exception while loading, also ends in the unlinked icon.
                if(imageUri == null) {
                    throw new Exception();
                }
                mainPhoto.setImageURI(imageUri);
                if(mainPhoto.getDrawable() == null) {
                    mainPhoto.setImageResource(R.drawable.unlinked_contact_icon);
                }
            }
            catch (Exception ex) {
                mainPhoto.setImageResource(R.drawable.unlinked_contact_icon);
            }

            ImageView delete = inflated.findViewById(R.id.delete_contact);
            delete.setTag(rowCount);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Casting the tag to int selects List.remove(int), which removes by position
                    // rather than by object. The refresh then renumbers the rest: deleting row 1
                    // of 3 leaves rows tagged 0 and 1.
                    int rowNumber = (int)(view.getTag());
                    contacts.remove(rowNumber);
                    refreshContacts();
                }
            });

            contactsList.addView(inflated);
            ++rowCount;
        }
    }

    Shortcut buildShortcut() {

        // Starts from the stored shortcut when one exists, so fields not set here keep their
        // values. A new shortcut gets the widget id.
        Shortcut shortcut = ShortcutDataFactory.getDatabase(this).findShortcutById(widgetId);
        if(shortcut == null) {
            shortcut = new Shortcut();
            shortcut.widgetId = widgetId;
        }

        shortcut.message = messageInput.getText().toString();
        shortcut.title = titleInput.getText().toString();
        // The selected text is parsed. Every send_delays entry must be an integer and every
        // font_sizes entry a number, or valueOf throws NumberFormatException.
        shortcut.sendDelay = Integer.valueOf(selectedValue(getResources().getStringArray(R.array.send_delays), delaySpinner));
        shortcut.colour = selectedValue(getResources().getStringArray(R.array.colours), colourSpinner);
        shortcut.fontSize = Double.valueOf(selectedValue(getResources().getStringArray(R.array.font_sizes), fontSizeSpinner));
        // These two fields are reset on every build, whatever the stored shortcut held.
        shortcut.saveInSent = false;
        shortcut.messageType = "normal";
        // The activity's list is assigned, not copied.
        shortcut.contacts = contacts;

        return shortcut;
    }

    /**
     * With the permission held the picker opens at once. Otherwise the request runs first, and
     * onPermissionResult opens the picker on a grant.
     */
    void pickContact() {
        if(hasContactsPermission()) {
            // The picker contract takes no input, so null is passed.
            pickLauncher.launch(null);
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS);
        }
    }

    void loadWidget() {
        ShortcutDatabase db = ShortcutDataFactory.getDatabase(this);

        // The counter listener is attached before loadShortcut sets the message text, so the
        // setText call fires it and the counter shows the count for the loaded text.
        shortcut = db.findShortcutById(widgetId);
        if(shortcut == null) {
            shortcut = new Shortcut();
        }

        setupCharCounter();
        loadShortcut(shortcut);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_configure_tap);

        pickButton = findViewById(R.id.pick_contact_button);
        addNumberButton = findViewById(R.id.add_number_button);
        contactsList = findViewById(R.id.contacts_list);
        emptyContacts = findViewById(R.id.empty_contact_prompt);
        messageInput = findViewById(R.id.message_text);
        delaySpinner = findViewById(R.id.delay);
        titleInput = findViewById(R.id.shortcut_title);
        colourSpinner = findViewById(R.id.colour);
        fontSizeSpinner = findViewById(R.id.font_size);
        cancelButton = findViewById(R.id.cancel_button);
        saveButton = findViewById(R.id.save_button);
        charCounter = findViewById(R.id.message_char_count);
        numberInput = findViewById(R.id.number_text);

        pickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickContact();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                saveShortcut();
            }
        });

        addNumberButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                addManualNumber();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras there is no widget id to configure, so the activity closes without
        // setting a result.
        if (extras == null) {
            finish();
            return;
        }
        // A missing id falls back to INVALID_APPWIDGET_ID, which is then used as the lookup key as
        // it stands.
        widgetId = extras.getInt(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);

        // Must run after every findViewById above, since it writes into those views.
        loadWidget();
    }
}
