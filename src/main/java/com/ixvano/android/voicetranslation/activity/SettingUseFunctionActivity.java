/*
 * Settings screen with one switch per app feature: phone and image translation, the history
 * options, phrases and favorites. Each switch shows a tri-state value read from SubscriptionUtils,
 * and each user change is written back. viewInitialize sets the switches from the stored values
 * and applies the dependencies between them, and only then attaches listeners that send every
 * toggle to a checkedChange... handler. Turning a feature on writes the setting directly. Turning
 * it off either opens a CheckBoxDialogFragment, whose confirm button calls the matching off...
 * method and whose cancel button re-checks the switch, or calls off... at once when no
 * confirmation is needed. The handlers depend on the order of preference writes and programmatic
 * setChecked calls, because each setChecked can re-enter a listener whose guards read those
 * preferences.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CheckBoxDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.bean.IncomingCallResultData;
import com.ixvano.android.voicetranslation.common.utils.NetworkUtil;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.databinding.ActivitySettingUseFunctionBinding;
import com.ixvano.android.voicetranslation.net.IncomingCallRequest;
import com.ixvano.android.voicetranslation.net.IncomingCallResultListner;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

/**
 * All preference reads and writes go through SubscriptionUtils or SharedPreferencesUtils with the
 * application context. The handlers share three things: the binding, the currently tracked
 * confirmation, and the isCheckedChanging flag.
 */
public class SettingUseFunctionActivity extends AppCompatActivity {

    /**
     * Inflated in onCreate before viewInitialize runs. Every handler reaches the switches and
     * their label TextViews through it, so it must be set before any listener can fire.
     */
    private ActivitySettingUseFunctionBinding binding;

    /**
     * The confirmation currently open, if any. Each OFF handler closes it through dismissDialog
     * before it may store a new one, so at most one confirmation is tracked at a time.
     */
    private DialogFragment dialog;

    // すべての履歴の変更処理中の時true
    private boolean isCheckedChanging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content before viewInitialize reads any binding
        // field.
        binding = ActivitySettingUseFunctionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Phones are locked to portrait. When isTablet returns true, the orientation is left to
        // the system.
        if (!SCNCommonUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        viewInitialize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from another screen also passes this screen label to
        // trackActivity.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("利用機能選択設定画面");
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes the screen by calling finish directly instead of the superclass handler. Every
        // setting is already written when its switch changes, so nothing needs saving here.
        finish();
    }

    /**
     * 各View初期化
     */
    private void viewInitialize() {

        // The header back button closes the screen the same way the system back key does.
        binding.header.headerABack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.header.headerATitle.setText(R.string.setting_use_functin);

        //利用サービス設定で設定されている状態を反映（-1:未設定、0:OFF、1:ON）
        switch (SubscriptionUtils.checkUsePhoneTranslation(this)) {
            // A value of -1 greys the label, disables the switch and unchecks it. Values 0 and 1
            // only set the checked state. Any other value leaves the switch as the layout defines
            // it. The same pattern repeats for each feature below.
            case -1:
                changeFunctionEnabled(false, this.binding.settingUseFunctionPhoneTranslationText, this.binding.settingUseFunctionPhoneTranslation);
                break;
            case 0:
                this.binding.settingUseFunctionPhoneTranslation.setChecked(false);
                break;
            case 1:
                this.binding.settingUseFunctionPhoneTranslation.setChecked(true);
                break;
        }
        switch (SubscriptionUtils.checkUseImageTranslation(this)) {
            case -1:
                changeFunctionEnabled(false, this.binding.settingUseFunctionImageTranslationText, this.binding.settingUseFunctionImageTranslation);
                break;
            case 0:
                this.binding.settingUseFunctionImageTranslation.setChecked(false);
                break;
            case 1:
                this.binding.settingUseFunctionImageTranslation.setChecked(true);
                break;
        }
        // History-all is read here for its own switch and read again below, where it decides
        // whether the per-type history rows are usable.
        switch (SubscriptionUtils.checkUseHistoryAll(this)) {
            case -1:
                changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryAllText, this.binding.settingUseFunctionHistoryAll);
                break;
            case 0:
                this.binding.settingUseFunctionHistoryAll.setChecked(false);
                break;
            case 1:
                this.binding.settingUseFunctionHistoryAll.setChecked(true);
                break;
        }
        switch (SubscriptionUtils.checkUseHistoryFacing(this)) {
            case -1:
                changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryFaceToFaceText, this.binding.settingUseFunctionHistoryFaceToFace);
                break;
            case 0:
                this.binding.settingUseFunctionHistoryFaceToFace.setChecked(false);
                break;
            case 1:
                this.binding.settingUseFunctionHistoryFaceToFace.setChecked(true);
                break;
        }
        switch (SubscriptionUtils.checkUseHistoryContinuous(this)) {
            case -1:
                changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryContinuousText, this.binding.settingUseFunctionHistoryContinuous);
                break;
            case 0:
                this.binding.settingUseFunctionHistoryContinuous.setChecked(false);
                break;
            case 1:
                this.binding.settingUseFunctionHistoryContinuous.setChecked(true);
                break;
        }
        switch (SubscriptionUtils.checkUseHistoryImage(this)) {
            case -1:
                changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryImageText, this.binding.settingUseFunctionHistoryImage);
                break;
            case 0:
                this.binding.settingUseFunctionHistoryImage.setChecked(false);
                break;
            case 1:
                this.binding.settingUseFunctionHistoryImage.setChecked(true);
                break;
        }
        switch (SubscriptionUtils.checkUseHistoryPhone(this)) {
            case -1:
                changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryPhoneText, this.binding.settingUseFunctionHistoryPhone);
                break;
            case 0:
                this.binding.settingUseFunctionHistoryPhone.setChecked(false);
                break;
            case 1:
                this.binding.settingUseFunctionHistoryPhone.setChecked(true);
                break;
        }
        switch (SubscriptionUtils.checkUsePhrase(this)) {
            case -1:
                changeFunctionEnabled(false, this.binding.settingUseFunctionPhraseText, this.binding.settingUseFunctionPhrase);
                break;
            case 0:
                this.binding.settingUseFunctionPhrase.setChecked(false);
                break;
            case 1:
                this.binding.settingUseFunctionPhrase.setChecked(true);
                break;
        }
        switch (SubscriptionUtils.checkUseFavorite(this)) {
            case -1:
                changeFunctionEnabled(false, this.binding.settingUseFunctionFavoriteText, this.binding.settingUseFunctionFavorite);
                break;
            case 0:
                this.binding.settingUseFunctionFavorite.setChecked(false);
                break;
            case 1:
                this.binding.settingUseFunctionFavorite.setChecked(true);
                break;
        }

        // 履歴保存設定の設定状態を反映
        if (SubscriptionUtils.checkUseHistoryAll(this) != 1) {
            // Dependency rules are applied after the raw values. Any history-all value other than
            // 1 greys and unchecks all four per-type history rows, even when their own stored
            // value is 1. Example: history-all 0 and face-to-face 1 means the face-to-face switch
            // is first checked by its switch above, then unchecked and disabled here.
            changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryFaceToFaceText, this.binding.settingUseFunctionHistoryFaceToFace);
            changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryContinuousText, this.binding.settingUseFunctionHistoryContinuous);
            changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryPhoneText, this.binding.settingUseFunctionHistoryPhone);
            changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryImageText, this.binding.settingUseFunctionHistoryImage);
        }
        // Phone history also depends on phone translation itself. A phone translation value of -1
        // or 0 disables the phone history row whatever history-all holds.
        if (SubscriptionUtils.checkUsePhoneTranslation(this) != 1) {
            changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryPhoneText, this.binding.settingUseFunctionHistoryPhone);
        }
        // Image history likewise needs image translation to be 1. Example: history-all 1 and image
        // translation 0 leave the image history row disabled and unchecked.
        if (SubscriptionUtils.checkUseImageTranslation(this) != 1) {
            changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryImageText, this.binding.settingUseFunctionHistoryImage);
        }

        // Listeners are attached only after every setChecked above has run. Because of this, the
        // initial state does not trigger the handlers, their trackEvent calls or their deletion
        // dialogs. Attaching them earlier would let the disabling calls above re-enter the
        // handlers.
        binding.settingUseFunctionPhoneTranslation
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedChangePhoneTranslation(buttonView, isChecked);
                    }
                });
        binding.settingUseFunctionImageTranslation
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedChangeImageTranslation(buttonView, isChecked);
                    }
                });
        binding.settingUseFunctionHistoryAll
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedChangeHistoryAll(buttonView, isChecked);
                    }
                });
        binding.settingUseFunctionHistoryFaceToFace
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedChangeHistoryFaceToFace(buttonView, isChecked);
                    }
                });
        binding.settingUseFunctionHistoryContinuous
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedChangeHistoryContinuous(buttonView, isChecked);
                    }
                });
        binding.settingUseFunctionHistoryImage
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedChangeHistoryImage(buttonView, isChecked);
                    }
                });
        binding.settingUseFunctionHistoryPhone
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedChangeHistoryPhone(buttonView, isChecked);
                    }
                });
        binding.settingUseFunctionPhrase
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedChangePhrase(buttonView, isChecked);
                    }
                });
        binding.settingUseFunctionFavorite
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkedChangeFavorite(buttonView, isChecked);
                    }
                });
    }

    /****************************************************************************
     *
     * 利用機能選択チェックボックス変更
     *
     *****************************************************************************/

    /**
     * 電話翻訳有効無効チェックボックス
     */
    public void checkedChangePhoneTranslation(CompoundButton buttonView, boolean isChecked) {

        // Tracked on every state change, including programmatic ones, such as when the cancel
        // button re-checks this switch.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("利用機能選択",
                "電話翻訳", "button_tap");

        if (!isChecked) {
            //　電話翻訳を無効にする場合
            // 生成中のダイアログがある場合は閉じる
            dismissDialog();

            //　かつ電話翻訳の履歴設定が有効なら

            boolean isShowDialog = SubscriptionUtils.checkUseHistoryPhone(getApplicationContext()) == 1
                    && !SharedPreferencesUtils.getUseFunctionDialogStatus(
                    getApplicationContext(), "key_use_function_dialog_phone_translation");

            // Example: phone history 1 and the flag unset shows the dialog. Phone history 0 or -1
            // means offPhoneTranslation runs without asking, and so does a stored flag under this
            // key.
            if (isShowDialog) {
                CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
                checkBoxDialogFragment.show(getSupportFragmentManager(),
                        "電話翻訳をOFFにする場合、電話翻訳の履歴が削除されます。よろしいですか？",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The don't-show flag is stored only on confirm. Cancelling never
                                // suppresses future confirmations.
                                if (checkBoxDialogFragment.isChecked()) {
                                    SharedPreferencesUtils.setUseFunctionDialogStatus(
                                            getApplicationContext(), "key_use_function_dialog_phone_translation", true);
                                }
                                // The stored phone translation value is still 1 until this call.
                                // Until then, only the switch had been unchecked, by the user.
                                offPhoneTranslation();
                                dismissDialog();

                            }
                        },
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Re-checking the switch re-enters checkedChangePhoneTranslation
                                // with isChecked true. Its ON branch runs first, writing phone
                                // history from history-all and tracking another event, and then
                                // the explicit write below runs.
                                binding.settingUseFunctionPhoneTranslation.setChecked(true);
                                SubscriptionUtils.setPhoneTranslation(getApplicationContext(), true);
                                dismissDialog();
                            }
                        },
                        R.string.delete_button, R.string.dialog_button_cancel,
                        R.string.avoid_regeneration_message);
                // Reported when the confirmation opens, not when it is answered.
                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("利用機能選択設定OFF選択時確認画面");

                // Dialogを保持する
                this.dialog = checkBoxDialogFragment;

            } else {
                offPhoneTranslation();
            }

        } else {
            // ON
            SubscriptionUtils.setPhoneTranslation(getApplicationContext(), true);

            // 履歴保存も切り替わる。
            boolean historyEffect = SubscriptionUtils.checkUseHistoryAll(getApplicationContext()) == 1;
            // Phone history follows history-all: 1 stores true, while 0 or -1 stores false. This
            // write comes after setPhoneTranslation(true), so the phone-translation guard in
            // checkedChangeHistoryPhone, which the setChecked below can trigger, finds the feature
            // already stored as on.
            SubscriptionUtils.setHistoryPhone(getApplicationContext(), historyEffect);

            // If the phone history switch changes state, this fires checkedChangeHistoryPhone.
            // With history-all not 1, the switch is set unchecked and its row stays disabled.
            binding.settingUseFunctionHistoryPhone.setChecked(historyEffect);

            if (historyEffect) {
                // The row is enabled only when history-all is 1. Otherwise it keeps the disabled
                // look set by viewInitialize or offPhoneTranslation.
                changeFunctionEnabled(true, this.binding.settingUseFunctionHistoryPhoneText, this.binding.settingUseFunctionHistoryPhone);
            }
        }


    }

    /**
     * 電話翻訳設定をoffにする。
     */
    protected void offPhoneTranslation() {
        // Both settings are stored as false before the phone history switch is unchecked below. So
        // the checkedChangeHistoryPhone call that unchecking can fire returns at its
        // phone-translation guard instead of opening a second confirmation.
        SubscriptionUtils.setHistoryPhone(getApplicationContext(), false);
        SubscriptionUtils.setPhoneTranslation(getApplicationContext(), false);
        // The floating setting is reset to 0 whenever phone translation is turned off, on the
        // dialog path and the direct path alike.
        SharedPreferencesUtils.setFloating(getApplicationContext(), 0);
        // Phone history is deleted on every call, even when it was already stored as off.
        SubscriptionUtils.deleteHistoryPhone();
        changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryPhoneText, this.binding.settingUseFunctionHistoryPhone);
        //電話翻訳の着信を解除する
        if (SharedPreferencesUtils.isIncomingCall(getApplicationContext())) {
            // Called only when an incoming call is stored. The settings written above stay as they
            // are whatever the release request returns.
            releaseIncomingCall();
        }
    }

    /**
     * 画像翻訳有効無効チェックボックス
     */
    public void checkedChangeImageTranslation(CompoundButton buttonView, boolean isChecked) {

        // Same flow as checkedChangePhoneTranslation, but it decides on image history and uses its
        // own don't-show key.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("利用機能選択",
                "うつして翻訳", "button_tap");

        if (!isChecked) {
            //　うつして翻訳を無効にする場合
            // 生成中のダイアログがある場合は閉じる
            dismissDialog();

            // かつうつして翻訳の履歴設定が有効なら

            boolean isShowDialog = SubscriptionUtils.checkUseHistoryImage(getApplicationContext()) == 1
                    && !SharedPreferencesUtils.getUseFunctionDialogStatus(
                    getApplicationContext(), "key_use_function_dialog_image_translation");

            // Example: image history 1 and the flag unset shows the dialog. Image history 0 or -1,
            // or a stored flag, calls offImageTranslation at once.
            if (isShowDialog) {
                CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
                checkBoxDialogFragment.show(getSupportFragmentManager(),
                        "うつして翻訳をOFFにする場合、うつして翻訳の履歴、お気に入りが削除されます。よろしいですか？",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (checkBoxDialogFragment.isChecked()) {
                                    SharedPreferencesUtils.setUseFunctionDialogStatus(
                                            getApplicationContext(), "key_use_function_dialog_image_translation", true);
                                }

                                // 画像翻訳機能を無効にする
                                offImageTranslation();

                                // 表示中のダイアログを閉じる
                                dismissDialog();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Re-checking re-enters this handler's ON branch, which restores
                                // image history from history-all before this explicit write.
                                binding.settingUseFunctionImageTranslation.setChecked(true);
                                SubscriptionUtils.setImageTranslation(getApplicationContext(), true);
                                dismissDialog();
                            }
                        },
                        R.string.delete_button, R.string.dialog_button_cancel,
                        R.string.avoid_regeneration_message);

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("利用機能選択設定OFF選択時確認画面");

                this.dialog = checkBoxDialogFragment;

            } else {
                offImageTranslation();
            }

        } else {
            SubscriptionUtils.setImageTranslation(getApplicationContext(), true);

            // 履歴保存も反映される。
            boolean historyEffect = SubscriptionUtils.checkUseHistoryAll(getApplicationContext()) == 1;
            // Written after setImageTranslation(true), so if the setChecked below fires
            // checkedChangeHistoryImage, its image-translation guard sees the feature stored as
            // on.
            SubscriptionUtils.setHistoryImage(getApplicationContext(), historyEffect);

            binding.settingUseFunctionHistoryImage.setChecked(historyEffect);

            if (historyEffect) {
                changeFunctionEnabled(true, this.binding.settingUseFunctionHistoryImageText, this.binding.settingUseFunctionHistoryImage);
            }
        }
    }

    /**
     * 画像翻訳設定のOFFにする。
     */
    protected void offImageTranslation() {
        // Both settings are stored as false before the image history switch is unchecked. So the
        // checkedChangeHistoryImage call that this can fire returns at its image-translation guard
        // without prompting again.
        SubscriptionUtils.setHistoryImage(getApplicationContext(), false);

        SubscriptionUtils.setImageTranslation(getApplicationContext(), false);

        SubscriptionUtils.deleteHistoryImage();

        changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryImageText, this.binding.settingUseFunctionHistoryImage);
    }

    /**
     * すべての履歴有効無効チェックボックス
     */
    public void checkedChangeHistoryAll(CompoundButton buttonView, boolean isChecked) {
        // isCheckedChanging is true while this handler runs and while its confirmation waits for
        // an answer. Programmatic setChecked calls on this switch (in offHistoryAll, the cancel
        // button and the ON branch) then return here instead of recursing, and so does any other
        // change to this switch until a dialog button resets the flag.
        if (isCheckedChanging) {
            // 連動して変更されているとき
            return;
        }

        // Set before any setChecked call below. Every exit path resets it, except the dialog path,
        // where it stays set until a button is pressed.
        isCheckedChanging = true;
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("利用機能選択",
                "すべての履歴", "button_tap");
        if (!isChecked) {
            //　すべての履歴の保存の有効をOffにする場合
            // 生成中のダイアログがある場合は閉じる
            dismissDialog();

            //　非表示設定がある場合
            if (SharedPreferencesUtils.getUseFunctionDialogStatus(
                    getApplicationContext(),
                    "key_use_function_dialog_history_all")) {
                // With the confirmation suppressed, everything is deleted at once. offHistoryAll's
                // setChecked(false) on this switch finds it already unchecked or returns at the
                // guard.
                offHistoryAll();
                isCheckedChanging = false;
                return;
            }

            // 対面・連続・うつす・電話履歴のいずれも有効でない場合
            if (SubscriptionUtils.checkUseHistoryFacing(getApplicationContext())
                    != 1
                    && SubscriptionUtils.checkUseHistoryContinuous(getApplicationContext())
                    != 1
                    && SubscriptionUtils.checkUseHistoryPhone(getApplicationContext())
                    != 1
                    && SubscriptionUtils.checkUseHistoryImage(getApplicationContext())
                    != 1) {
                // すべてOFFにする。
                offHistoryAll();
                // Example: face-to-face, continuous, phone and image history all 0 or -1 means no
                // per-type history is on, so the confirmation is skipped. A single value of 1, say
                // for continuous, is enough to require it.
                isCheckedChanging = false;
                return;
            }
            // Confirmation for turning all history off. isCheckedChanging stays true until one of
            // its buttons is pressed.
            CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
            checkBoxDialogFragment.show(getSupportFragmentManager(),
                    "すべての履歴をOFFにする場合、すべての履歴、履歴に紐づくお気に入りが削除されます。よろしいですか？"
                    , new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            if (checkBoxDialogFragment.isChecked()) {
                                SharedPreferencesUtils
                                        .setUseFunctionDialogStatus(
                                                getApplicationContext(),
                                                "key_use_function_dialog_history_all", true);
                            }

                            // Runs with isCheckedChanging still true, so unchecking this switch
                            // inside offHistoryAll does not re-enter this handler.
                            offHistoryAll();

                            //表示中のダイアログを消す
                            dismissDialog();
                            isCheckedChanging = false;
                        }
                    }, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Re-checking fires this handler again, and it returns at the guard because
                    // the flag is still true. The stored value is restored on the next line, and
                    // the per-type switches are left as they were.
                    binding.settingUseFunctionHistoryAll.setChecked(true);
                    SubscriptionUtils.setHistoryAll(getApplicationContext(), true);
                    dismissDialog();
                    isCheckedChanging = false;
                }
            }, R.string.delete_button,
                    R.string.dialog_button_cancel,
                    R.string.avoid_regeneration_message);

            InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("利用機能選択設定OFF選択時確認画面");

            // Dialogを保持する
            dialog = checkBoxDialogFragment;
        } else {
            // 対面履歴
            this.binding.settingUseFunctionHistoryFaceToFace.setChecked(true);

            // The face-to-face switch is checked above while history-all is not yet stored as 1,
            // since that write comes at the end of this branch. A callback fired by that
            // setChecked returns at checkedChangeHistoryFaceToFace's history-all guard, so the
            // value is written explicitly here.
            changeFunctionEnabled(true, this.binding.settingUseFunctionHistoryFaceToFaceText, this.binding.settingUseFunctionHistoryFaceToFace);
            SubscriptionUtils.setHistoryFacing(getApplicationContext(), true);

            // 連続翻訳履歴
            this.binding.settingUseFunctionHistoryContinuous.setChecked(true);

            // Face-to-face and continuous history are turned on in every case, because they depend
            // only on history-all.
            changeFunctionEnabled(true, this.binding.settingUseFunctionHistoryContinuousText, this.binding.settingUseFunctionHistoryContinuous);
            SubscriptionUtils.setHistoryContinuous(getApplicationContext(), true);

            // 画像翻訳履歴

            boolean isImageHistory = SubscriptionUtils.checkUseImageTranslation(getApplicationContext()) == 1;

            // Image history is turned on only when image translation is 1. Otherwise its switch
            // stays unchecked and disabled.
            if (isImageHistory) {
                this.binding.settingUseFunctionHistoryImage.setChecked(true);
                changeFunctionEnabled(true, this.binding.settingUseFunctionHistoryImageText, this.binding.settingUseFunctionHistoryImage);
                SubscriptionUtils.setHistoryImage(getApplicationContext(), true);
            }

            // 電話翻訳履歴

            boolean isPhoneHistory = SubscriptionUtils.checkUsePhoneTranslation(getApplicationContext()) == 1;

            // Example: image translation 0 and phone translation 1 turn on face-to-face,
            // continuous and phone history, while image history stays off.
            if (isPhoneHistory) {
                this.binding.settingUseFunctionHistoryPhone.setChecked(true);
                changeFunctionEnabled(true, this.binding.settingUseFunctionHistoryPhoneText, this.binding.settingUseFunctionHistoryPhone);
                SubscriptionUtils.setHistoryPhone(getApplicationContext(), true);
            }

            // The user has already checked this switch, so this call normally changes nothing.
            // History-all is stored last, after all the per-type values.
            this.binding.settingUseFunctionHistoryAll.setChecked(true);
            SubscriptionUtils.setHistoryAll(getApplicationContext(), true);
            isCheckedChanging = false;
        }

    }

    /**
     * すべての履歴保存を無効にする処理
     */
    protected void offHistoryAll() {

        // すべて
        SubscriptionUtils.setHistoryAll(getApplicationContext(), false);
        // History-all is stored as false before any switch changes. So each per-type handler fired
        // by the unchecking below returns at its history-all guard, and none opens its own
        // confirmation.
        this.binding.settingUseFunctionHistoryAll.setChecked(false);

        // 対面翻訳履歴
        SubscriptionUtils.setHistoryFacing(getApplicationContext(), false);
        // Each per-type block stores false, deletes that stored history and then greys the row.
        // The deletion runs whether or not that type was on.
        SubscriptionUtils.deleteHistoryFacing();
        changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryFaceToFaceText, this.binding.settingUseFunctionHistoryFaceToFace);

        // 連続翻訳履歴

        SubscriptionUtils.setHistoryContinuous(getApplicationContext(), false);
        SubscriptionUtils.deleteHistoryContinuous();
        changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryContinuousText, this.binding.settingUseFunctionHistoryContinuous);

        // 画像翻訳履歴
        SubscriptionUtils.setHistoryImage(getApplicationContext(), false);
        SubscriptionUtils.deleteHistoryImage();

        changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryImageText, this.binding.settingUseFunctionHistoryImage);
        // 電話翻訳履歴
        SubscriptionUtils.setHistoryPhone(getApplicationContext(), false);
        SubscriptionUtils.deleteHistoryPhone();
        changeFunctionEnabled(false, this.binding.settingUseFunctionHistoryPhoneText, this.binding.settingUseFunctionHistoryPhone);
    }

    /**
     * 対面翻訳有効無効チェックボックス
     */
    public void checkedChangeHistoryFaceToFace(CompoundButton buttonView, boolean isChecked) {

        // すべての履歴保存が無効の場合は何もしない
        if (SubscriptionUtils.checkUseHistoryAll(getApplicationContext()) != 1) {
            // This guard also absorbs callbacks from programmatic setChecked calls in
            // offHistoryAll and in the history-all ON branch, which run while history-all is not
            // stored as 1.
            return;
        }

        // Reached only with history-all 1, so changes stopped by the guard are never tracked.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("利用機能選択",
                "対面翻訳履歴", "button_tap");

        if (!isChecked) {

            // 対面翻訳の履歴設定が無効にする場合
            // 生成中のダイアログがある場合は閉じる
            dismissDialog();

            // 非表示設定がない場合
            if (!SharedPreferencesUtils.getUseFunctionDialogStatus(
                    getApplicationContext(),
                    "key_use_function_dialog_history_face_to_fase")) {
                // The confirmation depends only on the don't-show flag, not on whether any
                // face-to-face history exists.
                CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
                checkBoxDialogFragment.show(getSupportFragmentManager(),
                        "対面翻訳の履歴をOFFにする場合、対面翻訳の履歴、お気に入りが削除されます。よろしいですか？"
                        ,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (checkBoxDialogFragment.isChecked()) {
                                    SharedPreferencesUtils.setUseFunctionDialogStatus(
                                            getApplicationContext(), "key_use_function_dialog_history_face_to_fase", true);
                                }
                                // Only the stored value and the data change here. The user already
                                // unchecked the switch, and the row stays enabled.
                                offHistoryFaceToFace();

                                //表示中のダイアログを消す
                                dismissDialog();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Re-checking re-enters this handler with isChecked true. It
                                // stores true before the same explicit write on the next line.
                                binding.settingUseFunctionHistoryFaceToFace.setChecked(true);
                                SubscriptionUtils.setHistoryFacing(getApplicationContext(),
                                        true);
                                dismissDialog();
                            }
                        },
                        R.string.delete_button,
                        R.string.dialog_button_cancel,
                        R.string.avoid_regeneration_message);

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("利用機能選択設定OFF選択時確認画面");

                // Dialogを保持する
                dialog = checkBoxDialogFragment;
            } else {
                offHistoryFaceToFace();
            }

        } else {
            // ON only stores the value. The row must already be enabled for the user to tap it.
            SubscriptionUtils.setHistoryFacing(getApplicationContext(), true);
        }
    }

    /**
     * Stores face-to-face history as false and then deletes that history. The switch state is left
     * to the caller.
     */
    protected void offHistoryFaceToFace() {
        SubscriptionUtils.setHistoryFacing(getApplicationContext(), false);
        SubscriptionUtils.deleteHistoryFacing();
    }

    /**
     * 連続翻訳有効無効チェックボックス
     */
    public void checkedChangeHistoryContinuous(CompoundButton buttonView, boolean isChecked) {


        // すべての履歴保存が無効の場合は何もしない
        if (SubscriptionUtils.checkUseHistoryAll(getApplicationContext()) != 1) {
            // Same history-all guard as the face-to-face handler, so unchecking this switch from
            // offHistoryAll never prompts here.
            return;
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("利用機能選択",
                "連続翻訳履歴", "button_tap");
        if (!isChecked) {
            // 　連続翻訳の履歴設定を無効にする場合
            // 生成中のダイアログがある場合は閉じる
            dismissDialog();
            // The dialog is shown unless the continuous don't-show flag is stored. That flag is
            // written only on confirm.
            if (!SharedPreferencesUtils.getUseFunctionDialogStatus(
                    getApplicationContext(),
                    "key_use_function_dialog_history_continuous")) {
                CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
                checkBoxDialogFragment.show(getSupportFragmentManager(),
                        "連続翻訳の履歴をOFFにする場合、連続翻訳の履歴が削除されます。よろしいですか？"
                        ,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (checkBoxDialogFragment.isChecked()) {
                                    SharedPreferencesUtils.setUseFunctionDialogStatus(
                                            getApplicationContext(), "key_use_function_dialog_history_continuous", true);
                                }
                                offHistoryContinuous();

                                //表示中のダイアログを消す
                                dismissDialog();
                            }
                        },
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Re-enters this handler's ON branch, which stores true before the
                                // next line does so again.
                                binding.settingUseFunctionHistoryContinuous.setChecked(true);
                                SubscriptionUtils.setHistoryContinuous(getApplicationContext(), true);
                                dismissDialog();
                            }
                        },
                        R.string.delete_button,
                        R.string.dialog_button_cancel,
                        R.string.avoid_regeneration_message);

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("利用機能選択設定OFF選択時確認画面");

                // Dialogを保持する
                dialog = checkBoxDialogFragment;
            } else {
                offHistoryContinuous();
            }

        } else {
            SubscriptionUtils.setHistoryContinuous(getApplicationContext(), true);
        }
    }

    /**
     * Stores continuous history as false and then deletes it. The switch and the history-all
     * setting are not touched.
     */
    protected void offHistoryContinuous() {
        SubscriptionUtils.setHistoryContinuous(getApplicationContext(), false);
        SubscriptionUtils.deleteHistoryContinuous();
    }

    /**
     * 画像翻訳履歴有効無効チェックボックス
     */
    public void checkedChangeHistoryImage(CompoundButton buttonView, boolean isChecked) {

        // うつして翻訳が無効の場合は何もしない
        if (SubscriptionUtils.checkUseImageTranslation(getApplicationContext()) != 1) {
            // Two guards run in order: image translation must be 1, then history-all must be 1.
            // The first lets offImageTranslation uncheck this switch without a prompt, and the
            // second does the same for offHistoryAll.
            return;
        }

        // すべての履歴保存が無効の場合は何もしない
        if (SubscriptionUtils.checkUseHistoryAll(getApplicationContext()) != 1) {
            return;
        }

        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("利用機能選択",
                "うつして翻訳履歴", "button_tap");

        if (!isChecked) {
            // 　うつして翻訳の履歴設定を無効にする場合
            // 生成中のダイアログがある場合は閉じる
            dismissDialog();
            // Example: image translation 1, history-all 1 and the flag unset shows the dialog when
            // the user unchecks. With the flag stored, offHistoryImage runs directly.
            if (!SharedPreferencesUtils.getUseFunctionDialogStatus(
                    getApplicationContext(),
                    "key_use_function_dialog_history_image")) {
                CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
                checkBoxDialogFragment.show(getSupportFragmentManager(),
                        "うつして翻訳の履歴をOFFにする場合、うつして翻訳の履歴、お気に入りが削除されます。よろしいですか？",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (checkBoxDialogFragment.isChecked()) {
                                    SharedPreferencesUtils.setUseFunctionDialogStatus(
                                            getApplicationContext(), "key_use_function_dialog_history_image", true);
                                }
                                offHistoryImage();
                                dismissDialog();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                binding.settingUseFunctionHistoryImage.setChecked(true);
                                SubscriptionUtils.setHistoryImage(getApplicationContext(), true);
                                dismissDialog();
                            }
                        },
                        R.string.delete_button,
                        R.string.dialog_button_cancel,
                        R.string.avoid_regeneration_message);

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("利用機能選択設定OFF選択時確認画面");

                // Dialogを保持する
                this.dialog = checkBoxDialogFragment;
            } else {
                offHistoryImage();
            }

        } else {
            SubscriptionUtils.setHistoryImage(getApplicationContext(), true);
        }
    }

    /**
     * Stores image history as false and deletes it. The image translation setting is left
     * unchanged.
     */
    protected void offHistoryImage() {
        SubscriptionUtils.setHistoryImage(getApplicationContext(), false);
        SubscriptionUtils.deleteHistoryImage();
    }

    /**
     * 電話翻訳履歴有効無効チェックボックス
     */
    public void checkedChangeHistoryPhone(CompoundButton buttonView, boolean isChecked) {
        // 電話翻訳が無効の場合は何もしない
        if (SubscriptionUtils.checkUsePhoneTranslation(getApplicationContext()) != 1) {
            // The guards check phone translation, then history-all. If either is not 1, the change
            // does nothing here, which lets offPhoneTranslation and offHistoryAll uncheck this
            // switch silently.
            return;
        }
        // すべての履歴保存が無効の場合は何もしない
        if (SubscriptionUtils.checkUseHistoryAll(getApplicationContext()) != 1) {
            return;
        }
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("利用機能選択",
                "電話翻訳履歴", "button_tap");

        if (!isChecked) {
            // 生成中のダイアログがある場合は閉じる
            dismissDialog();
            if (!SharedPreferencesUtils.getUseFunctionDialogStatus(
                    getApplicationContext(),
                    "key_use_function_dialog_history_phone")) {
                CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
                checkBoxDialogFragment.show(getSupportFragmentManager(),
                        "電話翻訳の履歴をOFFにする場合、電話翻訳の履歴が削除されます。よろしいですか？",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (checkBoxDialogFragment.isChecked()) {
                                    SharedPreferencesUtils.setUseFunctionDialogStatus(
                                            getApplicationContext(), "key_use_function_dialog_history_phone", true);
                                }
                                offHistoryPhone();
                                dismissDialog();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Re-checking re-enters this handler. Both guards still pass, so
                                // its ON branch also stores true.
                                binding.settingUseFunctionHistoryPhone.setChecked(true);
                                SubscriptionUtils.setHistoryPhone(getApplicationContext(), true);
                                dismissDialog();
                            }
                        },
                        R.string.delete_button,
                        R.string.dialog_button_cancel,
                        R.string.avoid_regeneration_message);

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("利用機能選択設定OFF選択時確認画面");

                // Dialogを保持する
                this.dialog = checkBoxDialogFragment;
            } else {
                offHistoryPhone();
            }
        } else {
            SubscriptionUtils.setHistoryPhone(getApplicationContext(), true);
        }
    }

    /**
     * Stores phone history as false and deletes it. The phone translation setting and any stored
     * incoming call are left alone.
     */
    protected void offHistoryPhone() {
        SubscriptionUtils.setHistoryPhone(getApplicationContext(), false);
        SubscriptionUtils.deleteHistoryPhone();
    }


    /**
     * 定型文有効無効チェックボックス
     */
    public void checkedChangePhrase(CompoundButton buttonView, boolean isChecked) {

        // The phrase handler has no guard and does not depend on history-all, so every state
        // change, including programmatic ones, is tracked.
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("利用機能選択",
                "定型文", "button_tap");

        if (!isChecked) {
            // 定型文の設定を無効にする場合
            // 生成中のダイアログがある場合は閉じる
            dismissDialog();
            // The confirmation is shown unless the phrase flag is stored, whether or not any
            // phrase favorites exist.
            if (!SharedPreferencesUtils.getUseFunctionDialogStatus(
                    getApplicationContext(),
                    "key_use_function_dialog_phrase")) {

                CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
                checkBoxDialogFragment.show(getSupportFragmentManager(),
                        "定型文をOFFにする場合、定型文のお気に入りが削除されます。よろしいですか？",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                if (checkBoxDialogFragment.isChecked()) {
                                    SharedPreferencesUtils.setUseFunctionDialogStatus(
                                            getApplicationContext(), "key_use_function_dialog_phrase", true);
                                }
                                offPhrase();
                                dismissDialog();
                            }
                        },
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Re-entering through setChecked stores true in the ON branch
                                // before this explicit write.
                                binding.settingUseFunctionPhrase.setChecked(true);
                                SubscriptionUtils.setPhrase(getApplicationContext(), true);
                                dismissDialog();
                            }
                        },
                        R.string.delete_button,
                        R.string.dialog_button_cancel,
                        R.string.avoid_regeneration_message);

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("利用機能選択設定OFF選択時確認画面");

                // Dialogを保持する
                dialog = checkBoxDialogFragment;
            } else {
                offPhrase();
            }


        } else {
            SubscriptionUtils.setPhrase(getApplicationContext(), true);
        }
    }

    /**
     * 定型文を無効にする。
     */
    protected void offPhrase() {
        // Stores phrases as false, then deletes two kinds of phrase-related data. The phrase
        // switch itself is not changed here.
        SubscriptionUtils.setPhrase(getApplicationContext(), false);
        SubscriptionUtils.deleteFavoriteFixedPhrase();
        SubscriptionUtils.deleteFixedPhraseLinkImage();
    }

    /**
     * お気に入り有効無効チェックボックス
     */
    public void checkedChangeFavorite(CompoundButton buttonView, boolean isChecked) {
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackEvent("利用機能選択",
                "お気に入り", "button_tap");
        if (!isChecked) {
            // 生成中のダイアログがある場合は閉じる
            dismissDialog();

            // Same dialog flow as checkedChangePhrase, with its own don't-show key.
            if (!SharedPreferencesUtils.getUseFunctionDialogStatus(
                    getApplicationContext(),
                    "key_use_function_dialog_favorite")) {
                CheckBoxDialogFragment checkBoxDialogFragment = new CheckBoxDialogFragment();
                checkBoxDialogFragment.show(getSupportFragmentManager(),
                        "お気に入りをOFFにする場合お気に入りが削除されます。よろしいですか？",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                if (checkBoxDialogFragment.isChecked()) {
                                    SharedPreferencesUtils.setUseFunctionDialogStatus(
                                            getApplicationContext(), "key_use_function_dialog_favorite", true);
                                }

                                offFavorite();
                                dismissDialog();

                            }
                        },
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Re-checking re-enters this handler, whose ON branch stores true
                                // before the explicit write that follows.
                                binding.settingUseFunctionFavorite.setChecked(true);
                                SubscriptionUtils.setFavorite(getApplicationContext(), true);
                                dismissDialog();
                            }
                        },
                        R.string.delete_button,
                        R.string.dialog_button_cancel,
                        R.string.avoid_regeneration_message);

                InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("利用機能選択設定OFF選択時確認画面");
                // Dialogを保持する
                dialog = checkBoxDialogFragment;
            } else {
                offFavorite();
            }


        } else {
            SubscriptionUtils.setFavorite(getApplicationContext(), true);
        }
    }

    /**
     * Stores the favorite setting as false and deletes favorites. The settings of other features
     * are not touched.
     */
    protected void offFavorite() {
        SubscriptionUtils.setFavorite(getApplicationContext(), false);
        SubscriptionUtils.deleteFavorite();
    }

    /**
     * このアクティビティで表示しているDialogがあれば閉じる
     */
    private void dismissDialog() {
        // Once the field is null, repeated calls do nothing. Clearing it means a later OFF handler
        // never dismisses a dialog that was already answered.
        if (this.dialog != null) {
            dialog.dismiss();
            dialog = null;

        }
    }


    /**
     * 項目の有効・無効表示を切り替える
     *
     * @param enabled
     * @param view
     * @param switchView
     */
    private void changeFunctionEnabled(boolean enabled, TextView view, Switch switchView) {
        // Only the label fades, to 0.2 alpha when disabled and 1.0 when enabled. The switch shows
        // its state through setEnabled.
        view.setAlpha(enabled ? 1.0f : 0.2f);
        switchView.setEnabled(enabled);
        // 無効にする時はOFFにする。
        if (!enabled) {
            // Unchecking a checked switch fires its listener once listeners are attached. That is
            // why callers store the blocking preference values before calling this with false.
            // Enabling never changes the checked state.
            switchView.setChecked(false);
        }
    }

    /**
     * 着信を解除する
     */
    void releaseIncomingCall() {
        // Checked again here as well as by the caller. With no stored incoming call, no request is
        // sent.
        if (!SharedPreferencesUtils.isIncomingCall(getApplicationContext())) {
            return;
        }

        // validateNetworkState returns a string resource id. The five ids listed show one common
        // error dialog and send nothing, while any other value goes on to the release request.
        int errorCode = NetworkUtil.validateNetworkState(getApplicationContext());
        switch (errorCode) {
            case R.string.telephone_translation_wifi_error:
            case R.string.err_V26_1d:
            case R.string.err_0107:
            case R.string.err_0119:
            case R.string.err_0118:
                showErrorDialog(R.string.off_phone_translation_release_incoming_call_error);
                break;
            default: {
                // 着信を解除する
                CommonProgressDialogFragment progressDialog = new CommonProgressDialogFragment();
                // The progress dialog stays up until the request reports onEnd or onError. It is
                // not stored in the dialog field, so dismissDialog does not close it.
                progressDialog.show(getSupportFragmentManager(),
                        getString(R.string.dialog_title_wait_message));

                // The request is sent with the fixed arguments shown, and the result data passed
                // to onEnd is not read.
                IncomingCallRequest incomingCallRequest = new IncomingCallRequest("0", "en");

                incomingCallRequest.execute(getApplicationContext(), new IncomingCallResultListner() {

                    @Override
                    public void onEnd(IncomingCallResultData resultData) {
                        progressDialog.dismiss();
                        // The incoming call flag is cleared only on success. On error it keeps its
                        // value and only the error dialog is shown.
                        SharedPreferencesUtils.setIncomingCall(getApplicationContext(), false);

                    }

                    @Override
                    public void onError(int errorCode) {
                        progressDialog.dismiss();
                        showErrorDialog(R.string.off_phone_translation_release_incoming_call_error);
                    }
                });


                break;
            }
        }
    }

    /**
     * Shows a one-button dialog with the given message and the OK label, using the EMPTY_LISTENER
     * and EMPTY_CANCEL_LISTENER constants. It is not stored in the dialog field, so dismissDialog
     * does not close it.
     */
    private void showErrorDialog(int messageId){
        CommonDialogFragment errorDialog = new CommonDialogFragment();
        errorDialog.show(
                getSupportFragmentManager(),
                messageId,
                CommonDialogFragment.EMPTY_LISTENER,
                null,
                CommonDialogFragment.EMPTY_CANCEL_LISTENER,
                R.string.dialog_button_ok, 0);
    }

}
