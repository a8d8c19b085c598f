/*
 * Display-only card holding a date stamp string fixed at construction; delete and undo are always
 * refused.
 */
package com.ixvano.android.voicetranslation.card;

/**
 * カードへの日付スタンプ情報のベースとなるクラス
 */
public class DateStampCard extends Card {

    String mDateStamp;

    public DateStampCard(String dateStamp) {
        super();

        // With a null argument mDateStamp stays null, so getDateStamp returns null.
        if (null != dateStamp) {
            mDateStamp = new String(dateStamp);
        }
    }

    public String getDateStamp() {
        return mDateStamp;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean isDeletable() {
        return false; // 表示専用なので、削除不可
    }

    @Override
    public boolean isUndoable() {
        return false; // UNDOも不可
    }
}
