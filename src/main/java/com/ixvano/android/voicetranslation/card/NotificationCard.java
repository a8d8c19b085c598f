/*
 * Usage help card of one of two kinds, fixed at construction, with target and source language IDs
 * stored as ints. Deletion follows the base flag, which defaults to true; undo is always refused.
 */
package com.ixvano.android.voicetranslation.card;

/**
 * カードへのトーク使用方法ヘルプ情報のベースとなるクラス
 */
public class NotificationCard extends Card {

    public enum Type {
        HOWTO_FACING_USE, // 初回・復帰時：基本的な使い方
        HOWTO_REMOTE_USE, // 初回・復帰時：応用的な使い方
    }

    Type mNotificationType;

    /**
     * Both language IDs are 0 until their setters are called.
     */
    int mToLanguageId;
    int mFromLanguageId;

    public NotificationCard(Type type) {
        super();

        mNotificationType = type;
    }

    public Type getNotificationType() {
        return mNotificationType;
    }

    @Override
    public boolean isDeletable() {
        // Reads the field directly, which gives the same result as Card.isDeletable.
        return mIsDeletable;
    }

    public void setToLanguageId(int language) {
        mToLanguageId = language;
    }

    public int getToLanguageId() {
        return mToLanguageId;
    }

    public void setFromLanguageId(int language) {
        mFromLanguageId = language;
    }

    public int getFromLanguageId() {
        return mFromLanguageId;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public boolean isUndoable() {
        return false; // UNDOは不可
    }
}
