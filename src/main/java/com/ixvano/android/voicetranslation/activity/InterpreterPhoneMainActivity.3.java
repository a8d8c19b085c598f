package com.ixvano.android.voicetranslation.activity;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonProgressDialogFragment;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.billing.InAppBillingResult;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.DebugCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.ImageUtil;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.manager.FacebookManager;
import com.ixvano.android.voicetranslation.manager.UiBroadcastManager;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.storage.TelephonyInfo;

import io.realm.Realm;

import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.parceler.Parcels;

public class InterpreterPhoneMainActivity extends FragmentActivity implements
    RightToUseDialogFragment.RightToUseDialogClickListener,
    InAppBillingHelper.OnPurchaseFlowFinishedListener {

  public enum State {
    INITIALIZING, IDLE, PREPARING, IDLE_REMOTE, INPUTTING_VOICE, INPUTTING_TEXT, TRANSLATING, CLOSING, UNAVILABLE;
  }

  public enum Mode {

    FACING_USE, REMOTE_USE, IMAGE_USE, IMAGE_RECOGNITION, DEBUG_USE,
  }

  /**
   * Starting in INITIALIZING keeps the Menu key inactive until the state changes.
   */
  private State mCurrentState = State.INITIALIZING;
  public static State sCurrentState;
  private static final String TAG_STAGE_FRAGMENT;
  private static final String TAG_CONSOLE_FRAGMENT;
  public static final String EXTRA_DIALOG_CREATOR;
  private BroadcastReceiver mApplicationExitReceiver;
  private Mode mCurrentMode = Mode.FACING_USE;
  private StageController mStageController;
  private StageControllerUpdateReceiver mStageControllerUpdateReceiver;
  private OmotenashiCard mOmotenashiNewCard;
  private StateChangeReceiver mStateChangeReceiver;
  private YesNewNotificationReceiver mYesNewNotificationReceiver;
  private CommonProgressDialogFragment mNotificationProgressDialog;
  private boolean mNotificationProgressDialogFlg;
  private CommonDialogFragment mCommonDialogFragment;
  private boolean mCommonDialogFragmentFlg;
  /**
   * This is static, so it is shared by every instance until onDestroy resets it.
   */
  public static boolean mMainFinishDialog = false;
  private DrawerLayout mDrawerLayout;
  private LanguageSelector mLanguageSelector;
  private Realm realm;
  private UiController uiController;

  private DialogCleaner mDialogCleaner;

  private void updateConsoleFragment(Mode currentMode) {
    Fragment itemFragment = null;
    switch (currentMode) {
      case FACING_USE:
        itemFragment = new FacingUseFragment();
        break;
      case DEBUG_USE:
        itemFragment = new InterpreterPhoneDebugFragment();
        break;
      case IMAGE_USE:
        itemFragment = new ImageUseFragment();
        break;
      case REMOTE_USE:
        // Remote mode closes the tracked dialog and clears the pending shared text before the
        // fragment is swapped.
        mDialogCleaner.dismissCurrentDialog();
        setIntentExtraText("");
        RemoteUseFragment remoteUseFragment = new RemoteUseFragment();
        remoteUseFragment.setRemoteusePartnerCallingController(findViewById(R.id.parts_remoteuse_partner_calling_controller));
        itemFragment = remoteUseFragment;
        break;
    }
    // IMAGE_RECOGNITION has no case, so that mode leaves the current console fragment in place.
    if (itemFragment == null) {
      return;
    }
    // Add when no fragment holds the console tag yet, otherwise replace. Either way exactly one
    // fragment carries TAG_CONSOLE_FRAGMENT, and dialogs, keys and Back are routed to it through
    // that tag.
    if (getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT) == null) {
      // commit() throws IllegalStateException once the activity state is saved. The retry still
      // switches the mode, but the change is not kept if the activity is rebuilt from that saved
      // state.
      try {
        getSupportFragmentManager().beginTransaction()
            .add(R.id.main_interpreter_container_console, itemFragment, TAG_CONSOLE_FRAGMENT)
            .commit();
      } catch (IllegalStateException ise) {
        getSupportFragmentManager().beginTransaction()
            .add(R.id.main_interpreter_container_console, itemFragment, TAG_CONSOLE_FRAGMENT)
            .commitAllowingStateLoss();
      }
    } else {
      try {
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.main_interpreter_container_console, itemFragment, TAG_CONSOLE_FRAGMENT)
            .commit();
      } catch (IllegalStateException ise) {
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.main_interpreter_container_console, itemFragment, TAG_CONSOLE_FRAGMENT)
            .commitAllowingStateLoss();
      }
    }

  }

  private String getResourceEntryNameById(int resid) {
    Resources res = getResources();
    String id = "";
    try {
      if (res != null) {
        id = res.getResourceEntryName(resid);
      }
    } catch (Resources.NotFoundException e) {
      id = "";
    }
    return id;
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
    Dialog dialog = null;
    if (fragment instanceof ActivityEventDelegator) {
      dialog = ((ActivityEventDelegator) fragment).createDialog(id);
      // Recorded so dismissCurrentDialog can close it when remote mode starts or shared text
      // arrives.
      mDialogCleaner.setCurrentDialog(dialog);
    }
    return dialog;
  }

  @Override
  protected Dialog onCreateDialog(int id, Bundle args) {
    if (args == null) {
      return onCreateDialog(id);
    }

    // The language dialog is built here whatever the creator, so it needs no delegating fragment.
    if (id == LanguageSelectDialogBuilder.getDialogId()) {
      Dialog dialog = createLanguageSelectDialog(args);
      mDialogCleaner.setCurrentDialog(dialog);
      return dialog;
    }

    // The stage fragment builds the dialog only when the creator equals StageFragment's class
    // name. A missing or other value routes to the console fragment.
    String creator = args.getString(EXTRA_DIALOG_CREATOR);
    String tag = StageFragment.class.getName().equals(creator) ? TAG_STAGE_FRAGMENT : TAG_CONSOLE_FRAGMENT;
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(tag);

    Dialog dialog = null;
    // If the tagged fragment is not a delegator, null is returned and the cleaner keeps its
    // previous dialog.
    if (fragment instanceof ActivityEventDelegator) {
      dialog = ((ActivityEventDelegator) fragment).createDialog(id, args);
      mDialogCleaner.setCurrentDialog(dialog);
    }

    return dialog;
  }

  private Dialog createLanguageSelectDialog(Bundle bundle) {
    LanguageSelectDialogBuilder dialogBuilder = new LanguageSelectDialogBuilder(this);
    dialogBuilder.setOnLanguageSelectedListener(new LanguageSelectDialogBuilder.OnLanguageSelectedListener() {
      @Override
      public void onLanguageSelected(int from, int to) {
        notifyLanguageStateChanged();
      }
    });
    return dialogBuilder.create(bundle);
  }

  /*
   * return dialog language setting guide
     */
  private Dialog createLanguageGuideDialog() {
    // OK and cancel both go on to the edit-text dialog. Only OK with the box checked stores the
    // choice that skips this guide next time.
    View root = LayoutInflater.from(this).inflate(R.layout.language_setting_guide_dialog, null);

    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(root);
    TextView textView = ((TextView) root.findViewById(R.id.guide_text));
    textView.setText(R.string.language_setting_guide_message);
    final CheckBox checkView = ((CheckBox) root.findViewById(R.id.confcheckbox));
    checkView.setText(R.string.avoid_regeneration_message);
    builder.setPositiveButton(R.string.dialog_button_ok,
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            if (checkView.isChecked()) {
              SharedPreferencesUtils.setLanguageSettingGuideDialogCheck(getApplicationContext(), true);
            }
            showEditTextDialog(getIntentExtraText());
          }
        });
    builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override
      public void onCancel(DialogInterface dialog) {
        showEditTextDialog(getIntentExtraText());
      }
    });
    AlertDialog dialog = builder.create();
    mDialogCleaner.setCurrentDialog(dialog);
    // Touching outside does not cancel, but Back still does and goes through onCancel.
    dialog.setCanceledOnTouchOutside(false);
    return dialog;

  }

  @Override
  public void onBackPressed() {
    // Voice output stops before the console fragment sees Back. This method never calls super, so
    // Back only finishes the activity if the fragment does so itself.
    stopVoice();

    Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
    if (fragment instanceof ActivityEventDelegator) {
      ((ActivityEventDelegator) fragment).onBackPressed();
    }
  }

  @SuppressLint("RestrictedApi")
  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    // ドロワーが開いている時はどのキーに対してもメニューを開かない
    if (event.getAction() == KeyEvent.ACTION_UP
        && event.getKeyCode() == KeyEvent.KEYCODE_MENU) {
      if (mDrawerLayout == null || !mDrawerLayout.isDrawerVisible(Gravity.START)) {
        // Only IDLE and UNAVILABLE are left after these exclusions, so the Menu key opens the
        // language options menu in just those two states. Otherwise the release is still consumed
        // by the return below.
        if (mCurrentState != State.INITIALIZING
            && mCurrentState != State.INPUTTING_TEXT
            && mCurrentState != State.INPUTTING_VOICE
            && mCurrentState != State.PREPARING
            && mCurrentState != State.IDLE_REMOTE
            && mCurrentState != State.CLOSING
            && mCurrentState != State.TRANSLATING) {
          mLanguageSelector.getOptionMenuButton().performClick();
        }
      }
      return true;
    } else if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
        return super.dispatchKeyEvent(event);
      } else {
        // ドロワーが開いている時はその他のキーのイベントは無効化する
        return true;
      }
    }
    // The console fragment gets the key first. Super handles it only when the fragment is not a
    // delegator or returns false.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
    return (fragment instanceof ActivityEventDelegator
        && ((ActivityEventDelegator) fragment).dispatchKeyEvent(event))
        || super.dispatchKeyEvent(event);
  }

  @Override
  protected void onDestroy() {
    // Realm is closed once and nulled, and receivers are unregistered. The static flags are reset
    // so the next instance starts with no exit dialog pending and sCurrentState at IDLE.
    super.onDestroy();
    if (realm != null && !realm.isClosed()) {
      realm.close();
      realm = null;
    }
    LocalBroadcastManager.getInstance(this).unregisterReceiver(mApplicationExitReceiver);
    UiBroadcastManager.getInstance(this).unregisterReceiver(mStateChangeReceiver);
    UiBroadcastManager.getInstance(this).unregisterReceiver(mStageControllerUpdateReceiver);
    UiBroadcastManager.getInstance(this).unregisterReceiver(mYesNewNotificationReceiver);
    mMainFinishDialog = false;
    sCurrentState = State.IDLE;
    ScnAudioDataController audioDataController = new ScnAudioDataController();
    audioDataController.deleteAudioData(this);
    // The controller may be null if the activity is destroyed before it was set up.
    if (mStageController != null) {
      mStageController.close();
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    if (mLanguageSelector != null && mLanguageSelector.getPopupMenu() != null) {
      mLanguageSelector.getPopupMenu().dismiss();
    }
    if (mNotificationProgressDialog != null && mNotificationProgressDialog.getDialog() != null && mNotificationProgressDialog.getDialog().isShowing()) {
      mNotificationProgressDialog.dismiss();
    }
    // The flag records that the exit dialog was up, so onResume shows a new one.
    if (mCommonDialogFragment != null && mCommonDialogFragment.getDialog() != null && mCommonDialogFragment.getDialog().isShowing()) {
      mCommonDialogFragment.dismiss();
      mCommonDialogFragmentFlg = true;
    }
  }

  @Override
  protected void onRestart() {
    super.onRestart();
  }

  public void intentExtraView(){
    String intentExtraText = getIntentExtraText();
    // Nothing happens for null or empty text. The guide appears until its checkbox has been saved.
    if(StringUtils.isNotEmpty(intentExtraText)){
      if (SharedPreferencesUtils.getLanguageSettingGuideDialogCheck(getApplicationContext())) {
        showEditTextDialog(intentExtraText);
      } else {
        Dialog dialog = createLanguageGuideDialog();
        dialog.show();
      }

    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    SCNCommonUtil.changeScreenRotationType(this);

    // While the exit dialog is pending, Facebook events and shared text are skipped.
    if(!mMainFinishDialog) {
      // Facebook認証
      FacebookManager.sdkInitialize(getApplicationContext());
      FacebookManager.sendActivateAppEvent(getApplicationContext());
      uiController.setEventProcessing(false);

      //Share Intent

      String intentText = getIntent().getStringExtra(Intent.EXTRA_TEXT);
      // The extra is not removed from the intent, so this block runs again on every resume until a
      // new intent replaces it.
      if (StringUtils.isNotEmpty(intentText)) {
        setIntentExtraText(getIntent().getStringExtra(Intent.EXTRA_TEXT));
        mDialogCleaner.dismissCurrentDialog();
        RightToUseDialogFragment.hide(getSupportFragmentManager());
        if(mDrawerLayout!=null && mDrawerLayout.isDrawerOpen(Gravity.START)){
          mDrawerLayout.closeDrawer(Gravity.START);
        }
      }
    }
    if(mNotificationProgressDialogFlg){
      startNotificationProgressDialog();
    }

    // This restores the exit dialog that onPause dismissed. Setting mMainFinishDialog also blocks
    // card posting in onStart and shared text here until the activity is destroyed.
    if(mCommonDialogFragmentFlg){
      if (mCommonDialogFragment != null && mCommonDialogFragment.getDialog() != null && mCommonDialogFragment.getDialog().isShowing()) {
        return;
      }
      mMainFinishDialog = true;
      mCommonDialogFragment = new CommonDialogFragment();
      mCommonDialogFragment.show(getSupportFragmentManager()
          , R.string.reject_permission_app_exit
          , new ClickedErrorDialogOkButtonApplicationFinish()
          , null
          , R.string.conversations_category_close
          , 0);

    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // Unlike onDestroy, this does not check mStageController for null.
    mStageController.notifyDataSetChanged();
  }

  @Override
  protected void onNewIntent(final Intent intent) {
    super.onNewIntent(intent);
    // setIntent comes first so onStart and onResume read the new extras, not the launching ones.
    setIntent(intent);
    mCurrentMode = dispatchStartMode(intent, TelephonyInfo.isRemoteBlock(getApplicationContext()));
    changeMode(mCurrentMode);
  }

  //region lifecycle
  @Override
  protected void onStart() {
    super.onStart();
    // Each handler removes its extra after use, so a later onStart does not post the same card
    // twice.
    if (!mMainFinishDialog) {
      Intent intent = getIntent();
      if (intent != null) {
        // 画像認識からの遷移の場合
        executeFromImageRecognitionActivity(intent);
        // おもてなしからの遷移の場合
        executeFromOmotenashiFunction(intent);
      }
      if (mOmotenashiNewCard != null) {
        mStageController.addAllPhrasebookCardsFavorites(mOmotenashiNewCard.getPhraseId(),
            mOmotenashiNewCard.getFavoritesId(),
            mOmotenashiNewCard.getFromLanguage(),
            mOmotenashiNewCard.getToLanguage());
        mStageController.notifyDataSetChanged();
        mStageController.postCardAtLast(
            mOmotenashiNewCard);
        // Cleared so the card is posted once even if onStart runs again.
        mOmotenashiNewCard = null;
      }

    }
    getNotificationMessages();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }
  //endregion


  //region onClick
  private class ClickedErrorDialogOkButtonApplicationFinish implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
      // Other receivers of the exit action are notified before this activity finishes.
      LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
      mIsInitialDrawerOpenFlg = false;
      finish();
    }
  }
  //endregion

  private void executeFromOmotenashiFunction(Intent intent) {
    if (intent.getStringExtra("phrasebookId") != null) {
      // cardType defaults to 0 when absent, and only 9 builds a card here. Any other value opens
      // the downloaded phrasebook. phrasebookId is removed in both cases.
      int cardType = intent.getIntExtra("cardType", 0);
      if (cardType == 9) {
        mOmotenashiNewCard = new OmotenashiCard();
        mOmotenashiNewCard = placeOmotenashiCard(mOmotenashiNewCard, intent);
      } else {
        openDownloadedPhrasebook(intent);
      }
      intent.removeExtra("phrasebookId");
    }
  }


  private void executeFromImageRecognitionActivity(Intent intent) {
    final Bundle bundle = intent
        .getBundleExtra("ImageRecognitionCard");
    if (bundle == null) {
      return;
    }

    ImageHistory imageHistory = Parcels
        .unwrap(bundle.getParcelable("ImageHistoriesInfo"));

    // When the history is missing, the extra stays in the intent, so the next onStart unwraps it
    // again.
    if (imageHistory == null) {
      return;
    }

    try {
      // The image bytes are read and then deleted before the card is built. An IOException skips
      // the card and shows an error whose OK finishes the app.
      imageHistory.setOriginalImage(ImageUtil
          .readByteArray(InterpreterPhoneMainActivity.this));
      ImageUtil
          .deleteByteArray(InterpreterPhoneMainActivity.this);

      ImageUseCard imageUseCard = new ImageUseCard();
      imageUseCard.setImageHistory(imageHistory);
      imageUseCard.setMessageId(DateUtils.createTempId("1"));
      imageUseCard.setFromLanguage(intent.getStringExtra("fromLanguage"));
      imageUseCard.setToLanguage(intent.getStringExtra("toLanguage"));

      mStageController.notifyDataSetChanged();
      mStageController.postCardAtLast(imageUseCard);
    } catch (IOException e) {
      CommonDialogFragment fragment = new CommonDialogFragment();
      fragment.show(getSupportFragmentManager()
          , R.string.err_8004
          , new ClickedErrorDialogOkButtonApplicationFinish()
          , null
          , R.string.dialog_button_ok
          , 0);
    }
    // Removed after success and after failure, so a failed image is not retried.
    intent.removeExtra("ImageRecognitionCard");
  }

  // region options menu
  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      default:
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onOneWeekClick(View target) {
    // Request code 1 is passed back to onPurchaseFlowFinished. The rights dialog is hidden right
    // after the flow starts.
    InAppBillingHelper.getInstance().launchPurchaseFlow(this, 1, this);
    RightToUseDialogFragment.hide(getSupportFragmentManager());
  }

  @Override
  public void onOneMonthClick(View target) {
    InAppBillingHelper.getInstance().launchPurchaseFlow(this, 2, this);
    RightToUseDialogFragment.hide(getSupportFragmentManager());
  }

  @Override
  public void onCancelClick(View target) {
    RightToUseDialogFragment.hide(getSupportFragmentManager());
  }

  @Override
  public void onPurchaseFlowFinished(InAppBillingResult result, int requestCode, long resumeMillis) {
    int errorResourceId = 0;
    // Response 0 counts as a completed purchase. err_4010 is handled the same way and shows no
    // dialog.
    if (result.getResponse() == 0) {
      // 課金完了
      notifyRightsStateChanged(true);
    } else {
      // 課金失敗
      errorResourceId = result.getErrorCode();
      if (errorResourceId == R.string.err_4010) {
        notifyRightsStateChanged(true);
        return;
      }
    }

    // Other errors are shown only when the console fragment is a FacingUseFragment. In any other
    // mode they are dropped.
    if (errorResourceId != 0) {
      Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
      if (fragment instanceof FacingUseFragment) {
        ((FacingUseFragment) fragment).judgeShowDialog(errorResourceId);
      }
    }
  }

  private void showDebugDialog() {
    String[] debugItems = {
        "Change Mode: Facing",
        "Change Mode: Remote",
        "Change Mode: Debug",
        "Start Phonebook",
        "Finish Activity",
        "setupDebugCard",
    };
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Debug Dialog");
    builder.setItems(debugItems, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        // Each case index must match the position of its label in debugItems; reordering the array
        // changes what each item does.
        switch (which) {
          case 0:
            changeMode(Mode.FACING_USE);
            break;
          case 1:
            changeMode(Mode.REMOTE_USE);
            break;
          case 2:
            changeMode(Mode.DEBUG_USE);
            break;
          case 3:
            startActivity(new Intent(InterpreterPhoneMainActivity.this, RemotePhoneBookActivity.class));
            break;
          case 4:
            finish();
            break;
          case 5:
            setupDebugCard();
            break;

          default:
            break;
        }
      }
    });
    AlertDialog dialog = builder.create();
    dialog.show();
  }

  private void setupDebugCard() {
    Card card = createDebugVariousCardsAdder();
    mStageController.addCardAtLast(card);

    card = createDebugTranslatingCardsEraser();
    mStageController.addCardAtLast(card);
  }

  private Card createDebugHelloWorldCard() {
    DebugCard card = new DebugCard();
    card.setDebugButton("Click Here", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(InterpreterPhoneMainActivity.this);
        builder.setTitle("Hello");
        builder.setMessage("Debug World");
        builder.create().show();
      }
    });
    return card;
  }

  private Card createDebugStageCounterCard() {
    DebugCard card = new DebugCard();
    card.setDebugButton("Count Cards", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(InterpreterPhoneMainActivity.this);
        builder.setTitle("Count of Cards");
        builder.setMessage(String.valueOf(mStageController.getCountCards()));
        builder.create().show();
      }
    });
    return card;
  }

  private Card createDebugVariousCardsAdder() {
    DebugCard card = new DebugCard();
    card.setDebugButton("様々なカードを追加", new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // This adds twenty cards for indices 0 to 19, then one warning card and one error card.
        for (int i = 0; i < 20; i++) {
          Card card = createDebugVariousCard(i);
          mStageController.addCardAtLast(card);
        }
        Card card2 = createDebugShowWarningDialogErr0204();
        mStageController.addCardAtLast(card2);

        Card card3 = createDebugShowErrorDialogErr0115();
        mStageController.addCardAtLast(card3);
      }
    });
    return card;
  }
}
