package com.ixvano.android.voicetranslation.activity.announceTimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.announceTimer.event.OnAnnounceTimerTranslationSelectEvent;
import com.ixvano.android.voicetranslation.activity.announceTimer.dialog.AnnounceTimerPlayingDialogFragment;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDAO;
import com.ixvano.android.voicetranslation.database.dao.AnnounceScheduleDataDAO;
import com.ixvano.android.voicetranslation.database.entity.AnnounceScheduleData;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.database.entity.MultiLanguageTranslation;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 8, from behind TopActivity's contract gate (contract 103, which the refusing subscription
 * stand-in never grants): the screens opened directly.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "ja-rJP")
public class AnnounceTimerTest {

    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    private static CommonDialogFragment dialogOf(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (CommonDialogFragment) activity.getSupportFragmentManager().findFragmentByTag(CommonDialogFragment.FRAGMENT_NAME);
    }

    /** The text of the list's counter row (after the latest row when there is one). */
    private static String counterOf(AnnounceTimerSettingTopActivity top) {
        RecyclerView list = top.findViewById(R.id.announceList);
        RecyclerView.Adapter adapter = list.getAdapter();
        int row = adapter.getItemCount() > 1 ? 1 : 0;
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(row));
        adapter.bindViewHolder(holder, row);
        return ((TextView) holder.itemView.findViewById(R.id.timer_item_count)).getText().toString();
    }

    /** The list counts no schedules, and without the announce contract adding one is refused. */
    @Test
    public void emptyListAndNoContractRefusesANewSchedule() {
        AnnounceTimerSettingTopActivity top = Robolectric.buildActivity(AnnounceTimerSettingTopActivity.class).setup().get();
        assertEquals("0 / 100", counterOf(top));

        top.findViewById(R.id.add_announce_timer_button).performClick();
        CommonDialogFragment refusal = dialogOf(top);
        assertNotNull(refusal);
        assertEquals(R.string.announce_setting_announce_translation_disable, refusal.getArguments().getInt("MESSAGE_ID"));
        assertNull(shadowOf(top).getNextStartedActivity());
    }

    /**
     * A schedule is made with a translated announcement (as the translation screen hands it on):
     * refused without a title, then kept, listed, shown on the latest screen and queued for the
     * timer.
     */
    @Test
    public void scheduleIsMadeListedAndQueued() throws Exception {
        History history = new History(1, "uuid-1");
        history.setOriginalPhrase("The next train leaves at ten");
        history.setFromLanguageId(LanguageEnum.LANG_JP.Index());
        MultiLanguageTranslation english = new MultiLanguageTranslation(1);
        english.setMsgId("m1");
        english.setToLanguageId(LanguageEnum.LANG_EN.Index());
        english.setTranslatedPhrase("ten at leaves train next The");
        history.addMultiLanguageTranslationList(english);
        // the speech of the translation, which the translation screen downloads before it hands the history on
        File speech = new ScnAudioDataController().getReadAudioDataPath(RuntimeEnvironment.getApplication(), "m1");
        speech.getParentFile().mkdirs();
        Files.write(speech.toPath(), new byte[44]);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        EventBus.getDefault().postSticky(new OnAnnounceTimerTranslationSelectEvent(history));

        AnnounceTimerSettingDetailActivity detail = Robolectric.buildActivity(AnnounceTimerSettingDetailActivity.class).setup().get();
        for (int day : new int[] {R.id.monday_button, R.id.tuesday_button, R.id.wednesday_button, R.id.thursday_button,
                R.id.friday_button, R.id.saturday_button, R.id.sunday_button}) {
            detail.findViewById(day).performClick();
        }
        detail.findViewById(R.id.register_button).performClick();
        CommonDialogFragment error = dialogOf(detail);
        assertTrue(error.getArguments().getString("MESSAGE_STR_ID")
                .contains(detail.getString(R.string.announce_setting_input_error_title)));
        error.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        ((EditText) detail.findViewById(R.id.title_edit_text)).setText("Departure");
        detail.findViewById(R.id.register_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());

        // The clock reaches the announcement: its time is brought to a second from now.
        AnnounceScheduleDataDAO times = new AnnounceScheduleDataDAO(Realm.getDefaultInstance());
        AnnounceScheduleData next = times.findNextSchedule();
        assertEquals("Departure", next.getAnnounceSchedule().getTitle());
        next.setStartingTime(new Date(System.currentTimeMillis() + 1000));
        times.update(next);

        AnnounceTimerSettingTopActivity top = Robolectric.buildActivity(AnnounceTimerSettingTopActivity.class).setup().get();
        assertEquals("1 / 100", counterOf(top));
        long end = System.currentTimeMillis() + 5000;
        while (top.getSupportFragmentManager().findFragmentByTag(AnnounceTimerPlayingDialogFragment.TAG) == null
                && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNotNull(top.getSupportFragmentManager().findFragmentByTag(AnnounceTimerPlayingDialogFragment.TAG));
        assertEquals(1, new AnnounceScheduleDAO(Realm.getDefaultInstance()).findPlayed().size());
        AnnounceTimerLatestActivity latest = Robolectric.buildActivity(AnnounceTimerLatestActivity.class).setup().get();
        assertTrue(((androidx.viewpager.widget.ViewPager) latest.findViewById(R.id.viewPager)).getAdapter().getCount() > 0);
    }
}
