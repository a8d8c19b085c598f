/*
 * Shows a continuous face-to-face conversation as a list of speech balloons in a scroll view,
 * driven by calls from the host activity. createBalloon appends an empty red or blue balloon. The
 * updateBalloon methods then fill its texts, or updateErrorBalloon turns an untranslated last
 * balloon into a failure notice, and each ends with scrollToBottom. isScrollToBottom gates
 * auto-scroll; the scroll listener sets it and setAutoScrollToBottom can override it. viewMap
 * links filled balloons to message ids, and taps on balloons are posted on the EventBus. Localized
 * texts come through LocaleGuide from the arguments or a sticky language event.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnLanguageUpdateEvent;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.databinding.FragmentFacingContinuousTranslationBinding;
import com.ixvano.android.voicetranslation.event.OnBalloonClickEvent;
import com.ixvano.android.voicetranslation.event.OnBalloonLongClickEvent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 対面（連続）画面
 */
public class FacingContinuousTranslationFragment extends Fragment implements LocaleGuide.Traveler {
    private static final String KEY_LOCALE = "KEY_LOCALE";
    
    public FacingContinuousTranslationFragment() {
    }

    /**
     * Keeps the locale in the argument Bundle so onCreateView can apply it, including after the
     * system recreates the fragment.
     */
    public static FacingContinuousTranslationFragment newInstance(Locale locale) {
        FacingContinuousTranslationFragment fragment = new FacingContinuousTranslationFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LOCALE, locale);
        fragment.setArguments(args);
        return fragment;
    }
    
    private FragmentFacingContinuousTranslationBinding binding;
    private EventBus eventBus;
    private LocaleGuide guide;

    // 自動スクロールにするかどうかのフラグ
    private boolean isScrollToBottom = true;
    // コンテナの高さを保持する
    private int containerHeight = 0;
    /**
     * Keys are balloon views and values are message ids. Entries are added only by the
     * five-argument updateBalloon, and a repeat call for the same view replaces its id.
     */
    private Map<View, String> viewMap = new HashMap<>();
    /**
     * Holds the localized read-failure text. It stays empty until onStay runs, and
     * updateErrorBalloon shows whatever it holds at that moment.
     */
    private String failed_str = "";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentFacingContinuousTranslationBinding.inflate(inflater, container, false);
        // Clears the container's old views; the binding was inflated without attaching, so only
        // the returned root is added.
        container.removeAllViews();
        
        eventBus = EventBus.getDefault();
        
        Bundle args = getArguments();
        if (args != null) {
            Locale locale = (Locale)args.getSerializable(KEY_LOCALE);
            if (locale != null) {
                guide.entry(locale, this);
            }
        }
        // Unlike a resume-based registration, this one lasts for the whole view lifetime and is
        // undone in onDestroyView. A pending sticky language event is delivered right here.
        eventBus.register(this);
        
        binding.continuousScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Content height is the bottom of the scroll view's last child plus bottom
                // padding. Example: content 2000, view height 800, scrollY 1200 gives 2000 <=
                // 2000, so the user is at the bottom and auto-scroll turns on. scrollY 1100 turns
                // it off.
                final int scrollViewContentHeight = binding.continuousScrollView.getChildAt(binding.continuousScrollView.getChildCount() - 1).getBottom()+ binding.continuousScrollView.getPaddingBottom();
                final int scrollViewHeight = binding.continuousScrollView.getHeight();
                if ( scrollViewContentHeight <= scrollViewHeight + scrollY ) {
                    // 自動スクロールにする
                    isScrollToBottom = true;
                }else {
                    // 自動スクロールにしない
                    isScrollToBottom = false;
                }
            }
        });
        binding.continuousContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {

                // The layout listener is never removed, so it can fire after onDestroyView has
                // nulled binding. This check makes such calls do nothing.
                if (binding == null) {return;}

                int containerHeight2 = binding.continuousContainer.getHeight();
                // コンテナの高さが変わった場合のみ自動スクロール
                if(isScrollToBottom && containerHeight2 != containerHeight){
                    scrollToBottom();
                }
                // The new height is stored after the comparison, so the next layout pass compares
                // against this one.
                containerHeight = binding.continuousContainer.getHeight();

            }
        });
        
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        guide = new LocaleGuide(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        guide = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        verticalAndHorizontalCorrespondence();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        eventBus.unregister(this);
        binding = null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        verticalAndHorizontalCorrespondence();
    }

    /**
     * 最後の吹き出しへの自動スクロールを行うか制御する
     * @param isScroll スクロール処理を行うか否か
     */
    public void setAutoScrollToBottom(boolean isScroll) {
        isScrollToBottom = isScroll;
    }

    /**
     * メッセージの吹き出しを作成
     * @param speakerType 発話者の種別
     */
    public void createBalloon(int speakerType) {
        binding.emptyLayout.setVisibility(View.GONE);
        // Resets the host's main_content alpha to fully opaque once the first balloon appears.
        getActivity().findViewById(R.id.main_content).setAlpha(1.0f);
        binding.continuousScrollView.setVisibility(View.VISIBLE);
        // Inflated without a parent. The balloon then takes its layout params from continuousList
        // when it is added below.
        View view = getLayoutInflater().inflate(getBalloonLayout(speakerType), null);
        TextView preliminaryTextView = view.findViewById(R.id.preliminary_translation_text);
        // All three texts are cleared. The one-argument updateBalloon relies on translation_text
        // being empty to know a balloon is still waiting for its translation.
        preliminaryTextView.setText("");
        TextView translationTextView = view.findViewById(R.id.translation_text);
        translationTextView.setText("");
        TextView retranslationTextView = view.findViewById(R.id.re_translation_text);
        retranslationTextView.setText("");
        binding.continuousList.addView(view);
        scrollToBottom();
    }

    /**
     * 吹き出しを更新
     * @param text 表示するテキスト
     */
    public void updateBalloon(String text) {
        // Works on the last balloon, the one createBalloon most recently appended.
        View view = binding.continuousList.getChildAt(getLastBalloonIndex());
        TextView preliminaryTextView = view.findViewById(R.id.translation_text);
        // Despite its local name, this view is translation_text. Interim text is written into
        // preliminary_translation_text only while no translation has been set, so later interim
        // results cannot overwrite a finished balloon.
        if (preliminaryTextView.getText().equals("")) {
            TextView textView = view.findViewById(R.id.preliminary_translation_text);
            textView.setText(text);
        }
        scrollToBottom();
    }

    /**
     * 吹き出しを更新
     * @param preliminaryText 予備翻訳のテキスト
     * @param translationText 翻訳のテキスト
     * @param reTranslationText 逆翻訳のテキスト
     * @param index 更新したい吹出しのインデックスid
     * @param message_id 更新したい吹出しのメッセージid
     */
    public void updateBalloon(String preliminaryText, String translationText, String reTranslationText, int index, String message_id) {
        // index is a child position in continuousList, such as a value from getLastBalloonIndex or
        // getBalloonViewIndex.
        final View view = binding.continuousList.getChildAt(index);
        TextView preliminaryTextView = view.findViewById(R.id.preliminary_translation_text);
        preliminaryTextView.setText(preliminaryText);
        TextView translationTextView = view.findViewById(R.id.translation_text);
        translationTextView.setText(translationText);
        TextView retranslationTextView = view.findViewById(R.id.re_translation_text);
        retranslationTextView.setText(reTranslationText);
        LinearLayout fukiLayout = view.findViewById(R.id.fukidashi_layout);
        fukiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries the whole balloon view, not the tapped fukidashi_layout, so a
                // receiver can pass it straight to getBalloonMessageId, getBalloonText or
                // getBalloonViewIndex.
                eventBus.post(new OnBalloonClickEvent(view));

            }
        });
        fukiLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no click event is posted after it.
                eventBus.post(new OnBalloonLongClickEvent(view));                return true;
                }
        });
        // Recording the id here means getBalloonMessageId returns it only for balloons that have
        // been through this method.
        viewMap.put(view, message_id);
        scrollToBottom();
    }

    /**
     * エラーが発生した吹き出しを更新
     */
    public void updateErrorBalloon() {
        // When the list is empty, the index is -1 and getChildAt returns null, which the null
        // check below handles.
        View view = binding.continuousList.getChildAt(getLastBalloonIndex());
        // Only a balloon with no translation yet is changed. It swaps the translation and
        // back-translation areas for the read-failure notice.
        if (view != null && ((TextView) view.findViewById(R.id.translation_text)).getText().equals("")) {
            view.findViewById(R.id.translation_text).setVisibility(View.GONE);
            TextView failed_str_text = view.findViewById(R.id.read_failed_layout).findViewById(R.id.read_failed_text);
            if (failed_str_text != null) {
                failed_str_text.setText(failed_str);
            }
            view.findViewById(R.id.read_failed_layout).setVisibility(View.VISIBLE);
            view.findViewById(R.id.re_translation_text_layout).setVisibility(View.GONE);
        }
        scrollToBottom();
    }

    /**
     * 最後に作成された吹き出しのインデックスidを取得
     * @return 吹き出しのインデックスid
     */
    public int getLastBalloonIndex() {
        // Returns -1 when no balloon has been created yet.
        return binding.continuousList.getChildCount() - 1;
    }

    /**
     * 吹き出しのメッセージidを取得
     * @param view 吹き出しのview
     * @return 吹き出しのメッセージid
     */
    public String getBalloonMessageId(View view) {
        if (viewMap.containsKey(view)) {
            return viewMap.get(view);
        } else {
            // Views never passed to the five-argument updateBalloon, including those not yet
            // translated, map to an empty string.
            return "";
        }

    }
    /**
     * 吹き出しのテキストを取得
     * @param view 吹き出しのview
     * @return 吹き出しのテキスト
     */
    public String getBalloonText(View view) {
        TextView textView = view.findViewById(R.id.preliminary_translation_text);
        // Returns the preliminary_translation_text content, meaning the interim or source text,
        // not the translation.
        return textView.getText().toString();
    }
    
    public int getBalloonViewIndex(View view) {
        // ViewGroup.indexOfChild returns -1 for a view that is not a balloon in continuousList.
        return binding.continuousList.indexOfChild(view);
    }
    
    /**
     * コンテナの最下部にスクロール
     */
    private void scrollToBottom() {
        if(!isScrollToBottom){return;}
        // ScrollView内の最下部までの距離を計算しスクロール量を取得
        final int scrollAmount = binding.continuousScrollView.getChildAt(binding.continuousScrollView.getChildCount() - 1).getBottom()
                + binding.continuousScrollView.getPaddingBottom() - binding.continuousScrollView.getScrollY()
                - binding.continuousScrollView.getHeight();
        // 計算した量だけスクロール
        binding.continuousScrollView.smoothScrollBy(0, scrollAmount);
    }
    /**
     * 現在位置から指定した高さだけスクロール
     */
    public void scrollTalkingLayout(int height){
        // Unlike scrollToBottom, this ignores isScrollToBottom and scrolls to an absolute target
        // of current scrollY plus height. A negative height scrolls up.
        int scrollPosition = binding.continuousScrollView.getScrollY() + height;
        binding.continuousScrollView.smoothScrollTo(0, scrollPosition);
    }
    
    /**
     * 吹き出しのレイアウトを取得
     * @param speakerType 発話者の種別
     * @return レイアウトリソース
     */
    private int getBalloonLayout(int speakerType) {
        // Speaker type 0 selects the red balloon layout, and every other value selects blue.
        return speakerType == 0 ? R.layout.parts_facing_continuous_fukidashi_red :R.layout.parts_facing_continuous_fukidashi_blue;
    }

    /**
     * 縦画面／横画面による対応
     */
    public void verticalAndHorizontalCorrespondence(){
        // For any host other than FacingTranslationActivity, the method returns before anything
        // changes, including layout visibility.
        if (!(getActivity() instanceof FacingTranslationActivity)){
            return;
        }
        if(SCNCommonUtil.isLandscape(getContext())){ // 横画面

            binding.verticalLayout.setVisibility(View.GONE);
            binding.horizontalLayout.setVisibility(View.VISIBLE);
            // Only balloons already in the list are adjusted. Each balloon's tag on
            // facing_continuous_layout tells its colour, and only one side margin changes: the end
            // margin for red, the start margin for blue.
            for(int redPosition = 0; redPosition < binding.continuousList.getChildCount(); redPosition ++ ){

                Resources resources = getResources();
                View child = binding.continuousList.getChildAt(redPosition);
                LinearLayout linearLayout = child.findViewById(R.id.facing_continuous_layout);
                FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();

                if(linearLayout.getTag().equals("fukidashi_red")){
                    linearLayoutParams.setMarginEnd((int) resources.getDimension(R.dimen.translation_fukidashi_margin_land));
                    // Setting the params again is what makes the view apply the changed margin.
                    linearLayout.setLayoutParams(linearLayoutParams);
                }else if(linearLayout.getTag().equals("fukidashi_blue")){
                    linearLayoutParams.setMarginStart((int) resources.getDimension(R.dimen.translation_fukidashi_margin_land));
                    linearLayout.setLayoutParams(linearLayoutParams);
                }

            }
        }else{ // 縦画面
            binding.verticalLayout.setVisibility(View.VISIBLE);
            binding.horizontalLayout.setVisibility(View.GONE);

            for(int position = 0; position < binding.continuousList.getChildCount(); position ++ ){

                View child = binding.continuousList.getChildAt(position);
                LinearLayout linearLayout = child.findViewById(R.id.facing_continuous_layout);
                FrameLayout.LayoutParams linearLayoutParams = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();

                if(linearLayout.getTag().equals("fukidashi_red")){
                    // Portrait uses the translation_fukidashi_margin dimension in place of the
                    // landscape one, on the same side for each colour.
                    linearLayoutParams.setMarginEnd((int) getResources().getDimension(R.dimen.translation_fukidashi_margin));
                    linearLayout.setLayoutParams(linearLayoutParams);
                }else if(linearLayout.getTag().equals("fukidashi_blue")){
                    linearLayoutParams.setMarginStart((int) getResources().getDimension(R.dimen.translation_fukidashi_margin));
                    linearLayout.setLayoutParams(linearLayoutParams);
                }

            }
        }
        ((FacingTranslationActivity)getActivity()).moveTopButtonGroupJapanese();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onLanguageUpdateEvent(OnLanguageUpdateEvent event) {
        // Removes the sticky event so the same language is not applied again if the fragment
        // registers afresh.
        eventBus.removeStickyEvent(event);

        Locale locale = event.getLocale();
        guide.entry(locale, this);
    }

    @Override
    public void onStay(Context context, Resources resources) {
        binding.translationVoiceGuide.setText(resources.getString(R.string.face_to_face_translation_attention_message_foreign_language));
        binding.foreignLanguageEmptyText.setText(resources.getString(R.string.facing_continuous_translation_human_animation_description));
        binding.tutotialText.setText(resources.getString(R.string.facing_continuous_translation_japanese_animation_description));
        binding.continuousTranslationMessage.setText(resources.getString(R.string.facing_continuous_translation_message_foreign_language));
        // Caching the failure text here lets updateErrorBalloon show it in the current language
        // without needing the Resources later.
        failed_str = resources.getString(R.string.facing_continuous_translation_read_failure_foreign);
    }
}
