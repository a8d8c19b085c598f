package com.ixvano.android.voicetranslation.activity.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.SearchTextPhraseActivity;
import com.ixvano.android.voicetranslation.activity.SettingAddFixedPhraseActivity;
import com.ixvano.android.voicetranslation.activity.TopActivity;
import com.ixvano.android.voicetranslation.activity.dialog.HistorySelectDialog;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.dialog.SupportPhraseInputTextDialogFragment;
import com.ixvano.android.voicetranslation.common.parser.VariableToken;
import com.ixvano.android.voicetranslation.database.dao.LinkPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The top screen's phrase jobs, from TopActivity started by Intent after the preferences that the
 * start flow sets (terms accepted, features chosen), on a connected docomo phone, against the
 * stand-in server.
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
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setSimOperator("44010");
        phone.setNetworkOperator("44010");
        phone.setNetworkOperatorName("docomo");
        phone.setLine1Number("09011112222");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities mobile = ShadowNetworkCapabilities.newInstance();
        shadowOf(mobile).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(mobile).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), mobile);
    }

    private TopActivity top() {
        TopActivity top = Robolectric.buildActivity(TopActivity.class, new Intent(app, TopActivity.class)).setup().get();
        idle();
        return top;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while background tasks (HTTP, Realm updates) finish. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static Fragment panel(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.panel);
    }

    /** Opens the phrase panel, which first loads the stand-in's newer phrase set, and returns it. */
    private FixedPhrasePanelFragment phrasePanel(TopActivity top) throws InterruptedException {
        top.findViewById(R.id.fixed_phrase_area).performClick();
        waitFor(() -> panel(top) instanceof FixedPhrasePanelFragment);
        return (FixedPhrasePanelFragment) panel(top);
    }

    /** The page of the panel that lists the category (or special list) given. */
    private static <T extends FixedPhraseFragment> T page(Fragment panel, long category) {
        for (Fragment f : panel.getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getLong("ARG_KEY_LIST_INDEX") == category) {
                @SuppressWarnings("unchecked") T page = (T) f;
                return page;
            }
        }
        return null;
    }

    private static ViewPager pager(Fragment panel) {
        return panel.getView().findViewById(R.id.fixedPhraseViewPager);
    }

    private static int position(TextPhraseListFragment page, long phraseId) {
        RecyclerView list = page.getView().findViewById(R.id.fixedPhraseList);
        List<?> items = ((com.ixvano.android.voicetranslation.adapter.PhraseListAdapter<?>) list.getAdapter()).getItem();
        for (int i = 0; i < items.size(); i++) {
            if (((com.ixvano.android.voicetranslation.database.entity.TextPhrase) items.get(i)).getPhraseId() == phraseId) {
                return i;
            }
        }
        throw new AssertionError("phrase " + phraseId + " not listed");
    }

    /** Job 1: the update loads the server's phrase set; every tab opens; a phrase goes to translation. */
    @Test
    public void stockPhrases() throws Exception {
        TopActivity top = top();
        FixedPhrasePanelFragment panel = phrasePanel(top);
        assertEquals(2L, SharedPreferencesUtils.getConsumerFixedPhraseFileVersion(app));
        ViewPager pager = pager(panel);
        for (int i = pager.getAdapter().getCount() - 1; i >= 0; i--) {
            pager.setCurrentItem(i);
            idle();
        }
        pager.setCurrentItem(1);
        idle();
        TextPhraseListFragment airport = page(panel, 9001L);
        airport.onPhraseClicked(position(airport, 900101L));
        idle();
        assertEquals(FacingTranslationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 3: typing lists the matching phrases, a pick is translated; an empty search lists nothing. */
    @Test
    public void searchPhrases() throws Exception {
        TopActivity top = top();
        phrasePanel(top);
        top.onSearchButtonClicked();
        Intent search = nextStarted();
        assertEquals(SearchTextPhraseActivity.class.getName(), search.getComponent().getClassName());
        SearchTextPhraseActivity screen = Robolectric.buildActivity(SearchTextPhraseActivity.class, search).setup().get();
        RecyclerView list = screen.findViewById(R.id.listView);
        screen.onQueryTextChange("");
        assertEquals(0, list.getAdapter().getItemCount());
        screen.onQueryTextChange("boarding");
        assertEquals(1, list.getAdapter().getItemCount());
        screen.onPhraseClicked(0);
        assertTrue(screen.isFinishing());
        shadowOf(top).receiveResult(search, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idle();
        assertEquals(FacingTranslationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Job 4: with no favourites the favourites button shows the empty notice instead of the panel. */
    @Test
    public void emptyFavouritesShowTheNotice() {
        TopActivity top = top();
        top.findViewById(R.id.favorite_area).performClick();
        idle();
        assertNotNull(dialog(top));
        assertEquals(null, panel(top));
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
        assertEquals(1L, new LinkPhraseDAO().getCount());
    }
}
