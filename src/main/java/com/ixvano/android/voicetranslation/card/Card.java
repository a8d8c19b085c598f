/*
 * Abstract base that holds the state every card shares: the talk history row ID, the delete, undo
 * and pending-delete flags, a numeric card type and a conversation date. Subclasses may override
 * isDeletable and isUndoable to ignore these flags or to combine them with their own state.
 */
package com.ixvano.android.voicetranslation.card;

/**
 * カードのベースとなるクラス
 */
public abstract class Card {

    long mHistoryId; // トーク履歴のDB上のID

    boolean mIsDeletable; // カードが削除可能か否かを示すフラグ
    boolean mIsUndoable; // UNDOが可能か否かを示すフラグ
    boolean mIsPendingToDelete; // 削除待ち状態か否かを示すフラグ

    int mCardType; // カード種別

    long mRegDate; // 会話日

    public Card() {
        // 初期化

        mHistoryId = 0;
        mIsDeletable = true;
        mIsUndoable = true;
        mIsPendingToDelete = false;
        // 99 is the default card type until setCardType or the TranslateCard constructor that
        // takes a card type replaces it.
        mCardType = 99;

        mRegDate = 0;
    }

    public void setHistoryId(long id) {
        mHistoryId = id;
    }

    public long getHistoryId() {
        return mHistoryId;
    }

    public void setDeletable(boolean deletable) {
        mIsDeletable = deletable;
    }

    public boolean isDeletable() {
        return mIsDeletable;
    }

    public void setUndoable(boolean undoable) {
        mIsUndoable = undoable;
    }

    public boolean isUndoable() {
        return mIsUndoable;
    }

    public void setPendingToDelete(boolean pendingToDelete) {
        mIsPendingToDelete = pendingToDelete;
    }

    public boolean isPendingToDelete() {
        return mIsPendingToDelete;
    }

    /**
     * Returns the value just stored, so the call can also be used inside an expression.
     */
    public int setCardType(int type) {
        return mCardType = type;
    }

    public int getCardType() {
        return mCardType;
    }

    public long setRegDate(long regDate) {
        return mRegDate = regDate;
    }

    public long getRegDate() {
        return mRegDate;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
