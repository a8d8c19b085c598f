package com.ixvano.android.voicetranslation.activity.announceTimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 8, from behind TopActivity's contract gate (contract 103, which the refusing subscription
 * stand-in never grants): the screens opened directly.
 */
@RunWith(RobolectricTestRunner.class)
public class AnnounceTimerTest {

    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    private static CommonDialogFragment dialogOf(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (CommonDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CommonDialogFragment.FRAGMENT_NAME);
    }

    /** The list counts no schedules, and without the announce contract adding one is refused. */
    @Test
    public void emptyListAndNoContractRefusesANewSchedule() {
        AnnounceTimerSettingTopActivity top = Robolectric.buildActivity(AnnounceTimerSettingTopActivity.class).setup().get();
        RecyclerView list = top.findViewById(R.id.announce_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView count = list.findViewById(R.id.timer_item_count);
        assertEquals("0 / 100", count.getText().toString());

        top.findViewById(R.id.add_announce_timer_button).performClick();
        CommonDialogFragment refusal = dialogOf(top);
        assertNotNull(refusal);
        assertEquals(R.string.announce_setting_announce_translation_disable, refusal.getArguments().getInt("MESSAGE_ID"));
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    /** A schedule without a title is refused with the title error. */
    @Test
    public void scheduleWithoutTitleIsRefused() {
        AnnounceTimerSettingDetailActivity detail = Robolectric.buildActivity(AnnounceTimerSettingDetailActivity.class).setup().get();
        detail.findViewById(R.id.register_button).performClick();
        CommonDialogFragment error = dialogOf(detail);
        assertNotNull(error);
        assertTrue(error.getArguments().getString("MESSAGE_STR_ID")
                .contains(detail.getString(R.string.announce_setting_input_error_title)));
    }
}
