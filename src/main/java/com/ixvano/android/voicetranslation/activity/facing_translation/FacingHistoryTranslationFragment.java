/*
 * Hosts a ViewPager with one FacingHistoryItemFragment page per History and passes EventBus events
 * on to those pages. While resumed it is registered on the bus and listens for page changes. A
 * sticky update event rebuilds the adapter with the list reversed, picks the page, removes the
 * sticky event and posts the selected history id. Selecting a page hides the support choices on
 * that page and the next one, and posts a scroll event only when the change did not come from such
 * a rebuild, as marked by isSetting. Sticky assist-answer events show choices on the current page,
 * and the top buttons of the host activity follow the current history's languages.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.announceTimer.AnnounceTimerTranslationActivity;
import com.ixvano.android.voicetranslation.activity.facing_translation.adapter.FacingViewPagerAdapter;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnCheckAssistAnswerEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnPageScrollStateChangeEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnSelectPageEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnUpdateHistoryEvent;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.databinding.FragmentFacingHistoryTranslationBinding;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 履歴ビューの表示FragmentのFragmentクラス
 */
public class FacingHistoryTranslationFragment extends Fragment
        implements ViewPager.OnPageChangeListener {

    private EventBus eventBus;
    private FacingViewPagerAdapter adapter;

    /**
     * Cleared in onDestroyView, so every method that uses it needs a live view.
     */
    private FragmentFacingHistoryTranslationBinding binding;

    /**
     * True only inside onUpdateHistoryEvent, so onPageSelected calls caused by setAdapter or
     * setCurrentItem there post no scroll event.
     */
    private boolean isSetting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFacingHistoryTranslationBinding.inflate(inflater, container, false);
        adapter = new FacingViewPagerAdapter(getChildFragmentManager());
        eventBus = EventBus.getDefault();
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here lets sticky events posted while paused be delivered on resume.
        eventBus.register(this);
        binding.historyArea.addOnPageChangeListener(this);
        adjustTopButtonGroup();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.historyArea.removeOnPageChangeListener(this);
        eventBus.unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateHistoryEvent(OnUpdateHistoryEvent event) {
        try {
            isSetting = true;
            List<History> histories = event.getHistories();
            // Reverses the event's list in place; for example, [h1, h2, h3] becomes [h3, h2, h1],
            // so the last page, index size-1, shows h1.
            Collections.reverse(histories);
            adapter.set(histories);
            // The position is read before setAdapter, so the previous page can be restored
            // afterwards.
            int position = binding.historyArea.getCurrentItem();
            binding.historyArea.setAdapter(adapter);
            binding.pagerLayout.setupWithViewPager(binding.historyArea);
            // Jumps to the last page without animation when asked, or when the pager's current
            // item is out of range; for example, item 4 with 3 histories goes to page 2.
            if (event.isUpdatePosition() || histories.size() <= binding.historyArea.getCurrentItem()) {
                binding.historyArea.setCurrentItem(histories.size() - 1, false);
            } else {
                binding.historyArea.setCurrentItem(position);
            }
            // Removing the sticky event stops it from being replayed at the next registration.
            eventBus.removeStickyEvent(event);
            int currentItem = binding.historyArea.getCurrentItem();
            History history = adapter.getHistory(currentItem);
            // Tells other subscribers which history is now shown.
            EventBus.getDefault().post(new OnSelectPageEvent(history.getHistoryId()));
        } finally {
            // The flag is reset even if the rebuild throws.
            isSetting = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Pages are cast to FacingHistoryItemFragment, so the adapter must supply that type.
        FacingHistoryItemFragment currentPage = (FacingHistoryItemFragment) adapter.getItem(position);
        long historyId = currentPage.getHistoryId();
        currentPage.dismissSupportPhrase();
        // The following page's choices are also hidden, when there is one.
        int nextPosition = position + 1;
        if (nextPosition < adapter.getCount()) {
            ((FacingHistoryItemFragment) adapter.getItem(nextPosition)).dismissSupportPhrase();
        }
        adjustTopButtonGroup();
        if (!isSetting) {
            EventBus.getDefault().post(new OnPageScrollStateChangeEvent(historyId));
        }
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("対面翻訳", "最近履歴表示", "swipe");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onCheckAssistAnswerEvent(OnCheckAssistAnswerEvent event) {
        // The work is posted to a later main-thread message, so the current page is read when it
        // runs. The sticky event is removed right away, before the runnable executes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                TextPhrase phrase = event.getPhrase();
                if (phrase.hasAssistAnswerSupport()) {
                    FacingHistoryItemFragment fragment =
                            (FacingHistoryItemFragment) adapter.getItem(binding.historyArea.getCurrentItem());
                    fragment.showSupportPhrase(phrase.getSupportPhrase());
                }
            }
        });
        eventBus.removeStickyEvent(event);
    }

    /**
     * トップメニューのボタン配置を調整する。
     */
    public void adjustTopButtonGroup() {
        // Uses the same language test as the page layout choice. Only FacingTranslationActivity
        // has a foreign variant; AnnounceTimerTranslationActivity is only moved in the Japanese
        // branch.
        int position = binding.historyArea.getCurrentItem();
        History history = adapter.getHistory(position);
        FragmentActivity activity = getActivity();
        if (history.getFromLanguageId() != 0 && history.getToLanguageId() != 99) {
            if (activity instanceof FacingTranslationActivity) {
                ((FacingTranslationActivity) activity).moveTopButtonGroupForeign();
            }
        } else {
            if (activity instanceof FacingTranslationActivity) {
                ((FacingTranslationActivity) activity).moveTopButtonGroupJapanese();
            } else if (activity instanceof AnnounceTimerTranslationActivity){
                ((AnnounceTimerTranslationActivity) activity).moveTopButtonGroupJapanese();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustTopButtonGroup();
    }
}
