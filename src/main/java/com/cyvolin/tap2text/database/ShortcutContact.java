/*
 * Stores one recipient of a shortcut and gives a display label plus the URI of the contact's
 * photo.
 */
package com.cyvolin.tap2text.database;

import android.net.Uri;
import android.provider.ContactsContract;

public class ShortcutContact {
    public String phoneNumber;
    public String contactName;
    public String key;
    public String uri;

    public String labelContactOrPhone() {
        // A missing or empty name falls back to the phone number.
        if (contactName != null && contactName.length() > 0) {
            return contactName;
        } else {
            return phoneNumber;
        }
    }

    public Uri photoUri() {
        // Without a stored contact URI there is no photo path, so null is returned. Otherwise the
        // contact's photo sub-directory is appended to that URI.
        if(uri == null || uri.length() == 0) {
            return null;
        }
        Uri base = Uri.parse(uri);
        return Uri.withAppendedPath(base, ContactsContract.Contacts.Photo.CONTENT_DIRECTORY);
    }
}
