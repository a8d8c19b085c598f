/*
 * Shows the dialog that runs while an announcement plays. It displays the source text and a chain
 * of target-language codes, with an OK button that toggles pause and resume and a cancel button
 * that stops. Callers set the text and the translation list before the dialog is created, because
 * both are read only in onCreateDialog. Button presses post pause, resume and stop events on the
 * default EventBus. The dialog also subscribes to next, wait-repeat and end events while resumed.
 * isPlay and playPosition are shared between the buttons and those handlers. On dismiss it
 * restores the analytics screen name it saved on its first resume.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEndAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnNextAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnPauseAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnResumeAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnStopAnnounceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnWaitRepeatAnnounceEvent;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;
import com.ixvano.android.voicetranslation.databinding.FaceToFaceAnnounceDialogBinding;
import com.ixvano.android.voicetranslation.view.SquareTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnnounceDialogFragment extends DialogFragment {

    public static final String TAG = AnnounceDialogFragment.class.getSimpleName();

    private FaceToFaceAnnounceDialogBinding binding;
    /**
     * Read only once, in onCreateDialog, so calling setSrcText after the dialog is built does not
     * change the shown text.
     */
    private String src_text_string = "";
    /**
     * Starts true, so the first OK press switches to the paused state and posts a pause event.
     */
    private boolean isPlay = true;
    /**
     * The last position reported by OnNextAnnounceEvent, sent back with each resume event. It
     * stays 0 until the first such event arrives.
     */
    private int playPosition = 0;

    private Context context;
    private EventBus eventBus;
    /**
     * Saved on the first onResume and restored as the tracked screen in onDismiss. It stays null
     * until that first onResume.
     */
    private String previousView;
    /**
     * Reset in onCreateDialog to true only when there is no saved state. Screen tracking therefore
     * runs once per fresh showing and not again after a recreation.
     */
    private boolean isInitialized = true;
    private List<MultiLanguageTranslation> multiLanguageTranslationList;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an activity, the plain default dialog is returned and none of the binding,
            // listener or EventBus setup below happens.
            return super.onCreateDialog(savedInstanceState);
        }
        context = activity;
        // ViewBindingとダイアログのセットアップ
        binding = FaceToFaceAnnounceDialogBinding.inflate((LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        Dialog dialog = new Dialog(activity);
        // requestFeature must come before setContentView, because Android throws once content has
        // been set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());

        // リスナーのセット
        binding.okButtonAInclude.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onOkButton();
            }
        });

        binding.cancelButtonAInclude.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelButton();
            }
        });

        // 設定確定
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(
                    getResources().getDrawable(R.drawable.transparent));
        }
        // Touches outside the window do not close the dialog. The cancel button and the end event
        // call dismiss explicitly.
        dialog.setCanceledOnTouchOutside(false);

        // setMultiLanguageTranslationList must be called before the dialog is created; a null list
        // shows no languages.
        setMultiLanguageImageList();

        binding.srcText.setText(src_text_string);

        eventBus = EventBus.getDefault();

        // 初回表示かどうか
        isInitialized = savedInstanceState == null;

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Captures the screen name before overwriting it with this dialog's own name, so onDismiss
        // can switch back.
        if (isInitialized) {
            // 前の画面を保持
            previousView = InterpreterPhoneAnalytics.getInstance(getContext()).getCurrentView();
            InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("アナウンス画面");
            isInitialized = false;
        }
        // Registration is paired with unregister in onPause, so the event handlers run only while
        // the dialog is resumed. EventBus also rejects a second registration of the same
        // subscriber.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        InterpreterPhoneAnalytics.getInstance(context).trackActivity(previousView);
        // Posted on every dismiss, so a cancel press, which already posted a stop, sends it twice,
        // and an end event also leads to a stop.
        eventBus.post(new OnStopAnnounceEvent());
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released here, so setPlay and setMultiLanguageImageList must not run after
        // this point.
        binding = null;
    }

    public void setSrcText(String text) {
        src_text_string = text;
    }

    public void setMultiLanguageTranslationList(List<MultiLanguageTranslation> translationList) {
        multiLanguageTranslationList = translationList;
    }

    /**
     * Collects 5 table rows, 25 code cells and 25 arrow views in display order, then reveals one
     * cell per translation and fills it with a code label.
     */
    private void setMultiLanguageImageList() {
        List<TableRow> rowList = new ArrayList<>();
        rowList.add(binding.tableRow1);
        rowList.add(binding.tableRow2);
        rowList.add(binding.tableRow3);
        rowList.add(binding.tableRow4);
        rowList.add(binding.tableRow5);
        List<SquareTextView> imageList = new ArrayList<>();
        imageList.add(binding.language1);
        imageList.add(binding.language2);
        imageList.add(binding.language3);
        imageList.add(binding.language4);
        imageList.add(binding.language5);
        imageList.add(binding.language6);
        imageList.add(binding.language7);
        imageList.add(binding.language8);
        imageList.add(binding.language9);
        imageList.add(binding.language10);
        imageList.add(binding.language11);
        imageList.add(binding.language12);
        imageList.add(binding.language13);
        imageList.add(binding.language14);
        imageList.add(binding.language15);
        imageList.add(binding.language16);
        imageList.add(binding.language17);
        imageList.add(binding.language18);
        imageList.add(binding.language19);
        imageList.add(binding.language20);
        imageList.add(binding.language21);
        imageList.add(binding.language22);
        imageList.add(binding.language23);
        imageList.add(binding.language24);
        imageList.add(binding.language25);
        List<ImageView> nextImageViewList = new ArrayList<>();
        nextImageViewList.add(binding.languageNext1);
        nextImageViewList.add(binding.languageNext2);
        nextImageViewList.add(binding.languageNext3);
        nextImageViewList.add(binding.languageNext4);
        nextImageViewList.add(binding.languageNext5);
        nextImageViewList.add(binding.languageNext6);
        nextImageViewList.add(binding.languageNext7);
        nextImageViewList.add(binding.languageNext8);
        nextImageViewList.add(binding.languageNext9);
        nextImageViewList.add(binding.languageNext10);
        nextImageViewList.add(binding.languageNext11);
        nextImageViewList.add(binding.languageNext12);
        nextImageViewList.add(binding.languageNext13);
        nextImageViewList.add(binding.languageNext14);
        nextImageViewList.add(binding.languageNext15);
        nextImageViewList.add(binding.languageNext16);
        nextImageViewList.add(binding.languageNext17);
        nextImageViewList.add(binding.languageNext18);
        nextImageViewList.add(binding.languageNext19);
        nextImageViewList.add(binding.languageNext20);
        nextImageViewList.add(binding.languageNext21);
        nextImageViewList.add(binding.languageNext22);
        nextImageViewList.add(binding.languageNext23);
        nextImageViewList.add(binding.languageNext24);
        nextImageViewList.add(binding.languageNext25);

        if (multiLanguageTranslationList == null) {
            return;
        }
        // At most 25 translations fit. Index 25 has no cell in imageList, and get would throw.
        for (int i = 0; i < multiLanguageTranslationList.size(); i++) {
            Integer toId = multiLanguageTranslationList.get(i).getToLanguageId();

            // 各テーブルの表示設定
            if ((i % 5) == 0) {
                // Each row holds five cells, so a row is shown when its first cell is reached. For
                // example, with 7 translations i=0 shows row 0 and i=5 shows row 1.
                rowList.get(i/5).setVisibility(View.VISIBLE);
            }
            // 最初の言語以外は前に矢印をつける
            if (i > 0) {
                // Arrow i-1 sits just before cell i. With 3 translations, arrows 0 and 1 are
                // shown, giving code, arrow, code, arrow, code.
                nextImageViewList.get(i-1).setVisibility(View.VISIBLE);
            }

            imageList.get(i).setVisibility(View.VISIBLE);
            // A language id that matches none of these branches still leaves its cell visible,
            // with the text set in the layout unchanged.
            if (toId == LanguageEnum.LANG_JP.Index()) {
                imageList.get(i).setText("JP");
            } else if (toId == LanguageEnum.LANG_EN.Index()) {
                imageList.get(i).setText("US");
            } else if (toId == LanguageEnum.LANG_EN_GB.Index()) {
                imageList.get(i).setText("UK");
            } else if (toId == LanguageEnum.LANG_EN_AU.Index()) {
                imageList.get(i).setText("AU");
            } else if (toId == LanguageEnum.LANG_ZH.Index()) {
                imageList.get(i).setText("ZH");
            } else if (toId == LanguageEnum.LANG_ZH_TW.Index()) {
                imageList.get(i).setText("TW");
            } else if (toId == LanguageEnum.LANG_ZH_HK.Index()) {
                imageList.get(i).setText("HK");
            } else if (toId == LanguageEnum.LANG_KO.Index()) {
                imageList.get(i).setText("KO");
            } else if (toId == LanguageEnum.LANG_FR.Index()) {
                imageList.get(i).setText("FR");
            } else if (toId == LanguageEnum.LANG_PT.Index()) {
                imageList.get(i).setText("PT");
            } else if (toId == LanguageEnum.LANG_DE.Index()) {
                imageList.get(i).setText("DE");
            } else if (toId == LanguageEnum.LANG_IT.Index()) {
                imageList.get(i).setText("IT");
            } else if (toId == LanguageEnum.LANG_ES.Index()) {
                imageList.get(i).setText("ES");
            } else if (toId == LanguageEnum.LANG_TH.Index()) {
                imageList.get(i).setText("TH");
            } else if (toId == LanguageEnum.LANG_ID.Index()) {
                imageList.get(i).setText("ID");
            } else if (toId == LanguageEnum.LANG_RU.Index()) {
                imageList.get(i).setText("RU");
            } else if (toId == LanguageEnum.LANG_VI.Index()) {
                imageList.get(i).setText("VN");
            } else if (toId == LanguageEnum.LANG_MY.Index()) {
                imageList.get(i).setText("MY");
            } else if (toId == LanguageEnum.LANG_NE.Index()) {
                imageList.get(i).setText("NE");
            } else if (toId == LanguageEnum.LANG_TL.Index()) {
                imageList.get(i).setText("PH");
            }
        }
    }

    /**
     * Switches the image, title text, title colour and OK label between the two states. While
     * playing the button reads announce_pause, and while paused it reads announce_restart. isPlay
     * is updated last.
     */
    private void setPlay(boolean flag) {
        if (!flag) {
            binding.announceImage.setImageResource(R.drawable.announce_pause);
            binding.titleText.setText(R.string.announce_pause_text);
            binding.titleText.setTextColor(getResources().getColor(R.color.common_black));
            binding.okButtonText.setText(R.string.announce_restart);
        } else {
            binding.announceImage.setImageResource(R.drawable.announce_play);
            binding.titleText.setText(R.string.announce_play_text);
            binding.titleText.setTextColor(getResources().getColor(R.color.common_red));
            binding.okButtonText.setText(R.string.announce_pause);
        }
        isPlay = flag;
    }

    void onOkButton() {
        // The state is flipped first, and the branch then reads the new value. Pressing while
        // playing sets isPlay to false and posts a pause event.
        setPlay(!isPlay);
        if (!isPlay) {
            // 一時停止
            InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("対面翻訳", "ポーズ");
            eventBus.post(new OnPauseAnnounceEvent());
        } else {
            // 再開
            InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("対面翻訳", "再開");
            // Resumes from the position saved by the last OnNextAnnounceEvent, or from 0 if none
            // arrived.
            eventBus.post(new OnResumeAnnounceEvent(playPosition));
        }
    }

    void onCancelButton() {
        eventBus.post(new OnStopAnnounceEvent());
        // onDismiss, reached through dismiss below, posts one more stop event.
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("対面翻訳", "終了（アナウンス中）");
        dismiss();
    }

    /**
     * POSTING runs the handler on the thread that posted the event. These handlers update views
     * through setPlay or dismiss, so the events must be posted from the main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onNextAnnounce(@NonNull OnNextAnnounceEvent event) {
        // 再生位置を保持して再生中の表示にする
        playPosition = event.getPlayPosition();
        setPlay(true);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onWaitRepeatAnnounceEvent(@NonNull OnWaitRepeatAnnounceEvent event) {
        // Shows the paused look without posting a pause event. A later OK press therefore posts a
        // resume with the saved playPosition.
        setPlay(false);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEndAnnounce(OnEndAnnounceEvent event) {
        // Dismissing here also runs onDismiss, which restores the analytics screen and posts a
        // stop event.
        dismiss();
    }
}
