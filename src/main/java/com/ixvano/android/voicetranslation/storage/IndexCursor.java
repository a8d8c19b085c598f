/*
 * Wraps an Android Cursor so columns can be read by name or by index, with SQL NULL returned as
 * Java null by the boxed ...WithNull readers and stored longs readable as Date. Every other method
 * forwards to the wrapped cursor. Name-based readers resolve the column through getColumnIndex on
 * every call, so the int overloads suit loops where the index was looked up once. Position the
 * cursor with moveToFirst, moveToNext and the like, read, then close it; as a Closeable it fits
 * try-with-resources.
 */
package com.ixvano.android.voicetranslation.storage;

import android.content.ContentResolver;
import android.database.CharArrayBuffer;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Bundle;

import java.io.Closeable;
import java.util.Date;

public class IndexCursor implements Closeable {
    /**
     * The wrapped cursor, set by the constructor; close sets it to null once close itself has
     * closed it, and isClosed reads null as closed.
     */
    private Cursor cursor;
    public IndexCursor(Cursor cursor) {
        this.cursor = cursor;
    }

    /**
     * isNull is checked first so a SQL NULL comes back as null instead of a primitive value; the
     * other ...WithNull readers follow the same pattern.
     */
    public Long getLongWithNull(String columnName) {
        int colIndex = cursor.getColumnIndex(columnName);
        return cursor.isNull(colIndex) ? null : cursor.getLong(colIndex);
    }

    public Integer getIntWithNull(String columnName) {
        int colIndex = cursor.getColumnIndex(columnName);
        return cursor.isNull(colIndex) ? null : cursor.getInt(colIndex);
    }

    public Short getShortWithNull(String columnName) {
        int colIndex = cursor.getColumnIndex(columnName);
        return cursor.isNull(colIndex) ? null : cursor.getShort(colIndex);
    }

    public Double getDoubleWithNull(String columnName) {
        int colIndex = cursor.getColumnIndex(columnName);
        return cursor.isNull(colIndex) ? null : cursor.getDouble(colIndex);
    }

    public Float getFloatWithNull(String columnName) {
        int colIndex = cursor.getColumnIndex(columnName);
        return cursor.isNull(colIndex) ? null : cursor.getFloat(colIndex);
    }

    /**
     * Primitive readers look up the name on each call and cannot tell a NULL column from a stored
     * value; use isNull or the ...WithNull readers for nullable columns.
     */
    public long getLong(String columnName) {
        return cursor.getLong(cursor.getColumnIndex(columnName));
    }

    public int getInt(String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    public short getShort(String columnName) {
        return cursor.getShort(cursor.getColumnIndex(columnName));
    }

    public double getDouble(String columnName) {
        return cursor.getDouble(cursor.getColumnIndex(columnName));
    }

    public float getFloat(String columnName) {
        return cursor.getFloat(cursor.getColumnIndex(columnName));
    }

    /**
     * Gives one of the Cursor.FIELD_TYPE_* constants for the value in the current row.
     */
    public int getType(String columnName) {
        return cursor.getType(cursor.getColumnIndex(columnName));
    }

    public byte[] getBlob(String columnName) {
        return cursor.getBlob(cursor.getColumnIndex(columnName));
    }

    public String getString(String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    /**
     * Takes the stored long as milliseconds since the epoch, so a stored 1500 gives a Date 1.5
     * seconds after it; NULL is not singled out here.
     */
    public Date getDate(String columnName) {
        return new Date(cursor.getLong(cursor.getColumnIndex(columnName)));
    }

    /**
     * Index-based counterparts: same NULL handling without the per-call lookup; colIndex must be a
     * valid column index of this cursor.
     */
    public Long getLongWithNull(int colIndex) {
       return cursor.isNull(colIndex) ? null : cursor.getLong(colIndex);
    }

    public Integer getIntWithNull(int colIndex) {
        return cursor.isNull(colIndex) ? null : cursor.getInt(colIndex);
    }

    public Short getShortWithNull(int colIndex){
        return cursor.isNull(colIndex) ? null : cursor.getShort(colIndex);
    }
    public Double getDoubleWithNull(int colIndex){
        return cursor.isNull(colIndex) ? null : cursor.getDouble(colIndex);
    }
    public Float getFloatWithNull(int colIndex) {
        return cursor.isNull(colIndex) ? null : cursor.getFloat(colIndex);
    }

    public long getLong(int colIndex) {
        return cursor.getLong(colIndex);
    }

    public int getInt(int colIndex) {
        return cursor.getInt(colIndex);
    }

    public short getShort(int colIndex) {
        return cursor.getShort(colIndex);
    }

    public double getDouble(int colIndex) {
        return cursor.getDouble(colIndex);
    }

    public float getFloat(int colIndex) {
        return cursor.getFloat(colIndex);
    }

    public int getType(int colIndex) {
        return cursor.getType(colIndex);
    }


    public byte[] getBlob(int colIndex) {
        return cursor.getBlob(colIndex);
    }

    public String getString(int colIndex) {
        return cursor.getString(colIndex);
    }

    public String getColumnName(int colIndex) {
        return cursor.getColumnName(colIndex);
    }

    public Date getDate(int colIndex) {
        return  new Date(cursor.getLong(colIndex));
    }

    public int getColumnIndex(String name) {
        return  cursor.getColumnIndex(name);
    }


    /**
     * Where getColumnIndex gives -1 for an unknown name, this throws IllegalArgumentException, so
     * a missing column fails at once.
     */
    public int getColumnIndexOrThrow(String name) {
        return cursor.getColumnIndexOrThrow(name);
    }

    public int getColumnCount() {
        return cursor.getColumnCount();
    }

    public String[] getColumnNames() {
        return cursor.getColumnNames();
    }

    public int getCount() {
        return cursor.getCount();
    }

    public Bundle getExtras() {
        return cursor.getExtras();
    }

    public Uri getNotificationUri() {
        return cursor.getNotificationUri();
    }

    public int getPosition() {
        return cursor.getPosition();
    }

    public boolean getWantsAllOnMoveCalls() {
        return cursor.getWantsAllOnMoveCalls();
    }

    public boolean moveToNext() {
        return cursor.moveToNext();
    }

    /**
     * Moves by a relative offset through Cursor.move: from position 2, an offset of 3 lands on 5
     * and a negative offset moves back.
     */
    public boolean moveToNext(int offset) {
        return cursor.move(offset);
    }

    public boolean moveToFirst() {
        return cursor.moveToFirst();
    }



    public boolean moveToLast() {
        return cursor.moveToLast();
    }

    public boolean moveToPrevious() {
        return cursor.moveToPrevious();
    }

    /**
     * Moves to the absolute zero-based position through moveToPosition and returns false when that
     * position lies outside the rows.
     */
    public boolean moveToLast(int position) {
        return cursor.moveToPosition(position);
    }

    public void copyStringToBuffer(int index, CharArrayBuffer bf) {
        cursor.copyStringToBuffer(index, bf);
    }

    public boolean isAfterLast() {
        return cursor.isAfterLast();
    }

    public boolean isLast() {
        return cursor.isLast();
    }

    /**
     * After close has cleared the field this returns true without touching the cursor.
     */
    public boolean isClosed() {
        return cursor == null || cursor.isClosed();
    }

    public boolean isBeforeFirst() {
        return cursor.isBeforeFirst();
    }

    public boolean isFirst() {
        return cursor.isFirst();
    }

    public boolean isNull(int colIndex) {
        return cursor.isNull(colIndex);
    }

    public boolean isNull(String columnName) {
        return cursor.isNull(cursor.getColumnIndex(columnName));
    }

    public Bundle respond(Bundle extras) {
        return cursor.respond(extras);
    }

    public void setExtras(Bundle extras) {
        cursor.setExtras(extras);
    }

    public void setNotificationUri(ContentResolver cr, Uri notifyUri) {
        cursor.setNotificationUri(cr, notifyUri);
    }

    public void registerContentObserver(ContentObserver observer) {
        cursor.registerContentObserver(observer);
    }

    /**
     * This overload takes a DataSetObserver and registers it through registerDataSetObserver;
     * remove it with unregisterDataSetObserver.
     */
    public void registerContentObserver(DataSetObserver observer) {
        cursor.registerDataSetObserver(observer);
    }

    public void unregisterContentObserver(ContentObserver observer) {
        cursor.unregisterContentObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        cursor.unregisterDataSetObserver(observer);
    }

    @Override
    public void close() {
        // A second close, or a wrapper built around null, does nothing; a cursor already closed
        // elsewhere is left as it is, and the field keeps it.
        if (cursor != null) {
            if (!cursor.isClosed()) {
                cursor.close();
                cursor = null;
            }
        }
    }

}
