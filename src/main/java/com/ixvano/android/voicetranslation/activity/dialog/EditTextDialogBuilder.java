/*
 * Builds a full-screen dialog for editing text. Callers set the title, text, button labels, mode,
 * state, language indices and an OnEnterListener on the builder, then call create(), which
 * inflates the layout and wires the enter, cancel and language buttons to listeners made by the
 * inner dialog class. The inner dialog reads the builder's mLangIndices, mMode, mState,
 * mIntentFlag and mTextOriginal when a button is clicked, not when it is built. The language
 * button opens a second dialog from the EditTextLanguageSelectDialogBuilder, and while that dialog
 * shows, enter and cancel do nothing. In facing mode a local broadcast receiver keeps the done
 * button's enabled state in step with the app state.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import static com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.ACTION_STATE_CHANGE;
import static com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.EXTRA_CHANGED_STATE;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneMainActivity.State;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class EditTextDialogBuilder {
    static final String TAG = "EditTextDialogBuilder";

    Context mContext;
    /**
     * Placeholder texts shown when the matching setter is never called before create().
     */
    String mTitle = "タイトル";
    /**
     * Two entries, source language first and target second. After setLangIndices they hold
     * select-language indices, except in image-recognition mode, where the raw values are kept.
     */
    int[] mLangIndices = {0,1};
    String mTextTranslated = "あああ";
    String mTextOriginal = "いいい";
    String mTextCancelButton = "キャンセル";
    String mTextDoneButton = "確定";
    String mToLanguageOriginal = "翻訳前言語";
    OnEnterListener mListener;
    EditTextLanguageSelectDialogBuilder mLanguageSelectDialogBuilder;
    InterpreterPhoneMainActivity.Mode mMode;
    InterpreterPhoneMainActivity.State mState;
    /**
     * True while the language-select dialog is open. Enter, cancel and another language tap are
     * ignored until that dialog's dismiss listener sets it back to false.
     */
    private boolean mDisplayLangSelectFlg = false;

    /**
     * Assigned in create(), so setLangIndices can update the text locale only after create() has
     * run. The inner dialog keeps its own field with the same name.
     */
    private EditText mEditText = null;
    private boolean mIntentFlag = false;
    private Card mCard;

    public EditTextDialogBuilder(Context context) {
        // With this default listener, enter always closes the dialog when no listener has been
        // set.
        this.mListener = new OnEnterListener() {

            @Override
            public boolean onEnter(int[] langIndices, String original) {
                return true;
            }

        };
        mContext = context;
    }

    public Card getCard() {
        return mCard;
    }

    public void setCard(Card card) {
        mCard = card;
    }

    public boolean isIntentFlag() {
        return mIntentFlag;
    }

    public void setIntentFlag(boolean intentFlag) {
        mIntentFlag = intentFlag;
    }

    public Dialog create() {
        // create Dialog
        EditTextDialogImpl dialog = new EditTextDialogImpl(mContext);

        // The no-title feature has to be requested before setContentView, or Android rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set Background transparent.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // content
        dialog.setContentView(R.layout.main_dialog_edit_text);

        //ダイアログサイズ指定する場合 setContentViewしてから実行
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // setting
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // setting dialog show callback
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
            }

        });

        // setting button callback
        dialog.setEnterCallback(this.mListener);
        // These listeners read the builder's fields at click time, so the language and mode
        // setters still matter after create().
        dialog.findViewById(R.id.main_dialog_edit_text_bt_enter).setOnClickListener(dialog.createEnterViewClickListener());
        dialog.findViewById(R.id.main_dialog_edit_text_bt_cancel).setOnClickListener(dialog.createCancelViewClickListener());

        // setting EditText.
        mEditText = (EditText) dialog.findViewById(R.id.main_dialog_edit_text_et_trans_src);
        // disable autofill for Android API 26 (Android)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // mLangIndices[0] holds a select index, so it is converted back to a preferences index
            // before the locale lookup. A null locale leaves the field's default locale.
            Locale locale =
                    LanguageEnum.preferencesIndexToLocale(LanguageEnum.getPreferencesIndex(mLangIndices[0]));
            if (locale != null) {
                mEditText.setTextLocale(locale);
            }
        }
        mEditText.setText(mTextOriginal);

        TextView titleTextView = (TextView)dialog.findViewById(R.id.main_dialog_edit_text_tv_title);
        titleTextView.setText(mTitle);

        // 言語表示を変更する
        TextView langTextView = (TextView)dialog.findViewById(R.id.main_dialog_edit_text_lang);
        List<String> valuesStrings = null;
        if (mIntentFlag) {
            // The low byte of the stored facing language picks the list. If it is zero, the _jp_
            // list is indexed by the target index minus one; otherwise the _other_ list is indexed
            // by the source index minus one. For example, indices {0, 3} with a zero low byte show
            // element 2 of the _jp_ list.
            if ((SharedPreferencesUtils.getFacingSelectLanguage(mContext) & 0xFF) == 0) {
                String[] langStrArray = mContext.getResources().getStringArray(R.array.select_language_intent_edit_jp_list);
                langTextView.setText(langStrArray[mLangIndices[1] - 1]);
            }
            else {
                String[] langStrArray = mContext.getResources().getStringArray(R.array.select_language_intent_edit_other_list);
                langTextView.setText(langStrArray[mLangIndices[0] - 1]);
            }
        }
        else if (mMode == InterpreterPhoneMainActivity.Mode.IMAGE_RECOGNITION) {
            // 画像認識から呼ばれた場合
            String str = ImageUtil.getSelectedLang(mContext, mLangIndices[0], mLangIndices[1]);
            langTextView.setText(str);
        }
        else {
            // A Japanese default language selects the bottoms array, and any other default selects
            // the uppers array. The label shown is the element at the target index.
            if (TelephonyInfo.getSupportedDefaultLanguage() == LanguageEnum.LANG_JP) {
                // 現在条件(国内設定)では、日本語が上にあり、他が下となる。
                valuesStrings = Arrays.asList(mContext.getResources().getStringArray(R.array.select_language_list_bottoms));
            }
            else {
                valuesStrings = Arrays.asList(mContext.getResources().getStringArray(R.array.select_language_list_uppers));
            }

            String[] entries = mContext.getResources().getStringArray(R.array.select_language_list_bottoms);
            langTextView.setText(valuesStrings.get(mLangIndices[1]));
        }

        // setting Button text
        Button button = (Button)dialog.findViewById(R.id.main_dialog_edit_text_bt_cancel);
        button.setText(mTextCancelButton);
        button = (Button)dialog.findViewById(R.id.main_dialog_edit_text_bt_enter);
        button.setText(mTextDoneButton);
        // setting Done Button state.
        dialog.updateDoneButtonEnable();
        // setting Lang Select Button
        ImageButton langButton = (ImageButton)dialog.findViewById(R.id.main_dialog_edit_text_bt_langage);
        langButton.setOnClickListener(dialog.createLangEditButtonClickListener());
        // && binds tighter than ||. The button is disabled when (no intent flag and the source
        // index is nonzero), or when the mode is remote or image recognition. For example, an
        // intent launch in facing mode leaves it enabled.
        if (!(mIntentFlag) && (mLangIndices[0] != 0) ||
                (mMode == InterpreterPhoneMainActivity.Mode.REMOTE_USE ||
                        mMode == InterpreterPhoneMainActivity.Mode.IMAGE_RECOGNITION)) {
            // 海外設定の場合は、言語変更ボタン無効
            langButton.setEnabled(false);
            // Update text color.
            langTextView.setTextColor(mContext.getResources().getColor(R.color.step4_color05));
        }
        return dialog;
    }

    /**
     * Passing null restores the always-true listener. The listener is handed to the dialog inside
     * create(), so a change made after create() does not reach a dialog that is already built.
     */
    public void setEnterButton(OnEnterListener listener) {
        if (listener != null) {
            this.mListener = listener;
        }
        else {
            this.mListener = new OnEnterListener() {

                @Override
                public boolean onEnter(int[] langIndices, String original) {
                    return true;
                }

            };
        }
    }

    /**
     * Like the other text setters here, null becomes an empty string. The title is read only by
     * create(), so it has to be set before that call.
     */
    public void setTitle(String title) {
        if (title != null) {
            this.mTitle = title;
        }
        else {
            this.mTitle = "";
        }
    }

    /**
     * This reads mMode to decide whether to convert the indices, so setMode must be called first.
     * Otherwise image-recognition indices get converted as if they were preferences indices.
     */
    public void setLangIndices(int[] indices) {
        if (indices != null) {
            // A new array is built each call, so an array the caller passes in is never kept or
            // changed.
            int[] iArray = new int[2];

            if(mMode != InterpreterPhoneMainActivity.Mode.IMAGE_RECOGNITION) {
                iArray[0] = LanguageEnum.getSelectLanguageIndex(indices[0]);
                iArray[1] = LanguageEnum.getSelectLanguageIndex(indices[1]);
            }
            else {
                iArray[0] = indices[0];
                iArray[1] = indices[1];
            }
            this.mLangIndices = iArray;

            if (mEditText != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // The incoming preferences index is used directly here, while create()
                    // converts the stored select index back before the same lookup.
                    Locale locale = LanguageEnum.preferencesIndexToLocale(indices[0]);
                    if (locale != null) {
                        mEditText.setTextLocale(locale);
                    }
                }
            }
        }
        else {
            // With null input the existing array is overwritten in place to {0, 1}, and the locale
            // falls back to Japanese.
            this.mLangIndices[0] = 0;
            this.mLangIndices[1] = 1;

            if (mEditText != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    mEditText.setTextLocale(Locale.JAPAN);
                }
            }
        }

    }

    /**
     * This text is also the baseline for the enter button: if it is unchanged and the target
     * language is unchanged, enter behaves like cancel.
     */
    public void setTextOriginal(String text) {
        if (text != null) {
            this.mTextOriginal = text;
        }
        else {
            this.mTextOriginal = "";
        }
    }

    public void setTextTranslated(String text) {
        if (text != null) {
            this.mTextTranslated = text;
        }
        else {
            this.mTextTranslated = "";
        }
    }

    public void setCancelButtonText(String text) {
        if (text != null) {
            this.mTextCancelButton = text;
        }
        else {
            this.mTextCancelButton = "";
        }
    }

    public void setDoneButtonText(String text) {
        if (text != null) {
            this.mTextDoneButton = text;
        }
        else {
            this.mTextDoneButton = "";
        }
    }

    /**
     * The mode is read by setLangIndices, by create() and at click time. In facing mode it also
     * turns on the state receiver.
     */
    public void setMode(InterpreterPhoneMainActivity.Mode mMode) {
        this.mMode = mMode;
    }

    /**
     * This gives the done button's initial state in facing mode. After that, the broadcast
     * receiver overwrites it through this same method.
     */
    public void setState(InterpreterPhoneMainActivity.State mState) {
        this.mState = mState;
    }

    /**
     * Outside image-recognition mode, both the enter handler and the language button call this
     * builder.
     */
    public void setEditLanguageDialogBuilder(EditTextLanguageSelectDialogBuilder lang) {
        this.mLanguageSelectDialogBuilder = lang;
    }

    public String getToLanguageOriginal() {
        return mToLanguageOriginal;
    }

    /**
     * Compared against the str_language_entry label for the chosen target language. A match
     * together with unchanged text makes enter cancel instead of calling the listener.
     */
    public void setToLanguageOriginal(String text) {
        this.mToLanguageOriginal = text;
    }

    /**
     * Dialogのメイン要素を実装しているクラス
     * ダイアログの開閉とボタン押下イベントを処理する
     *
     */
    private class EditTextDialogImpl extends Dialog{

        /**
         * Captured from the builder in create().
         */
        private OnEnterListener mEnterCallback;
        /**
         * The language-select dialog opened last, kept so dismiss() can close it together with
         * this one.
         */
        private Dialog mEditLangDialog;
        /**
         * Set in onCreate. It hides the builder's field of the same name.
         */
        private EditText mEditText;

        private BroadcastReceiver mStateChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // stateを引き渡し
                State state = mState;

                String action = intent.getAction();
                if (action != null && action.equals(ACTION_STATE_CHANGE)) {
                    String stateStr = intent.getStringExtra(EXTRA_CHANGED_STATE);
                    // Each State's toString value is compared with the extra in turn, and the
                    // first match wins.
                    if (stateStr.equals(State.INITIALIZING.toString())) {
                        state = State.INITIALIZING;
                    }
                    else if (stateStr.equals(State.IDLE.toString())) {
                        state = State.IDLE;
                    }
                    else if (stateStr.equals(State.INPUTTING_TEXT.toString())) {
                        state = State.INPUTTING_TEXT;
                    }
                    else if (stateStr.equals(State.INPUTTING_VOICE.toString())) {
                        state = State.INPUTTING_VOICE;
                    }
                    else if (stateStr.equals(State.TRANSLATING.toString())) {
                        state = State.TRANSLATING;
                    }
                    else if (stateStr.equals(State.CLOSING.toString())) {
                        state = State.CLOSING;
                    }
                    else if (stateStr.equals(State.UNAVILABLE.toString())) {
                        state = State.UNAVILABLE;
                    }
                    // set state.
                    setState(state);
                    // update Done Button state.
                    updateDoneButtonEnable();
                }
            }
        };

        public EditTextDialogImpl(Context context) {
            super(context);
        }


        /**
         * 入力完了ボタンの押下ハンドラをListenerで登録
         */
        public void setEnterCallback(OnEnterListener listener) {
            this.mEnterCallback = listener;
        }

        /**
         * 入力したときの処理
         */
        public View.OnClickListener createEnterViewClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialogの変更シーケンスが日本語と他言語の２種類あるため、
                    // ダイアログの変更表示中には、この処理を行わない

                    if (mDisplayLangSelectFlg) {
                        return;
                    }

                    // 編集入力テキストの取得
                    String originalText =
                            ((EditText) findViewById(R.id.main_dialog_edit_text_et_trans_src))
                                    .getText()
                                    .toString();

                    // 言語リストの取得
                    String[] strLang = getContext().getResources().getStringArray(R.array.str_language_entry);

                    // リスナーの処理を呼び出して、言語を反映させる
                    if (mMode != InterpreterPhoneMainActivity.Mode.IMAGE_RECOGNITION) {
                        // 画像認識処理以外
                        int[] fromToLanguages = mLanguageSelectDialogBuilder.getSelectedLanguageIndices();
                        int[] langIndices = new int[2];
                        langIndices[0] =
                                LanguageEnum.getPreferencesIndex(fromToLanguages[0]);
                        langIndices[1] =
                                LanguageEnum.getPreferencesIndex(fromToLanguages[1]);

                        String toLang = strLang[langIndices[1]];
                        // 左右の変更があった場合は、強制的に入力処理を行う
                        if (originalText.equals(mTextOriginal) &&
                                toLang.equals(mToLanguageOriginal)) {
                            // Dialog.cancel() goes through dismiss(), so the overridden dismiss
                            // below still unregisters the receiver.
                            cancel();
                        } else if (mEnterCallback.onEnter(langIndices, originalText)) {
                            // Dialogを閉じる
                            EditTextDialogImpl.this.dismiss();
                        }
                    } else {
                        // 画像認識からの起動の場合は、テキスト処理のみを変更する
                        if (!originalText.equals(mTextOriginal)) {
                            if (mEnterCallback.onEnter(null, originalText)) {
                                // Dialogを閉じる
                                EditTextDialogImpl.this.dismiss();
                            }
                        } else {
                            // キャンセルと同じ
                            cancel();
                        }
                    }
                }
            };
        }

        /**
         * キャンセル処理を行う
         */
        public View.OnClickListener createCancelViewClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialogの変更シーケンスが日本語と他言語の２種類あるため、
                    // ダイアログの変更表示中には、この処理を行わない
                    if (!mDisplayLangSelectFlg) {
                        cancel();
                    }
                }
            };
        }

        /**
         * 言語変更ボタンの処理
         */
        public View.OnClickListener createLangEditButtonClickListener() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialogの変更シーケンスが日本語と他言語の２種類あるため、
                    // ダイアログの変更表示中には、この処理を行わない

                    if (!mDisplayLangSelectFlg) {
                        // The flag is set before the second dialog is created, so repeated taps
                        // cannot stack dialogs. Only the dismiss listener below clears it.
                        mDisplayLangSelectFlg = true;
                        // The dismiss listener re-reads mLangIndices to refresh the label once the
                        // language dialog closes.
                        Bundle bundle =
                                EditTextLanguageSelectDialogBuilder.generateDialogBundle(
                                        mMode, false, mIntentFlag, mLangIndices);
                        Dialog d = mLanguageSelectDialogBuilder.create(bundle);

                        // setting dialog show callback
                        d.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialog) {
                            }
                        });

                        d.setOnDismissListener(new OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // This mirrors the label logic in create(). In the intent case,
                                // though, the list is chosen here by whether the source index is
                                // 0, where create() looks at the stored facing preference.
                                if (mIntentFlag) {
                                    if (mLangIndices[0] == 0) {
                                        // 日本語からの場合
                                        String[] langStrArray = mContext.getResources().getStringArray(R.array.select_language_intent_edit_jp_list);
                                        TextView langTextView = (TextView)findViewById(R.id.main_dialog_edit_text_lang);
                                        langTextView.setText(langStrArray[mLangIndices[1] - 1]);
                                        mDisplayLangSelectFlg = false;
                                    }
                                    else {
                                        String[] langStrArray = mContext.getResources().getStringArray(R.array.select_language_intent_edit_other_list);
                                        TextView langTextView = (TextView)findViewById(R.id.main_dialog_edit_text_lang);
                                        langTextView.setText(langStrArray[mLangIndices[0] - 1]);
                                        mDisplayLangSelectFlg = false;
                                    }

                                } else {
                                    List<String> valuesStrings = null;
                                    if (TelephonyInfo.getSupportedDefaultLanguage() == LanguageEnum.LANG_JP) {
                                        // 現在条件(国内設定)では、日本語が上にあり、他が下となる。
                                        valuesStrings = Arrays.asList(mContext.getResources().getStringArray(R.array.select_language_list_bottoms));
                                    } else {
                                        valuesStrings = Arrays.asList(mContext.getResources().getStringArray(R.array.select_language_list_uppers));
                                    }
                                    // 現在条件(国内設定)では、日本語単一の言語認識のみとなるため、下のみ変更可とする
                                    TextView langTextView = (TextView) findViewById(R.id.main_dialog_edit_text_lang);
                                    langTextView.setText(valuesStrings.get(mLangIndices[1]));
                                    mDisplayLangSelectFlg = false;
                                }
                            }
                        });
                        d.show();
                        mEditLangDialog = d;
                    }
                }
            };
        }

        /**
         * Update Done Button state.
         */
        public void updateDoneButtonEnable() {
            Button button = (Button)findViewById(R.id.main_dialog_edit_text_bt_enter);
            // Only facing mode depends on state. For example, FACING with TRANSLATING enables the
            // button, and FACING with INITIALIZING or UNAVILABLE disables it.
            if (mMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
                if (mState == InterpreterPhoneMainActivity.State.INITIALIZING ||
                        mState == InterpreterPhoneMainActivity.State.UNAVILABLE) {
                    button.setEnabled(false);
                }
                else {
                    button.setEnabled(true);
                }
            }
            else {
                button.setEnabled(true);
            }
        }

        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
            return super.onKeyDown(keyCode, event);
        }

        /**
         * 画面Create時の処理
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Dialog runs onCreate once, before the dialog is first shown, so the receiver is
            // registered at that point.
            EditText editText =(EditText)findViewById(R.id.main_dialog_edit_text_et_trans_src);

            //set edit focus
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    // The keyboard is requested on every focus change, whether focus is gained or
                    // lost, for the field stored at the end of onCreate.
                    InputMethodManager inputMethodManager=(InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(mEditText, 0);
                }
            });

            // disable autofill for Android API 26 (Android)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
            // setup BroadcastReceiver
            if (mMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
                IntentFilter stateChangeFilter = new IntentFilter();
                stateChangeFilter.addAction(InterpreterPhoneMainActivity.ACTION_STATE_CHANGE);
                // The receiver is registered only in facing mode, matching the unregister inside
                // dismiss().
                UiBroadcastManager.getInstance(mContext).registerReceiver(mStateChangeReceiver, stateChangeFilter);
            }

            mEditText = editText;
        }

        /**
         * 画面を閉じる処理
         */
        @Override
        public void dismiss() {
            // 左右の言語設定ダイアログを表示中は、画面変更も行う
            if (mEditLangDialog != null) {
                // The open language dialog is closed first. Its dismiss listener then resets
                // mDisplayLangSelectFlg and refreshes the label.
                if (mEditLangDialog.isShowing()) {
                    mEditLangDialog.dismiss();
                    mEditLangDialog = null;
                }
            }

            // BroadcastReceiver
            if (mMode == InterpreterPhoneMainActivity.Mode.FACING_USE) {
                UiBroadcastManager.getInstance(mContext).unregisterReceiver(mStateChangeReceiver);
            }

            // 一通り片付けてから、メイン画面に戻す
            super.dismiss();
        }
    }

    /**
     * ダイアログのキャンセル/入力確定ボタンの処理
     *
     */
    public interface OnEnterListener {
        /**
         * langIndices holds preferences indices as {source, target}, or null for image
         * recognition. Returning true closes the dialog; returning false keeps it open.
         */
        public boolean onEnter(int[] langIndices, String original);
    }

}
