/*
 * Shows remote translation results as a growing list of balloons inside a scroll view. Results
 * arrive as sticky OnUpdateRemoteHistoryEvent posts on the main thread while the fragment is
 * resumed. Each event carries the whole result list, and mHistoryCount marks how many are already
 * drawn, so only new entries get balloons. The scroll listener sets isScrollToBottom while the
 * view sits at its end, and new balloons and container height changes scroll to the bottom only
 * while that flag holds. showInputFooter and hideInputFooter switch the scroll view's bottom
 * margin and the footer shadow.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateRemoteHistoryEvent;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.RemoteTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousResult;
import com.ixvano.android.voicetranslation.databinding.FragmentRemoteHistoryTranslationBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteHistoryTranslationFragment extends Fragment {

    /**
     * Assigned in onCreateView and used in onResume and onPause, so registration relies on the
     * view having been created first.
     */
    private EventBus eventBus;

    private FragmentRemoteHistoryTranslationBinding binding;

    /**
     * Count of results already drawn as balloons, which is also the list index where new balloons
     * start.
     */
    private int mHistoryCount = 0;

    /**
     * Starts true, so the first results scroll into view without any user scrolling.
     */
    private boolean isScrollToBottom = true;

    /**
     * Container height seen in the previous layout pass, used to detect growth.
     */
    private int containerHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InterpreterPhoneAnalytics.getInstance(getContext()).trackActivity("電話翻訳画面 - 翻訳結果表示");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRemoteHistoryTranslationBinding.inflate(inflater, container, false);
        eventBus = EventBus.getDefault();
        binding.continuousScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The last child's bottom plus padding is the full content height. Example:
                // content 1500, height 1000, scrollY 500 gives distance 0, so the flag is true;
                // scrollY 400 gives 100, so it is false.
                int getMeasuredHeight = binding.continuousScrollView.getChildAt(binding.continuousScrollView.getChildCount() - 1).getBottom()
                        + binding.continuousScrollView.getPaddingBottom();
                int height = binding.continuousScrollView.getHeight();
                int distanceToEnd = getMeasuredHeight - (scrollY + height);
                isScrollToBottom = distanceToEnd <= 0;
            }
        });

        binding.continuousContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Returns early for any layout callback that arrives after onDestroyView has
                // cleared binding.
                if (binding == null) {
                    return;
                }
                int currentContainerHeight = binding.continuousContainer.getHeight();
                // A balloon can change height when it is laid out after createBalloon has
                // scrolled, so this scrolls again to keep the end in view.
                if (isScrollToBottom && currentContainerHeight != containerHeight) {
                    scrollToBottom();
                }
                // Recorded on every pass, so the next comparison uses the latest height.
                containerHeight = binding.continuousContainer.getHeight();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here delivers any pending sticky result at once, including one posted while
        // the fragment was paused.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        eventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // The balloons belong to the destroyed view, so a recreated view must draw every result again.
        mHistoryCount = 0;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateHistoryEvent(OnUpdateRemoteHistoryEvent event) {
        RemoteTranslationHistory histories = event.getHistories();
        int size = histories.getTranslationResultsList().size();
        // Example: with mHistoryCount 3 and list size 5, balloons are made for indices 3 and 4
        // only. If the list is not longer than the count, nothing is added.
        for (int i = mHistoryCount; i < size; i++) {
            createBalloon(histories.getTranslationResultsList().get(i));
        }
        mHistoryCount = size;
        // Once the sticky event is removed, a later registration receives only events posted after
        // that point.
        eventBus.removeStickyEvent(event);
    }


    public void createBalloon(IContinuousResult history) {
        if (binding == null || binding.continuousList == null) {
            return;
        }
        LayoutInflater factory = getLayoutInflater();
        // Inflating with a null parent means addView gives the balloon the container's default
        // layout params.
        View balloon = factory.inflate(getBalloonLayout(history.getFromLanguageId()), null);

        TextView textView = balloon.findViewById(R.id.preliminary_translation_text);
        textView.setText(history.getOriginalPhrase());

        textView = balloon.findViewById(R.id.translation_text);
        textView.setText(history.getTranslatedPhrase());

        // An empty reverse translation hides its whole layout instead of showing an empty row.
        if (history.getReverseTranslatedPhrase().isEmpty()) {
            balloon.findViewById(R.id.re_translation_text_layout).setVisibility(View.GONE);
        } else {
            textView = balloon.findViewById(R.id.re_translation_text);
            textView.setText(history.getReverseTranslatedPhrase());
        }
        binding.continuousList.addView(balloon);
        // Scrolls only while the user is already at the bottom.
        scrollToBottom();
    }

    private int getBalloonLayout(int fromLanguageId) {
        // Japanese as the source language gets the red balloon layout; every other language gets
        // the blue one.
        return (fromLanguageId == LanguageEnum.LANG_JP.Index()) ?
                R.layout.parts_facing_continuous_fukidashi_red :
                R.layout.parts_facing_continuous_fukidashi_blue;
    }

    private void scrollToBottom() {
        if (!isScrollToBottom) {
            return;
        }
        if (binding == null || binding.continuousScrollView == null) {
            return;
        }
        // Example: bottom 1500, scrollY 300 and height 1000 give delta 200, which is the distance
        // still to scroll.
        View lastChild = binding.continuousScrollView.getChildAt(binding.continuousScrollView.getChildCount() - 1);
        int bottom = lastChild.getBottom() + binding.continuousScrollView.getPaddingBottom();
        int sy = binding.continuousScrollView.getScrollY();
        int sh = binding.continuousScrollView.getHeight();
        int delta = bottom - (sy + sh);
        binding.continuousScrollView.smoothScrollBy(0, delta);
    }


    public void showInputFooter() {
        if (binding == null || binding.continuousScrollView == null || binding.inputFooterShadow == null) {
            return;
        }
        // The cast requires the scroll view's parent to give it margin layout params.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.continuousScrollView.getLayoutParams();
        marginLayoutParams.setMargins(0, 0, 0, 0);
        binding.continuousScrollView.setLayoutParams(marginLayoutParams);
        binding.inputFooterShadow.setVisibility(View.VISIBLE);
    }

    public void hideInputFooter() {
        if (binding == null || binding.continuousScrollView == null || binding.inputFooterShadow == null) {
            return;
        }
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) binding.continuousScrollView.getLayoutParams();
        // getDimension returns pixels as a float; the cast below truncates them.
        float bottomMargin = getResources().getDimension(R.dimen.size_12dp);
        marginLayoutParams.setMargins(0, 0, 0, (int) bottomMargin);
        binding.continuousScrollView.setLayoutParams(marginLayoutParams);
        binding.inputFooterShadow.setVisibility(View.GONE);
    }
}
