package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StageController implements Closeable {
    /**
     * The maps and context start as null and are used without null checks, so they must be
     * assigned before any card method is called.
     */
    private Context mContext = null;

    private Map<Long, List<String>> mFavoritesListMap = null;
    private Map<Long, List<String>> mPhraseListMap = null;
    private Map<String, Card> mMessageMap = null;

    private InterpreterPhoneMainActivity.State mCurrentState = InterpreterPhoneMainActivity.State.INITIALIZING;
    private InterpreterPhoneMainActivity.LockState mCurrentLockState = InterpreterPhoneMainActivity.LockState.UNLOCKED;
    private InterpreterPhoneMainActivity.AudioState mCurrentAudioState = InterpreterPhoneMainActivity.AudioState.PREPRARING;
    private FragmentActivity mActivity = null;

    /**
     * Groups message ids by favorites id. -1 means not favorited and is never stored. A message id
     * is kept at most once per group.
     */
    private void addFavoritesCardList(Card card) {
        String messageId = CardUtil.toMessageId(card);
        long favoritesId = CardUtil.toFavoritesId(card);
        if (favoritesId == -1) {
            return;
        }
        List<String> list = mFavoritesListMap.get(favoritesId);
        if (list == null) {
            list = new ArrayList<String>();
        }
        if (!list.contains(messageId)) {
            list.add(messageId);
        }
        // Putting the list back is needed when it was just created; for an existing list it is a
        // no-op.
        mFavoritesListMap.put(favoritesId, list);
    }

    /**
     * Unfavoriting one card releases the whole group that shares its favorites id, not just this
     * card.
     */
    private void removeFavoritesCardList(Card card) {
        String messageId = CardUtil.toMessageId(card);
        long favoritesId = CardUtil.toFavoritesId(card);
        if (favoritesId == -1) {
            return;
        }

        releaseFavoritesCard(favoritesId);
    }

    /**
     * Indexes phrase-based cards (phrase book, omotenashi, favorites) by phrase id, so
     * addAllPhrasebookCardsFavorites can reach every displayed copy of a phrase. Other card types
     * are ignored.
     */
    private void setPhraseCard(Card card) {
        if (card instanceof PhraseBookCard) {
            PhraseBookCard phraseCard = (PhraseBookCard) card;
            String messageId = phraseCard.getMessageId();
            long phraseId = phraseCard.getPhraseId();
            List<String> list = mPhraseListMap.get(phraseId);
            if (list == null) {
                list = new ArrayList<String>();
            }
            if (!list.contains(messageId)) {
                list.add(messageId);
            }
            mPhraseListMap.put(phraseId, list);
        } else if (card instanceof OmotenashiCard) {
            OmotenashiCard phraseCard = (OmotenashiCard) card;
            String messageId = phraseCard.getMessageId();
            long messageno = phraseCard.getPhraseId();
            List<String> list = mPhraseListMap.get(messageno);
            if (list == null) {
                list = new ArrayList<String>();
            }
            if (!list.contains(messageId)) {
                list.add(messageId);
            }
            mPhraseListMap.put(messageno, list);
        } else if (card instanceof FavoritesCard) {
            FavoritesCard phraseCard = (FavoritesCard) card;
            String messageId = phraseCard.getMessageId();
            long messageno = phraseCard.getPhraseId();
            List<String> list = mPhraseListMap.get(messageno);
            if (list == null) {
                list = new ArrayList<String>();
            }
            if (!list.contains(messageId)) {
                list.add(messageId);
            }
            mPhraseListMap.put(messageno, list);
        }
    }

    /**
     * Card types CardUtil does not know give a null id and are not cached. A later card with the
     * same message id replaces the earlier one.
     */
    private void setMessageId(Card card) {
        String messageId = CardUtil.toMessageId(card);
        if (messageId == null) {
            return;
        }
        mMessageMap.put(messageId, card);
    }

    private void removeMessageId(Card card) {
        String messageId = CardUtil.toMessageId(card);
        if (messageId == null) {
            return;
        }
        if (mMessageMap.containsKey(messageId)) {
            mMessageMap.remove(messageId);
        }
    }

    /**
     * Clears the favorite flag and resets the id to -1 on every cached card grouped under
     * favoritesId, then drops the group. A message id with no cached card is skipped. An unknown
     * id does nothing.
     */
    public void releaseFavoritesCard(long favoritesId) {
        List<String> list = mFavoritesListMap.get(favoritesId);
        if (list != null) {
            for (String messageId : list) {
                Card card = mMessageMap.get(messageId);
                if (card instanceof FacingUseCard) {
                    FacingUseCard frCard = (FacingUseCard) card;
                    frCard.setFavorited(false);
                    frCard.setFavoritesId(-1);
                } else if (card instanceof PhraseBookCard) {
                    PhraseBookCard pbCard = (PhraseBookCard) card;
                    pbCard.setFavorited(false);
                    pbCard.setFavoritesId(-1);
                } else if (card instanceof OmotenashiCard) {
                    OmotenashiCard ommyCard = (OmotenashiCard) card;
                    ommyCard.setFavorited(false);
                    ommyCard.setFavoritesId(-1);
                } else if (card instanceof FavoritesCard) {
                    FavoritesCard fr = (FavoritesCard) card;
                    fr.setFavorited(false);
                    fr.setFavoritesId(-1);
                } else if (card instanceof RemoteUseCard) {
                    RemoteUseCard rmCard = (RemoteUseCard) card;
                    rmCard.setFavorited(false);
                    rmCard.setFavoritesId(-1);
                } else if (card instanceof ImageUseCard) {
                    ImageUseCard imCard = (ImageUseCard) card;
                    imCard.setFavorited(false);
                    imCard.setFavoritesId(-1);
                }
            }
            mFavoritesListMap.remove(favoritesId);
        }
    }

    /**
     * Marks every cached card for the phrase whose language pair exactly matches fromLang and
     * toLang. Cards of other types, or with another pair, keep their state. fromLang and toLang
     * must not be null, since equals is called on them.
     */
    public void addAllPhrasebookCardsFavorites(long phraseId, long favoritesId, String fromLang, String toLang) {
        List<String> list = mPhraseListMap.get(phraseId);
        if (list != null) {
            // With -1 nothing is done, so inside this block setFavorited always receives true.
            if (favoritesId != -1) {
                for (String messageId : list) {
                    Card card = mMessageMap.get(messageId);
                    if (card instanceof PhraseBookCard) {
                        PhraseBookCard pbCard = (PhraseBookCard) card;
                        if (fromLang.equals(pbCard.getFromLanguage()) && toLang.equals(pbCard.getToLanguage())) {
                            pbCard.setFavorited(favoritesId != -1);
                            // The id must be set before addFavoritesCardList, because that method
                            // reads the favorites id back from the card and skips it while it is
                            // still -1.
                            pbCard.setFavoritesId(favoritesId);
                            addFavoritesCardList(card);
                        }

                    } else if (card instanceof OmotenashiCard) {
                        OmotenashiCard pbCard = (OmotenashiCard) card;
                        if (fromLang.equals(pbCard.getFromLanguage()) && toLang.equals(pbCard.getToLanguage())) {
                            pbCard.setFavorited(favoritesId != -1);
                            pbCard.setFavoritesId(favoritesId);
                            addFavoritesCardList(card);
                        }
                    } else if (card instanceof FavoritesCard) {
                        FavoritesCard favCard = (FavoritesCard) card;
                        if (fromLang.equals(favCard.getFromLanguage()) && toLang.equals(favCard.getToLanguage())) {
                            favCard.setFavorited(favoritesId != -1);
                            favCard.setFavoritesId(favoritesId);
                            addFavoritesCardList(card);
                        }
                    }
                }
            }
        }
    }

    /**
     * Null-safe equality: two nulls compare equal, and null never equals a non-null text.
     */
    private boolean compareCardText(String card1, String card2) {
        if (card1 == null) {
            return card2 == null;
        } else {
            return card1.equals(card2);
        }

    }

    /**
     * ステートを更新する
     *
     * @param state      State
     * @param lockState  LockState
     * @param audioState AudioState
     */
    public void updateState(InterpreterPhoneMainActivity.State state,
            InterpreterPhoneMainActivity.LockState lockState,
            InterpreterPhoneMainActivity.AudioState audioState) {
        // Unlike settingState, this also triggers notifyDataSetChanged so the view picks up the
        // new state.
        mCurrentState = state;
        mCurrentLockState = lockState;
        mCurrentAudioState = audioState;

        notifyDataSetChanged();
    }

    /**
     * ステートを設定する
     *
     * @param state      State
     * @param lockState  LockState
     * @param audioState AudioState
     */
    public void settingState(InterpreterPhoneMainActivity.State state,
            InterpreterPhoneMainActivity.LockState lockState,
            InterpreterPhoneMainActivity.AudioState audioState) {
        // Stores the state only, with no refresh. Use updateState when the view must redraw.
        mCurrentState = state;
        mCurrentLockState = lockState;
        mCurrentAudioState = audioState;
    }

    /**
     * Get resource-entry name by id.
     *
     * @param id resource id.
     * @return resource-entry name by id.
     */
    private String getResourceEntryNameById(final int id) {
        // Returns "" when resources are unavailable or the id has no entry, so callers never get
        // null.
        String entryName = "";
        Resources resources = mContext.getResources();
        if (resources != null) {
            try {
                entryName = resources.getResourceEntryName(id);
            } catch (Resources.NotFoundException e) {
            }
        }
        return entryName;
    }

    /**
     * Card Adapter Action Dispatcher
     *
     */
    class StageCardActionDispatcher implements StageCardActionListener {

        private final List<StageCardActionListener> mListeners = new ArrayList<StageCardActionListener>();

        public void addListener(StageCardActionListener listener) {
            if (listener == null) {
                return;
            }
            // Duplicates are allowed, so a listener added twice is called twice until removed
            // twice.
            mListeners.add(listener);
        }

        public void removeListener(StageCardActionListener listener) {
            if (listener == null) {
                return;
            }
            // Removes only the first matching entry.
            mListeners.remove(listener);
        }

        public void clearListener() {
            mListeners.clear();
        }

        @Override
        public void onRepeat(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onRepeat(card);
            }
        }

        /**
         * Runs the network check before each listener. If it fails with err_0118 or err_0119, an
         * OK dialog shows that error code and the return stops dispatch, so no later listener gets
         * onEdit. Any other NetworkStateException code is ignored and the edit goes ahead.
         */
        @Override
        public void onEdit(Card card) {
            for (StageCardActionListener listener : mListeners) {
                try {
                    // The result is not used; only the exception matters here.
                    NetworkStateUtils.getNwState(mContext, 1);
                } catch (NetworkStateException e) {
                    int errCode = e.getErrorCode();

                    int dialogId = R.string.err_0118;
                    if (errCode == dialogId || errCode == R.string.err_0119) {

                        new CommonDialogFragment()
                                .show(mActivity.getSupportFragmentManager(),
                                        e.getErrorCode(),
                                        null,
                                        null,
                                        R.string.dialog_button_ok,
                                        0);
                        // Returning, rather than continuing, keeps a single dialog from being
                        // stacked once per listener.
                        return;
                    }
                }
                listener.onEdit(card);
            }
        }

        @Override
        public void onDelete(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onDelete(card);
            }
        }

        @Override
        public void onAdded(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onAdded(card);
            }
        }

        @Override
        public void onPosted(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onPosted(card);
            }
        }

        @Override
        public void onMenu(Card card, View anchorView) {
            for (StageCardActionListener listener : mListeners) {
                listener.onMenu(card, anchorView);
            }
        }

        @Override
        public void onEnlargeView(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onEnlargeView(card);
            }
        }

        @Override
        public void onSendDetail(Card card) {
            for (StageCardActionListener listener : mListeners) {
                listener.onSendDetail(card);
            }
        }
    }

    /**
     * Card Utility.
     *
     */
    static class CardUtil {
        /**
         * Get MessageId from CardData.
         *
         * @param card CardData
         * @return MessageId
         */
        static String toMessageId(Card card) {
            // A null card fails every instanceof test and yields null, the same as an unknown
            // type.
            if (card instanceof FacingUseCard) {
                FacingUseCard frCard = (FacingUseCard) card;
                return frCard.getMessageId();
            } else if (card instanceof PhraseBookCard) {
                PhraseBookCard pbCard = (PhraseBookCard) card;
                return pbCard.getMessageId();
            } else if (card instanceof OmotenashiCard) {
                OmotenashiCard ommyCard = (OmotenashiCard) card;
                return ommyCard.getMessageId();
            } else if (card instanceof FavoritesCard) {
                FavoritesCard fr = (FavoritesCard) card;
                return fr.getMessageId();
            } else if (card instanceof RemoteUseCard) {
                RemoteUseCard rmCard = (RemoteUseCard) card;
                return rmCard.getMessageId();
            } else if (card instanceof ImageUseCard) {
                ImageUseCard imageCard = (ImageUseCard) card;
                return imageCard.getMessageId();
            } else {
                return null;
            }
        }

        /**
         * Get FavoritesId from CardData.
         *
         * @param card CardData
         * @return FavoritesId
         */
        static long toFavoritesId(Card card) {
            if (card instanceof FacingUseCard) {
                FacingUseCard frCard = (FacingUseCard) card;
                return frCard.getFavoritesId();
            } else if (card instanceof PhraseBookCard) {
                PhraseBookCard pbCard = (PhraseBookCard) card;
                return pbCard.getFavoritesId();
            } else if (card instanceof OmotenashiCard) {
                OmotenashiCard ommyCard = (OmotenashiCard) card;
                return ommyCard.getFavoritesId();
            } else if (card instanceof FavoritesCard) {
                FavoritesCard fr = (FavoritesCard) card;
                return fr.getFavoritesId();
            } else if (card instanceof RemoteUseCard) {
                RemoteUseCard rmCard = (RemoteUseCard) card;
                return rmCard.getFavoritesId();
            } else if (card instanceof ImageUseCard) {
                ImageUseCard imageCard = (ImageUseCard) card;
                return imageCard.getFavoritesId();
            } else {
                // -1 is the not-favorited sentinel that the callers check for.
                return -1;
            }
        }
    }

    /**
     * Font Size Map Holder.
     *
     */
    @SuppressLint("UseSparseArrays")
    private static class FontSizeMapHelper {

        /**  Font Size of English Original Phrase.(For Handset) */
        private static final Map<Integer, Integer> ENGLISH_ORIGINAL_FONTSIZE = new HashMap<Integer, Integer>();
        static {
            ENGLISH_ORIGINAL_FONTSIZE.put(2, 12);
            ENGLISH_ORIGINAL_FONTSIZE.put(1, 14);
            ENGLISH_ORIGINAL_FONTSIZE.put(0, 16);
        }

        /**  Font Size of English Translated Phrase.(For Handset) */
        private static final Map<Integer, Integer> ENGLISH_TRANSLATED_FONTSIZE = new HashMap<Integer, Integer>();
        static {
            ENGLISH_TRANSLATED_FONTSIZE.put(2, 16);
            ENGLISH_TRANSLATED_FONTSIZE.put(1, 20);
            ENGLISH_TRANSLATED_FONTSIZE.put(0, 24);
        }

        /**  Font Size of Not English Original Phrase.(For Handset) */
        private static final Map<Integer, Integer> NOT_ENGLISH_ORIGINAL_FONTSIZE = new HashMap<Integer, Integer>();
        static {
            NOT_ENGLISH_ORIGINAL_FONTSIZE.put(2, 10);
            NOT_ENGLISH_ORIGINAL_FONTSIZE.put(1, 12);
            NOT_ENGLISH_ORIGINAL_FONTSIZE.put(0, 14);
        }

        /**  Font Size of Not English Translated Phrase.(For Handset) */
        private static final Map<Integer, Integer> NOT_ENGLISH_TRANSLATED_FONTSIZE = new HashMap<Integer, Integer>();
        static {
            NOT_ENGLISH_TRANSLATED_FONTSIZE.put(2, 14);
            NOT_ENGLISH_TRANSLATED_FONTSIZE.put(1, 18);
            NOT_ENGLISH_TRANSLATED_FONTSIZE.put(0, 22);
        }

        /**  Font Size of Reverse Auto Translated Phrase.(For Handset) */
        private static final Map<Integer, Integer> COMMON_REVERSE_TRANSLATED_FONTSIZE = new HashMap<Integer, Integer>();
        static {
            COMMON_REVERSE_TRANSLATED_FONTSIZE.put(2, 8);
            COMMON_REVERSE_TRANSLATED_FONTSIZE.put(1, 10);
            COMMON_REVERSE_TRANSLATED_FONTSIZE.put(0, 12);
        }

        /**  Font Size of English Original Phrase.(For Tablet) */
        private static final Map<Integer, Integer> ENGLISH_ORIGINAL_FONTSIZE_TABLET = new HashMap<Integer, Integer>();
        static {
            ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(2, 12);
            ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(1, 14);
            ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(0, 16);
            // Setting 3 exists only in the tablet maps. On a handset it makes get return null, and
            // unboxing that null into the int return type throws NullPointerException.
            ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(3, 22);
        }

        /**  Font Size of English Translated Phrase.(For Tablet) */
        private static final Map<Integer, Integer> ENGLISH_TRANSLATED_FONTSIZE_TABLET = new HashMap<Integer, Integer>();
        static {
            ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(2, 16);
            ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(1, 20);
            ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(0, 24);
            ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(3, 29);
        }

        /**  Font Size of Not English Original Phrase.(For Tablet) */
        private static final Map<Integer, Integer> NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET = new HashMap<Integer, Integer>();
        static {
            NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(2, 10);
            NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(1, 12);
            NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(0, 14);
            NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET.put(3, 20);
        }

        /**  Font Size of Not English Translated Phrase.(For Tablet) */
        private static final Map<Integer, Integer> NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET = new HashMap<Integer, Integer>();
        static {
            NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(2, 14);
            NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(1, 18);
            NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(0, 22);
            NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET.put(3, 27);
        }

        /**  Font Size of Reverse Auto Translated Phrase.(For Tablet) */
        private static final Map<Integer, Integer> COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET = new HashMap<Integer, Integer>();
        static {
            COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET.put(2, 8);
            COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET.put(1, 10);
            COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET.put(0, 12);
            COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET.put(3, 16);
        }

        /**
         * Get Original FontSize.
         * @param fontsizeParam Font Size Parameter
         * @param fromLangCode From Language Code
         * @return Font Size Value
         */
        public static int getOriginalFontSize(int fontsizeParam, String fromLangCode, Context context) {

            if (isEnglish(fromLangCode)) {
                if (SCNCommonUtil.isTablet(context)) {
                    return ENGLISH_ORIGINAL_FONTSIZE_TABLET.get(fontsizeParam);
                } else {
                    return ENGLISH_ORIGINAL_FONTSIZE.get(fontsizeParam);
                }
            } else {
                if (SCNCommonUtil.isTablet(context)) {
                    return NOT_ENGLISH_ORIGINAL_FONTSIZE_TABLET.get(fontsizeParam);
                } else {
                    return NOT_ENGLISH_ORIGINAL_FONTSIZE.get(fontsizeParam);
                }
            }
        }

        /**
         * トランスレート Get Translated FontSize.
         * @param fontsizeParam Font Size Parameter
         * @param toLangCode To Language Code
         * @return Font Size Value
         */
        public static int getTranslatedFontSize(int fontsizeParam, String toLangCode, Context context) {

            if (isEnglish(toLangCode)) {
                if (SCNCommonUtil.isTablet(context)) {
                    return ENGLISH_TRANSLATED_FONTSIZE_TABLET.get(fontsizeParam);
                } else {
                    return ENGLISH_TRANSLATED_FONTSIZE.get(fontsizeParam);
                }
            } else {
                if (SCNCommonUtil.isTablet(context)) {
                    return NOT_ENGLISH_TRANSLATED_FONTSIZE_TABLET.get(fontsizeParam);
                } else {
                    return NOT_ENGLISH_TRANSLATED_FONTSIZE.get(fontsizeParam);
                }
            }

        }
        /**
         * Get Reverse Translate FontSize.
         * @param fontsizeParam Font Size Parameter
         * @return Font Size Value
         */
        public static int getReverseFontSize(int fontsizeParam, Context context) {
            if (SCNCommonUtil.isTablet(context)) {
                return COMMON_REVERSE_TRANSLATED_FONTSIZE_TABLET.get(fontsizeParam);
            } else {
                return COMMON_REVERSE_TRANSLATED_FONTSIZE.get(fontsizeParam);
            }
        }
        /**
         * Check English Language.
         * @param languageCode Language Code
         * @return true:English / false:Not English
         */
        private static boolean isEnglish(String languageCode) {
            // Exact, case-sensitive match on these three codes only. Any other English variant, or
            // null, gets the non-English sizes.
            if ("en".equals(languageCode)
            					|| "en.AU".equals(languageCode)
            					|| "en.UK".equals(languageCode)) {
                return true;
            }
            return false;
        }
    }
}
