package com.ixvano.android.voicetranslation.database.entity.interfaces;

/**
 * Interface for displaying translation history in various lists
 */
public interface IHistory {
    /**
     * Identifier of each table record
     */
    Long getPrimaryId();

    /**
     * History display order
     */
    long getOrder();

    /**
     * Get the favorite ID of the displayed record
     */
    Long getFavoriteId();

    /**
     * Set the favorite ID of the displayed record
     */
    void setFavoriteId(Long favoriteId);

    /**
     * Get the translation source language ID
     */
    Integer getFromLanguageId();

    /**
     * Get translation target language ID
     */
    Integer getToLanguageId();

    /**
     * History type constant class
     */
    final class HistoryConstants {
        /**
         * Translation History
         */
        public static final int HISTORY_TYPE_HISTORY = 0;
        /**
         * Image translation history
         */
        public static final int HISTORY_TYPE_IMAGE = 1;
    }

    /**
     * Get the translation history type
     */
    int getHistoryType();
}
