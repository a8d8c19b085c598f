/*
 * Serializable wrapper for a list of Long favorite IDs; the setter stores and the getter returns
 * the same list reference, so changes either side makes to that list are seen by the other.
 */
package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;
import java.util.List;

public class FavoritesUpdateInfo implements Serializable {

    private static final long serialVersionUID = 1L;
    private List<Long> mFavoritesSelectedList; // お気に入りIdリスト

    /**
     * 選択された定型Idリストを取得する.
     * @return mFavoritesSelectedList 選択された定型Idリスト
     */
    public List<Long> getFavoritesList() {
        return mFavoritesSelectedList;
    }

    /**
     * お気に入りリストメンテナンス画面選択Idリストを設定する.
     * @param mFavoritesSelectedList
     */
    public void setFavoritesList(final List<Long> mFavoritesSelectedList) {
        this.mFavoritesSelectedList = mFavoritesSelectedList;
    }

}
