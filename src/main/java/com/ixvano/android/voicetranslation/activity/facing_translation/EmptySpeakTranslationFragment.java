/*
 * Shows the empty-state guidance screen for speech translation, with a portrait and a landscape
 * layout whose texts follow a chosen language. The locale comes from the fragment arguments in
 * onCreateView or from a sticky OnLanguageUpdateEvent, and either way it goes to the LocaleGuide
 * made in onAttach. onStay writes strings from the Resources it is given into both layouts. The
 * fragment is on the EventBus only between onResume and onPause. Each resume or configuration
 * change shows the layout that matches the orientation and asks a known host activity to move its
 * top button group.
 */
package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.announceTimer.AnnounceTimerTranslationActivity;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnLanguageUpdateEvent;
import com.ixvano.android.voicetranslation.common.utils.LocaleGuide;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.databinding.FragmentEmptySpeakTranslationBinding;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmptySpeakTranslationFragment extends Fragment implements LocaleGuide.Traveler {
    private static final String KEY_LOCALE = "KEY_LOCALE";
    
    public EmptySpeakTranslationFragment() {
    }

    /**
     * Keeps the locale in the argument Bundle, not in a field, so onCreateView can read it again
     * when the system recreates the fragment from its arguments.
     */
    public static EmptySpeakTranslationFragment newInstance(Locale locale) {
        EmptySpeakTranslationFragment fragment = new EmptySpeakTranslationFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LOCALE, locale);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentEmptySpeakTranslationBinding binding;
    private EventBus eventBus;
    private LocaleGuide guide;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentEmptySpeakTranslationBinding.inflate(inflater, container, false);
        // The binding was inflated without attaching, so this clears the container's old views and
        // only the returned root is added afterwards.
        container.removeAllViews();
        
        eventBus = EventBus.getDefault();

        Bundle args = getArguments();
        if (args != null) {
            Locale locale = (Locale)args.getSerializable(KEY_LOCALE);
            // With no arguments or a null locale, no initial texts are set, and the layout keeps
            // its own until a language event arrives.
            if (locale != null) {
                guide.entry(locale, this);
            }
        }
        
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // guide is made here because onAttach runs before onCreateView, which already needs it for
        // the locale in the arguments.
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
        // Registering here delivers any pending sticky OnLanguageUpdateEvent at once. onPause
        // undoes the registration, so events reach the fragment only while it is resumed.
        eventBus.register(this);
        verticalAndHorizontalCorrespondence();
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
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onLanguageUpdateEvent(OnLanguageUpdateEvent event) {
        // Removes the sticky event so it is not delivered again on the next registration in
        // onResume.
        eventBus.removeStickyEvent(event);

        Locale locale = event.getLocale();
        guide.entry(locale, this);
    }

    @Override
    public void onStay(Context context, Resources resources) {
        // Texts go into both the portrait and the landscape views, so an orientation change only
        // has to switch visibility.
        binding.foreignLanguageEmptyText.setText(resources.getString(R.string.face_to_face_translation_human_animation_description));
        binding.translationVoiceGuide.setText(resources.getString(R.string.face_to_face_translation_attention_message_foreign_language));
        binding.foreignLanguageEmptyTextLand.setText(resources.getString(R.string.face_to_face_translation_human_animation_description));
        binding.translationVoiceGuideLand.setText(resources.getString(R.string.face_to_face_translation_attention_message_foreign_language));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        verticalAndHorizontalCorrespondence();
    }

    /**
     * 縦画面／横画面による対応
     */
    public void verticalAndHorizontalCorrespondence() {
        if(SCNCommonUtil.isLandscape(getContext())){ // 横画面
            binding.verticalLayout.setVisibility(View.GONE);
            binding.horizontalLayout.setVisibility(View.VISIBLE);
        }else{ // 縦画面
            binding.verticalLayout.setVisibility(View.VISIBLE);
            binding.horizontalLayout.setVisibility(View.GONE);
        }
        // Only FacingTranslationActivity and AnnounceTimerTranslationActivity hosts are asked to
        // reposition their buttons. Any other host is left as it is.
        FragmentActivity activity = getActivity();
        if (activity instanceof FacingTranslationActivity) {
            ((FacingTranslationActivity)activity).moveTopButtonGroupJapanese();
        }else if (activity instanceof AnnounceTimerTranslationActivity) {
            ((AnnounceTimerTranslationActivity)activity).moveTopButtonGroupJapanese();
        }
    }

}
