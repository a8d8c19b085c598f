package com.ixvano.android.voicetranslation.activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.widget.LanguageSpinner;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.NotificationDAO;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import com.ixvano.android.voicetranslation.manager.NotificationManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

/**
 * Main screen that tracks state, audio, lock and mode. It also receives rights-dialog clicks and
 * the results of in-app purchase flows.
 */
public class InterpreterPhoneMainActivity extends FragmentActivity
        implements RightToUseDialogFragment.RightToUseDialogClickListener,
        InAppBillingHelper.OnPurchaseFlowFinishedListener {

    /**
     * flag for On Click option menu button
     */
    private boolean mOptionMenuSelectFlg;
    /**
     * instance for dao
     */
    private NotificationDAO notificationDAO;
    /**
     * for preventing duplicate WebView starts
     */
    private boolean mGuardWebView;

    private DrawerLayout mDrawerLayout;

    private StageController mStageController;

    /**
     * Starts in INITIALIZING, which hides both rights menu items and keeps the language spinner
     * disabled.
     */
    private State mCurrentState = State.INITIALIZING;

    private AudioState mCurrentAudioState = AudioState.IDLE;

    private LockState mCurrentLockState = LockState.UNLOCKED;

    /**
     * FACING_USE is the only mode where the facing language preference can lock the spinner.
     */
    private Mode mCurrentMode = Mode.FACING_USE;

    /**
     * true: voice input, false: text input
     */
    private boolean isInputChange = true;

    /**
     * Uses the outer activity's views, state and fragment manager. mContext must be assigned
     * before any listener set up here runs, because every click handler uses it.
     */
    class LanguageSelector {

        PopupMenu mPopupMenu;
        Button mOptionMenuButton;
        int mOwnerOverlayLanguageIndex;
        int mPartnerOverlayLanguageIndex;
        boolean mOverlayed;
        LanguageInfoHelper mLanguageInfo;
        Context mContext;

        /**
         * generate select language data.
         *
         * @param ownerLanguage language code UI
         * @param partnerLanguage language code partner
         */
        private int generatePairLanguagePreferenceValue(Mode mode, int ownerLanguage,
                                                        int partnerLanguage) {
            // Packs the pair into one int, with the owner in the low byte and the partner in bits
            // 8 to 15. For example, owner 0 and partner 6 give 0x0600 = 1536, and owner 4 and
            // partner 0 give 4. Only the low 8 bits of each input survive.
            int saveValue = 0;
            // Remote and image modes store the raw codes passed in. Every other mode stores
            // LanguageEnum.getPreferencesIndex of each code, so a stored value has to be decoded
            // the same way it was written for its mode.
            if (mode == Mode.REMOTE_USE || mode == Mode.IMAGE_USE) {
                saveValue =
                        (int) ((ownerLanguage & 0xff) | ((partnerLanguage & 0xff) << 8));
            } else {
                saveValue =
                        (int) ((LanguageEnum.getPreferencesIndex(ownerLanguage) & 0xff) | ((LanguageEnum
                                .getPreferencesIndex(partnerLanguage) & 0xff) << 8));
            }
            return saveValue;
        }

        void setPhraseBook() {

            // get phrasebook button
            Button toggleBtnPhrasebook =
                    (Button) findViewById(R.id.main_phrasebook_toggle_bt_phrasebook_toggle);
            toggleBtnPhrasebook.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, PhraseBookActivity.class);
                    // Request code 0x67 (103) identifies the phrasebook result when it comes back
                    // to this activity.
                    startActivityForResult(i, 0x67);
                    // The drawer is closed after the phrasebook is launched, and only if it is
                    // visible.
                    if (mDrawerLayout != null
                            && mDrawerLayout.isDrawerVisible(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }
                }
            });
        }

        /**
         * Call the OMOTENASHI
         */
        void setOmotenashi() {

            Button buttonOmotenashi =
                    (Button) findViewById(R.id.main_phrasebook_toggle_bt_omotenashi_toggle);
            buttonOmotenashi.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Returns while an earlier launch thread is still between setting and clearing
                    // the guard.
                    if (mGuardWebView) {
                        return;
                    }
                    if (mDrawerLayout != null
                            && mDrawerLayout.isDrawerVisible(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }
                    try {
                        // Only err_0118 and err_0119 stop the launch with a dialog. A
                        // NetworkStateException with any other code is ignored, and the launch
                        // continues.
                        NetworkStateUtils.getNwState(mContext, 3);
                    } catch (NetworkStateException e) {
                        int languageId = e.getErrorCode();
                        if (languageId == R.string.err_0118
                                || languageId == R.string.err_0119) {
                            CommonDialogFragment cdf = new CommonDialogFragment();
                            cdf.show(getSupportFragmentManager(), languageId, null,
                                    null, R.string.dialog_button_ok, 0);
                            return;
                        }
                    }
                    // Connection confirmation and Call the OMOTENASHI
                    Thread callOmotenashiTask = new Thread(new Runnable() {

                        @Override
                        public void run() {
                            try {
                                mGuardWebView = true;

                                StringBuilder sbWebViewUrl = new StringBuilder();
                                sbWebViewUrl.append("http://omotenashi.example/index.html")
                                        .append("?")
                                        .append("fm").append("=")
                                        .append("31");

                                // Activate browser
                                Intent i =
                                        new Intent(Intent.ACTION_VIEW, Uri
                                                .parse(sbWebViewUrl.toString()));

                                // The browser opens only when verifyUrl returns 0. Any other
                                // result shows err_0168.
                                if (NetworkStateUtils.verifyUrl(i.getDataString(),
                                                    true) == 0)
                                {
                                    startActivity(i);
                                } else {
                                    // make failure message
                                    CommonDialogFragment cdf =
                                            new CommonDialogFragment();
                                    cdf.show(getSupportFragmentManager(),
                                            R.string.err_0168, null,
                                            null, R.string.dialog_button_ok, 0);
                                }
                                // cacth communication failure
                            } catch (OcspResponseException | OcspRequestException e) {
                                CommonDialogFragment cdf =
                                        new CommonDialogFragment();
                                cdf.show(getSupportFragmentManager(),
                                        R.string.err_0167, null,
                                        null, R.string.dialog_button_ok, 0);
                            } catch (OcspParameterException e) {
                                // fatalError
                                CommonDialogFragment cdf =
                                        new CommonDialogFragment();
                                cdf.show(getSupportFragmentManager(),
                                        R.string.err_9945,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(
                                                    DialogInterface dialog,
                                                    int which) {

                                                // send broadcast message
                                                // exit
                                                // application
                                                Intent intent =
                                                        new Intent(
                                                        "jp.co.ixvano.action.APPLICATION_EXIT");
                                                LocalBroadcastManager
                                                        .getInstance(mContext)
                                                        .sendBroadcast(intent);
                                                finish();
                                            }
                                        }, null, R.string.dialog_button_ok, 0);
                            } catch (Exception e) {
                                // make failure message
                                CommonDialogFragment cdf = new CommonDialogFragment();
                                int languageId = R.string.err_9922;
                                cdf.show(getSupportFragmentManager(),
                                        languageId, null, null,
                                        R.string.dialog_button_ok, 0);
                            } finally {
                                // Runs on every path, including exceptions, so the button works
                                // again after a failure.
                                mGuardWebView = false;
                            }
                        }
                    });

                    callOmotenashiTask.start();
                }
            });
        }

        /**
         * Set up the option menu button and its popup menu
         */
        void setOptionMenu() {
            mOptionMenuButton = (Button) findViewById(R.id.main_phrasebook_toggle_bt_submenu_toggle);

            mOptionMenuButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    stopVoice();

                    if (mDrawerLayout != null
                            && mDrawerLayout.isDrawerVisible(Gravity.START)) {
                        mDrawerLayout.closeDrawer(Gravity.START);
                    }

                    // Blocks a second popup while one is open. The flag is cleared only by the
                    // dismiss listener. stopVoice and the drawer close run before this check, so
                    // they still happen on repeated taps.
                    if (mOptionMenuSelectFlg) {
                        return;
                    }

                    // chanege menu flag
                    mOptionMenuSelectFlg = true;

                    mPopupMenu = new PopupMenu(mContext, view);
                    Menu menu = mPopupMenu.getMenu();
                    MenuInflater menuInflater = mPopupMenu.getMenuInflater();
                    menuInflater.inflate(R.menu.menu_interpreterphone_main_activity,
                            menu);
                    mPopupMenu
                            .setOnMenuItemClickListener(new OnOptionMenuClickListener());

                    final MenuItem menuHelp = menu.findItem(R.id.menu_help);
                    final MenuItem menuSetting = menu.findItem(R.id.menu_setting);
                    final MenuItem menuStartTalk = menu.findItem(R.id.menu_start_talk);
                    final MenuItem menuInputSettingSound = menu
                            .findItem(R.id.menu_input_setting_sound);
                    final MenuItem menuInputSettingText = menu
                            .findItem(R.id.menu_input_setting_text);
                    final MenuItem menuHistoryClear = menu.findItem(R.id.menu_history_clear);

                    final MenuItem menuNotification = menu.findItem(R.id.menu_notification);

                    final MenuItem menuRightToUseOff = menu
                            .findItem(R.id.menu_right_to_use_off);
                    final MenuItem menuRightToUseOn = menu
                            .findItem(R.id.menu_right_to_use_on);

                    // One flag derived from state, lock and audio gates most items. The checks
                    // below can only narrow it further, never widen it.
                    boolean usableFlag =
                            isEnabledViews(mCurrentState, mCurrentLockState,
                                    mCurrentAudioState);
                    menuHelp.setEnabled(usableFlag);
                    menuSetting.setEnabled(usableFlag);
                    // scene "remote-use & using-image" is not supporting "start-talk".
                    menuStartTalk.setEnabled(usableFlag);
                    menuInputSettingSound.setEnabled(usableFlag);
                    menuInputSettingText.setEnabled(usableFlag);
                    menuNotification.setEnabled(usableFlag);
                    // History clear stays disabled with no cards, whatever the state.
                    if (mStageController.getCountCards() == 0) {
                        menuHistoryClear.setEnabled(false);
                    } else {
                        menuHistoryClear.setEnabled(usableFlag);
                    }

                    // Notification item is usable only with notification mode 0
                    // and stored notifications
                    int setting = SharedPreferencesUtils
                            .getNotificationMode(mContext);
                    long notificationCount = notificationDAO.getNotificationCount();
                    // Overrides the earlier enable. The notification item is usable only in
                    // notification mode 0 with at least one stored notification, and is otherwise
                    // disabled even when usableFlag is true.
                    if (setting == 0
                            && notificationCount > 0L) {
                        menuNotification.setEnabled(usableFlag);
                        if (NotificationManager.existNewlyArrived()) {
                            String notificationText =
                                    getString(R.string.notification_button);
                            StringBuilder sb = new StringBuilder(notificationText);
                            // An ideographic space separates the title from the red "new" marker.
                            // The marker is styled through an HTML font tag, and the result is
                            // rendered as a Spanned.
                            sb.append('\u3000');
                            sb.append("<font color=\"");
                            sb.append("#cc0033");

                            sb.append("\">");
                            sb.append(getString(R.string.notification_button_yes_new));
                            sb.append("</font>");
                            Spanned htmlStyledText = null;
                            // The flag form of fromHtml exists from API 24. Older releases only
                            // have the single-argument form.
                            if (24 <= Build.VERSION.SDK_INT) { // SDK_INT 24以上判定
                                htmlStyledText = Html.fromHtml(sb.toString(),
                                        Html.FROM_HTML_MODE_LEGACY);
                            } else {
                                htmlStyledText = Html.fromHtml(sb.toString());
                            }
                            menuNotification.setTitle(htmlStyledText);
                        }

                    } else {
                        menuNotification.setEnabled(false);
                    }

                    // Not displayed in some scenes
                    if (Mode.REMOTE_USE == getCurrentMode()) {
                        // When using the other party's terminal
                        menuStartTalk.setVisible(false);
                        menuInputSettingSound.setVisible(false);
                        menuInputSettingText.setVisible(false);
                    } else if (Mode.IMAGE_USE == getCurrentMode()) {
                        // When using the image recognition
                        menuStartTalk.setVisible(false);
                        menuInputSettingSound.setVisible(false);
                        menuInputSettingText.setVisible(false);
                    } else if (isInputChange) {
                        // Show menu as voice input
                        menuInputSettingSound.setVisible(true);
                        menuInputSettingText.setVisible(false);
                    } else {
                        // Show menu as text input
                        menuInputSettingSound.setVisible(false);
                        menuInputSettingText.setVisible(true);
                    }

                    // The popup is shown from the rights callback once the executor reports back.
                    // While initializing it is shown at once, with both rights items hidden.
                    if (getCurrentState() != State.INITIALIZING) {
                        RightsEventExecutor executor = new RightsEventExecutor(
                                getApplicationContext());
                        executor.execute(null, new RightsEventExecutor.RightsEventInvoker() {
                            @Override
                            public void executeRightsEvent(int errorCode) {
                                // Codes 1 and 2 show the "on" item. Codes 3 and 4 show the "off"
                                // item. Code 5 shows "on" but disabled. Code 6 hides both. Any
                                // other code keeps the visibility from the menu resource.
                                switch (errorCode) {
                                    case 1:
                                    case 2:
                                        menuRightToUseOn.setVisible(true);
                                        menuRightToUseOff.setVisible(false);
                                        break;
                                    case 3:
                                    case 4:
                                        menuRightToUseOn.setVisible(false);
                                        menuRightToUseOff.setVisible(true);
                                        break;
                                    case 5:
                                        menuRightToUseOn.setEnabled(false);
                                        menuRightToUseOn.setVisible(true);
                                        menuRightToUseOff.setVisible(false);
                                        break;
                                    case 6:
                                        menuRightToUseOff.setVisible(false);
                                        menuRightToUseOn.setVisible(false);
                                        break;
                                    default:
                                        break;
                                }
                                mPopupMenu.show();
                            }

                            @Override
                            public void executeRightsLostEvent() {
                                menuRightToUseOn.setVisible(false);
                                menuRightToUseOff.setVisible(true);
                                mPopupMenu.show();
                            }
                        });
                    } else {
                        menuRightToUseOff.setVisible(false);
                        menuRightToUseOn.setVisible(false);
                        mPopupMenu.show();
                    }

                    // Releases the double-open guard on every dismissal, whether an item was
                    // chosen or not.
                    mPopupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                        @Override
                        public void onDismiss(final PopupMenu popupMenu) {
                            mOptionMenuSelectFlg = false;
                        }
                    });
                }
            });
        }

        /**
         * return the options button of the menu
         *
         */
        public Button getOptionMenuButton() {
            return mOptionMenuButton;
        }

        /**
         * return the popup menu of the options button
         *
         */
        public PopupMenu getPopupMenu() {
            return mPopupMenu;
        }

        /**
         * set the overlay languages.
         *
         * @param ownerLanguage language code UI
         * @param partnerLanguage language code partner
         */
        void attachOverlayLanguageImpl(int ownerLanguage, int partnerLanguage) {

            // UI language
            mOwnerOverlayLanguageIndex = ownerLanguage;
            // partner language
            mPartnerOverlayLanguageIndex = partnerLanguage;
            // flag for overlayed
            mOverlayed = true;
        }

        /**
         * clear the overlay flag.
         */
        void detouchOverlayLanguageImpl() {
            mOverlayed = false;
        }

        /**
         * Get user language
         *
         * @return user language
         */
        public int getOwnerLanguage() {
            return mLanguageInfo.getLoadedOwnerLanguageIndex();
        }

        /**
         * Get partner language
         *
         * @return partner language
         */
        public int getPartnerLanguage() {
            return mLanguageInfo.getLoadedPartnerLanguageIndex();
        }

        /**
         * enable or disable the language spinner for the current state and mode.
         */
        public void changeSpinnerEnable() {
            Context context = getApplicationContext();
            // The low byte of the facing preference decides the lock. When it is nonzero in
            // FACING_USE, the spinner is disabled and its background cleared, whatever the state
            // switch decided.
            int initLanguage =
                    (int) (SharedPreferencesUtils.getFacingSelectLanguage(context) & 0xff);

            LanguageSpinner languageSpinner =
                    (LanguageSpinner) findViewById(R.id.menu_lang_spinner);
            boolean enableFlag = false;
            // Only IDLE and states not listed here, which includes UNAVILABLE, enable the spinner.
            switch (mCurrentState) {
                case INITIALIZING:
                case PREPARING:
                case IDLE_REMOTE:
                case INPUTTING_VOICE:
                case INPUTTING_TEXT:
                case TRANSLATING:
                case CLOSING:
                    enableFlag = false;
                    break;

                case IDLE:
                default:
                    enableFlag = true;
                    break;
            }
            languageSpinner.setEnabled(enableFlag);
            if (mCurrentMode == Mode.FACING_USE && initLanguage != 0) {
                languageSpinner.setEnabled(false);
                languageSpinner.setBackgroundResource(0);
            }
        }

        /**
         * Applies the same rules as changeSpinnerEnable but only reports the result, without
         * touching the view or its background.
         */
        private boolean isSpinnerEnabled() {
            Context context = InterpreterPhoneMainActivity.this;
            int initLanguage =
                    (int) (SharedPreferencesUtils.getFacingSelectLanguage(context) & 0xff);

            boolean enableFlag = false;
            switch (mCurrentState) {
                case INITIALIZING:
                case PREPARING:
                case IDLE_REMOTE:
                case INPUTTING_VOICE:
                case INPUTTING_TEXT:
                case TRANSLATING:
                case CLOSING:
                    enableFlag = false;
                    break;

                case IDLE:
                default:
                    enableFlag = true;
                    break;
            }
            if (mCurrentMode == Mode.FACING_USE && initLanguage != 0) {
                enableFlag = false;
            }
            return enableFlag;
        }

        /**
         * A null container gives null. Otherwise the same view is returned unchanged.
         */
        private View buildLanguageSelectorView(View container) {
            if (container == null) {
                return null;
            }


            return container;
        }

        /**
         * Get the index of the stored image-use language pair and store the pair again
         *
         * @return selected language index
         */
        private int matchingLanguageInfoToIndexImageUse() {
            int saveValueSelect =
                    (int) SharedPreferencesUtils.getImageSelectLanguage(InterpreterPhoneMainActivity.this);
            // Reverses the packing in generatePairLanguagePreferenceValue. For example, 0x0E00 =
            // 3584 gives owner 0 and partner 14, which selects index 17.
            int ownerLangueage = (int) ((saveValueSelect) & 0xff);

            int partnerLangueage = (int) (((saveValueSelect) >> 8) & 0xff);

            int selectedIndex = 0;

            int selectValue = 0;

            // Indexes 0 to 11 are an owner code with partner 0, in the order 1, 2, 3, 4, 5, 14, 6,
            // 7, 8, 9, 10, 11. Indexes 12 to 23 are owner 0 with the partner in that same order,
            // so 14 sits between 5 and 6 in both halves. Any other pair falls back to index 0.
            if (ownerLangueage == 1 && partnerLangueage == 0) {
                selectedIndex = 0;

            } else if (ownerLangueage == 2 && partnerLangueage == 0) {
                selectedIndex = 1;

            } else if (ownerLangueage == 3 && partnerLangueage == 0) {
                selectedIndex = 2;

            } else if (ownerLangueage == 4 && partnerLangueage == 0) {
                selectedIndex = 3;

            } else if (ownerLangueage == 5 && partnerLangueage == 0) {
                selectedIndex = 4;

            } else if (ownerLangueage == 14 && partnerLangueage == 0) {
                selectedIndex = 5;

            } else if (ownerLangueage == 6 && partnerLangueage == 0) {
                selectedIndex = 6;

            } else if (ownerLangueage == 7 && partnerLangueage == 0) {
                selectedIndex = 7;

            } else if (ownerLangueage == 8 && partnerLangueage == 0) {
                selectedIndex = 8;

            } else if (ownerLangueage == 9 && partnerLangueage == 0) {
                selectedIndex = 9;

            } else if (ownerLangueage == 10 && partnerLangueage == 0) {
                selectedIndex = 10;

            } else if (ownerLangueage == 11 && partnerLangueage == 0) {
                selectedIndex = 11;

            } else if (ownerLangueage == 0 && partnerLangueage == 1) {
                selectedIndex = 12;

            } else if (ownerLangueage == 0 && partnerLangueage == 2) {
                selectedIndex = 13;

            } else if (ownerLangueage == 0 && partnerLangueage == 3) {
                selectedIndex = 14;

            } else if (ownerLangueage == 0 && partnerLangueage == 4) {
                selectedIndex = 15;

            } else if (ownerLangueage == 0 && partnerLangueage == 5) {
                selectedIndex = 16;

            } else if (ownerLangueage == 0 && partnerLangueage == 14) {
                selectedIndex = 17;

            } else if (ownerLangueage == 0 && partnerLangueage == 6) {
                selectedIndex = 18;

            } else if (ownerLangueage == 0 && partnerLangueage == 7) {
                selectedIndex = 19;

            } else if (ownerLangueage == 0 && partnerLangueage == 8) {
                selectedIndex = 20;

            } else if (ownerLangueage == 0 && partnerLangueage == 9) {
                selectedIndex = 21;

            } else if (ownerLangueage == 0 && partnerLangueage == 10) {
                selectedIndex = 22;

            } else if (ownerLangueage == 0 && partnerLangueage == 11) {
                selectedIndex = 23;

            } else {
                selectedIndex = 0;
            }

            // Writes the pair back in image-mode form even when nothing changed. A recognised pair
            // is stored unchanged. Any bits above the partner byte are dropped, so 0x10304 is
            // stored again as 0x0304.
            selectValue =
                    (int) generatePairLanguagePreferenceValue(Mode.IMAGE_USE,
                            ownerLangueage, partnerLangueage);
            SharedPreferencesUtils.setImageSelectLanguage(mContext, selectValue);

            return selectedIndex;
        }

        /**
         * Get the selected language index for Remote-InterpreterPhone
         *
         * @return selected language index
         */
        private int matchingLanguageInfoToIndex() {

            int selectedIndex = 0;
            // An attached overlay pair takes precedence over the stored remote preference. Owner 4
            // or 6 selects index 4 or 5 whatever the partner is. Owner 1 selects 3. Owner 0 with
            // partner 4, 1 or 6 selects 1, 0 or 2. Everything else selects 0, which matches the
            // six-entry table in the stored branch.
            if (mOverlayed) {
                LogUtils.d("mOverlayed TRUE");

                int ownerLangueageIndex = mOwnerOverlayLanguageIndex;

                int partnerLangueageIndex = mPartnerOverlayLanguageIndex;
                if (ownerLangueageIndex == 4) {
                    selectedIndex = 4;

                } else if (ownerLangueageIndex == 6) {
                    selectedIndex = 5;

                } else {
                    switch (ownerLangueageIndex) {
                        case 1:
                            selectedIndex = 3;
                            break;
                        case 0:
                            switch (partnerLangueageIndex) {
                                case 4:
                                    selectedIndex = 1;
                                    break;
                                case 1:
                                    selectedIndex = 0;
                                    break;
                                case 6:
                                    selectedIndex = 2;
                                    break;
                                default:
                                    selectedIndex = 0;
                                    break;

                            }
                            break;
                        default:
                            selectedIndex = 0;
                            break;
                    }
                }
            } else {
                // While the remote init flag is false, the pair is seeded from the low byte of the
                // facing preference and the method returns before reading the stored remote value.
                // Nothing here sets the flag, so every call repeats the seeding while it stays
                // false.
                if (!SharedPreferencesUtils.getRemoteInitFlag(mContext)) {

                    // initialization of language code
                    int[] languages = new int[2];
                    int initLanguage =
                            (int) (SharedPreferencesUtils.getFacingSelectLanguage(mContext) & 0xff);
                    // Facing 0 seeds (0,1) at index 0. Facing 4, 5 or 14 seeds (4,0) at index 4.
                    // Facing 6 seeds (6,0) at index 5. Any other value seeds (1,0) at index 3.
                    switch (initLanguage) {
                        case 0:
                            languages[0] = 0;
                            languages[1] = 1;
                            selectedIndex = 0;
                            break;
                        case 4:
                        case 5:
                        case 14:
                            languages[0] = 4;
                            languages[1] = 0;
                            selectedIndex = 4;
                            break;
                        case 6:
                            languages[0] = 6;
                            languages[1] = 0;
                            selectedIndex = 5;
                            break;
                        default:
                            languages[0] = 1;
                            languages[1] = 0;
                            selectedIndex = 3;
                            break;
                    }

                    int selectValue =
                            (int) generatePairLanguagePreferenceValue(Mode.REMOTE_USE,
                                    languages[0], languages[1]);
                    SharedPreferencesUtils.setRemoteSelectLanguage(mContext, selectValue);
                    return selectedIndex;
                }

                int saveValueSelect =
                        (int) SharedPreferencesUtils.getRemoteSelectLanguage(InterpreterPhoneMainActivity.this);
                int ownerLangueage = (int) ((saveValueSelect) & 0xff);

                int partnerLangueage = (int) (((saveValueSelect) >> 8) & 0xff);
                // default index
                selectedIndex = 0;
                // Only these six remote pairs are recognised, and they use the same index
                // numbering as the overlay branch. Any other stored pair selects index 0 and is
                // left as stored.
                if (ownerLangueage == 0 && partnerLangueage == 1) {
                    selectedIndex = 0;

                } else if (ownerLangueage == 0 && partnerLangueage == 4) {
                    selectedIndex = 1;

                } else if (ownerLangueage == 0 && partnerLangueage == 6) {
                    selectedIndex = 2;

                } else if (ownerLangueage == 1 && partnerLangueage == 0) {
                    selectedIndex = 3;

                } else if (ownerLangueage == 4 && partnerLangueage == 0) {
                    selectedIndex = 4;
                } else if (ownerLangueage == 6 && partnerLangueage == 0) {
                    selectedIndex = 5;
                } else {
                    selectedIndex = 0;
                }
            }
            return selectedIndex;
        }
    }

    /**
     * Order matters only to code that uses ordinals. The spinner and menu logic in this class go
     * by name.
     */
    public enum State {
        /**
         * Initial state
         */
        INITIALIZING,
        /**
         * Idle
         */
        IDLE,
        /**
         * Ready
         */
        PREPARING,
        /**
         * Idle (in remote)
         */
        IDLE_REMOTE,
        /**
         * Speech input
         */
        INPUTTING_VOICE,
        /**
         * for Text-Input
         */
        INPUTTING_TEXT,
        /**
         * Translating
         */
        TRANSLATING,
        /**
         * Closing
         */
        CLOSING,
        /**
         * Unavailable
         */
        UNAVILABLE,
    }

    /**
     * activity usage enum
     */
    public enum Mode {
        /**
         * REMOTE_USE and IMAGE_USE store raw language codes in preferences. Other modes store
         * preference indexes.
         */
        FACING_USE, REMOTE_USE, IMAGE_USE, IMAGE_RECOGNITION,
        /**
         * for DEBUG USE
         */
        DEBUG_USE,
    }
}
