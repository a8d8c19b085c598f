/*
 * Shows the user's saved favorites in the phrase panel and turns taps on them into
 * phrase-selection callbacks. onCreate loads the favorites through a Realm-backed FavoriteDAO,
 * filtered by panel type and target language, and createPhraseListAdapter passes that list to a
 * FavoriteListAdapter. The text and image click listeners build or reuse History records, store
 * them on normal panels in some cases, notify onPhraseClickListener and log analytics. Star
 * toggles are posted as an OnFavoriteDbNotifyDataSetChangedEvent, which this fragment also
 * receives on the main thread to add, update or remove entries before refreshing the adapter. A
 * ResetPanelEvent swaps the listener and history UUID used by later taps.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.common.panel.ResetPanelEvent;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.adapter.FavoriteListAdapter;
import com.ixvano.android.voicetranslation.adapter.PhraseListAdapter;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.DialogUtils;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.StorageUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.Result;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.event.OnFavoriteDbNotifyDataSetChangedEvent;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FavoriteListFragment extends FixedPhraseFragment {

    /**
     * Filled in onCreate and changed in place by the event subscriber; the click handlers index it
     * with the position the adapter reports.
     */
    private List<Favorite> favoriteList = new ArrayList<>();

    private FavoriteDAO dao;
    private TextPhraseDAO textPhraseDAO;

    private EventBus eventBus;

    /**
     * Opened in onCreate and closed in onDestroy; both DAOs below are built on it, so they can
     * only be used between those two calls.
     */
    private Realm realm;

    /**
     * ダイアログ連打ガード使用フラグ
     */
    private boolean guardDialog;

    /**
     * super.onCreate must run first because it reads phrasePanelType and toLanguageEnum from the
     * arguments, and the queries below depend on both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        eventBus = EventBus.getDefault();
        // Registration here is paired with unregister in onDestroy, so events are received for the
        // whole life of the fragment, including while it is not visible.
        eventBus.register(this);

        realm = Realm.getDefaultInstance();
        dao = new FavoriteDAO(realm);
        textPhraseDAO = new TextPhraseDAO(realm);

        Result<Favorite> result;
        // Remote panels use a different DAO query from other panel types; both queries filter by
        // the panel's target language.
        if (phrasePanelType == Constants.PhrasePanelType.REMOTE) {
            result = dao.findAllExcludeImageTranslationAndNotTranslationSupportPhrase(getContext(), toLanguageEnum);
        } else {
            result = dao.findAllExcludeNotTranslationSupportPhrase(getContext(), toLanguageEnum);
        }

        // Either the result or its list may be null; the fallback keeps favoriteList non-null for
        // the adapter and the handlers.
        if (result != null)
            favoriteList = result.getResults();

        if (favoriteList == null)
            favoriteList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        eventBus.unregister(this);

        // The isClosed check keeps a second onDestroy path from closing the instance twice, and
        // nulling it marks it as released.
        if (realm != null && !realm.isClosed()) {
            realm.close();
            realm = null;
        }
    }

    /**
     * Listener for text favorites; onPhraseClicked chooses one of four listener callbacks
     * depending on the panel type, whether the phrase supports completion and whether a
     * target-language title is already stored.
     */
    private PhraseListAdapter.OnTextPhraseClickListener textPhraseClickListener = new PhraseListAdapter.OnTextPhraseClickListener() {
        @Override
        public void onPhraseClicked(int position) {
            // Taps are ignored while canExucute is false; FixedPhraseFragment.onResume sets it
            // back to true.
            if (!canExucute) {
                return;
            }

            // 通信不可だった場合はエラー
            try {
                // Throws NetworkStateException when the network check fails; its error code picks
                // the dialog message and the tap ends before any state changes.
                NetworkStateUtils.getNwState(context, 3);
            } catch (NetworkStateException e) {
                new CommonDialogFragment().show(getChildFragmentManager(), e.getErrorCode(), CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
                return;
            }

            // 空き容量が無い場合はエラー
            if (!StorageUtil.isFreeStorage(context)) {
                // The code in the message separates this tap check from the star-button check,
                // which passes M090100-2.
                DialogUtils.showOkDialog(getChildFragmentManager(), context.getString(R.string.err_msg_insufficient_storage, "M090100-1"));
                return;
            }

            boolean needTranslate = false;
            boolean multiTranslate = false;

            Favorite favorite = favoriteList.get(position);
            TextPhrase textPhrase = favorite.getTextPhrase();
            // A favorite with no linked phrase, or one whose phrase lacks completion support,
            // clears canExucute so further taps are dropped until it is set back to true.
            if (textPhrase == null || !textPhrase.hasCompletionSupport()) {
                canExucute = false;
            }
            LogUtils.d(FavoriteListFragment.class.getSimpleName(), "OnTextPhraseClickListener#onPhraseClicked", favorite.toString());
            // 定型文選択時の取得済みREBT取得のため
            History history = null;

            // リモート定型文選択時
            if (phrasePanelType == Constants.PhrasePanelType.REMOTE) {
                // Remote panel: the history comes from the linked phrase when there is one,
                // otherwise from the favorite's own stored text, and nothing is saved to the
                // database here.
                History byRemoteHistory;
                if (textPhrase != null) {
                    byRemoteHistory = createHistory(textPhrase);
                } else {
                    byRemoteHistory = createHistory(favorite);
                }
                if (onPhraseClickListener != null) {
                    onPhraseClickListener.onFavoriteTextPhraseClicked(favorite, byRemoteHistory);
                }
            } else {
                // リモート定型文以外

                // 補完非対応の定型文の場合
                if (textPhrase != null && !textPhrase.hasCompletionSupport()) {
                    // With a Japanese UI and a target index of 99, the listener is asked for a
                    // multi-language translation instead of using a stored title.
                    if (FacingTranslationUtil.isJp() && phrasePanelType != Constants.PhrasePanelType.REMOTE && getToLanguageIndex() == 99) {
                        multiTranslate = true;
                    } else {
                        // 取得済みRETを履歴保存してpost
                        history = createHistory(textPhrase);
                        // A non-empty target-language title means the result is already known: on
                        // normal panels a copy is stored with favoriteId -1, then the listener is
                        // called and the early return skips the fallback callbacks below.
                        if (!TextUtils.isEmpty(history.getTranslatedPhrase())) {

                            // REBT取得済みの場合は履歴を保存
                            if (phrasePanelType == Constants.PhrasePanelType.NORMAL) {
                                history.setFavoriteId(-1L);
                                historyDAO.cloneNewAndInsert(history);
                            }
                            onPhraseClickListener.onCommonPhraseClicked(favorite.getTextPhrase(), history);
                            // お気に入り使用時の解析ログを収集
                            exeAnalytics(favorite, textPhrase);
                            return;
                        }
                        // Target title empty: the listener is asked to translate, and the prepared
                        // history is passed along to it.
                        needTranslate = true;
                    }
                }

                // Example: a phrase that supports completion, or a favorite with no phrase on a
                // non-remote panel, sets neither flag, so onFavoriteTextPhraseClicked receives a
                // null history.
                if (onPhraseClickListener != null) {
                    if (needTranslate) {
                        onPhraseClickListener.onFavoriteNeedTranslatePhraseClicked(favorite, history);
                    } else if (multiTranslate) {
                        onPhraseClickListener.onFavoriteNeedMultiTranslatePhraseClicked(favorite);
                    } else {
                        onPhraseClickListener.onFavoriteTextPhraseClicked(favorite, history);
                    }
                }
                // お気に入り使用時の解析ログを収集
                exeAnalytics(favorite, textPhrase);
            }
        }

        // Logs only favorites whose phrase id is not -1 and whose original text has no "_choice"
        // marker. The first event records the phrase id and type. The second records the category
        // and support ids when a TextPhrase exists; otherwise it sends -1 placeholders, the raw
        // text and a true flag.
        protected void exeAnalytics(Favorite favorite, TextPhrase textPhrase) {
            if (favorite.getPhraseId() != -1L && !favorite.getOriginalPhrase().contains("_choice")) {
                // 定型文選択イベントのログを収集
                InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "お気に入りフレーズ名-", favorite.getPhraseId(), favorite.getPhraseType());

                if (textPhrase == null) {
                    InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent(
                            "定型文",
                            "定型文_お気に入り",
                            -1L,
                            -1,
                            -1L,
                            -1L,
                            favorite.getOriginalPhrase(),
                            true
                    );
                } else {
                    InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent(
                            "定型文",
                            "定型文_お気に入り",
                            favorite.getPhraseId(),
                            favorite.getPhraseType(),
                            favorite.getSubCategoryId(),
                            textPhrase.getSupportId(),
                            favorite.getOriginalPhrase(),
                            false
                    );
                }
            }
        }

        // Turning a star on is refused when dao.isFavoriteMax reports the limit, and turning one
        // off is logged. The flag is flipped on the in-memory favorite and posted as event type 2,
        // so this fragment's own subscriber copies it onto entries with the same id and refreshes
        // the list.
        @Override
        public void onFavoriteButtonClicked(int position) {
            // 空き容量が無い場合はエラー
            if (!StorageUtil.isFreeStorage(context)) {
                DialogUtils.showOkDialog(getChildFragmentManager(), context.getString(R.string.err_msg_insufficient_storage, "M090100-2"));
                return;
            }

            Favorite favorite = favoriteList.get(position);
            if (!favorite.isFavoriteChecked()) {
                if (dao.isFavoriteMax()) {
                    DialogUtils.showOkDialog(getChildFragmentManager(), R.string.err_3012);
                    return;
                }
            } else {
                // お気に入りOFFのログ収集
                InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "定型文お気に入りOFF");
            }
            favorite.setFavoriteChecked(!favorite.isFavoriteChecked());
            eventBus.post(new OnFavoriteDbNotifyDataSetChangedEvent(new Favorite[]{favorite}, 2));
        }
    };

    /**
     * Listener for image favorites; the trash callback has no body.
     */
    private PhraseListAdapter.OnImagePhraseClickListener imagePhraseClickListener = new PhraseListAdapter.OnImagePhraseClickListener() {
        @Override
        public void onPhraseClicked(int position) {

            if (!canExucute) {
                return;
            }

            // 空き容量が無い場合はエラー
            if (!StorageUtil.isFreeStorage(context)) {
                DialogUtils.showOkDialog(getChildFragmentManager(), context.getString(R.string.err_msg_insufficient_storage, "M090100-1"));
                return;
            }

            Favorite favorite = favoriteList.get(position);
            LogUtils.d(FavoriteListFragment.class.getSimpleName(), "OnImagePhraseClickListener#onPhraseClicked", favorite.toString());

            ImageHistory imageHistory = null;
            // 通常パネルの場合は履歴に保存
            if (phrasePanelType == Constants.PhrasePanelType.NORMAL) {
                // deleteFirstIfMax runs before the insert, so any trimming of the shared history
                // store happens before the new image history is added.
                historiesDAO.deleteFirstIfMax();
                imageHistory = imageHistoryDAO.cloneAndInsertFromFavorite(favorite);
            }

            // On panels other than NORMAL, imageHistory stays null and nothing is stored.
            if (onPhraseClickListener != null) {
                onPhraseClickListener.onFavoriteImagePhraseClicked(favorite, imageHistory);
            }
        }

        // Unlike the text listener, this path has no maximum-count check; the flag is flipped
        // before the OFF check, and a FacingTranslationActivity host is updated before the event
        // is posted.
        @Override
        public void onFavoriteButtonClicked(int position) {
            // 空き容量が無い場合はエラー
            if (!StorageUtil.isFreeStorage(context)) {
                DialogUtils.showOkDialog(getChildFragmentManager(), context.getString(R.string.err_msg_insufficient_storage, "M090100-2"));
                return;
            }

            Favorite favorite = favoriteList.get(position);
            favorite.setFavoriteChecked(!favorite.isFavoriteChecked());
            if (!favorite.isFavoriteChecked()) {
                // お気に入りOFFのログ収集
                InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("定型文", "定型文お気に入りOFF");
            }
            FragmentActivity activity = getActivity();
            if (activity instanceof FacingTranslationActivity) {
                ((FacingTranslationActivity) activity).update(false, false);
            }
            eventBus.post(new OnFavoriteDbNotifyDataSetChangedEvent(new Favorite[]{favorite}, 2));
        }

        @Override
        public void onTrashButtonClicked(int position) {
            // 未使用: FavoriteListAdapter hides the trash button of image favorites, so nothing
            // calls this; a favorite is removed by un-starring it.
        }
    };

    /**
     * Called from FixedPhraseFragment.onViewCreated, which runs after onCreate has loaded
     * favoriteList.
     */
    @Override
    PhraseListAdapter createPhraseListAdapter() {
        return new FavoriteListAdapter(context, favoriteList, textPhraseClickListener, imagePhraseClickListener);
    }

    /**
     * お気に入りDB変更イベント処理
     *
     * @param event お気に入りDB変更イベント
     */
    @Subscribe(priority = Integer.MAX_VALUE, threadMode = ThreadMode.MAIN)
    public void onFavoriteDbNotifyDataSetChanged(OnFavoriteDbNotifyDataSetChangedEvent event) {
        // Event code 1 puts the targets at the front, 2 copies each target's checked state onto
        // the entry with the same favoriteId, and 3 removes that entry; any other code only
        // refreshes the list.
        switch (event.getEvent()) {
            case 1:
                // Targets keep their array order at the front: targets [A, B] added to a list [C]
                // give [A, B, C].
                favoriteList.addAll(0, Arrays.asList(event.getTargets()));
                break;
            case 2:
                for (Favorite favorite : event.getTargets()) {
                    for (Favorite data : favoriteList) {
                        if (data.getFavoriteId() == favorite.getFavoriteId()) {
                            data.setFavoriteChecked(favorite.isFavoriteChecked());
                            break;
                        }
                    }
                }
                break;
            case 3:
                for (Favorite favorite : event.getTargets()) {
                    for (Favorite data : favoriteList) {
                        if (data.getFavoriteId() == favorite.getFavoriteId()) {
                            // The break right after remove stops the for-each before its iterator
                            // advances over the changed list, which would throw
                            // ConcurrentModificationException; only the first entry matching each
                            // target is removed.
                            favoriteList.remove(data);
                            break;
                        }
                    }
                }
                break;
            default:
        }

        // Runs for every event code, so the adapter is redrawn even when nothing matched.
        phraseListAdapter.notifyDataSetChanged();
    }

    private void updateList() {
        Result<Favorite> result = dao.findAll();
        if (result != null)
            favoriteList = result.getResults();

        if (favoriteList == null)
            favoriteList = new ArrayList<>();
    }

    /**
     * Returns the History already attached to the favorite if there is one; otherwise it builds an
     * unsaved History with source index 0 and the panel's target index.
     */
    private History createHistory(Favorite favorite) {
        History history = favorite.getHistory();
        if (history != null) {
            return history;
        }

        history = historyDAO.newInstance(historyUUID);

        int toLanguageIndex = getToLanguageIndex();

        history.setMsgId(DateUtils.createTempId("1"));
        history.setFromLanguageId(0);
        history.setToLanguageId(toLanguageIndex);

        String originalPhrase = favorite.getOriginalPhrase();
        String translatedPhrase = favorite.getTranslatedPhrase();
        String phraseTitle = null;

        // 定型文の場合は翻訳先言語のタイトルを優先
        if (favorite.getCardType() == 3) {
            TextPhrase textPhrase = favorite.getTextPhrase();
            phraseTitle = (textPhrase != null) ? textPhrase.getTitle(toLanguageIndex) : null;
        }

        if (!TextUtils.isEmpty(phraseTitle)) {
            translatedPhrase = phraseTitle;
        }

        history.setOriginalPhrase(originalPhrase);
        history.setTranslatedPhrase(translatedPhrase);
        history.setReTranslatedPhrase(favorite.getOriginalPhrase());

        history.setRegDate(new Date());
        history.setCardType(favorite.getCardType());
        history.setUndoFlg(0);
        history.setThumbnail(favorite.getThumbnail());

        return history;
    }

    /**
     * Builds an unsaved History from a phrase's titles. On a normal panel, a non-Japanese UI uses
     * the device locale's index as source and 0 as target, while a Japanese UI uses 0 as source
     * and the panel's target. Other panels use 0 and the panel's target when the source language
     * is Japanese; otherwise they use fromLanguageEnum's index and 0.
     */
    private History createHistory(TextPhrase textPhrase) {
        History history = historyDAO.newInstance(historyUUID);

        int fromLanguageIndex = 0;
        int toLanguageIndex = 0;

        if (phrasePanelType == Constants.PhrasePanelType.NORMAL) {
            if (!FacingTranslationUtil.isJp()) {
                fromLanguageIndex = LanguageEnum.localeToLanguageEnum(Locale.getDefault()).Index();
            } else {
                toLanguageIndex = getToLanguageIndex();
            }
        } else if (LanguageEnum.LANG_JP.equals(fromLanguageEnum)) {
            toLanguageIndex = getToLanguageIndex();
        } else {
            fromLanguageIndex = fromLanguageEnum.Index();
        }

        history.setMsgId(DateUtils.createTempId("1"));
        history.setFromLanguageId(fromLanguageIndex);
        history.setToLanguageId(toLanguageIndex);

        history.setOriginalPhrase(textPhrase.getTitle(fromLanguageIndex));
        history.setTranslatedPhrase(textPhrase.getTitle(toLanguageIndex));
        // The re-translated text repeats the source-language title.
        history.setReTranslatedPhrase(textPhrase.getTitle(fromLanguageIndex));

        history.setRegDate(new Date());
        history.setCardType(3);
        history.setUndoFlg(0);

        return history;
    }

    @Subscribe
    public void onResetPanelEvent(ResetPanelEvent event) {
        // Later taps use the listener and UUID carried by the event instead of the ones set when
        // the fragment was created. With the default thread mode, this runs on the thread that
        // posts the event.
        onPhraseClickListener = event.getOnPhraseClickListener();
        historyUUID = event.getHistoryUUID();
    }

    /**
     * エラーダイアログ表示
     *
     * @param messageResId メッセージ
     */
    private void showErrorDialog(int messageResId) {
        if (!guardDialog) {
            // 処理中のダイアログをガードするためのフラグをON
            guardDialog = true;

            CommonDialogFragment errorDialog = new CommonDialogFragment();
            errorDialog.show(getFragmentManager(),
                    messageResId,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 処理中ダイアログのガードフラグをOFF
                            guardDialog = false;

                            // フレーズ選択処理可能に設定
                            canExucute = true;

                            errorDialog.dismiss();
                        }
                    },
                    null,
                    R.string.dialog_button_ok,
                    0);
        }
    }


}
