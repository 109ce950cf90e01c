package contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's contacts provider, which Robolectric lacks. It answers the two queries
 * that ConfigureTapActivity.loadContact makes, from rows its caller adds: a contact's Uri gives
 * that contact's _ID and DISPLAY_NAME, and Phone.CONTENT_URI with the contact id as the selection
 * argument gives that contact's NUMBER, TYPE and LABEL rows. Register it under
 * ContactsContract.AUTHORITY with Robolectric.setupContentProvider.
 */
public class ContactsProviderStub extends ContentProvider {
    private final List<Object[]> contacts = new ArrayList<>();
    private final List<Object[]> phones = new ArrayList<>();

    /** Adds a contact and returns its Uri, as the contact picker hands it back. */
    public Uri addContact(long id, String name) {
        contacts.add(new Object[] {id, name});
        return ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
    }

    public void addPhone(long contactId, String number, int type, String label) {
        phones.add(new Object[] {contactId, number, type, label});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        if (uri.getPath().startsWith(Phone.CONTENT_URI.getPath())) {
            MatrixCursor cursor = new MatrixCursor(new String[] {Phone.CONTACT_ID, Phone.NUMBER, Phone.TYPE, Phone.LABEL});
            for (Object[] row : phones) {
                if (row[0].toString().equals(selectionArgs[0])) {
                    cursor.addRow(row);
                }
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
        for (Object[] row : contacts) {
            if ((Long) row[0] == ContentUris.parseId(uri)) {
                cursor.addRow(row);
            }
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
