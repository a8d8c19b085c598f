package com.ixvano.android.voicetranslation.activity;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.DateStampCard;
import com.ixvano.android.voicetranslation.card.NotificationCard;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.DBResultType;
import com.ixvano.android.voicetranslation.storage.FavoritesController;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;
import java.io.Closeable;
import java.util.Locale;

public class StageController implements Closeable {

    public interface CardCondition {
        public boolean isMatch(Card card);
    }

    /**
     * Success callbacks carry the affected ids, and failures carry the database or controller
     * result type.
     */
    public interface StageActionListener {
        public void onRegisterHistorySuccessful(long cardId);

        public void onRegisterHistoryFailure(DBResultType errorInfo);

        public void onUpdateHistorySuccessful(long cardId);

        public void onUpdateHistoryFailure(DBResultType errorInfo);

        public void onSelectHistorySuccessful();

        public void onSelectHistoryFailure(DBResultType errorInfo);

        public void onDeleteHistorySuccessful(long cardId);

        public void onDeleteHistoryFailure(DBResultType errorInfo);

        public void onRegisterFavoriteSuccessful(long favoriteId, long historyId);

        public void onRegisterFavoriteFailure(DBResultType errorInfo);

        public void onUnregisterFavoriteSuccessful(long favoriteId);

        public void onUnregisterFavoriteFailure(DBResultType errorInfo);

        public void onCreateFavoriteSuccessful();

        public void onCreateFavoriteFailure(FavoritesController.FavoritesResultType errorInfo);

        public void onCreateHistorySuccessful();

        public void onCreateHistoryFailure(DBResultType errorInfo);

        public void onCreateImageRecognitionSuccessful();

        public void onCreateImageRecognitionFailure(DBResultType errorInfo);

        public void onCreateOmotenashiSuccessful();

        public void onCreateOmotenashiFailure(OmotenashiController.OmotenashiResultType errorInfo);

        public void onRegisterImageHistoryFailure(DBResultType errorInfo);
    }

    /**
     * Inner, non-static class, so the holders read mContext and mSelectOwnerLanguageIndex from the
     * enclosing controller.
     */
    private class CardViewFactory {
        private DisplayMetrics mMetrics;

        /**
         * Base holder that keeps the card last bound to a view. It starts as null.
         */
        private abstract class ViewHolder {
            private Card mHoldCard = null;

            public Card getHoldCard() {
                return mHoldCard;
            }

            public void setHoldCard(Card card) {
                mHoldCard = card;
            }
        }

        private class DateStampCardViewHolder extends ViewHolder {
            private TextView mTextViewDateStamp = null;

            public DateStampCardViewHolder(View linearLayoutDateStamp, DateStampCard card) {
                mTextViewDateStamp = (TextView) linearLayoutDateStamp.findViewById(R.id.card_date_stamp_tv_date_stamp);
                setCard(card);
            }

            public void setCard(DateStampCard card) {
                mTextViewDateStamp.setText(card.getDateStamp());
            }
        }

        private class IntroductionCardViewHolder extends ViewHolder {
            private TextView mTextViewTitle = null;
            private TextView mTextViewPartnerGuidaneSuggest = null;
            private TextView mTextViewPartnerSubGuidansSuggest = null;
            private View mViewLayout = null;

            public IntroductionCardViewHolder(View linearLayoutCard, NotificationCard card) {
                // Views are bound and filled only for HOWTO_FACING_USE. For any other type the
                // fields stay null, so setCard must not be called on such a holder.
                if (card.getNotificationType() == NotificationCard.Type.HOWTO_FACING_USE) {
                    mTextViewTitle = (TextView) linearLayoutCard.findViewById(R.id.card_introduction_tv_title);
                    mTextViewPartnerGuidaneSuggest = (TextView) linearLayoutCard.findViewById(R.id.card_introduction_tv_guidane_suggest3);
                    mTextViewPartnerSubGuidansSuggest = (TextView) linearLayoutCard.findViewById(R.id.card_introduction_tv_guidane_suggest4);
                    mViewLayout = linearLayoutCard.findViewById(R.id.card_introduction);
                    setCard(card);
                }
            }

            /**
             * Title follows the from language, and both guidance lines follow the to language.
             */
            public void setCard(NotificationCard card) {

                // TextView.setTextLocale exists only from API 17. Older devices get the text with
                // no locale hint.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    Locale localeFrom = LanguageEnum.preferencesIndexToLocale(card.getFromLanguageId());
                    Locale localeTo = LanguageEnum.preferencesIndexToLocale(card.getToLanguageId());
                    // A null locale leaves the view's current text locale as it is. The text is
                    // still set below.
                    if (localeFrom != null) {
                        mTextViewTitle.setTextLocale(localeFrom);
                    }
                    if (localeTo != null) {
                        mTextViewPartnerGuidaneSuggest.setTextLocale(localeTo);
                        mTextViewPartnerSubGuidansSuggest.setTextLocale(localeTo);
                    }
                }

                // Both language ids are used directly as array indexes, so each must lie within
                // the length of every array read here. Otherwise these lookups throw
                // ArrayIndexOutOfBoundsException.
                mTextViewTitle.setText(mContext.getResources().getStringArray(R.array.how_to_use_list)[card.getFromLanguageId()]);
                mTextViewPartnerGuidaneSuggest.setText(mContext.getResources().getStringArray(R.array.introduction_card_guidance_01)[card.getToLanguageId()]);
                mTextViewPartnerSubGuidansSuggest.setText(mContext.getResources().getStringArray(R.array.introduction_card_guidance_02)[card.getToLanguageId()]);

                // The width is overridden only on a tablet in landscape. Elsewhere the layout's
                // own width is kept.
                if(SCNCommonUtil.isTablet(mContext) && SCNCommonUtil.isLandscape(mContext)) {
                    // The display metrics are read once on first use and then reused for every
                    // later card this factory sets up.
                    if(mMetrics == null) {
                        mMetrics = new DisplayMetrics();
                        WindowManager winManager = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
                        winManager.getDefaultDisplay().getMetrics( mMetrics );
                    }
                    // Worked example: widthPixels 2560 and density 2.0 give 1280 - 148 + 0.5 =
                    // 1132.5, which truncates to 1132 px. The added 0.5 makes the int cast round
                    // to nearest for positive results.
                    float scale = mMetrics.density;
                    // Half the screen width, less the margins (in dp), rounded
                    mViewLayout.getLayoutParams().width = (int)(mMetrics.widthPixels / (float)2 - scale * 74.0f + 0.5f);
                }

            }
        }

        private class ServiceUseCardViewHolder extends ViewHolder {
            private TextView mTextViewTitle = null;
            private TextView mTextViewTitleSuffix = null;
            private TextView mTextViewGuidance = null;
            private TextView mTextViewSuggestion = null;

            public ServiceUseCardViewHolder(View linearLayoutCard, NotificationCard card) {
                // Views are bound only for HOWTO_REMOTE_USE. Other types leave every field null
                // and skip setCard.
                if (card.getNotificationType() == NotificationCard.Type.HOWTO_REMOTE_USE) {
                    mTextViewTitle = (TextView) linearLayoutCard.findViewById(R.id.card_serviceuse_tv_title);
                    mTextViewTitleSuffix = (TextView) linearLayoutCard.findViewById(R.id.card_serviceuse_tv_title_suffix);
                    mTextViewGuidance = (TextView) linearLayoutCard.findViewById(R.id.card_serviceuse_tv_guidane_msg);
                    mTextViewSuggestion = (TextView) linearLayoutCard.findViewById(R.id.card_serviceuse_tv_guidane_suggest);
                    setCard(card);
                }
            }

            public void setCard(NotificationCard card) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // All four views take the owner's language, not the card's from or to
                    // language.
                    Locale locale = LanguageEnum.preferencesIndexToLocale(mSelectOwnerLanguageIndex);
                    if (locale != null) {
                        mTextViewTitle.setTextLocale(locale);
                        mTextViewTitleSuffix.setTextLocale(locale);
                        mTextViewGuidance.setTextLocale(locale);
                        mTextViewSuggestion.setTextLocale(locale);
                    }
                }

                // Unlike the introduction card, the owner index is passed through
                // getSelectLanguageIndex before being used as an array index. The locale above,
                // however, is looked up from the raw index.
                mTextViewTitle.setText(mContext.getResources().getStringArray(R.array.how_to_use_list)[LanguageEnum.getSelectLanguageIndex(mSelectOwnerLanguageIndex)]);
                mTextViewTitleSuffix.setText(mContext.getResources().getStringArray(R.array.introduction_card_on_call_how_to_use_title_note)[LanguageEnum.getSelectLanguageIndex(mSelectOwnerLanguageIndex)]);
                mTextViewGuidance.setText(mContext.getResources().getStringArray(R.array.introduction_card_on_call_how_to_use_guidance_01)[LanguageEnum.getSelectLanguageIndex(mSelectOwnerLanguageIndex)]);
                mTextViewSuggestion.setText(mContext.getResources().getStringArray(R.array.introduction_card_on_call_how_to_use_guidance_02)[LanguageEnum.getSelectLanguageIndex(mSelectOwnerLanguageIndex)]);
            }
        }
    }

    private Context mContext = null;
    /**
     * Defaults to preference index 0 until it is assigned.
     */
    private int mSelectOwnerLanguageIndex = 0;

}
