package com.ixvano.android.voicetranslation.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.billing.InAppBillingHelper;
import com.ixvano.android.voicetranslation.card.Card;
import com.ixvano.android.voicetranslation.card.DebugCard;
import com.ixvano.android.voicetranslation.card.FacingUseCard;
import com.ixvano.android.voicetranslation.card.FavoritesCard;
import com.ixvano.android.voicetranslation.card.ImageUseCard;
import com.ixvano.android.voicetranslation.card.OmotenashiCard;
import com.ixvano.android.voicetranslation.card.PhraseBookCard;
import com.ixvano.android.voicetranslation.card.TranslateCard;
import com.ixvano.android.voicetranslation.common.utils.DateUtils;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.database.entity.ImageHistory;
import com.ixvano.android.voicetranslation.exceptions.NetworkStateException;
import java.util.ArrayList;
import java.util.List;
import org.parceler.Parcels;

/**
 * Main screen that hosts the console fragment, the card stage, the language selector and the
 * drawer. It also handles rights-to-use dialog clicks and in-app purchase results.
 */
public class InterpreterPhoneMainActivity extends FragmentActivity
        implements RightToUseDialogFragment.RightToUseDialogClickListener
        , InAppBillingHelper.OnPurchaseFlowFinishedListener {


    private static final String TAG_CONSOLE_FRAGMENT;
    public static final String ACTION_LANGUAGE_STATE_CHANGE;

    private UiController uiController;


    public enum Mode {FACING_USE, REMOTE_USE, IMAGE_USE, IMAGE_RECOGNITION, DEBUG_USE}


    /**
     * True until the drawer has been opened for the first time.
     */
    private Boolean mIsInitialDrawerOpenFlg = true;
    /**
     * Set while an external handwriting or site launch is running, so that repeated calls return
     * at once.
     */
    private boolean mGuardWebView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        // Request 4: when it returns OK, the omotenashi permissions are checked again and any
        // still missing are requested with request code 0. The early return means
        // super.onActivityResult is not reached for this case.
        if (4 == requestCode && resultCode == RESULT_OK) {
            ArrayList<String> allPermission = PermissionUtils.omotenashiCheckPermission(
                    getApplicationContext());
            if (allPermission.size() > 0) {

                PermissionUtils.requestPermissions(this, allPermission, 0);
            }
            return;
        }

        // Request 101: the language change is broadcast only when the result is OK and the
        // "langChanged" extra is true. A null data intent counts as no change.
        if (101 == requestCode && RESULT_OK == resultCode) {
            boolean langChanged = false;
            if (null != data) {
                langChanged = data.getBooleanExtra("langChanged", false);
            }
            
            if (langChanged) {
                sendBroadcastSyncByAction(ACTION_LANGUAGE_STATE_CHANGE, null);
                
                // Remote use is entered again in the same mode so that it picks up the newly
                // chosen languages.
                if (InterpreterPhoneMainActivity.Mode.REMOTE_USE == this.getCurrentMode()) {
                    this.changeMode(InterpreterPhoneMainActivity.Mode.REMOTE_USE);
                }
            }
        }

        // Results for request 103 (also used by openDownloadedPhrasebook) turn the returned extras
        // into a card at the end of the stage. A missing cardType defaults to 6, so such a result
        // is built as a FavoritesCard. Types other than 3, 4, 5, 6, 9 and 10 post nothing, and a
        // null data intent posts nothing whatever the result code.
        if (null != data && 103 == requestCode) {
            if (RESULT_OK == resultCode) {
                int cardType = data.getIntExtra("cardType", 6);
                switch (cardType) {
                    case 5:
                        PhraseBookCard phraseBookCard = new PhraseBookCard();
                        phraseBookCard.setMessageId(data.getStringExtra("messageId"));
                        phraseBookCard.setTextOriginal(data.getStringExtra("textOriginal"));
                        phraseBookCard.setTextTranslated(data.getStringExtra("textTranslated"));
                        phraseBookCard.setTextReverseTranslated(
                                data.getStringExtra("textReverseTranslated"));
                        phraseBookCard.setSubCategoryId(data.getLongExtra("subCategoryId", 0));
                        phraseBookCard.setPhraseId(data.getLongExtra("phraseId", 0));
                        phraseBookCard.setOwner(true);
                        phraseBookCard.setType(TranslateCard.Type.TRANSLATED);
                        phraseBookCard.setFavoritesId(data.getLongExtra("favoritesId", -1L));
                        phraseBookCard.setFavorited(data.getBooleanExtra("favorited", false));
                        phraseBookCard.setReplayable(true);
                        phraseBookCard.setFromLanguage(data.getStringExtra("fromLanguage"));
                        phraseBookCard.setToLanguage(data.getStringExtra("toLanguage"));
                        phraseBookCard.setGenderTerminal(data.getIntExtra("genderTerminal", 0));
                        phraseBookCard.setReadingMode(data.getIntExtra("readingMode", 0));
                        phraseBookCard.setCardType(data.getIntExtra("cardType", 5));
                        // Favorites marks on the stage's phrasebook cards are refreshed for this
                        // phrase and language pair before the new card is posted, and only for
                        // phrasebook and omotenashi results.
                        mStageController.addAllPhrasebookCardsFavorites(phraseBookCard.getPhraseId(), phraseBookCard.getFavoritesId()
                                , phraseBookCard.getFromLanguage(), phraseBookCard.getToLanguage());
                        mStageController.notifyDataSetChanged();
                        mStageController.postCardAtLast(phraseBookCard);
                        break;
                        case 9:
                            OmotenashiCard omotenashiCard;
                            omotenashiCard = new OmotenashiCard();
                            omotenashiCard.setMessageId(data.getStringExtra("messageId"));
                            omotenashiCard.setTextOriginal(data.getStringExtra("textOriginal"));
                            omotenashiCard.setTextTranslated(data.getStringExtra("textTranslated"));
                            omotenashiCard.setTextReverseTranslated(
                                    data.getStringExtra("textReverseTranslated"));
                            omotenashiCard.setSubCategoryId(data.getLongExtra("subCategoryId", 0));
                            omotenashiCard.setPhraseId(data.getLongExtra("phraseId", 0));
                            omotenashiCard.setOwner(true);
                            omotenashiCard.setType(TranslateCard.Type.TRANSLATED);
                            omotenashiCard.setFavoritesId(data.getLongExtra("favoritesId", -1l));
                            omotenashiCard.setFavorited(data.getBooleanExtra("favorited", false));
                            omotenashiCard.setReplayable(true);
                            omotenashiCard.setFromLanguage(data.getStringExtra("fromLanguage"));
                            omotenashiCard.setToLanguage(data.getStringExtra("toLanguage"));
                            omotenashiCard.setGenderTerminal(data.getIntExtra("genderTerminal", 0));
                            omotenashiCard.setReadingMode(data.getIntExtra("readingMode", 0));
                            omotenashiCard.setCardType(data.getIntExtra("cardType", 9));
                            omotenashiCard.setSubCategoryId(data.getLongExtra("shopId", 0));
                            omotenashiCard.setPhrasebookId(data.getLongExtra("phrasebookId", 0L));
                            mStageController.addAllPhrasebookCardsFavorites(omotenashiCard.getPhraseId(), omotenashiCard.getFavoritesId()
                                    , omotenashiCard.getFromLanguage(), omotenashiCard.getToLanguage());
                            mStageController.notifyDataSetChanged();
                            mStageController.postCardAtLast(omotenashiCard);

                            break;
                    case 6:
                        FavoritesCard favoritesCard = new FavoritesCard();
                        favoritesCard.setMessageId(data.getStringExtra("messageId"));
                        favoritesCard.setTextOriginal(data.getStringExtra("textOriginal"));
                        favoritesCard.setTextTranslated(data.getStringExtra("textTranslated"));
                        favoritesCard.setTextReverseTranslated(
                                data.getStringExtra("textReverseTranslated"));
                        favoritesCard.setSubCategoryId(data.getLongExtra("subCategoryId", 0));
                        favoritesCard.setPhraseId(data.getLongExtra("phraseId", 0));
                        // Ownership defaults to true when the "owner" extra is absent.
                        favoritesCard.setOwner(data.getBooleanExtra("owner", true));
                        favoritesCard.setType(TranslateCard.Type.TRANSLATED);
                        favoritesCard.setFavoritesId(data.getLongExtra("favoritesId", -1L));
                        favoritesCard.setFavorited(data.getBooleanExtra("favorited", false));
                        favoritesCard.setReplayable(true);
                        favoritesCard.setFromLanguage(data.getStringExtra("fromLanguage"));
                        favoritesCard.setToLanguage(data.getStringExtra("toLanguage"));
                        favoritesCard.setGenderTerminal(data.getIntExtra("genderTerminal", 0));
                        favoritesCard.setReadingMode(data.getIntExtra("readingMode", 0));
                        favoritesCard.setCardType(data.getIntExtra("cardType", 6));
                        mStageController.postCardAtLast(favoritesCard);
                        break;
                        case 3:
                        case 4:
                            FacingUseCard facingUseCard = new FacingUseCard();
                            facingUseCard.setMessageId(data.getStringExtra("messageId"));
                            facingUseCard.setTextOriginal(data.getStringExtra("textOriginal"));
                            facingUseCard.setTextTranslated(data.getStringExtra("textTranslated"));
                            facingUseCard.setTextReverseTranslated(
                                    data.getStringExtra("textReverseTranslated"));
                            facingUseCard.setSubCategoryId(data.getLongExtra("subCategoryId", 0));
                            facingUseCard.setPhraseId(data.getLongExtra("phraseId", 0));
                            // Unlike the phrasebook and image cases, ownership comes from the
                            // extras here and defaults to the partner (false). Types 3 and 4 both
                            // build a FacingUseCard, and the card type falls back to 3 only when
                            // the extra is missing.
                            facingUseCard.setOwner(data.getBooleanExtra("owner", false));
                            facingUseCard.setType(TranslateCard.Type.TRANSLATED);
                            facingUseCard.setFavoritesId(data.getLongExtra("favoritesId", -1L));
                            facingUseCard.setFavorited(data.getBooleanExtra("favorited", false));
                            facingUseCard.setReplayable(true);
                            facingUseCard.setFromLanguage(data.getStringExtra("fromLanguage"));
                            facingUseCard.setToLanguage(data.getStringExtra("toLanguage"));
                            facingUseCard.setGenderTerminal(data.getIntExtra("genderTerminal", 0));
                            facingUseCard.setReadingMode(data.getIntExtra("readingMode", 0));
                            facingUseCard.setCardType(data.getIntExtra("cardType", 3));
                            mStageController.postCardAtLast(facingUseCard);

                        break;
                    case 10:
                        ImageUseCard imageUseCard = new ImageUseCard();
                        imageUseCard.setImageHistoryId(data.getLongExtra("imageHistoryId", 0L));
                        imageUseCard.setMessageId(data.getStringExtra("messageId"));
                        imageUseCard.setTextOriginal(data.getStringExtra("textOriginal"));
                        imageUseCard.setTextTranslated(data.getStringExtra("textTranslated"));
                        imageUseCard.setTextReverseTranslated(data.getStringExtra("textReverseTranslated"));
                        imageUseCard.setOwner(true);
                        imageUseCard.setType(TranslateCard.Type.TRANSLATED);
                        final long favoritesId = data.getLongExtra("favoritesId", -1L);
                        imageUseCard.setFavoritesId(favoritesId);
                        imageUseCard.setFavorited(data.getBooleanExtra("favorited", false));
                        imageUseCard.setReplayable(true);
                        imageUseCard.setFromLanguage(data.getStringExtra("fromLanguage"));
                        imageUseCard.setToLanguage(data.getStringExtra("toLanguage"));
                        imageUseCard.setCardType(data.getIntExtra("cardType" , 10));
                        // The image history is unwrapped and attached only when favoritesId is -1,
                        // the default for a result with no favorites id. A card that arrives with
                        // a real favorites id is posted without it.
                        if (favoritesId == -1) {
                            imageUseCard.setImageHistory((ImageHistory)Parcels.unwrap(data.getParcelableExtra("ImageHistoriesInfo")));
                            
                        }
                        mStageController.postCardAtLast(imageUseCard);
                        break;

                    default:
                        break;
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Views are enabled only in IDLE or UNAVILABLE while not LOCKED. Since IDLE and UNAVILABLE
     * already exclude PREPARING, the last test never changes the result. The audio state takes no
     * part in the decision.
     */
    private boolean isEnabledViews(State currentState, LockState lockState, AudioState audioState) {
        return (currentState == State.IDLE || currentState == State.UNAVILABLE) &&
                lockState != LockState.LOCKED &&
                currentState != State.PREPARING;
    }

    private Card createDebugVariousCard(int position) {
        String fromLanguage = engineList.get(mLanguageSelector.getOwnerLanguage());
        String toLanguage = engineList.get(mLanguageSelector.getPartnerLanguage());
        FacingUseCard facingUseCard = new FacingUseCard();
        // Cards cycle through four variants by position: 0 own result, 1 own in progress, 2
        // partner in progress, 3 partner. For example, position 6 gives variant 2. A negative
        // position leaves a negative remainder that matches no case, so the card keeps its
        // defaults.
        switch (position % 4) {
            case 0:
                // 自分の発話内容
                facingUseCard.setOwner(true);
                facingUseCard.setType(TranslateCard.Type.TRANSLATED);
                facingUseCard.setFromLanguage(fromLanguage);
                facingUseCard.setToLanguage(toLanguage);
                break;
            case 1:
                // 自分の入力中
                facingUseCard.setOwner(true);
                facingUseCard.setType(TranslateCard.Type.TRANSLATING);
                facingUseCard.setFromLanguage(fromLanguage);
                facingUseCard.setToLanguage(toLanguage);
                break;
            case 2:
                // 相手の入力中
                facingUseCard.setOwner(false);
                facingUseCard.setType(TranslateCard.Type.TRANSLATING);
                // Partner cards swap the languages, so they translate from the partner language
                // into the owner language.
                facingUseCard.setFromLanguage(toLanguage);
                facingUseCard.setToLanguage(fromLanguage);
                break;
            case 3:
                // 相手の発話内容
                facingUseCard.setOwner(false);
                facingUseCard.setType(TranslateCard.Type.TRANSLATING);
                facingUseCard.setFromLanguage(toLanguage);
                facingUseCard.setToLanguage(fromLanguage);
                break;
        }
        // The temporary id prefix is "1" for owner cards and "2" for partner cards.
        facingUseCard.setMessageId(DateUtils.createTempId(facingUseCard.isOwner()?"1":"2"));

        return facingUseCard;
    }

    private Card createDebugTranslatingCardsEraser() {
        DebugCard debugCard = new DebugCard();
        // Removes only translate cards that are still in TRANSLATING. Finished cards stay.
        debugCard.setDebugButton("翻訳中カードを削除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStageController.deleteCards(
                        new StageController.CardCondition() {
                            @Override
                            public boolean isMatch(Card card) {
                                return card instanceof TranslateCard &&
                                        ((TranslateCard) card).getTranslateType()
                                                == TranslateCard.Type.TRANSLATING;
                            }
                        });
            }
        });
        return debugCard;
    }

    private Card createDebugShowWarningDialogErr0204() {
        DebugCard debugCard = new DebugCard();
        debugCard.setDebugButton("警告ダイアログを表示する(Code=204)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(R.string.err_0204);
            }
        });
        return debugCard;
    }
    private Card createDebugShowErrorDialogErr0115() {
        DebugCard debugCard = new DebugCard();
        debugCard.setDebugButton("エラーダイアログを表示する(Code=115)", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(R.string.err_0115);
            }
        });
        return debugCard;
    }


    /**
     * フォーカス変更時の処理
     *
     * @param hasFocus フォーカスが付与されているかどうか
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Regaining focus clears the event-processing flag so the UI accepts input again.
            uiController.setEventProcessing(false);
        }
        // 初回のみドロワーを開く
        if (mIsInitialDrawerOpenFlg && null != mDrawerLayout) {
            mDrawerLayout.openDrawer(Gravity.START);
            mIsInitialDrawerOpenFlg = false;
        }

        // In image use, the activity intent is passed on again on every focus change, not just the
        // first.
        if (getCurrentMode() == Mode.IMAGE_USE) {
            Intent intent = getIntent();
            if (null != intent) {
                executeFromImageRecognitionActivity(intent);
            }
        }
        
        super.onWindowFocusChanged(hasFocus);
    }

    private void showEditTextDialog(final String text) {
        FacingUseCard facingUseCard = new FacingUseCard();
        facingUseCard.setOwner(true);
        facingUseCard.setTextOriginal(text);
        facingUseCard.setReplayable(true);
        
        // The console fragment is expected to be a FacingUseFragment at this point.
        FacingUseFragment facingUseFragment = Objects.requireNonNull((FacingUseFragment)getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT));
        facingUseFragment.setIntentFlag(true);
        facingUseFragment.mFacingUseCardActionListener.onEdit(facingUseCard);
        // The shared text is removed from the activity intent after the edit starts, so that later
        // reads of getIntent() do not find it again.
        getIntent().putExtra(Intent.EXTRA_TEXT, (String) null);
        setIntentExtraText("");
        getIntent().removeExtra(Intent.EXTRA_TEXT);
    }

    private OmotenashiCard placeOmotenashiCard(OmotenashiCard omotenashiCard, Intent intent) {

        omotenashiCard.setMessageId(intent.getStringExtra("messageId"));
        omotenashiCard.setTextOriginal(intent.getStringExtra("textOriginal"));
        omotenashiCard.setTextTranslated(intent.getStringExtra("textTranslated"));
        omotenashiCard.setTextReverseTranslated(intent.getStringExtra("textReverseTranslated"));
        // These ids arrive as strings. Long.valueOf throws NumberFormatException when the extra is
        // missing or not numeric.
        omotenashiCard.setSubCategoryId(Long.valueOf(intent.getStringExtra("subCategoryId")));
        omotenashiCard.setPhraseId(Long.valueOf(intent.getStringExtra("phraseId")));
        omotenashiCard.setOwner(true);
        omotenashiCard.setType(TranslateCard.Type.TRANSLATED);
        omotenashiCard.setFavoritesId(intent.getLongExtra("favoritesId", -1L));
        omotenashiCard.setFavorited(intent.getBooleanExtra("favorited", false));
        omotenashiCard.setReplayable(true);
        omotenashiCard.setFromLanguage(intent.getStringExtra("fromLanguage"));
        omotenashiCard.setToLanguage(intent.getStringExtra("toLanguage"));
        omotenashiCard.setGenderTerminal(intent.getIntExtra("genderTerminal", 0));
        omotenashiCard.setReadingMode(intent.getIntExtra("readingMode", 0));
        omotenashiCard.setCardType(intent.getIntExtra("cardType", 9));
        omotenashiCard.setSubCategoryId(Long.valueOf(intent.getStringExtra("shopId")));
        omotenashiCard.setPhrasebookId(Long.valueOf(intent.getStringExtra("phrasebookId")));
        return omotenashiCard;
    }

    private void openDownloadedPhrasebook(Intent intent) {
        Intent phraseBookIntent = new Intent(InterpreterPhoneMainActivity.this, PhraseBookActivity.class);
        phraseBookIntent.putExtras(intent.getExtras());
        // Request code 103 sends the phrasebook result back through the card-posting branch of
        // onActivityResult.
        startActivityForResult(phraseBookIntent, 103);
    }

    public void changeSpinnerEnable() {
        mLanguageSelector.changeSpinnerEnable();
    }

    private void setYesNewNotificationIcon() {
        View menuView = this.findViewById(R.id.main_phrasebook_toggle_bt_submenu_toggle);

        if (null != menuView) {
            // The menu button's selected state mirrors the new-notification flag. If the view is
            // not in the layout, nothing happens.
            menuView.setSelected(this.mYesNewNotificationFlg);
        }
    }

    /*
     * 手書き翻訳アプリを起動（未インストール時はGoogle Playへ遷移）
     */
    private void handwritingLink() {

        // The guard drops repeated taps while a launch is in progress. The finally block clears it
        // on every path, including the early return after the network dialog.
        if (this.mGuardWebView) {
            return;
        }
        this.mGuardWebView = true;
        // A failed launch, including when no launch intent exists for the package, falls through
        // to the store fallback.
        try {
            startActivity(getPackageManager().getLaunchIntentForPackage(
                    "com.ixvano.android.writingtranslation"));

        } catch (Exception ex) {
            // ネットワーク接続チェック
            try {
                NetworkStateUtils.getNwState(this.getApplicationContext(),
                        3);
            } catch(NetworkStateException e1){
                int errorCode1 = e1.getErrorCode();
        
                // Only errors 0118 and 0119 stop here with a dialog. Any other network error still
                // goes on to the store.
                if (errorCode1 == R.string.err_0118 || errorCode1 == R.string.err_0119) {
                    (new CommonDialogFragment()).show(getSupportFragmentManager(), errorCode1,
                            null, null, R.string.dialog_button_ok, 0);
                    return;
                }
            }    
            
            String packageName = "com.ixvano.android.writingtranslation";
            boolean isFinish = false;
            SCNCommonUtil.goGooglePlay(this.getApplicationContext(), isFinish, packageName);
        } finally {
            this.mGuardWebView = false;
        }

    }

    /*
     * 翻訳サイトへ遷移
     */
     private void translationSiteDocomoLink() {

        if (this.mGuardWebView) {
            return;
        }
        // ネットワーク接続チェック
        try{
            // The network check runs on the calling thread before the worker is started. Only
            // errors 0118 and 0119 abort with a dialog.
            NetworkStateUtils.getNwState(this,3);
        }catch (NetworkStateException e){
            int errorCode = e.getErrorCode();
            if (errorCode == R.string.err_0118 || errorCode == R.string.err_0119) {
                (new CommonDialogFragment()).show(getSupportFragmentManager(), errorCode, null, null,
                        R.string.dialog_button_ok, 0);
                return;
            }
        }


        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The guard is set and cleared inside the worker, so it covers the URL check
                    // and the activity launch.
                    mGuardWebView = true;
                    StringBuilder url = new StringBuilder();
                    url.append("http://honyaku.example/index.html");
                    url.append("?");
                    url.append("fm=");
                    url.append("31");


                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url.toString()));
                    String url1 = intent.getDataString();
                    // The site is opened only when verifyUrl returns 0. Any other value shows
                    // err_0168 instead.
                    if (NetworkStateUtils.verifyUrl(url1,true) == 0){
                        startActivity(intent);
                    }
                    else
                    {
                        new CommonDialogFragment().show(getSupportFragmentManager(),
                                R.string.err_0168, null, null,
                                R.string.dialog_button_ok, 0);
                    }

                } catch (OcspResponseException | OcspRequestException e) {
                    new CommonDialogFragment().show(getSupportFragmentManager(),
                            R.string.err_0167, null, null,
                            R.string.dialog_button_ok, 0);
                } catch (OcspParameterException e) {
                    new CommonDialogFragment().show(getSupportFragmentManager(),
                            R.string.err_9945, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(
                                            new Intent("jp.co.ixvano.action.APPLICATION_EXIT"));
                                    finish();
                                }
                            }, null, R.string.dialog_button_ok, 0);

                } catch (Exception e) {
                    new CommonDialogFragment().show(getSupportFragmentManager(),
                            R.string.err_9922, null, null,
                            R.string.dialog_button_ok, 0);
                } finally {
                    mGuardWebView = false;
                }

            }}).start();


    }


    public void stopVoice() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
        // Does nothing unless the console fragment is a FacingUseFragment.
        if (currentFragment instanceof FacingUseFragment) {
            ((FacingUseFragment) currentFragment).stopVoice();
        }
    }

    public void stopVoiceOnly() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(TAG_CONSOLE_FRAGMENT);
        // Does nothing unless the console fragment is a FacingUseFragment.
        if (currentFragment instanceof FacingUseFragment) {
            ((FacingUseFragment) currentFragment).stopVoiceOnly();
        }
    }

    public enum State {
        INITIALIZING, //Initializing.
        IDLE,
        PREPARING,
        IDLE_REMOTE,
        INPUTTING_VOICE,
        INPUTTING_TEXT, //Inputting text.
        TRANSLATING, //Translating.
        CLOSING,
        UNAVILABLE
    }

    public enum AudioState { PREPRARING, PLAYING, IDLE }

    public enum LockState {
        UNLOCKED, LOCKED
    }

    private boolean mYesNewNotificationFlg;


    private List<String> engineList;

    private DrawerLayout mDrawerLayout;
    private LanguageSelector mLanguageSelector;
    private StageController mStageController;


} // endClass
