package com.ixvano.android.voicetranslation.activity.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.SearchTextPhraseActivity;
import com.ixvano.android.voicetranslation.activity.SettingAddFixedPhraseActivity;
import com.ixvano.android.voicetranslation.activity.TopActivity;
import com.ixvano.android.voicetranslation.activity.dialog.HistorySelectDialog;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The top screen's phrase jobs, from TopActivity started by Intent after the preferences that the
 * start flow sets (terms accepted, features chosen), against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TopScreenTest {

    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        for (String key : new String[] {SubscriptionUtils.USE_FUNKTION_KEY_PHRASE, SubscriptionUtils.USE_FUNKTION_KEY_FAVORITE,
                SubscriptionUtils.USE_FUNKTION_KEY_HISTORY_ALL, SubscriptionUtils.USE_FUNKTION_KEY_HISTORY_FACE_TO_FACE,
                SubscriptionUtils.USE_FUNKTION_KEY_HISTORY_CONTINUOUS}) {
            SharedPreferencesUtils.setUseFunction(app, key, true);
        }
    }

    private TopActivity top() {
        TopActivity top = Robolectric.buildActivity(TopActivity.class, new Intent(app, TopActivity.class)).setup().get();
        idle();
        return top;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** Job 1 and 3: the phrase panel opens; its search opens the search screen, an empty query lists nothing. */
    @Test
    public void phrasePanelAndSearch() {
        TopActivity top = top();
        top.findViewById(R.id.fixed_phrase_area).performClick();
        idle();
        Fragment panel = top.getSupportFragmentManager().findFragmentById(R.id.panel);
        assertTrue(panel instanceof FixedPhrasePanelFragment);

        top.onSearchButtonClicked();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchTextPhraseActivity.class.getName(), search.getComponent().getClassName());
        SearchTextPhraseActivity screen = Robolectric.buildActivity(SearchTextPhraseActivity.class, search).setup().get();
        screen.onQueryTextChange("");
        RecyclerView list = screen.findViewById(R.id.listView);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Job 4: with no favourites the favourites button shows the empty notice instead of the panel. */
    @Test
    public void emptyFavouritesShowTheNotice() {
        TopActivity top = top();
        top.findViewById(R.id.favorite_area).performClick();
        idle();
        assertNotNull(dialog(top));
        assertEquals(null, top.getSupportFragmentManager().findFragmentById(R.id.panel));
    }

    /** Job 5: the history button offers the history kinds. */
    @Test
    public void historyOffersItsKinds() {
        TopActivity top = top();
        top.findViewById(R.id.history_area).performClick();
        idle();
        assertTrue(dialog(top) instanceof HistorySelectDialog);
    }

    /** Job 6: a link phrase without a URL is refused; with one it is stored and listed. */
    @Test
    public void ownLinkPhrase() {
        SettingAddFixedPhraseActivity add = Robolectric.buildActivity(SettingAddFixedPhraseActivity.class).setup().get();
        ((Spinner) add.findViewById(R.id.addPhraseCategorySpinner)).setSelection(0);
        add.findViewById(R.id.addPhraseButton).performClick();
        idle();
        assertNotNull(dialog(add));

        ((EditText) add.findViewById(R.id.addPhraseUrlEdit)).setText("https://example.org/");
        ((EditText) add.findViewById(R.id.addPhraseUrlTitleEdit)).setText("example");
        add.findViewById(R.id.addPhraseButton).performClick();
        idle();
        assertEquals(1L, new com.ixvano.android.voicetranslation.database.dao.LinkPhraseDAO().getCount());
    }
}
