/*
 * Shows the empty-state guidance screen for text translation, with a portrait and a landscape
 * layout whose texts follow a chosen language. The locale comes from the fragment arguments in
 * onCreateView or from a sticky OnLanguageUpdateEvent, and either way it goes to the LocaleGuide
 * made in onAttach. onStay writes strings from the Resources it is given into both layouts.
 * EventBus registration lasts only from onResume to onPause. Each resume or configuration change
 * shows the layout that matches the orientation and asks a known host activity to move its top
 * button group.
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
import com.ixvano.android.voicetranslation.databinding.FragmentEmptyTextTranslationBinding;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmptyTextTranslationFragment extends Fragment implements LocaleGuide.Traveler {
    private static final String KEY_LOCALE = "KEY_LOCALE";


    public EmptyTextTranslationFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps the locale in the argument Bundle so it is read again in onCreateView, including when
     * the system recreates the fragment from its arguments.
     */
    public static EmptyTextTranslationFragment newInstance(Locale locale) {
        EmptyTextTranslationFragment fragment = new EmptyTextTranslationFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_LOCALE, locale);
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentEmptyTextTranslationBinding binding;
    private EventBus eventBus;
    private ViewGroup mContainer;
    private LayoutInflater mInflater;
    private LocaleGuide guide;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        eventBus = EventBus.getDefault();
        mInflater = inflater;
        mContainer = container;
        // Inflated with attachToRoot false. The root is returned to the fragment framework, which
        // places it in the container.
        binding = FragmentEmptyTextTranslationBinding.inflate(inflater, container, false);

        Bundle args = getArguments();
        if (args != null) {
            Locale locale = (Locale)args.getSerializable(KEY_LOCALE);
            // With no arguments or a null locale, no initial texts are set here, and the layout
            // keeps its own texts until a language event arrives.
            if (locale != null) {
                guide.entry(locale, this);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so guide already exists when the argument locale is
        // applied there.
        guide = new LocaleGuide(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        guide = null;
    }

    @Override
    public void onResume(){
        super.onResume();
        // Registration delivers a pending sticky OnLanguageUpdateEvent right away. Because onPause
        // unregisters, language changes made while the fragment is paused are picked up on the
        // next resume.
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
        // Removes the sticky event so that later registrations in onResume do not apply the same
        // language again.
        eventBus.removeStickyEvent(event);

        Locale locale = event.getLocale();
        guide.entry(locale, this);
    }

    @Override
    public void onStay(Context context, Resources resources) {
        // Both orientations get the same two strings, so rotating only changes which layout is
        // visible and no texts need resetting.
        binding.foreignLanguageEmptyText.setText(resources.getString(R.string.face_to_face_translation_operation_text_message_foreign_language));
        binding.translationVoiceGuide.setText(resources.getString(R.string.face_to_face_translation_attention_message_foreign_language));
        binding.foreignLanguageEmptyTextLand.setText(resources.getString(R.string.face_to_face_translation_operation_text_message_foreign_language));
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
    public void verticalAndHorizontalCorrespondence(){
        if(SCNCommonUtil.isLandscape(getContext())){ // 横画面
            binding.verticalLayout.setVisibility(View.GONE);
            binding.horizontalLayout.setVisibility(View.VISIBLE);
        }else{ // 縦画面
            binding.verticalLayout.setVisibility(View.VISIBLE);
            binding.horizontalLayout.setVisibility(View.GONE);
        }
        // Hosts other than these two activity types are skipped, so only those two get their top
        // buttons repositioned.
        FragmentActivity activity = getActivity();
        if (activity instanceof FacingTranslationActivity) {
            ((FacingTranslationActivity)activity).moveTopButtonGroupJapanese();
        }else if (activity instanceof AnnounceTimerTranslationActivity) {
            ((AnnounceTimerTranslationActivity)activity).moveTopButtonGroupJapanese();
        }
    }


}
