package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.LanguageSelectActivity;
import com.ixvano.android.voicetranslation.activity.OnPhraseClickListener;
import com.ixvano.android.voicetranslation.activity.TopActivity;
import com.ixvano.android.voicetranslation.activity.common.panel.ActionCallback;
import com.ixvano.android.voicetranslation.activity.common.panel.PanelHelper;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.database.CsvParseException;
import com.ixvano.android.voicetranslation.database.DAOErrorHandler;
import com.ixvano.android.voicetranslation.database.dao.CategoryDAO;
import com.ixvano.android.voicetranslation.database.dao.SupportPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.SupportPhrase;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.ActivityFacingTranslationBinding;
import com.ixvano.android.voicetranslation.exceptions.ZipExpansionException;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.versioncheck.FixedPhraseVersionCheckListener;
import com.ixvano.android.voicetranslation.versioncheck.PhraseFileParser;
import com.ixvano.android.voicetranslation.versioncheck.PhraseParsedData;
import io.realm.RealmList;
import io.realm.exceptions.RealmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Face-to-face translation screen. It loads fixed-phrase CSV data into the category, phrase and
 * support-phrase DAOs, shows error and progress dialogs, and plays the speech-input animations.
 */
public class FacingTranslationActivity extends FragmentActivity
        implements ActionCallback, LanguageDataSelector.OnLanguageSelectedListener, LanguageDataSelector.OnSettingMultiLanguageListener,
        DialogInterface.OnClickListener, OnPhraseClickListener, FixedPhraseVersionCheckListener, LocaleGuide.Traveler {

    private ActivityFacingTranslationBinding binding;
    private CategoryDAO categoryDAO;
    private TextPhraseDAO phraseDAO;
    private SupportPhraseDAO supportPhraseDAO;
    private CommonProgressDialogFragment downloadingDialog;
    private PanelHelper helper;
    private int inputFrom;
    /**
     * This flag and mShowErrorDialog together keep track of the error dialog that is currently
     * open.
     */
    private boolean isShowErrorDialog = false;
    private boolean isIntentCoop = false;

    private CommonDialogFragment mShowErrorDialog;
    /**
     * True from the start of an appear slide until its matching disappear slide ends.
     */
    private boolean isInAnimation;

    /**
     * The message is formatted before the guard runs, so formatArgs must match the placeholders of
     * the resource even when no dialog ends up shown. Whether a dialog appears is decided by
     * FacingTranslationUtil.checkShowErrorDialog from the current dialog and the flag. When it
     * returns true, the call does nothing.
     */
    private void showErrorDialog(@StringRes int message, Object... formatArgs) {
        String errorMessage = getString(message, formatArgs);
        if (FacingTranslationUtil.checkShowErrorDialog(mShowErrorDialog, isShowErrorDialog)) {
            return;
        }
        isShowErrorDialog = true;
        mShowErrorDialog = new CommonDialogFragment();
        mShowErrorDialog.show(getSupportFragmentManager(), errorMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clearing the flag and the reference here is the only place that re-enables later
                // error dialogs.
                isShowErrorDialog = false;
                mShowErrorDialog.dismiss();
                mShowErrorDialog = null;
            }
        }, null, R.string.dialog_button_ok, 0);
    }

    /**
     * CSV定型文ファイルの更新ダイアログ
     *
     * @param message 表示メッセージ
     */
    private void showUpdateCSVPhraseDialog(@StringRes int message) {
        // The OK handler dismisses the dialog and opens the fixed-phrase panel only when a helper
        // exists and no panel is open. In any other state the tap leaves the dialog showing.
        CommonDialogFragment mShowCSVCompleteAutoUpdateDialog = new CommonDialogFragment();
        mShowCSVCompleteAutoUpdateDialog.show(getSupportFragmentManager(), message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (helper != null && !helper.isOpenPanel()) {
                    dialog.dismiss();
                    helper.openFixedPhrasePanel();
                }
            }
        }, null, CommonDialogFragment.EMPTY_CANCEL_LISTENER, R.string.dialog_button_ok, 0);
    }

    /**
     * Expands the downloaded zip bytes into parsed CSV data for the given phrase type. Known
     * parser error codes are turned into a ZipExpansionException that carries the message resource
     * to show. If the parser returns null with any other code, null is returned to the caller. The
     * parser is closed on every path, including when an exception is thrown.
     */
    private PhraseParsedData excludeZip(byte[] zipCSVData, int phraseType) throws ZipExpansionException {
        PhraseParsedData parsedData = null;

        PhraseFileParser fileParser = new PhraseFileParser(this);
        try {
            parsedData = fileParser.zipToCSVData(zipCSVData, phraseType);

            if (null == parsedData) {
                // The parser's error code is consulted only when parsing returned null.
                int errorCode = fileParser.getErrorMessage();

                switch (errorCode) {
                    case 701:
                        throw new ZipExpansionException(R.string.errorMsg_download_fixed_phrase_zip_writing_failed);

                    case 702:
                        throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_file_empty);

                    case 700:
                        throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_format_failed);

                    case 704:
                        throw new ZipExpansionException(R.string.errorMsg_uptake_fixed_phrase_file_not_found);

                    case 712:
                        throw new ZipExpansionException(R.string.errorMsg_download_fixed_phrase_zip_unfold_failed);

                }
            }
        } finally {
            if (Collections.singletonList(fileParser).get(0) != null) {
                fileParser.close();
            }
        }

        return parsedData;
    }

    /**
     * Replaces all stored data for one phrase type. The old rows are deleted first. Support
     * phrases are stored next, then phrases, then categories. The order matters because each stage
     * reads what the one before it stored: phrases look up support phrases by support id, and
     * categories collect phrases by category id. Moving a stage earlier would leave those links
     * empty. The method returns false at the first bad row. By then the deletion and any rows
     * already inserted have taken effect, and the old data is not restored.
     */
    private boolean updateCSVPhrase(PhraseParsedData parsedData, int sharedPreferenceKey, boolean isShowError) throws RealmException {
        // すでに登録済みのデータをクリア
        categoryDAO.deleteByPhraseType(sharedPreferenceKey);
        phraseDAO.deleteByPhraseType(sharedPreferenceKey);
        supportPhraseDAO.deleteByPhraseType(sharedPreferenceKey);

        // 支援定型文登録
        List<String[]> supportPhraseList = parsedData.getSupportPhrases();
        for (int index = 0; index < supportPhraseList.size(); index++) {
            String[] supportCSVArray = supportPhraseList.get(index);
            try {
                int error = supportPhraseDAO.checkErrorOnCreate(supportCSVArray, sharedPreferenceKey);
                if (error != 0) {
                    if (isShowError) {
                        // The row number shown to the user is index + 1, so the third CSV row is
                        // reported as 3. An error code not listed in this switch shows no dialog,
                        // but the method still returns false.
                        switch (error) {
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_support_id, index + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_support, index + 1);
                                break;
                            case 711:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_value_support_category, index + 1);
                                break;
                        }
                    }
                    return false;
                }
                // 定型文の作成
                SupportPhrase supportPhrase = supportPhraseDAO.create(supportCSVArray, sharedPreferenceKey);
                // 登録
                if (supportPhrase.getChoiceNo() <= 10L) {
                    supportPhraseDAO.insertOrUpdate(supportPhrase);
                }

            } catch (CsvParseException e) {
                if (isShowError) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;

            } catch (Throwable throwable) {
                if (isShowError) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(throwable)));
                }
                return false;
            }
        }

        List<String[]> phraseList = parsedData.getPhrases();
        for (int index = 0; index < phraseList.size(); index++) {
            String[] phraseArray = phraseList.get(index);
            try {
                int error = phraseDAO.checkErrorOnCreate(phraseArray, sharedPreferenceKey);
                if (error != 0) {
                    if (isShowError) {
                        switch (error) {
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_phrase);
                                break;
                            case 707:
                                showErrorDialog(R.string.errorMsg_uptake_error_duplicate_phrase_id, index + 1);
                                break;
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_phrase_id, index + 1);
                                break;
                            case 709:
                                showErrorDialog(R.string.errorMsg_uptake_phrasefile_error_invalid_category_id, index + 1);
                                break;
                        }
                    }
                    return false;
                }

                // 定型文の作成
                TextPhrase phrase = phraseDAO.create(phraseArray, sharedPreferenceKey);

                // 支援定型文をセット
                long supportId = phrase.getSupportId();
                // A support id of 0 means the phrase has no support phrase. Otherwise the phrase
                // gets both the single link and the list of every support phrase with that id,
                // taken from the rows stored by the first loop.
                if (supportId != 0) {
                    // 単数支援
                    SupportPhrase supportPhrase = supportPhraseDAO.findBySupportIdAndPhraseType(supportId, sharedPreferenceKey);
                    phrase.setSupportPhrase(supportPhrase);

                    // 複数支援
                    RealmList<SupportPhrase> phraseList1 = new RealmList<>();
                    phraseList1.addAll(supportPhraseDAO.findAllBySupportIdAndPhraseType(supportId, sharedPreferenceKey).getResults());
                    phrase.setSupportPhrases(phraseList1);
                }

                // A phrase is stored only while its category holds fewer than 1000 phrases of this
                // type, and the count is read from the database before each insert. Once a
                // category has 1000 stored phrases, every further row for it is skipped without an
                // error, and the method still returns true.
                if (phraseDAO.getCountByCategoryIdAndPhraseType(phrase.getParentId(),
                        sharedPreferenceKey) < 1000L) {
                    // 登録
                    phraseDAO.insertOrUpdate(phrase);
                }

            } catch (CsvParseException e) {
                if (isShowError) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            } catch (Throwable throwable) {
                if (isShowError) {
                    showErrorDialog(getErrorCodeByOnCreateResult(DAOErrorHandler.getDBResultType(throwable)));
                }
                return false;
            }
        }

        List<String[]> categoryList = parsedData.getCategories();
        for (int index = 0; index < categoryList.size(); index++) {
            String[] categoryArray = categoryList.get(index);
            // This loop catches only CsvParseException. Any other throwable from a category row
            // propagates to the caller, unlike in the two loops above.
            try {
                int error = categoryDAO.checkErrorOnCreate(categoryArray, sharedPreferenceKey);
                if (error != 0) {
                    if (isShowError) {
                        switch (error) {
                            case 707:
                                showErrorDialog(R.string.errorMsg_uptake_error_duplicate_category_id, index + 1);
                                break;
                            case 708:
                                showErrorDialog(R.string.errorMsg_uptake_error_invalid_category_id, index + 1);
                                break;
                            case 710:
                                showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_invalid_column_category, index + 1);
                                break;
                        }
                    }
                    return false;
                }
                // カテゴリの作成
                Category category = categoryDAO.create(categoryArray, sharedPreferenceKey);
                // リスト紐づける
                RealmList<TextPhrase> phraseList2 = new RealmList<>();
                phraseList2.addAll(phraseDAO.findByCategoryId(category.getCategoryId(), sharedPreferenceKey).getResults());
                category.setTextPhrases(phraseList2);
                // 登録
                categoryDAO.insertOrUpdate(category);
            } catch (CsvParseException e) {
                if (isShowError) {
                    showErrorDialog(R.string.errorMsg_uptake_fixed_phrase_format_failed);
                }
                return false;
            }
        }

        return true;
    }

    /**
     * ダウンロード処理開始
     *
     * @param enable false=閉じる
     */
    private void enableDLProcessing(boolean enable) {
        if (enable) {
            if (null == downloadingDialog || !downloadingDialog.getDialog().isShowing()) {
                downloadingDialog = new CommonProgressDialogFragment();

                downloadingDialog.show(getSupportFragmentManager(), getString(R.string.downloading_phrase_csv), null);
                InterpreterPhoneAnalytics instance = InterpreterPhoneAnalytics.getInstance(this.getApplicationContext());
                instance.trackActivity("\u5b9a\u578b\u6587\u30d5\u30a1\u30a4\u30eb\u8aad\u307f\u8fbc\u307f\u4e2d\u753b\u9762");

            }
        } else {
            if (downloadingDialog != null) {
                downloadingDialog.dismiss();
                downloadingDialog = null;
            }
        }
    }

    /**
     * ダウンロード処理開始
     *
     * @param enable        false=閉じる
     * @param loadingString プログレスダイアログに表示する文字列
     */
    private void enableDLProcessing(boolean enable, String loadingString) {
        if (enable) {
            if (null == downloadingDialog || !downloadingDialog.getDialog().isShowing()) {
                downloadingDialog = new CommonProgressDialogFragment();

                downloadingDialog.show(getSupportFragmentManager(), loadingString, null);
                InterpreterPhoneAnalytics instance = InterpreterPhoneAnalytics.getInstance(this.getApplicationContext());
                instance.trackActivity("\u5b9a\u578b\u6587\u30d5\u30a1\u30a4\u30eb\u8aad\u307f\u8fbc\u307f\u4e2d\u753b\u9762");

            }
        } else {
            if (downloadingDialog != null) {
                downloadingDialog.dismiss();
                downloadingDialog = null;
            }
        }
    }

    /**
     * 音声入力中アニメーションをセットする
     */
    private void setSpeechAnimation() {
        // An inputFrom of 0 uses the Japanese counter, and any other value uses the foreign
        // counter. The counter is read before it is incremented. With counts 0 and 1 the human
        // animation plays, and from the third use on the circle plays. Example: on the third
        // Japanese input the count is 2, so the circle is chosen.
        if (inputFrom == 0) {
            if (SharedPreferencesUtils.getJapaneseSpeechAnimationCnt(FacingTranslationActivity.this) < 2) {
                setSpeechAnimationHuman();
            } else {
                setSpeechAnimationCircle();
            }
            SharedPreferencesUtils.addJapaneseSpeechAnimationCnt(FacingTranslationActivity.this);
        } else {
            if (SharedPreferencesUtils.getForeignSpeechAnimationCnt(FacingTranslationActivity.this) < 2) {
                setSpeechAnimationHuman();
            } else {
                setSpeechAnimationCircle();
            }
            SharedPreferencesUtils.addForeignSpeechAnimationCnt(FacingTranslationActivity.this);
        }
    }

    /**
     * ヒトのアニメーションを設定
     */
    private void setSpeechAnimationHuman() {
        // Slides the layout up from one own height below its place (Y from 1.0 relative to self,
        // to 0) over 500 ms.
        TranslateAnimation humanAppearAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0
                , TranslateAnimation.ABSOLUTE, 0
                , TranslateAnimation.RELATIVE_TO_SELF, 1.0f
                , TranslateAnimation.ABSOLUTE, 0);
        humanAppearAnim.setDuration(500);
        humanAppearAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isInAnimation = true;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // The previous Glide request is cleared so the GIF loads again. With loop count 1
                // and startFromFirstFrame, the GIF plays once from its first frame on each use.
                Glide.with(FacingTranslationActivity.this).clear(binding.includeB.humanAnimationImageView);
                Glide.with(FacingTranslationActivity.this).load(R.raw.human).fitCenter().into(new DrawableImageViewTarget(binding.includeB.humanAnimationImageView) {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            gifDrawable.setLoopCount(1);
                            gifDrawable.startFromFirstFrame();
                        }
                        super.onResourceReady(resource, transition);
                    }
                });
                // The wait text blinks in seven 410 ms steps that alternate fade-out and fade-in.
                // The sequence starts and ends on a fade-out, which takes 7 × 410 = 2870 ms. Each
                // list entry is its own animator instance, which is why the repeats use clone().
                ObjectAnimator humanAnimeAnim1 = ObjectAnimator.ofFloat(binding.includeB.humanAnimationWaitText, "alpha", 1.0f, 0);
                humanAnimeAnim1.setDuration(410);
                ObjectAnimator humanAnimeAnim2 = ObjectAnimator.ofFloat(binding.includeB.humanAnimationWaitText, "alpha", 0, 1.0f);
                humanAnimeAnim2.setDuration(410);

                List<Animator> animatorList = new ArrayList<>();
                animatorList.add(humanAnimeAnim1);
                animatorList.add(humanAnimeAnim2);
                animatorList.add(humanAnimeAnim1.clone());
                animatorList.add(humanAnimeAnim2.clone());
                animatorList.add(humanAnimeAnim1.clone());
                animatorList.add(humanAnimeAnim2.clone());
                animatorList.add(humanAnimeAnim1.clone());

                AnimatorSet set = new AnimatorSet();
                set.playSequentially(animatorList);
                set.start();
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // After the blink the content is hidden and the layout slides down by its
                        // own height over 500 ms. isInAnimation is cleared only when that slide
                        // ends.
                        binding.includeB.humanAnimationContentLayout.setVisibility(View.GONE);

                        TranslateAnimation humanDisappearAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
                        humanDisappearAnim.setDuration(500);
                        humanDisappearAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                binding.includeB.humanAnimationLayout.setVisibility(View.GONE);
                                isInAnimation = false;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        binding.includeB.humanAnimationLayout.startAnimation(humanDisappearAnim);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                binding.includeB.humanAnimationContentLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.includeB.humanAnimationLayout.startAnimation(humanAppearAnim);
        binding.includeB.humanAnimationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * ヒトに2回アニメーション後、円のアニメーションを設定
     */
    private void setSpeechAnimationCircle() {
        // Same pattern as the human animation, but with 450 ms slides. The wait text fades out and
        // back in once, taking 2 × 550 = 1100 ms.
        TranslateAnimation circleAppearAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0
                , TranslateAnimation.ABSOLUTE, 0
                , TranslateAnimation.RELATIVE_TO_SELF, 1.0f
                , TranslateAnimation.ABSOLUTE, 0);
        circleAppearAnim.setDuration(450);
        circleAppearAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isInAnimation = true;
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Setting the background inflates the frame animation. Stopping it before starting
                // makes it play once from the first frame on every use.
                binding.includeB.circleAnimationImageView.setBackgroundResource(R.drawable.parts_circle_animation);
                AnimationDrawable animationDrawable = (AnimationDrawable) binding.includeB.circleAnimationImageView.getBackground();
                animationDrawable.stop();
                animationDrawable.setOneShot(true);
                animationDrawable.start();

                ObjectAnimator circleAnimeAnim1 = ObjectAnimator.ofFloat(binding.includeB.circleAnimationWaitText, "alpha", 1.0f, 0);
                circleAnimeAnim1.setDuration(550);
                ObjectAnimator circleAnimeAnim2 = ObjectAnimator.ofFloat(binding.includeB.circleAnimationWaitText, "alpha", 0, 1.0f);
                circleAnimeAnim2.setDuration(550);

                List<Animator> animatorList = new ArrayList<>();
                animatorList.add(circleAnimeAnim1);
                animatorList.add(circleAnimeAnim2);

                AnimatorSet set = new AnimatorSet();
                set.playSequentially(animatorList);
                set.start();
                set.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.includeB.circleAnimationContentLayout.setVisibility(View.GONE);

                        TranslateAnimation circleDisappearAnim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.ABSOLUTE, 0
                                , TranslateAnimation.RELATIVE_TO_SELF, 1.0f);
                        circleDisappearAnim.setDuration(450);
                        circleDisappearAnim.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                isInAnimation = false;
                                binding.includeB.circleAnimationLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });

                        binding.includeB.circleAnimationLayout.startAnimation(circleDisappearAnim);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                binding.includeB.circleAnimationContentLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        binding.includeB.circleAnimationLayout.startAnimation(circleAppearAnim);
        binding.includeB.circleAnimationLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When the screen was not opened by cooperation and the language-select value is 0, a Japanese
     * locale finishes this screen. Every other case starts TopActivity with
     * FLAG_ACTIVITY_CLEAR_TOP, which brings an existing instance to the front and removes the
     * activities above it.
     */
    private void back() {
        if (!isIntentCoop && SharedPreferencesUtils.getLanguageSelect(this) == 0) {
            if (FacingTranslationUtil.isJp()) {
                Intent intent = new Intent(FacingTranslationActivity.this, LanguageSelectActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                finish();
            } else {
                Intent intent = new Intent(FacingTranslationActivity.this, TopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else {
            Intent intent = new Intent(FacingTranslationActivity.this, TopActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
}
