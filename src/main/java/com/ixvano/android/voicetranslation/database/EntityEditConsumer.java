package com.ixvano.android.voicetranslation.database;

/**
 * Define interface for business action when edit entity data after save.
 */
public interface EntityEditConsumer<T> {
    /**
     * Called with the entity after it has been saved.
     */
    void accept(T data);
}
