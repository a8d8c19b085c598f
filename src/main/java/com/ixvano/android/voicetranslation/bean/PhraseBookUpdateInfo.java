/*
 * Carries favourite-state changes keyed by a long id in a Serializable object. The map is supplied
 * and read by the caller through a plain setter and getter.
 */
package com.ixvano.android.voicetranslation.bean;

import java.io.Serializable;
import java.util.HashMap;

/**
 * フレーズ帳画面更新用情報クラス
 */
public class PhraseBookUpdateInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    // クラス内変数

    /** お気に入りの変更情報 */
    private HashMap<Long, FavoriteState> mFavoritesUpdateMap;

    /**
     * コンストラクタ
     */
    public PhraseBookUpdateInfo() {
        super();
    }

    /**
     * お気に入りの変更情報を取得します
     * 
     * @return <code>HashMap</code> {id, FavoriteState}
     */
    public HashMap<Long, FavoriteState> getFavoritesUpdateMap() {
        return mFavoritesUpdateMap;
    }

    /**
     * お気に入りの変更情報を設定します
     * 
     * @param updateMap お気に入りの変更情報
     */
    public void setFavoritesUpdateMap(HashMap<Long, FavoriteState> updateMap) {
        // Keeps the caller's map reference, so later changes to that map are visible through the
        // getter.
        mFavoritesUpdateMap = updateMap;
    }
}
