/*
 * Displays one translation history entry, with a portrait and a landscape copy of each text area
 * kept in step. newInstance parcels the History into the arguments, and onCreateView unwraps it,
 * picks the layout, fills the original, translated and back-translation text, and wires the edit,
 * touch and long-press handlers. A two-finger touch on the translated text feeds a
 * ScaleGestureDetector whose onScale resizes both translated views. The isScaled flag raised by
 * that gesture stops a long press from copying to the clipboard. showSupportPhrase builds choice
 * buttons only once the fragment is resumed; an earlier call is kept in a field that onResume
 * replays, and onResume and configuration changes switch between the portrait and landscape
 * containers.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEditSourceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputResultEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnRequestPlaySupportPhraseEvent;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.database.entity.SupportColumn;
import com.ixvano.android.voicetranslation.database.entity.SupportPhrase;
import com.ixvano.android.voicetranslation.view.AddCursorTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * 履歴1件を表示するFragmentクラス
 * 対面翻訳画面、アナウンスタイマー画面で使用する。
 */
public class FacingHistoryItemFragment extends Fragment implements View.OnTouchListener
        , View.OnLongClickListener, ScaleGestureDetector.OnScaleGestureListener {
    /**
     * Bundle key under which newInstance stores the parcelled History and onCreateView reads it
     * back.
     */
    private static final String KEY_HISTORY = "KEY_HISTORY";
    /**
     * Upper bound, in sp, for the pinch-zoomed translated text; onScale multiplies it by
     * scaledDensity to get pixels.
     */
    private static final float SCALE_MAX_SP = 60.0f;
    /**
     * Lower bound, in sp, for the pinch-zoomed translated text, converted to pixels the same way
     * as the maximum.
     */
    private static final float SCALE_MIN_SP = 16.0f;
    /**
     * Portrait container for the support-phrase choice buttons; showSupportPhrase fills it and
     * dismissSupportPhrase hides it.
     */
    private FlexboxLayout choiceLayout;
    /**
     * Landscape counterpart of choiceLayout, filled with its own separate set of buttons.
     */
    private FlexboxLayout choiceLayoutLand;
    /**
     * Portrait root area; verticalAndHorizontalCorrespondence keeps exactly one of this and
     * horizontalLayout visible.
     */
    private View verticalLayout;
    private View horizontalLayout;
    /**
     * Set in onCreateView and null before it; the long-press copy text and getHistory both read
     * it.
     */
    private History history;
    /**
     * Copied from the History in onCreateView and 0 until then.
     */
    private long historyId;
    /**
     * インスタンスを生成する。
     *
     * @param history 表示する履歴
     * @return Fragmentのインスタンス。
     */
    public static FacingHistoryItemFragment newInstance(History history) {
        // The History is wrapped with Parceler and passed as an argument, so onCreateView can read
        // it again if the fragment is recreated.
        FacingHistoryItemFragment fragment = new FacingHistoryItemFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_HISTORY, Parcels.wrap(history));
        fragment.setArguments(bundle);
        return fragment;
    }

    private FrameLayout imageDisplayedButton;

    /** 音声翻訳のテキスト表示領域(縦向き用) */
    private AddCursorTextView originalPhrase;
    /**
     * Landscape copy of originalPhrase, always given the same text.
     */
    private AddCursorTextView originalPhraseLand;
    /**
     * Translated text in portrait; its current pixel size is the base that onScale multiplies.
     */
    private AppCompatTextView translatedPhrase;
    private AppCompatTextView translatedPhraseLand;

    /** 再翻訳のテキスト表示領域(縦向き用) */
    private AppCompatTextView reTranslatedPhrase;
    private AppCompatTextView reTranslatedPhraseLand;

    /** 編集ボタン(縦向き用) */
    private LinearLayout editButton;
    /** 編集ボタン(横向き用) */
    private LinearLayout editButtonLand;
    /** 表示待ちの補助翻訳データ */
    private SupportPhrase supportPhrase;

    /**
     * Default bus, taken in onCreateView; this class uses it to post edit and playback requests.
     */
    private EventBus eventBus;

    /** 拡大縮小中フラグ */
    private boolean isScaled = false;

    /** 拡大縮小機能 */
    private ScaleGestureDetector scaleGestureDetector;

    /** 履歴ID */
    public long getHistoryId() {
        // Returns 0 if onCreateView has not run yet.
        return historyId;
    }
    /**
     * Fragmentのレイアウトを作成します。
     * @param inflater View.inflate()に使用可能なLayoutInflater
     * @param container ViewGroupのインスタンス
     * @param savedInstanceState Bundleに保存されるデータ
     * @return Fragmentの作成されたView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // パーセルでHistoryを受け取る
        history = Parcels.unwrap(Objects.requireNonNull(this.getArguments()).getParcelable(KEY_HISTORY));
        // Stops here if the arguments held no History, before any field is filled.
        Objects.requireNonNull(history);
        View root;
        // The foreign layout is used when the from-language id is not 0 and the target is not the
        // multi-language id; otherwise the default layout. Both layouts must contain every id
        // looked up below, because the results are used without null checks.
        if (history.getFromLanguageId() != 0 && history.getToLanguageId() != 99) {
            root = inflater.inflate(R.layout.fragment_item_facing_history_foreign,container,false);
        } else {
            root = inflater.inflate(R.layout.fragment_item_facing_history,container,false);
        }

        eventBus = EventBus.getDefault();

        imageDisplayedButton = root.findViewById(R.id.image_display_button_a_include);
        originalPhrase = root.findViewById(R.id.preliminary_translation_text);
        originalPhraseLand = root.findViewById(R.id.preliminary_translation_text_land);
        translatedPhrase = root.findViewById(R.id.translation_text);
        translatedPhraseLand = root.findViewById(R.id.translation_text_land);
        reTranslatedPhrase = root.findViewById(R.id.re_translation_text);
        reTranslatedPhraseLand = root.findViewById(R.id.re_translation_text_land);
        choiceLayout = root.findViewById(R.id.choice_layout);
        choiceLayoutLand = root.findViewById(R.id.choice_layout_land);
        verticalLayout = root.findViewById(R.id.vertical_layout);
        horizontalLayout = root.findViewById(R.id.horizontal_layout);
        editButton = root.findViewById(R.id.translate_edit_half_button);
        editButtonLand = root.findViewById(R.id.translate_edit_half_button_land);
        // Both edit buttons call onEditHalfButton, so either orientation posts the same event.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditHalfButton();
            }
        });

        editButtonLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditHalfButton();
            }
        });

        // historyId is set before the text is filled, so getHistoryId is valid as soon as the view
        // exists.
        this.historyId = history.getHistoryId();
        // 多言語翻訳(99)以外は単一の翻訳結果と再翻訳を表示する
        if (history.getToLanguageId() != 99) {
            originalPhrase.setText(history.getOriginalPhrase());
            originalPhraseLand.setText(history.getOriginalPhrase());
            translatedPhrase.setText(history.getTranslatedPhrase());
            translatedPhraseLand.setText(history.getTranslatedPhrase());
            // The back-translation is shown behind a fixed label string, in both orientations.
            String preTranslatedPhraseText = getString(R.string.face_to_face_retranslation_text) +
                    history.getReTranslatedPhrase();
            reTranslatedPhrase.setText(preTranslatedPhraseText);
            reTranslatedPhraseLand.setText(preTranslatedPhraseText);
            reTranslatedPhrase.setVisibility(View.VISIBLE);
            reTranslatedPhraseLand.setVisibility(View.VISIBLE);
        } else {
            originalPhrase.setText(history.getOriginalPhrase());
            originalPhraseLand.setText(history.getOriginalPhrase());
            // Joins each translation in list order with a blank line between them; for example,
            // translations A, B and C give "A\n\nB\n\nC". A null or empty list leaves the
            // translated text empty.
            StringBuilder builder = new StringBuilder();
            List<MultiLanguageTranslation> resultMultiLanguageTranslationList =
                    history.getMultiLanguageTranslationList();
            if (resultMultiLanguageTranslationList != null) {
                for (int i = 0; i < resultMultiLanguageTranslationList.size(); i++) {
                    builder.append(resultMultiLanguageTranslationList.get(i).getTranslatedPhrase());
                    if (i != resultMultiLanguageTranslationList.size() - 1) {
                        builder.append("\n\n");
                    }
                }
            }
            translatedPhrase.setText(builder.toString());
            translatedPhraseLand.setText(builder.toString());
            // There is no single back-translation here, so both views are cleared and removed from
            // the layout.
            reTranslatedPhrase.setText("");
            reTranslatedPhraseLand.setText("");
            reTranslatedPhrase.setVisibility(View.GONE);
            reTranslatedPhraseLand.setVisibility(View.GONE);
        }

        // Only the translated views get the touch and long-press handlers, so pinch and copy apply
        // to them alone.
        translatedPhrase.setOnTouchListener(this);
        translatedPhraseLand.setOnTouchListener(this);
        translatedPhrase.setOnLongClickListener(this);
        translatedPhraseLand.setOnLongClickListener(this);

        // Built after the views exist, because onScale reads translatedPhrase.
        scaleGestureDetector = new ScaleGestureDetector(getContext(), this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The field is cleared before the call, so showSupportPhrase, now that the fragment is
        // resumed, builds the buttons instead of storing the phrase again.
        if (this.supportPhrase != null) {
            SupportPhrase pending = supportPhrase;
            this.supportPhrase = null;
            showSupportPhrase(pending);
        }

        // The orientation check runs again on every resume.
        verticalAndHorizontalCorrespondence();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only events with exactly two pointers go to the detector. Asking the parent not to
        // intercept stops an enclosing scroll container from taking the pinch.
        if (event.getPointerCount() == 2) {
            isScaled = true;
            v.getParent().requestDisallowInterceptTouchEvent(true);
            scaleGestureDetector.onTouchEvent(event);
        }

        // getAction is compared whole, so one finger lifting (ACTION_POINTER_UP) keeps the flag
        // set; only the final up or a cancel clears it.
        if (event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            isScaled = false;
        }

        // Returning false leaves the view's own handling, including long-press detection, running.
        return false;
    }

    /**
     * 聞き取ったテキスト関連エリアの長押し処理
     * 長押しされた際にクリップボードに値をセットする
     *
     * @param v 長押しされたView
     * @return boolean
     */
    @Override
    public boolean onLongClick(View v) {
        // A long press during or after a pinch is consumed without copying.
        if (isScaled) return true;

        ClipboardManager clipboard =
                (ClipboardManager) getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return true;
        } else {
            // The copied text is built from the whole History by FacingTranslationUtil, not read
            // from the view.
            ClipData data = ClipData.newPlainText("", FacingTranslationUtil.createCopyText(history));
            clipboard.setPrimaryClip(data);

            // ダイアログ表示
            new CommonDialogFragment()
                    .show(getChildFragmentManager(), R.string.copy_to_clipboard, null, null,
                            R.string.dialog_button_ok, 0);
        }

        // True marks the long press as consumed in both branches.
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Scales from the portrait view's current pixel size and applies the result to both views.
        // Example: with scaledDensity 2, the bounds are 120px and 32px; 40px at factor 1.1 gives
        // 44px, while 30px at factor 0.9 gives 27px, which is raised to 32px.
        Context context = getContext();
        float displayScale = context.getResources().getDisplayMetrics().scaledDensity;
        float scaleFactor = detector.getScaleFactor();
        float baseFontSize = translatedPhrase.getTextSize() * scaleFactor;

        // A factor of exactly 1 matches neither branch, so the size is left as it is.
        if (scaleFactor > 1) {
            float scaleMax = SCALE_MAX_SP * displayScale;
            if (baseFontSize > scaleMax) {
                baseFontSize = scaleMax;
            }
            translatedPhrase.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize);
            translatedPhraseLand.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize);
        } else if (scaleFactor < 1) {
            float scaleMin = SCALE_MIN_SP * displayScale;
            if (baseFontSize < scaleMin) {
                baseFontSize = scaleMin;
            }
            translatedPhrase.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize);
            translatedPhraseLand.setTextSize(TypedValue.COMPLEX_UNIT_PX, baseFontSize);
        }

        // Returning true makes the detector treat the step as handled and report the next factor
        // relative to it, which is why the current size is multiplied each time.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true is required for the detector to go on calling onScale for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }


    /**
     * 編集ボタンを選択した時の処理
     */
    public void onEditHalfButton() {
        // Posts this page's history id so the subscriber knows which entry to edit; eventBus is
        // only set once onCreateView has run.
        eventBus.post(new OnEditSourceEvent(historyId));
    }

    /**
     * このfragmentに対応する補助翻訳ダイアログを消す。
     */
    public void dismissSupportPhrase() {
        // The pending phrase is dropped too, so a later onResume will not show it. The null checks
        // let this run before the view exists.
        this.supportPhrase = null;
        if (choiceLayout != null) choiceLayout.setVisibility(View.GONE);
        if (choiceLayoutLand != null) choiceLayoutLand.setVisibility(View.GONE);
    }

    /**
     * このfragmentに対応する補助翻訳ダイアログを出す。
     *
     * @param supportPhrase この履歴に対応する補助翻訳データ。
     */
    public void showSupportPhrase(SupportPhrase supportPhrase) {
        // Before resume the phrase is only stored and onResume shows it later. Only the latest
        // call is kept, and the stored value is cleared once shown or dismissed.
        if (!isResumed()) {
            this.supportPhrase = supportPhrase;
            return;
        }
        // Only support type 1 is rendered; any other type throws IllegalStateException.
        if (supportPhrase.getSupportType() == 1) {
            Context context = this.getContext();
            // The default locale decides which language goes in the main text and which in the
            // subtext.
            boolean isJp = FacingTranslationUtil.isJp(Locale.getDefault());
            int jpIndex = LanguageEnum.LANG_JP.Index();
            int toIndex = FacingTranslationUtil.getToLanguage(getContext()).Index();
            // Both lists are indexed with the same i up to the target list's size, so the Japanese
            // list must be at least that long.
            List<SupportColumn> jpColumns = supportPhrase.getData(jpIndex);
            List<SupportColumn> concreteSupportColumns = supportPhrase.getData(toIndex);
            int itemCount = concreteSupportColumns.size();
            // With a multi-language target the containers are still filled, but their visibility
            // is left as it was.
            if (toIndex != LanguageEnum.LANG_MULTI.Index()) {
                choiceLayout.setVisibility(View.VISIBLE);
                choiceLayoutLand.setVisibility(View.VISIBLE);
            }
            // Existing buttons are removed so repeated calls do not stack choices.
            choiceLayout.removeAllViews();
            choiceLayoutLand.removeAllViews();
            List<View> buttons = new ArrayList<>();
            for (int i = 0; i < itemCount; i++) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View answerParts = inflater.inflate(R.layout.support_phrase_answer_parts,
                        choiceLayout, false);
                LinearLayout choiceButton = answerParts.findViewById(R.id.choice_button);
                AppCompatTextView choiceText = choiceButton.findViewById(R.id.choice_text);
                AppCompatTextView choiceSubText = choiceButton.findViewById(R.id.choice_subtext);
                SupportColumn jpColumn = jpColumns.get(i);
                SupportColumn concreteSupportColumn = concreteSupportColumns.get(i);
                answerParts.setVisibility(View.VISIBLE);
                // In a Japanese locale the main text is the target language and the Japanese
                // column is played. Otherwise the main text is Japanese and the target-language
                // column is played, because jpColumn is reassigned.
                if (isJp) {
                    choiceText.setText(concreteSupportColumn.getText());
                    choiceSubText.setText(jpColumn.getText());
                } else {
                    choiceText.setText(jpColumn.getText());
                    choiceSubText.setText(concreteSupportColumn.getText());
                    jpColumn = concreteSupportColumn;
                }
                // Final copies are needed for the click listener below to capture them.
                final SupportColumn column = jpColumn;
                final int position = i;
                choiceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click requests playback, then restyles every button in this container:
                        // the clicked one gets the selected background and red text, the rest the
                        // plain background and dark gray text.
                        eventBus.post(new OnRequestPlaySupportPhraseEvent(supportPhrase, column));
                        for (int i = 0; i < buttons.size(); i++) {
                            LinearLayout choiceButton = buttons.get(i).findViewById(R.id.choice_button);
                            AppCompatTextView choiceText = choiceButton.findViewById(R.id.choice_text);
                            AppCompatTextView choiceSubText = choiceButton.findViewById(R.id.choice_subtext);
                            if (position == i) {
                                choiceButton.setBackgroundResource(R.drawable.shape_translate_choice_selected);
                                choiceText.setTextColor(ContextCompat.getColor(context, R.color.red));
                                choiceSubText.setTextColor(ContextCompat.getColor(context, R.color.red));
                            } else {
                                choiceButton.setBackgroundResource(R.drawable.shape_translate_choice);
                                choiceText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
                                choiceSubText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
                            }
                        }
                    }
                });
                // Each inflated row is kept in buttons, so the click handler can restyle all
                // portrait buttons.
                choiceLayout.addView(answerParts);
                buttons.add(answerParts);
            }

            // Builds the same choices again for the landscape container; its own list means a
            // selection highlights only within this container.
            List<View> verticalButtons = new ArrayList<>();
            for (int i = 0; i < itemCount; i++) {
                LayoutInflater inflater = LayoutInflater.from(context);
                View answerParts = inflater.inflate(R.layout.support_phrase_answer_parts,
                        choiceLayoutLand, false);
                LinearLayout choiceButton = answerParts.findViewById(R.id.choice_button);
                AppCompatTextView choiceText = choiceButton.findViewById(R.id.choice_text);
                AppCompatTextView choiceSubText = choiceButton.findViewById(R.id.choice_subtext);
                SupportColumn jpColumn = jpColumns.get(i);
                SupportColumn concreteSupportColumn = concreteSupportColumns.get(i);
                answerParts.setVisibility(View.VISIBLE);
                if (isJp) {
                    choiceText.setText(concreteSupportColumn.getText());
                    choiceSubText.setText(jpColumn.getText());
                } else {
                    choiceText.setText(jpColumn.getText());
                    choiceSubText.setText(concreteSupportColumn.getText());
                    jpColumn = concreteSupportColumn;
                }
                final SupportColumn column = jpColumn;
                final int position = i;
                choiceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        eventBus.post(new OnRequestPlaySupportPhraseEvent(supportPhrase, column));
                        for (int i = 0; i < verticalButtons.size(); i++) {
                            LinearLayout choiceButton = verticalButtons.get(i).findViewById(R.id.choice_button);
                            AppCompatTextView choiceText = choiceButton.findViewById(R.id.choice_text);
                            AppCompatTextView choiceSubText = choiceButton.findViewById(R.id.choice_subtext);
                            if (position == i) {
                                choiceButton.setBackgroundResource(R.drawable.shape_translate_choice_selected);
                                choiceText.setTextColor(ContextCompat.getColor(context, R.color.red));
                                choiceSubText.setTextColor(ContextCompat.getColor(context, R.color.red));
                            } else {
                                choiceButton.setBackgroundResource(R.drawable.shape_translate_choice);
                                choiceText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
                                choiceSubText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));
                            }
                        }
                    }
                });
                choiceLayoutLand.addView(answerParts);
                verticalButtons.add(answerParts);
            }

            // Records an analytics screen event each time choices are built.
            InterpreterPhoneAnalytics.getInstance(context).trackActivity("対面翻訳画面（音声モード） - 入力済み(選択肢付き)");
        } else {
            throw new IllegalStateException();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditResultEvent(OnInputResultEvent event) {

    }

    /**
     * Null until onCreateView has run.
     */
    public History getHistory() {
        return history;
    }

    public void verticalAndHorizontalCorrespondence() {
        // Exactly one of the two containers is visible after this call, depending on the current
        // orientation.
        if (SCNCommonUtil.isLandscape(getContext())) {
            verticalLayout.setVisibility(View.GONE);
            horizontalLayout.setVisibility(View.VISIBLE);
        } else {
            verticalLayout.setVisibility(View.VISIBLE);
            horizontalLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Lets the layout follow a configuration change that does not recreate the view.
        super.onConfigurationChanged(newConfig);
        verticalAndHorizontalCorrespondence();
    }
}
