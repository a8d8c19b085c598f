/*
 * Serves contacts to the code under test from an in-memory SQLite table: addContact writes a name
 * row and a phone row for each contact, and query reads those rows back with SQL. Queries on the
 * phone URI are narrowed to phone rows, while any other URI runs the caller's selection as given.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;

/**
 * The phone's contacts for the tests: a provider on the contacts authority that keeps the "data"
 * rows the picker reads (name rows and phone rows) in an in-memory SQLite table and answers the
 * queries on Data.CONTENT_URI and Phone.CONTENT_URI with SQL.
 */
public class FakeContactsProvider extends ContentProvider {

    /**
     * Set only in onCreate, so addContact and query need onCreate to have run first;
     * Robolectric.setupContentProvider calls it.
     */
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // A null path opens an in-memory database, so the rows live only as long as this provider
        // object.
        db = SQLiteDatabase.create(null);
        // data1 holds the name on name rows and the number on phone rows; data7 and photo_uri are
        // never written here and read back as null.
        db.execSQL("CREATE TABLE data (contact_id TEXT, mimetype TEXT, display_name TEXT, data1 TEXT,"
                + " data7 TEXT, data9 TEXT, photo_uri TEXT)");
        return true;
    }

    /** Adds a contact with one phone number. */
    public void addContact(String id, String name, String phonetic, String number) {
        // Nothing is unique: adding the same id twice adds two more rows, and the picker would see
        // both.
        ContentValues nameRow = new ContentValues();
        nameRow.put("contact_id", id);
        nameRow.put("mimetype", ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        nameRow.put("display_name", name);
        nameRow.put("data1", name);
        nameRow.put("data9", phonetic);
        db.insert("data", null, nameRow);
        ContentValues phoneRow = new ContentValues();
        phoneRow.put("contact_id", id);
        phoneRow.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        phoneRow.put("display_name", name);
        phoneRow.put("data1", number);
        db.insert("data", null, phoneRow);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = selection;
        // equals matches only the exact phone URI. A selection "x = ?" becomes "mimetype = '<phone
        // type>' AND (x = ?)", and a null selection keeps just the mimetype test.
        if (uri.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_URI)) {
            where = "mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'"
                    + (selection == null ? "" : " AND (" + selection + ")");
        }
        // Other URIs, Data.CONTENT_URI among them, get the selection unchanged, so their callers
        // must filter on mimetype themselves.
        return db.query("data", projection, where, selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes through a resolver throw; test rows enter only through addContact.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }
}
