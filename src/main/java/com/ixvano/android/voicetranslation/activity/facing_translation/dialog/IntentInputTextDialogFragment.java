/*
 * Full-screen dialog for editing text that arrived through an Intent and choosing a pair of
 * languages, then returning the result over EventBus. newInstance packs an id, the source text,
 * the language list and an optional extra Bundle into the arguments, and onCreateDialog unpacks
 * them, builds the views and brings up the keyboard. onResume creates a left and a right
 * LanguageDataSelector popup over the same list. Tapping a language header opens or closes a
 * popup, and onItemSelected moves the opposite selector so that one side is Japanese. onOK posts
 * an OnIntentInputResultEvent with the text and both selections, or shows an error when the text
 * is empty.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnIntentInputResultEvent;
import com.ixvano.android.voicetranslation.activity.language.LanguageData;
import com.ixvano.android.voicetranslation.activity.language.LanguageDataSelector;
import com.ixvano.android.voicetranslation.activity.language.OnCloseLanguageSelectorEvent;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.databinding.FragmentIntentFacingTranslationTextInputBinding;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Intent経由で開始された時のテキスト入力ダイアログ
 */
public class IntentInputTextDialogFragment extends DialogFragment implements LanguageDataSelector.OnLanguageSelectedListener {
    public static final String TAG = IntentInputTextDialogFragment.class.getSimpleName();

    /**
     * Default list positions for the left and right selectors, applied on every onResume;
     * onItemSelected also treats position 0 as the Japanese entry when it forces the opposite side
     * to Japanese.
     */
    private static final int LANGUAGE_JP_POSITION = 0;
    private static final int LANGUAGE_EN_US_POSITION = 1;
    private static final int LM_UNDEF = -1;

    /**
     * Argument keys written by newInstance and read back in onCreateDialog and onOK.
     */
    private static final String KEY_ID = "KEY_ID";
    private static final String KEY_SRC_TEXT = "KEY_SRC_TEXT";
    private static final String KEY_DATA = "KEY_DATA";
    private static final String KEY_EXTRA = "KEY_EXTRA";

    /**
     * Popups for the source (left) and target (right) language. Both are built again in each
     * onResume over the same list, so positions reset to 0 and 1 after any pause.
     */
    private LanguageDataSelector leftSelector;
    private LanguageDataSelector rightSelector;
    private List<LanguageData> data;
    private int id;
    /**
     * Which popup was opened last; onItemSelected uses it to pick the label for the chosen
     * language and the selector to adjust on the other side.
     */
    private boolean isOpenLeft;
    /**
     * Position of the opened popup before it opened, used to move the opposite side there when
     * both sides would become Japanese.
     */
    private int previousPosition;
    /**
     * Original text from the arguments, sent back unchanged in the result event next to the edited
     * text.
     */
    private String src;
    private FragmentIntentFacingTranslationTextInputBinding binding;

    /**
     * コンストラクタ
     */
    public IntentInputTextDialogFragment() {
        // nop
    }

    /**
     * インスタンス生成
     *
     * @param id      外から指定されたID
     * @param srcText 元テキスト
     * @param data    言語データリスト
     * @param extra   外からのExtra情報
     * @return インスタンス
     */
    public static IntentInputTextDialogFragment newInstance(int id, String srcText, List<LanguageData> data, Bundle extra) {
        IntentInputTextDialogFragment f = new IntentInputTextDialogFragment();

        Bundle args = new Bundle();
        args.putInt(KEY_ID, id);
        args.putString(KEY_SRC_TEXT, srcText);

        // Each LanguageData is wrapped with Parceler so the list fits in the arguments as a
        // Parcelable array; onCreateDialog unwraps them in the same order, so selector positions
        // keep pointing at the same languages.
        Parcelable[] items = new Parcelable[data.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = Parcels.wrap(data.get(i));
        }
        args.putParcelableArray(KEY_DATA, items);

        // extra is optional; when it is null nothing is stored and onOK later passes null in the
        // result event.
        if (null != extra) {
            args.putBundle(KEY_EXTRA, extra);
        }

        f.setArguments(args);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Activity activity = getActivity();
        // Back first closes whichever language popup is open, and closes the dialog only when
        // neither popup is showing.
        final Dialog dialog = new Dialog(activity) {
            @Override
            public void onBackPressed() {
                if (leftSelector.isShowing()) {
                    leftSelector.dismiss();
                } else if (rightSelector.isShowing()) {
                    rightSelector.dismiss();
                } else {
                    super.onBackPressed();
                }
            }
        };

        binding = FragmentIntentFacingTranslationTextInputBinding.inflate((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        // Throws at once if the dialog has no window, because the background and layout below are
        // set on it.
        Window window = Objects.requireNonNull(dialog.getWindow());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        binding.languageSwitchingLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectLeftLanguage();
            }
        });
        binding.languageSwitchingRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectRightLanguage();
            }
        });
        binding.headerLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        binding.headerRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOK();
            }
        });

        // 背景を透過する
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 画面全体
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The arguments come from newInstance; without them this throws.
        Bundle args = Objects.requireNonNull(getArguments());
        id = args.getInt(KEY_ID);
        src = args.getString(KEY_SRC_TEXT);

        Parcelable[] parcelableItems = args.getParcelableArray(KEY_DATA);
        data = new ArrayList<>(parcelableItems.length);
        Context context = getContext();
        FacingTranslationUtil.getToLanguage(context);

        for (int i = 0; i < parcelableItems.length; i++) {
            LanguageData language = Parcels.unwrap(parcelableItems[i]);
            data.add(language);
            language.getLanguage();
        }

        // The editor is prefilled only when source text is present.
        if (!TextUtils.isEmpty(src)) {
            binding.editText.setText(src);
        }

        // フォーカスを得たらキーボードを表示する
        binding.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the window's soft input mode is set so the keyboard shows;
                // losing focus leaves the mode unchanged.
                if (hasFocus) {
                    Window w = dialog.getWindow();
                    w.setSoftInputMode(/*SOFT_INPUT_STATE_ALWAYS_VISIBLE*/0x05);
                }
            }
        });

        binding.editText.setFocusable(true);
        binding.editText.setFocusableInTouchMode(true);
        // The editor takes focus right away so it is the view the keyboard targets when the dialog
        // appears.
        binding.editText.requestFocus();

        // テキストエディタにフォーカスを当てるとキーボードを出したい→キーボードを表示したい
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // When the dialog appears the mode is set again and the keyboard is requested for
                // the editor, then the cursor moves to the end of any prefilled text.
                Window w = dialog.getWindow();
                w.setSoftInputMode(/*SOFT_INPUT_STATE_ALWAYS_VISIBLE*/0x05);

                // テキストエディタにフォーカスを当てる→キーボードを出す
                Context context = getContext();
                // The context or the input service can be null here, so both are checked before
                // use.
                if (null != context) {
                    InputMethodManager ime = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (null != ime) {
                        ime.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT);

                        Editable text = binding.editText.getText();
                        if (null != text) {
                            binding.editText.setSelection(text.length());
                        }
                    }
                }
            }
        });

        InterpreterPhoneAnalytics.getInstance(context).trackActivity("Intent連携時　翻訳カード編集画面");

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop, so onCloseLanguageSelectorEvent is
        // delivered only while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();
        // The selectors are built after onCreateDialog has filled data; this also refreshes both
        // labels from the reset positions.
        leftSelector = new LanguageDataSelector(activity, data,
                IntentInputTextDialogFragment.this);
        rightSelector = new LanguageDataSelector(activity, data,
                IntentInputTextDialogFragment.this);
        leftSelector.setPosition(LANGUAGE_JP_POSITION);
        rightSelector.setPosition(LANGUAGE_EN_US_POSITION);

        // 現在の言語選択位置を表示
        binding.languageSwitchingRightLeft.setText(leftSelector.getSelectData().getUpperName());
        binding.languageSwitchingRightText.setText(rightSelector.getSelectData().getUpperName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view, and every handler below dereferences it.
        binding = null;
    }

    /**
     * 左の言語選択処理
     */
    public void onSelectLeftLanguage() {
        // While any popup is open, a tap on either header only closes that popup and clears its
        // highlight; the left popup opens only when both are closed.
        if (rightSelector.isShowing()) {
            binding.languageSwitchingRight.setBackgroundResource(R.color.bg);
            rightSelector.dismiss();
        } else if (leftSelector.isShowing()) {
            binding.languageSwitchingLeft.setBackgroundResource(R.color.bg);
            leftSelector.dismiss();
        } else {
            // 言語選択画面が開かれるので、画面遷移を通知
            isOpenLeft = true;
            previousPosition = leftSelector.getPosition();
            binding.languageSwitchingRight.setBackgroundResource(R.color.bg);
            binding.languageSwitchingLeft.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
            leftSelector.show(binding.languageSwitchingLeft, LanguageDataSelector.SelectLanguage.FROM);

            InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("Intent連携時　言語選択画面");
        }
    }

    /**
     * 右の言語選択処理
     */
    public void onSelectRightLanguage() {
        if (rightSelector.isShowing()) {
            binding.languageSwitchingRight.setBackgroundResource(R.color.bg);
            rightSelector.dismiss();
        } else if (leftSelector.isShowing()) {
            binding.languageSwitchingLeft.setBackgroundResource(R.color.bg);
            leftSelector.dismiss();
        } else {
            // 言語選択画面が開かれるので、画面遷移を通知
            isOpenLeft = false;
            previousPosition = rightSelector.getPosition();
            binding.languageSwitchingLeft.setBackgroundResource(R.color.bg);
            binding.languageSwitchingRight.setBackgroundResource(R.drawable.shape_translate_pulldown_selected_background);
            rightSelector.show(binding.languageSwitchingRight, LanguageDataSelector.SelectLanguage.TO);

            InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("Intent連携時　言語選択画面");
        }
    }

    /**
     * 言語選択ダイアログを閉じる通知を受けた場合の処理
     *
     * @param event 言語選択ダイアログを閉じる通知イベント
     */
    @Subscribe(threadMode = ThreadMode.POSTING )
    public void onCloseLanguageSelectorEvent(final OnCloseLanguageSelectorEvent event) {
        // Clears both header highlights whenever a selector reports that it closed.
        binding.languageSwitchingLeft.setBackgroundResource(R.color.bg);
        binding.languageSwitchingRight.setBackgroundResource(R.color.bg);
    }


    @Override
    public void onItemSelected(int position, LanguageData data) {
        Context context = Objects.requireNonNull(getContext());
        // pulldown is the label of the opened side and pulldown2 the label of the other side,
        // which is refreshed too because the other selector may be moved below.
        AutoTextSizeWithSelectImageTextView pulldown = isOpenLeft ?
                binding.languageSwitchingRightLeft : binding.languageSwitchingRightText;
        AutoTextSizeWithSelectImageTextView pulldown2 = isOpenLeft ? binding.languageSwitchingRightText
                : binding.languageSwitchingRightLeft;

        LanguageDataSelector subordinateSelector = isOpenLeft ? rightSelector : leftSelector;
        // data here is the chosen item parameter, which shadows the language list field.
        LanguageEnum targetLang = data.getLanguage();
        // Example: left Japanese at 0, right US English at 1. Opening the right popup stores
        // previousPosition 1; choosing Japanese there finds the left side also Japanese, so the
        // left moves to 1 and the two sides swap. Choosing a non-Japanese item instead, with the
        // left still Japanese, leaves the left alone.
        if (targetLang == LanguageEnum.LANG_JP) {
            /* 選択した言語が日本語の場合
             * 反対側でも日本語が選択されていたら
             * 直前の言語に戻す
             */
            if (subordinateSelector.getSelectData().getLanguage() == LanguageEnum.LANG_JP) {
                subordinateSelector.setPosition(previousPosition);
            }
        } else {
            /* 選択した言語が日本語以外の場合
             * 反対側で日本語が選択されていなければ
             * 日本語が選択されているようにする。(ポジションで0)
             */
            if (subordinateSelector.getSelectData().getLanguage() != LanguageEnum.LANG_JP) {
                // Position 0 is taken to be Japanese, so the list order must keep Japanese first.
                subordinateSelector.setPosition(LANGUAGE_JP_POSITION);
            }
        }

        // 言語選択画面の背景を透明にしてから更新
        binding.languageSwitchingLeft.setBackgroundResource(R.color.bg);
        binding.languageSwitchingRight.setBackgroundResource(R.color.bg);
        // Both labels turn red after any selection.
        binding.languageSwitchingRightLeft.setTextColor(ContextCompat.getColor(context, R.color.common_red));
        binding.languageSwitchingRightText.setTextColor(ContextCompat.getColor(context, R.color.common_red));
        pulldown.setAutoText(data.getUpperName());
        pulldown2.setAutoText(subordinateSelector.getSelectData().getUpperName());
    }

    /**
     * 閉じるボタンクリック
     */
    public void onClose() {
        dismiss();
    }

    /**
     * OKボタンクリック
     */
    public void onOK() {
        Context context = getContext();
        // Analytics runs before validation, so a tap with empty text is counted as well.
        InterpreterPhoneAnalytics
                .getInstance(context)
                .trackEvent("連携", new int[]{
                        leftSelector.getSelectData().getLanguage().Index(),
                        rightSelector.getSelectData().getLanguage().Index()}, "(連携)");

        // テキストのバリデーション
        String text = binding.editText.getText().toString();
        // Empty text shows an error dialog through the child fragment manager and returns, leaving
        // this dialog open for editing.
        if (TextUtils.isEmpty(text)) {
            // エラーダイアログ表示
            CommonDialogFragment dialog = new CommonDialogFragment();
            dialog.show(getChildFragmentManager(), R.string.err_9301, CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
            return;
        }

        // 編集結果通知
        Bundle extra = Objects.requireNonNull(getArguments()).getBundle(KEY_EXTRA);
        EventBus.getDefault().post(new OnIntentInputResultEvent(id, text, src,
                leftSelector.getPosition(), leftSelector.getSelectData(),
                rightSelector.getPosition(), rightSelector.getSelectData(),
                extra
        ));
        // The dialog closes only after a successful post.
        dismiss();
    }
}
