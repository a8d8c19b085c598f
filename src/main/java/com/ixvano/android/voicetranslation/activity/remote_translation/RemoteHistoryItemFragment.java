/*
 * Shows one history entry as a page: newInstance stores the entry's id and three phrases in the
 * argument bundle, and onCreateView reads them back into the layout and keeps the id. The edit
 * button posts that id on the default EventBus. Two-finger touches on the translation text go to a
 * ScaleGestureDetector, and its onScale callback resizes that text within fixed sp bounds. The
 * binding exists only from onCreateView to onDestroyView, so the touch and scale handling needs
 * the view to be alive.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.InterpreterPhoneAnalytics;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnEditSourceEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnInputResultEvent;
import com.ixvano.android.voicetranslation.common.utils.Convert;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.databinding.FragmentItemFacingHistoryBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RemoteHistoryItemFragment extends Fragment implements
        View.OnTouchListener, ScaleGestureDetector.OnScaleGestureListener {

    /**
     * newInstance writes these argument keys and onCreateView reads them, so each write and read
     * must use the same constant.
     */
    private static final String KEY_HISTORY_ID = "KEY_HISTORY_ID";
    private static final String KEY_HISTORY_ORIGINAL_PHRASE = "KEY_HISTORY_ORIGINAL_PHRASE";
    private static final String KEY_HISTORY_TRANSLATION_PHRASE = "KEY_HISTORY_TRANSPHRASE";
    private static final String KEY_HISTORY_RE_TRANSLATION_PHRASE = "KEY_HISTORY_RETRANSPHRASE";
    /**
     * Pinch-zoom bounds in sp; onScale turns them into pixels with scaledDensity before comparing
     * them with the pixel text size.
     */
    private static final float SCALE_MAX_SP = 60;
    private static final float SCALE_MIN_SP = 16;
    private FragmentItemFacingHistoryBinding binding;
    private long historyId;
    private ScaleGestureDetector scaleGestureDetector;

    /**
     * The content travels in the arguments bundle, so a fragment the framework recreates shows the
     * same entry.
     */
    public static RemoteHistoryItemFragment newInstance(History history) {
        RemoteHistoryItemFragment fragment = new RemoteHistoryItemFragment();
        Bundle args = new Bundle();
        args.putLong(KEY_HISTORY_ID, history.getHistoryId());
        args.putString(KEY_HISTORY_ORIGINAL_PHRASE, history.getOriginalPhrase());
        args.putString(KEY_HISTORY_TRANSLATION_PHRASE, history.getTranslatedPhrase());
        args.putString(KEY_HISTORY_RE_TRANSLATION_PHRASE, history.getReTranslatedPhrase());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 until onCreateView has run, because historyId is set only there.
     */
    public long getHistoryId() {
        return historyId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentItemFacingHistoryBinding.inflate(inflater, container, false);

        binding.translateEditHalfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onEditHalfButton();
            }
        });
        binding.imageDisplayButtonAInclude.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onImageDisplayButton();
            }
        });

        Bundle arguments = Objects.requireNonNull(getArguments());
        historyId = Convert.convert(arguments.getLong(KEY_HISTORY_ID));

        binding.preliminaryTranslationText.setText(arguments.getString(KEY_HISTORY_ORIGINAL_PHRASE));
        binding.translationText.setText(arguments.getString(KEY_HISTORY_TRANSLATION_PHRASE));

        String reTranslationText = arguments.getString(KEY_HISTORY_RE_TRANSLATION_PHRASE);
        // A null or empty retranslation clears the view rather than showing the label prefix
        // alone.
        if (TextUtils.isEmpty(reTranslationText)) {
            binding.reTranslationText.setText(null);
        } else {
            // The label text is joined directly to the phrase, with no separator added here.
            binding.reTranslationText.setText(getString(R.string.face_to_face_retranslation_text).concat(reTranslationText));
        }
        // onTouch always returns true, so the translation text consumes every touch it receives.
        binding.translationText.setOnTouchListener(this);
        scaleGestureDetector = new ScaleGestureDetector(getContext(), this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views the framework has destroyed; the scale callbacks dereference binding,
        // so they must not run after this.
        binding = null;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only events with exactly two pointers reach the detector; one- or three-finger touches
        // are consumed and ignored.
        int count = event.getPointerCount();
        if (count == 2) {
            // Keeps parent views from taking over the gesture while the user pinches.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            scaleGestureDetector.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // scaledDensity includes the user's font scale, so the sp bounds convert to pixels the
        // same way sp text sizes do.
        float pixel = getContext().getResources().getDisplayMetrics().scaledDensity;
        float factor = detector.getScaleFactor();
        // Example: with scaledDensity 3 the bounds are 48 px and 180 px; 40 px text at factor 1.1
        // becomes 44 px and stays, while factor 0.9 gives 36 px, which is raised to 48 px.
        float textSize = binding.translationText.getTextSize() * factor;
        // A factor of exactly 1 leaves the size untouched.
        if (factor > 1) {
            float max = SCALE_MAX_SP * pixel;
            if (textSize > max) {
                textSize = max;
            }
            binding.translationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else if (factor < 1) {
            float min = SCALE_MIN_SP * pixel;
            if (textSize < min) {
                textSize = min;
            }
            binding.translationText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        // Returning true makes the detector measure the next factor from this event, so repeated
        // calls compound the size.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Returning true lets the detector go on and deliver onScale calls for this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }

    public void onEditHalfButton() {
        InterpreterPhoneAnalytics.getInstance(getContext()).trackEvent("電話翻訳", "編集(電話)");
        // Subscribers get this page's historyId, which tells them which entry to edit.
        EventBus.getDefault().post(new OnEditSourceEvent(historyId));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditResultEvent(OnInputResultEvent event) {
    }

    public void onImageDisplayButton() {
    }
}
