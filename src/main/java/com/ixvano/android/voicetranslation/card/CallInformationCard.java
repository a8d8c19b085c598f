/*
 * Display-only card for a call start or call end event, holding the phone number and the time both
 * as a string and as milliseconds. The event kind is fixed at construction. Delete and undo are
 * always refused, whatever flags are set on Card.
 */
package com.ixvano.android.voicetranslation.card;

/**
 * カードへの発信・着信情報のベースとなるクラス
 */
public class CallInformationCard extends Card {

    public enum Type {
        CALL_START_INFORMATION, // 発信待受画面カードへの発信情報
        CALL_END_INFORMATION, // 発信待受画面カードへの切断情報
    }

    /**
     * Set only by the constructor and has no setter, so the start/end kind cannot change
     * afterward.
     */
    Type mInformationType;

    String mCallInformationTelNumber; // 付加情報用電話番号
    String mCallInformationDate; // 付加情報用時刻
    long mCallInformationDateMillis; // 付加情報用時刻（ミリ秒）

    public CallInformationCard(Type type) {
        super();

        mInformationType = type;
    }

    public Type getInformationType() {
        return mInformationType;
    }

    // 付加情報用電話番号 start

    public void setCallInformationTelNumber(String telephoneNumber) {

        // A null argument is ignored and the previous number stays, so this setter cannot clear
        // the field back to null.
        if (null != telephoneNumber) {
            mCallInformationTelNumber = new String(telephoneNumber);
        }
    }

    public String getCallInformationTelNumber() {
        return mCallInformationTelNumber;
    }

    // 付加情報用電話番号 end

    // 付加情報用時刻 start

    public void setCallInformationDate(String date) {

        if (null != date) {
            mCallInformationDate = new String(date);
        }
    }

    public String getCallInformationDate() {
        return mCallInformationDate;
    }

    // 付加情報用時刻 end

    // 付加情報用時刻（ミリ秒） start

    public void setCallInformationDateMillis(long millis) {
        // Zero until set, and independent of the string date, so the two disagree if only one of
        // them is set.
        mCallInformationDateMillis = millis;
    }

    public long getCallInformationDateMillis() {
        return mCallInformationDateMillis;
    }

    // 付加情報用時刻（ミリ秒） end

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
