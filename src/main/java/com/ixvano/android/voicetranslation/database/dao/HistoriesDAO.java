/*
 * Joins face-to-face and camera translation histories behind the single IHistory type, delegating
 * to HistoryDAO and ImageHistoryDAO. Single-item methods dispatch on getHistoryType: 0 goes to the
 * History side, 1 to the image side, and any other value does nothing. findAll merges both lists
 * and sorts them by order. The 1000-entry cap counts both tables together, and deleteFirstIfMax
 * removes whichever entry has the lower minimum id. The class holds no Realm of its own.
 */
package com.ixvano.android.voicetranslation.database.dao;

import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <P>対面翻訳履歴と画像履歴をまとめて扱うDAO</P>
 *
 */
public class HistoriesDAO {

    /** 履歴の最大 */
    private static final long HISTORY_MAX = 1000;
    /** 履歴DAO */
    private HistoryDAO historyDAO;

    /** イメージ履歴 */
    private ImageHistoryDAO imageHistoryDAO;

    /**
     * コンストラクタ
     *
     * @param historyDAO 履歴dao
     * @param imageHistoryDAO 画像履歴dao
     */
    public HistoriesDAO(HistoryDAO historyDAO, ImageHistoryDAO imageHistoryDAO) {
        this.historyDAO = historyDAO;
        this.imageHistoryDAO = imageHistoryDAO;

    }

    /**
     * 履歴を複製して新規登録します
     *
     * @param history 記録
     */
    public void cloneNewAndInsert(IHistory history) {

        // The cast follows the declared type, so an object whose type value does not match its
        // class throws ClassCastException.
        switch(history.getHistoryType()) {
            case 0: // 対面翻訳履歴の場合
                historyDAO.cloneNewAndInsert((History)history);
                break;
            case 1: // カメラ翻訳履歴の場合
                imageHistoryDAO.cloneNewAndInsert((ImageHistory)history);
                break;
            default: // その他の場合は何もしない
                break;
        }
    }

    /**
     * すべての履歴をorder順で取得します
     *
     * @return The history
     *
     * @see IHistory
     */
    public List<IHistory> findAll() {
        Result<History> resultHistory = historyDAO.findAll();
        Result<ImageHistory> resultImageHistory = imageHistoryDAO.findAll();
        List<IHistory> all = new ArrayList<IHistory>();
        // A null Result from either DAO is skipped, so the merged list can hold entries of one
        // kind only, or none.
        if (resultHistory != null) {
            all.addAll(resultHistory.getResults());
        }
        if (resultImageHistory != null) {
            all.addAll(resultImageHistory.getResults());
        }
        // Collections.sort is stable, so entries with equal order keep face-to-face entries ahead
        // of image ones, as added above.
        Collections.sort(all, new Comparator<IHistory>() {
            @Override
            public int compare(IHistory left, IHistory right) {
                // Gives a three-way comparison without subtraction; for example, orders 3 and 7
                // return -1.
                return left.getOrder() == right.getOrder() ? 0 : (left.getOrder() < right.getOrder() ? -1 : 1);
            }
        });
        return all;
    }

    /**
     * 会話の履歴をすべて取得します。
     *
     * @see IHistory
     */
    public List<IHistory> findFacingAll() {
        Result<History> resultHistory = historyDAO.findAll();

        List<IHistory> all = new ArrayList<IHistory>();

        if (resultHistory != null) {
            all.addAll(resultHistory.getResults());
        }

        return all;
    }

    /**
     * 画像履歴をすべて取得します
     *
     * @return The history
     *
     * @see IHistory
     */
    public List<IHistory> findImageAll() {
        Result<ImageHistory> resultImageHistory = imageHistoryDAO.findAll();

        List<IHistory> all = new ArrayList<IHistory>();

        if (resultImageHistory != null) {
            all.addAll(resultImageHistory.getResults());
        }

        return all;
    }

    /**
     * お気に入りIDに該当する履歴と画像履歴を取得します
     * @param favoriteId お気に入りまたはフレーズID
     * @return The history
     */
    public List<IHistory> findByFavoriteId(long favoriteId) {
        // No sorting is done here: face-to-face matches come first, then image matches, each in
        // the order its DAO returned them.
        List<History> resultHistoryList = historyDAO.findByFavoriteId(favoriteId);
        List<ImageHistory> resultImageHistoryList = imageHistoryDAO.findByFavoriteId(favoriteId);

        List<IHistory> all = new ArrayList<IHistory>();

        if (resultHistoryList != null) {
            all.addAll(resultHistoryList);
        }
        if (resultImageHistoryList != null) {
            all.addAll(resultImageHistoryList);
        }
        return all;
    }

    /**
     * 履歴を更新します。
     *
     * @param history 記録
     *
     * @see IHistory
     */
    public void update(IHistory history) {
        switch(history.getHistoryType()) {
            case 0: // 対面翻訳履歴の場合
                historyDAO.update((History)history);
                break;
            case 1: // カメラ翻訳履歴の場合
                imageHistoryDAO.update((ImageHistory)history);
                break;
            default: // その他の場合は何もしない
                break;
        }
    }

    /**
     * 履歴をまとめて更新します。画像履歴以外は対面翻訳履歴として扱います。
     *
     * @param datas 履歴リスト
     */
    public void update(List<? extends IHistory> datas) {
        List<History> facingAll = new ArrayList<History>();
        List<ImageHistory> imageAll = new ArrayList<ImageHistory>();
        // Unlike the single-item update, any type other than 1 is treated as face-to-face, so an
        // unknown type whose object is not a History throws ClassCastException.
        for(IHistory data:datas){
            if (data.getHistoryType() == 1) {
                imageAll.add((ImageHistory)data);
            }
            else {
                facingAll.add((History)data);
            }
        }
        // Both updates run even when one of the lists is empty.
        historyDAO.update(facingAll);
        imageHistoryDAO.update(imageAll);
    }

    /**
     * 履歴を削除します
     *
     * @param history 記録
     *
     * @see IHistory
     */
    public void delete(IHistory history) {

        switch(history.getHistoryType()) {
            case 0: // 対面翻訳履歴の場合
                // Both kinds are deleted by getPrimaryId, each through its own DAO.
                historyDAO.delete(history.getPrimaryId());
                break;

            case 1: // カメラ翻訳履歴の場合
                imageHistoryDAO.deleteByImageId(history.getPrimaryId());
                break;

            default: // その他の場合は何もしない
                break;
        }
    }

    /**
     * 履歴の件数を取得します。
     *
     * @return ヒストリーカウント
     */
    public long getHistoriesCount() {
        long count = 0;
        if (historyDAO != null) {
            count += historyDAO.getCount();
        }
        if (imageHistoryDAO != null) {
            count += imageHistoryDAO.getCount();
        }
        return count;
    }

    /**
     * 履歴が最大件数に達しているかどうか
     *
     * @return 最大の場合true
     */
    public boolean isHistoriesMax() {
        // Compares the combined count of both tables, so 600 face-to-face and 400 image entries
        // already reach the cap of 1000.
        return getHistoriesCount() >= HISTORY_MAX;
    }

    /**
     *もし最大の場合、一番最初を削除します
     */
    public void deleteFirstIfMax() {
        // Removes at most one entry per call, so a count that exceeds the cap by several entries
        // needs repeated calls.
        if (!isHistoriesMax())
            return;
        long historyID = historyDAO.getMinimumId();
        long imageHistoryId = imageHistoryDAO.getMinimumId();
        // Even when the count reports the cap, nothing is deleted if both DAOs report no entries.
        if (historyID == -1 && imageHistoryId == -1) {
            return;
        }
        // -1 は該当する履歴が存在しないことを表す
        if (historyID == -1 || (imageHistoryId != -1 && historyID > imageHistoryId)) {
            // The ids of the two tables are compared directly. For example, a history id of 12 and
            // an image id of 7 delete image 7; an image id of -1 always sends the deletion to the
            // history side.
            imageHistoryDAO.deleteByImageId(imageHistoryId);
        }
        else {
            historyDAO.delete(historyID);
        }
    }

    /**
     * 次回の更新用にOrderに指定する値を取得します
     * @return Order用の数値
     */
    public long getMaxOrder(){
        // Takes the larger of the two DAOs' next order values, so the result is never below what
        // either DAO would hand out.
        return Math.max(historyDAO.nextOrder(), imageHistoryDAO.nextOrder());
    }


    /**
     * 次のIDを取得します
     * @param type 履歴タイプ
     * @return 次のID
     */
    private long nextId(int type) {
        // Any type other than 0 or 1 leaves the result at -1.
        long res = -1;
        switch(type) {
            case 0: // 対面翻訳履歴の場合
                res = historyDAO.nextId();
                break;

            case 1: // カメラ翻訳履歴の場合
                res = imageHistoryDAO.nextId();
                break;
        }
        return res;
    }
}
