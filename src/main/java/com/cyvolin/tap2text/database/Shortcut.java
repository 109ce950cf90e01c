/*
 * Holds one widget's settings: recipients, message text, send delay, display options and a message
 * type chosen from three string constants. It also derives the distinct set of recipient numbers,
 * the semicolon-joined recipient string used in an smsto address, and a validity check that
 * requires at least one contact and a non-empty message.
 */
package com.cyvolin.tap2text.database;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Shortcut {
    static public final String MESSAGE_TYPE_NORMAL = "normal";
    static public final String MESSAGE_TYPE_DRAFT = "draft";
    static public final String MESSAGE_TYPE_QUICK = "quick";
    public int widgetId = 0;
    public String message = "";
    public String title = "";
    public List<ShortcutContact> contacts = new ArrayList<ShortcutContact>();
    /**
     * The delay is in seconds. TapActivity treats 0, negative values and 999 as special cases.
     */
    public int sendDelay = 3;
    public Boolean saveInSent = true;
    public String colour = "Default";
    public Double fontSize = 11.0D;
    public String messageType = MESSAGE_TYPE_NORMAL;

    public Set<String> getAllPhoneNumbers() {
        // The HashSet drops duplicate numbers, so the iteration order in joinedContacts is not the
        // contact order.
        Set<String> phoneContacts = new HashSet<String>();
        for(ShortcutContact contact : contacts) {
            phoneContacts.add(contact.phoneNumber);
        }
        return phoneContacts;
    }

    public boolean isMessageTypeDraft() {
        return messageType.equals(MESSAGE_TYPE_DRAFT);
    }

    public boolean isMessageTypeNormal() {
        return messageType.equals(MESSAGE_TYPE_NORMAL);
    }

    public boolean isMessageTypeQuick() {
        return messageType.equals(MESSAGE_TYPE_QUICK);
    }

    public boolean isValid() {
        return contacts != null && contacts.size() > 0 && message.length() > 0;
    }

    public String joinedContacts() {
        if(contacts == null || contacts.size() == 0) {
            return null;
        }

        StringBuilder contactsBuilder = new StringBuilder();
        Set<String> phoneNumbers = getAllPhoneNumbers();
        for(String phoneNumber : phoneNumbers) {
            contactsBuilder.append(phoneNumber);
            contactsBuilder.append(";");
        }
        // Removes the trailing separator, so the numbers "a" and "b" become "a;b". The empty-list
        // check above ensures there is at least one entry to trim.
        contactsBuilder.deleteCharAt(contactsBuilder.length() - 1);
        return contactsBuilder.toString();
    }
}
