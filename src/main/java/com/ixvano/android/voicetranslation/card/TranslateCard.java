/*
 * Abstract translation card that adds original, translated and back-translated text, language
 * strings, favorite, replay and owner flags, and a TRANSLATING/TRANSLATED state. Delete and undo
 * are allowed only when the state is TRANSLATED and the card is not pending deletion; in that case
 * they follow the Card flags. Text and language setters copy non-null input and ignore null.
 */
package com.ixvano.android.voicetranslation.card;

/**
 * 翻訳カードのベースとなるクラス
 */
public abstract class TranslateCard extends Card {

    public enum Type {
        TRANSLATING,
        TRANSLATED,
    }

    Type mType;

    String mTextOriginal;
    String mTextTranslated;
    String mTextReverseTranslated;

    String mToLanguage;
    String mFromLanguage;

    boolean mFavorited = false;
    /**
     * Stays -1 until setFavoritesId is called.
     */
    long mFavoritesId = -1;
    boolean mReplayable = false;
    boolean mIsOwner = false;

    public TranslateCard() {
        super();

        mType = Type.TRANSLATING;
    }

    public TranslateCard(Type type) {
        super();
        mType = type;
    }

    /**
     * Lets a subclass fix the card type at construction; ImageUseCard passes 10.
     */
    public TranslateCard(Type type, int cardType) {
        super();
        mType = type;
        mCardType = cardType;
    }

    public void setType(Type type) {
        mType = type;
    }

    public Type getTranslateType() {
        return mType;
    }

    @Override
    public boolean isDeletable() {
        // Example: a TRANSLATED card that is not pending deletion and has mIsDeletable true
        // returns true. Setting pending delete to true makes it return false, whatever the flag
        // says.
        if (mType != Type.TRANSLATING && !isPendingToDelete()) {
            return mIsDeletable;
        } else {
            // 「翻訳中」または「削除待ち」の場合は削除禁止
            return false;
        }
    }

    @Override
    public boolean isUndoable() {
        if (mType != Type.TRANSLATING && !isPendingToDelete()) {
            return mIsUndoable;
        } else {
            // 「翻訳中」または「削除待ち」の場合はUNDO禁止
            return false;
        }
    }

    public void setFavorited(boolean favorited) {
        mFavorited = favorited;
    }

    public boolean isFavorited() {
        return mFavorited;
    }

    public void setFavoritesId(long id) {
        mFavoritesId = id;
    }

    public long getFavoritesId() {
        return mFavoritesId;
    }

    public void setReplayable(boolean replayable) {
        mReplayable = replayable;
    }

    public boolean isReplayable() {
        return mReplayable;
    }

    public void setOwner(boolean isOwner) {
        mIsOwner = isOwner;
    }

    public boolean isOwner() {
        return mIsOwner;
    }

    public void setTextOriginal(String text) {
        // Null leaves the old text, so this setter cannot clear the field back to null.
        if (null != text) {
            mTextOriginal = new String(text);
        }
    }

    public String getTextOriginal() {
        return mTextOriginal;
    }

    public void setTextTranslated(String text) {
        if (null != text) {
            mTextTranslated = new String(text);
        }
    }

    public String getTextTranslated() {
        return mTextTranslated;
    }

    public void setTextReverseTranslated(String text) {
        if (null != text) {
            mTextReverseTranslated = new String(text);
        }
    }

    public String getTextReverseTranslated() {
        return mTextReverseTranslated;
    }

    public void setToLanguage(String language) {
        if (null != language) {
            mToLanguage = new String(language);
        }
    }

    public String getToLanguage() {
        return mToLanguage;
    }

    public void setFromLanguage(String language) {
        if (null != language) {
            mFromLanguage = new String(language);
        }
    }

    public String getFromLanguage() {
        return mFromLanguage;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
