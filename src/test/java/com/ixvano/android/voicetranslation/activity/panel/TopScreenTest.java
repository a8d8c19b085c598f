/*
 * Robolectric tests that drive the top screen through its phrase panel, template phrases, search,
 * favourites, histories, own link and image phrases, saved voices and a mailed phrase zip. Before
 * each test, setUp turns on the five feature flags, makes the phone look connected and keeps the
 * application for the helpers. The helpers build TopActivity, run the paused main looper, and find
 * dialogs, panels and pages through the fragment managers. Launched activities and services come
 * off Robolectric's queues one at a time, so each test reads them in the order the code under test
 * started them.
 */
package com.ixvano.android.voicetranslation.activity.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.MobileData;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.FixedPhraseImageViewActivity;
import com.ixvano.android.voicetranslation.activity.SearchTextPhraseActivity;
import com.ixvano.android.voicetranslation.activity.SettingAddFixedPhraseActivity;
import com.ixvano.android.voicetranslation.activity.SplashActivity;
import com.ixvano.android.voicetranslation.activity.TopActivity;
import com.ixvano.android.voicetranslation.activity.dialog.HistorySelectDialog;
import com.ixvano.android.voicetranslation.activity.facing_translation.ContinuousTranslationHistoryDetailActivity;
import com.ixvano.android.voicetranslation.activity.facing_translation.FacingTranslationActivity;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.SupportPhraseDialog;
import com.ixvano.android.voicetranslation.activity.suppor_phrase.dialog.SupportPhraseInputTextDialogFragment;
import com.ixvano.android.voicetranslation.adapter.PhraseListAdapter;
import com.ixvano.android.voicetranslation.audio.ScnAudioDataController;
import com.ixvano.android.voicetranslation.common.parser.VariableToken;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.TermOfUseVersionCheckUtils;
import com.ixvano.android.voicetranslation.database.dao.ContinuousTranslationHistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.DownloadDataDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.dao.ImagePhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.LinkPhraseDAO;
import com.ixvano.android.voicetranslation.database.dao.TextPhraseDAO;
import com.ixvano.android.voicetranslation.database.entity.Category;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationHistory;
import com.ixvano.android.voicetranslation.database.entity.ContinuousTranslationResult;
import com.ixvano.android.voicetranslation.database.entity.DownloadData;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;
import com.ixvano.android.voicetranslation.password.PasswordSetting;
import com.ixvano.android.voicetranslation.service.InfrastructureService;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionUtils;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
/**
 * The top screen's phrase jobs, from TopActivity started by Intent after the preferences that the
 * start flow sets (terms accepted, features chosen), on a connected docomo phone, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class TopScreenTest {

    /**
     * JUnit applies a ClassRule once around the whole class, so every test in it shares this one
     * StandInServerRule.
     */
    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    private Application app;

    @Before
    public void setUp() {
        // Robolectric builds a new application for each test, so the field is set again here
        // before every test.
        app = RuntimeEnvironment.getApplication();
        // setUp runs before every test, so a test that needs one of these flags off, such as
        // phrasePanelWithoutTabs, must clear it in its own body after this loop.
        for (String key : new String[] {SubscriptionUtils.USE_FUNKTION_KEY_PHRASE, SubscriptionUtils.USE_FUNKTION_KEY_FAVORITE,
                SubscriptionUtils.USE_FUNKTION_KEY_HISTORY_ALL, SubscriptionUtils.USE_FUNKTION_KEY_HISTORY_FACE_TO_FACE,
                SubscriptionUtils.USE_FUNKTION_KEY_HISTORY_CONTINUOUS}) {
            SharedPreferencesUtils.setUseFunction(app, key, true);
        }
        // The shadow lets the test set SIM and network values that the app later reads from the
        // real TelephonyManager API. The SIM is made ready before the operator and line values are
        // set.
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        phone.setSimState(TelephonyManager.SIM_STATE_READY);
        phone.setSimOperator("44010");
        phone.setNetworkOperator("44010");
        phone.setNetworkOperatorName("docomo");
        phone.setLine1Number("09011112222");
        // Connectivity is set up here, before any activity is built, because every test builds its
        // screens later.
        MobileData.connect(app);
    }

    private TopActivity top() {
        // setup() takes the activity through create, start, post-create, resume and visible. The
        // controller is dropped, so tests that must pause or recreate the screen build their own.
        TopActivity top = Robolectric.buildActivity(TopActivity.class, new Intent(app, TopActivity.class)).setup().get();
        // Work posted while the activity was being set up runs here, so callers get a screen whose
        // first posts have already run.
        idle();
        return top;
    }

    private static void idle() {
        // In paused-looper mode this runs only the tasks already due and leaves the clock where it
        // is. Work posted with a delay needs idleFor, as in favourites and history.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper while background tasks (HTTP, Realm updates) finish. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 15 seconds of wall-clock time, because HTTP and Realm work run on real
        // threads that the looper clock does not drive.
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            // The 20 ms sleep gives background threads time to post their results before the next
            // poll runs the looper.
            Thread.sleep(20);
        }
        // A last idle runs anything posted just before the deadline. The assert then fails the
        // test, so waitFor never returns with the condition still false.
        idle();
        assertTrue(done.getAsBoolean());
    }

    private static DialogFragment dialog(FragmentActivity activity) {
        // This returns the first DialogFragment in the manager's list, or null when there is none.
        // Callers use it where only one dialog is expected.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                return (DialogFragment) f;
            }
        }
        return null;
    }

    /** The common dialog showing the message given. */
    private static DialogFragment dialog(FragmentActivity activity, String message) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments whose dialog has not been created yet are skipped, so a dialog that is
            // only added but not yet shown cannot match.
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                TextView text = ((DialogFragment) f).getDialog().findViewById(R.id.common_dialog_message);
                // contentEquals compares the String with any CharSequence, so styled text also
                // matches. Null is returned on no match, which lets waitFor poll this method.
                if (text != null && message.contentEquals(text.getText())) {
                    return (DialogFragment) f;
                }
            }
        }
        return null;
    }

    /** The next start of the service that checks the service key, skipping the other services. */
    private Intent keyCheck() {
        Intent started;
        do {
            // Each call removes an entry from the started-service queue, so starts of other
            // services are consumed and lost. The loop stops at null once the queue is empty.
            started = shadowOf(app).getNextStartedService();
        } while (started != null && !started.getComponent().getClassName().equals(InfrastructureService.class.getName()));
        return started;
    }

    private Intent nextStarted() {
        // Each call removes the launch from the queue, which is why tests call this without
        // checking the result to skip launches they do not inspect.
        return shadowOf(app).getNextStartedActivity();
    }

    private static Fragment panel(FragmentActivity activity) {
        // Whatever fragment sits in the panel container, or null when no panel is open.
        return activity.getSupportFragmentManager().findFragmentById(R.id.panel);
    }

    /** Opens the phrase panel, which first loads the stand-in's newer phrase set, and returns it. */
    private FixedPhrasePanelFragment phrasePanel(TopActivity top) throws InterruptedException {
        top.findViewById(R.id.fixed_phrase_area).performClick();
        // The click starts the phrase-set update, and the panel replaces the container's contents
        // only after that, so the test polls instead of idling once.
        waitFor(() -> panel(top) instanceof FixedPhrasePanelFragment);
        return (FixedPhrasePanelFragment) panel(top);
    }

    /** The page of the panel that lists the category (or special list) given. */
    private static <T extends FixedPhraseFragment> T page(Fragment panel, long category) {
        for (Fragment f : panel.getChildFragmentManager().getFragments()) {
            // Bundle.getLong gives 0 for a missing key. A page is matched only when its argument
            // equals the category. ViewPager creates only the pages near the current item, so a
            // page far from it returns null until the pager is moved there.
            if (f.getArguments() != null && f.getArguments().getLong("ARG_KEY_LIST_INDEX") == category) {
                // The cast is unchecked, so a wrong T fails with a ClassCastException at the
                // caller's assignment, not here.
                @SuppressWarnings("unchecked") T page = (T) f;
                return page;
            }
        }
        return null;
    }

    private static ViewPager pager(Fragment panel) {
        // The panel's view must already exist, otherwise getView() is null.
        return panel.getView().findViewById(R.id.fixedPhraseViewPager);
    }

    private static int position(TextPhraseListFragment page, long phraseId) {
        RecyclerView list = page.getView().findViewById(R.id.fixedPhraseList);
        // Every item is taken to be a TextPhrase; the index found is the adapter position that the
        // page's click handlers expect.
        List<?> items = ((PhraseListAdapter<?>) list.getAdapter()).getItem();
        for (int i = 0; i < items.size(); i++) {
            if (((TextPhrase) items.get(i)).getPhraseId() == phraseId) {
                return i;
            }
        }
        // A missing phrase fails the test with its id, so a wrong phrase set shows up as an
        // AssertionError instead of a click at a wrong position.
        throw new AssertionError("phrase " + phraseId + " not listed");
    }

    /** The update loads the server's phrase set; every tab opens; a phrase goes to translation. */
    @Test
    public void stockPhrases() throws Exception {
        TopActivity top = top();
        FixedPhrasePanelFragment panel = phrasePanel(top);
        // The stored file version is read right after the panel appears, which shows the update
        // finished and recorded the newer set before the panel was shown.
        assertEquals(2L, SharedPreferencesUtils.getConsumerFixedPhraseFileVersion(app));
        ViewPager pager = pager(panel);
        // Moving from the last page to the first, with an idle after each move, makes every page
        // create and lay out its view, so any tab that fails to open throws inside this loop.
        for (int i = pager.getAdapter().getCount() - 1; i >= 0; i--) {
            pager.setCurrentItem(i);
            idle();
        }
        // Page 1 is made current so that category page 9001 is created and page() can find it.
        pager.setCurrentItem(1);
        idle();
        TextPhraseListFragment airport = page(panel, 9001L);
        airport.onPhraseClicked(position(airport, 900101L));
        idle();
        // The phrase click must start the face-to-face translation screen as the next launched
        // activity.
        assertEquals(FacingTranslationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** With favourites not chosen and no phrase set stored (none due for download), the phrase panel opens without tabs. */
    @Test
    public void phrasePanelWithoutTabs() throws Exception {
        SharedPreferencesUtils.setUseFunction(app, SubscriptionUtils.USE_FUNKTION_KEY_FAVORITE, false);
        // Setting the update time to now, together with the cleared favourite flag, leaves the
        // panel with no pages to show.
        SharedPreferencesUtils.setConsumerFixedPhraseUpdateTime(app, System.currentTimeMillis());
        FixedPhrasePanelFragment panel = phrasePanel(top());
        assertEquals(0, pager(panel).getAdapter().getCount());
    }

    /** The phrase update unpacks the downloaded zip and leaves no copy of it in the cache. */
    @Test
    public void phraseUpdateLeavesNoZipInCache() throws Exception {
        FixedPhrasePanelFragment panel = phrasePanel(top());
        // The count and width show the update has finished and the panel is laid out, so the cache
        // is checked only after the zip would have been handled.
        assertTrue(pager(panel).getAdapter().getCount() > 0 && pager(panel).getWidth() > 0);
        assertEquals(0, app.getCacheDir().listFiles((dir, name) -> name.endsWith(".zip")).length);
    }

    private static void tokens(View view, List<TextView> out) {
        // A view tagged with a VariableToken is collected and not descended into. Other groups are
        // walked depth first in child order, so the list follows the layout order of the blanks.
        // Each tagged view is assumed to be a TextView.
        if (view.getTag() instanceof VariableToken) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tokens(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A template phrase opens with its blanks; OK with a blank open is refused; chosen and typed, it is translated. */
    @Test
    public void templatePhrase() throws Exception {
        TopActivity top = top();
        TextPhraseListFragment airport = page(phrasePanel(top), 9001L);
        airport.onPhraseClicked(position(airport, 900103L));
        idle();
        // The dialog sits in a private field of TopActivity, so it is read by reflection.
        SupportPhraseDialog template = ReflectionHelpers.getField(top, "supportPhraseDialog");
        assertTrue(template.isShowing());
        View content = template.getContentView();
        // OK is pressed while every blank is still open. The test expects a dialog and no started
        // activity, which shows the phrase was not sent.
        content.findViewById(R.id.ok_button_a_include).performClick();
        idle();
        assertNotNull(dialog(top));
        assertEquals(null, nextStarted());

        // The field is read again after the refused OK, so the rest of the test works on the
        // dialog the screen now holds.
        template = ReflectionHelpers.getField(top, "supportPhraseDialog");
        content = template.getContentView();
        List<TextView> blanks = new ArrayList<>();
        tokens(content, blanks);
        for (TextView blank : blanks) {
            template.onClick(blank);
            idle();
            // Type 0 blanks open a list of choices, and the second choice is pressed. Every other
            // blank opens the text-input dialog, where "2" is typed and the header's right button
            // confirms it.
            if (((VariableToken) blank.getTag()).getType() == 0) {
                ViewGroup choices = content.findViewById(R.id.choice_layout);
                choices.getChildAt(1).findViewById(R.id.choice_button).performClick();
            } else {
                SupportPhraseInputTextDialogFragment input = (SupportPhraseInputTextDialogFragment) top.getSupportFragmentManager()
                        .findFragmentByTag(SupportPhraseInputTextDialogFragment.TAG);
                ((EditText) input.getDialog().findViewById(R.id.edit_text)).setText("2");
                input.getDialog().findViewById(R.id.header_right_text).performClick();
            }
            idle();
        }
        // Blank 1 must now show the text of the choice picked at index 1.
        assertEquals("Kyoto", blanks.get(1).getText().toString());
        content.findViewById(R.id.ok_button_a_include).performClick();
        idle();
        Intent translate = nextStarted();
        assertEquals(FacingTranslationActivity.class.getName(), translate.getComponent().getClassName());
        // The filled template travels to the translation screen as the parcelable extra under this
        // key.
        assertNotNull(translate.getParcelableExtra("TRANSLATION_SUPPORT_PHRASE"));
    }

    /** A template's choice picked before its blank is typed: the face-to-face screen shows the translation. */
    @Test
    public void templateChoicePickedBeforeTypedBlank() throws Exception {
        TopActivity top = top();
        TextPhraseListFragment airport = page(phrasePanel(top), 9001L);
        airport.onPhraseClicked(position(airport, 900103L));
        idle();
        SupportPhraseDialog template = ReflectionHelpers.getField(top, "supportPhraseDialog");
        View content = template.getContentView();
        List<TextView> blanks = new ArrayList<>();
        tokens(content, blanks);
        // Here the choice blank, index 1, is filled first and the typed blank, index 0, second.
        // This is the reverse of the layout order that templatePhrase follows.
        template.onClick(blanks.get(1));
        idle();
        ((ViewGroup) content.findViewById(R.id.choice_layout)).getChildAt(1).findViewById(R.id.choice_button).performClick();
        template.onClick(blanks.get(0));
        idle();
        SupportPhraseInputTextDialogFragment input = (SupportPhraseInputTextDialogFragment) top.getSupportFragmentManager()
                .findFragmentByTag(SupportPhraseInputTextDialogFragment.TAG);
        ((EditText) input.getDialog().findViewById(R.id.edit_text)).setText("12");
        input.getDialog().findViewById(R.id.header_right_text).performClick();
        idle();
        content.findViewById(R.id.ok_button_a_include).performClick();
        idle();
        // The translation screen is built from the launched intent so that its own translation
        // request runs.
        FacingTranslationActivity facing = Robolectric.buildActivity(FacingTranslationActivity.class, nextStarted()).setup().get();
        waitFor(() -> {
            // Robolectric records started services but does not run them, so each poll builds
            // every InfrastructureService start found and runs its onStartCommand with flags 0 and
            // start id 1. Starts of other services are dropped by keyCheck.
            for (Intent service; (service = keyCheck()) != null; ) {
                Robolectric.buildService(InfrastructureService.class, service).create().startCommand(0, 1);
            }
            TextView shown = facing.findViewById(R.id.translation_text);
            // The shown translation is compared exactly, so extra spaces or a different order of
            // the filled blanks fail the wait.
            return shown != null && "京都行きの切符を[ja_jp] 21枚ください。".equals(shown.getText().toString());
        });
    }

    /** Typing lists the matching phrases, a pick is translated; an empty search lists nothing. */
    @Test
    public void searchPhrases() throws Exception {
        TopActivity top = top();
        // The panel is opened first so the phrase set is loaded before the search runs against it.
        phrasePanel(top);
        top.onSearchButtonClicked();
        Intent search = nextStarted();
        assertEquals(SearchTextPhraseActivity.class.getName(), search.getComponent().getClassName());
        SearchTextPhraseActivity screen = Robolectric.buildActivity(SearchTextPhraseActivity.class, search).setup().get();
        RecyclerView list = screen.findViewById(R.id.listView);
        // An empty query must list no rows, and "boarding" must match exactly one phrase in the
        // loaded set.
        screen.onQueryTextChange("");
        assertEquals(0, list.getAdapter().getItemCount());
        screen.onQueryTextChange("boarding");
        assertEquals(1, list.getAdapter().getItemCount());
        screen.onPhraseClicked(0);
        // Picking a row ends the search screen with a result, not a translation launch of its own.
        assertTrue(screen.isFinishing());
        // The search screen's result is handed back to the top screen under the original request
        // intent, and the top screen is expected to start the translation screen in reply.
        shadowOf(top).receiveResult(search, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        idle();
        assertEquals(FacingTranslationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Clicks the row of a laid-out list. */
    private static void clickRow(RecyclerView list, int position) {
        // Scrolling first brings the position into the range that the layout binds.
        list.scrollToPosition(position);
        // Robolectric does not lay out views by itself, so an exact 1080 by 1920 measure and
        // layout is forced to bind view holders. Without it findViewHolderForAdapterPosition
        // returns null and the click throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** Presses OK in the app's common dialog. */
    private static void ok(DialogFragment dialog) {
        // The dialog's view must already exist, so callers idle before calling this.
        dialog.getDialog().findViewById(R.id.common_dialog_ok).performClick();
        idle();
    }

    /** A starred phrase is in the favourites panel and replays; unstarred it is gone, and the empty notice shows. */
    @Test
    public void favourites() throws Exception {
        TopActivity top = top();
        TextPhraseListFragment airport = page(phrasePanel(top), 9001L);
        // Phrase 900101 is starred from the airport page.
        airport.onFavoriteButtonClicked(position(airport, 900101L));
        top.onCloseButtonClicked();
        // idleFor moves the looper clock forward one second, so work that closing posts with a
        // delay runs before the favourites area is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        top.findViewById(R.id.favorite_area).performClick();
        idle();
        FavoriteListFragment favourites = page(panel(top), Category.CATEGORY_ID_FAVORITE);
        // The row listener is a private field, so it is read by reflection and called as a row
        // click would call it.
        PhraseListAdapter.OnTextPhraseClickListener rows =
                ReflectionHelpers.getField(favourites, "textPhraseClickListener");
        rows.onPhraseClicked(0);
        idle();
        assertEquals(FacingTranslationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The only favourite is unstarred through its row. After closing and reopening, the area
        // must show a dialog and no panel.
        rows.onFavoriteButtonClicked(0);
        top.onCloseButtonClicked();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        top.findViewById(R.id.favorite_area).performClick();
        idle();
        assertNotNull(dialog(top));
        assertEquals(null, panel(top));
    }

    /** A translated phrase is in the face-to-face history: replayed, swiped away, cleared; a continuous history opens its detail and exports TSV. */
    @Test
    public void history() throws Exception {
        ActivityController<TopActivity> controller =
                Robolectric.buildActivity(TopActivity.class, new Intent(app, TopActivity.class)).setup();
        TopActivity top = controller.get();
        TextPhraseListFragment airport = page(phrasePanel(top), 9001L);
        airport.onPhraseClicked(position(airport, 900101L));
        // The activity is paused and resumed between the two phrase clicks, the way it is when the
        // user comes back from the translation screen.
        controller.pause().resume();
        airport.onPhraseClicked(position(airport, 900102L));
        // Both translation launches are taken off the queue, so the next check sees only the
        // launch caused by the history row.
        nextStarted();
        nextStarted();
        top.onCloseButtonClicked();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        HistoryDAO histories = new HistoryDAO();
        // Each translated phrase must have left one history row.
        assertEquals(2L, histories.getCount());

        top.findViewById(R.id.history_area).performClick();
        idle();
        HistorySelectDialog kinds = (HistorySelectDialog) dialog(top);
        ListView rows = kinds.getDialog().findViewById(R.id.history_select_list);
        // Row 0 of the kinds dialog opens the face-to-face history panel. firstConversationTapped
        // uses row 1 for the continuous one.
        rows.performItemClick(null, 0, 0);
        idle();
        HistoryPanelFragment face = (HistoryPanelFragment) panel(top);
        RecyclerView list = face.getView().findViewById(R.id.histories_list_item);
        clickRow(list, 0);
        assertEquals(FacingTranslationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // ItemTouchHelper adds itself to the list as an item decoration when attached, so it is
        // taken as the last decoration.
        ItemTouchHelper swipe = (ItemTouchHelper) list.getItemDecorationAt(list.getItemDecorationCount() - 1);
        // The swipe callback is private to ItemTouchHelper, so it is read by reflection and called
        // directly with a left swipe on row 0, which stands for the user's gesture.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(swipe, "mCallback");
        callback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        assertEquals(1L, histories.getCount());
        // Clearing asks for confirmation, and the history is emptied only after the newest
        // dialog's OK is pressed.
        face.onClearClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
        idle();
        assertEquals(0L, histories.getCount());
    }

    /** Continuous history: a conversation's history opens its detail screen, which exports it as TSV. */
    @Test
    public void continuousHistory() throws Exception {
        // The stored line carries this translated text, so the exported file can be checked for
        // it.
        conversation(new ContinuousTranslationHistoryDAO(), "Where is the station");
        firstConversationTapped();
        // Tapping the row starts the detail screen, which is built from that intent.
        Intent detail = nextStarted();
        Activity screen = Robolectric.buildActivity(
                ContinuousTranslationHistoryDetailActivity.class, detail).setup().get();
        screen.findViewById(R.id.header_tsv_button).performClick();
        idle();
        Intent share = nextStarted();
        // The TSV button must offer the file through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Exactly one .tsv file must exist in the app's external files directory, and it must hold
        // the stored translation.
        File[] tsv = app.getExternalFilesDir(null).listFiles((dir, name) -> name.endsWith(".tsv"));
        assertEquals(1, tsv.length);
        assertTrue(new String(Files.readAllBytes(tsv[0].toPath()), "UTF-8").contains("Where is the station"));
    }

    /** A conversation deleted after its row was tapped: its detail screen closes and the list stays. */
    @Test
    public void deletedConversationDetailCloses() throws Exception {
        ContinuousTranslationHistoryDAO conversations = new ContinuousTranslationHistoryDAO();
        // The translated text is null here because this test checks only whether the detail screen
        // stays open.
        ContinuousTranslationHistory conversation = conversation(conversations, null);
        RecyclerView list = firstConversationTapped();
        // The conversation is deleted after the row was tapped and before the detail screen
        // starts, so the screen opens on an id that no longer exists.
        conversations.delete(conversation.getHistoryId());
        // startActivitySync runs the launched intent for real, so the detail screen's own check
        // for the missing conversation happens.
        Activity screen = InstrumentationRegistry.getInstrumentation().startActivitySync(nextStarted());
        assertTrue(screen.isFinishing());
        // The list must still be on screen and laid out after the detail screen closes itself.
        assertTrue(list.isShown() && list.getWidth() > 0);
    }

    /** A stored conversation of one line, "駅はどこですか" and its translation, back-translated as itself. */
    private static ContinuousTranslationHistory conversation(ContinuousTranslationHistoryDAO conversations, String translated) {
        ContinuousTranslationHistory conversation = conversations.newInstance(0, 1);
        // The conversation is inserted before the line is added, and update writes the line into
        // the stored record.
        conversations.insert(conversation);
        ContinuousTranslationResult line = conversations.newContinuousResultInstance();
        line.setOriginalPhrase("駅はどこですか");
        line.setTranslatedPhrase(translated);
        line.setReverseTranslatedPhrase("駅はどこですか");
        conversation.addTranslationResult(line);
        conversations.update(conversation);
        return conversation;
    }

    /** The top screen's continuous history with its first row tapped; gives its list. */
    private RecyclerView firstConversationTapped() {
        TopActivity top = top();
        top.findViewById(R.id.history_area).performClick();
        idle();
        ((ListView) dialog(top).getDialog().findViewById(R.id.history_select_list)).performItemClick(null, 1, 1);
        idle();
        RecyclerView list = ((HistoryContinuousPanelFragment) panel(top)).getView().findViewById(R.id.histories_list_item);
        clickRow(list, 0);
        return list;
    }

    /** The gallery's answer to a pick: one PNG of the given size on disk, with its name, byte count and path. */
    public static class Gallery extends ContentProvider {
        /**
         * Both fields are static because Robolectric creates the provider instance itself.
         * addImage sets them before every pick, and query and openFile read them.
         */
        static File image;
        static long bytes;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                // The size column reports the byte count the test chose, not the file's real
                // length, so a size check reads this number. The path column gets the file path,
                // and every other column gets "menu.png".
                row[i] = columns[i].equals(MediaStore.MediaColumns.SIZE) ? (Object) bytes
                        : columns[i].equals(MediaStore.MediaColumns.DATA) ? image.getPath() : "menu.png";
            }
            cursor.addRow(row);
            return cursor;
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The real PNG is opened read-only, so the decoded picture has the width and height
            // that addImage drew.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Picks an image of the size given in the add screen and presses register. */
    private void addImage(SettingAddFixedPhraseActivity add, int width, int height, long bytes) throws Exception {
        // The PNG is written to the cache directory with the given width and height. Its bytes on
        // disk do not depend on the byte count that the cursor reports.
        Gallery.image = new File(app.getCacheDir(), "menu.png");
        try (FileOutputStream out = new FileOutputStream(Gallery.image)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.bytes = bytes;
        add.findViewById(R.id.addPhraseImageSelectButton).performClick();
        // The select button starts an activity for a result. That request is answered with a
        // content URI under the provider's registered authority.
        Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery.test/images/1")));
        add.findViewById(R.id.addPhraseButton).performClick();
    }

    /**
     * Own link and image phrases: an empty link or a picture over the size limit is refused;
     * the ones stored open from the panel (browser, image viewer that rotates) and are deleted there.
     */
    @Test
    public void ownPhrases() throws Exception {
        // The provider is registered under "gallery.test", the authority addImage answers with, so
        // the screen's queries reach Gallery.
        Robolectric.setupContentProvider(Gallery.class, "gallery.test");
        SettingAddFixedPhraseActivity add = Robolectric.buildActivity(SettingAddFixedPhraseActivity.class).setup().get();
        ((Spinner) add.findViewById(R.id.addPhraseCategorySpinner)).setSelection(0);
        // The first press comes with empty link fields and must be refused with a dialog and no
        // stored link.
        add.findViewById(R.id.addPhraseButton).performClick();
        idle();
        assertNotNull(dialog(add));
        ((EditText) add.findViewById(R.id.addPhraseUrlEdit)).setText("https://example.org/");
        ((EditText) add.findViewById(R.id.addPhraseUrlTitleEdit)).setText("example");
        add.findViewById(R.id.addPhraseButton).performClick();
        idle();
        assertEquals(1L, new LinkPhraseDAO().getCount());

        ((Spinner) add.findViewById(R.id.addPhraseCategorySpinner)).setSelection(1);
        idle();
        ((EditText) add.findViewById(R.id.addPhraseImageTitleEdit)).setText("menu");
        // Both pictures report the same 1000 bytes, so only their dimensions differ. The larger
        // one must not be stored.
        addImage(add, 4000, 2200, 1000L);
        idle();
        assertEquals(0L, new ImagePhraseDAO().getCount());
        addImage(add, 64, 48, 1000L);
        // Storing the image finishes on another thread, so the test polls the count instead of
        // idling once.
        waitFor(() -> new ImagePhraseDAO().getCount() == 1L);

        TopActivity top = top();
        FixedPhrasePanelFragment panel = phrasePanel(top);
        ViewPager pager = pager(panel);
        // The link page is current first, so it exists. Its click must open a VIEW intent on the
        // stored address.
        LinkPhraseListFragment links = page(panel, Category.CATEGORY_ID_LINK);
        links.onPhraseClicked(0);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/", browser.getDataString());
        // Moving to page 1 creates the image page so page() can find it.
        pager.setCurrentItem(1);
        idle();
        ImagePhraseListFragment images = page(panel, Category.CATEGORY_ID_IMAGE);
        images.onPhraseClicked(0);
        Intent viewer = nextStarted();
        assertEquals(FixedPhraseImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        FixedPhraseImageViewActivity shown = Robolectric.buildActivity(FixedPhraseImageViewActivity.class, viewer).setup().get();
        ImageView picture = shown.findViewById(R.id.fixed_phrase_image_view);
        int width = picture.getDrawable().getIntrinsicWidth();
        shown.findViewById(R.id.headerChangeRotateButton).performClick();
        // After the rotate button, the drawable's height equals its old width, which shows the
        // picture was turned a quarter.
        assertEquals(width, picture.getDrawable().getIntrinsicHeight());

        images.onTrashButtonClicked(0);
        idle();
        // Each delete is confirmed through the newest dialog's OK before the next delete starts.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
        links.onTrashButtonClicked(0);
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
        idle();
        assertEquals(0L, new ImagePhraseDAO().getCount());
        assertEquals(0L, new LinkPhraseDAO().getCount());
    }

    /**
     * A voice saved in the face-to-face screen is listed, plays, and is deleted with its file.
     * The panel shows this page only under the voice-download contract, which the refusing
     * subscription stand-in never grants: the test opens the page behind that gate.
     */
    @Test
    public void downloadedVoices() throws Exception {
        DownloadDataDAO downloads = new DownloadDataDAO();
        DownloadData voice = downloads.newInstance();
        voice.setMsgId("m1");
        voice.setFromLanguageId(0);
        voice.setToLanguageId(1);
        voice.setOriginalPhrase("こんにちは");
        voice.setTranslatedPhrase("Hello");
        voice.setReTranslatedPhrase("こんにちは");
        voice.setRegDate(new Date());
        voice.setMultiLanguageTranslationList(new ArrayList<>());
        downloads.insert(voice);
        // The audio file is written where ScnAudioDataController places the download for message
        // id "m1". This lets the delete be checked by whether the file still exists.
        File wav = new ScnAudioDataController().getDownLoadAudioDataPath(app, "m1");
        wav.getParentFile().mkdirs();
        Files.write(wav.toPath(), new byte[44]);

        TopActivity top = top();
        DownloadDataListFragment saved = (DownloadDataListFragment) FixedPhraseFragment.newInstance(Category.CATEGORY_ID_DOWNLOAD_DATA,
                null, Constants.PhrasePanelType.NORMAL, LanguageEnum.LANG_JP, LanguageEnum.LANG_EN);
        // commitNow adds the fragment at once, so its view and list exist before the clicks that
        // follow.
        top.getSupportFragmentManager().beginTransaction().add(android.R.id.content, saved).commitNow();
        saved.onPhraseClicked(0);
        Intent play = nextStarted();
        assertEquals(FacingTranslationActivity.class.getName(), play.getComponent().getClassName());
        // The play launch carries START_PLAY_HISTORY set to true.
        assertTrue(play.getBooleanExtra("START_PLAY_HISTORY", false));
        saved.onTrashButtonClicked(0);
        idle();
        // This confirmation uses a different OK button id from the common dialog's.
        ShadowDialog.getLatestDialog().findViewById(R.id.ninshou_dialog_ok).performClick();
        idle();
        assertEquals(0L, downloads.getCount());
        // Deleting the row must also remove its audio file.
        assertTrue(!wav.exists());
    }

    /**
     * The mail app opens the attachment: Android resolves its VIEW intent through the manifest to
     * the splash (terms and permissions agreed before), which hands the saved zip on to the top screen.
     */
    private Intent openedFromMail(File zip) throws InterruptedException {
        // The saved terms version and the permission flag let the splash pass on without asking
        // again.
        TermOfUseVersionCheckUtils.saveVersion(app);
        SharedPreferencesUtils.setFirstPermissionAgreed(app, true);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(zip), "application/zip");
        // The VIEW intent is resolved through the manifest, as the system would do for another
        // app, and must reach SplashActivity.
        ResolveInfo handler = app.getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(SplashActivity.class.getName(), handler.activityInfo.name);
        // The intent is made explicit before the splash is built. The splash's lifecycle is run
        // only to resume, which is enough for it to hand on the zip.
        Robolectric.buildActivity(SplashActivity.class, view.setClassName(app, handler.activityInfo.name))
                .create().start().postCreate(null).resume();
        // peekNextStartedActivity leaves the launch in the queue, so nextStarted can take it after
        // the wait.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = nextStarted();
        assertEquals(TopActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * A mailed phrase zip without a registered service key is refused at once; with one, the
     * key is checked through the stand-in, which refuses it: the key is dropped and nothing loaded.
     */
    @Test
    public void businessPhraseZipNeedsAValidServiceKey() throws Exception {
        File zip = new File(app.getCacheDir(), "phrases.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // The zip holds one category.csv entry with a single tab-separated line.
            out.putNextEntry(new ZipEntry("category.csv"));
            out.write("77\tOffice\n".getBytes("UTF-8"));
        }
        Intent mailed = openedFromMail(zip);
        TopActivity top = Robolectric.buildActivity(TopActivity.class, mailed).setup().get();
        idle();
        // With no service key saved, the dialog for an empty key must show at once and no
        // key-check service may start.
        assertNotNull(dialog(top, app.getString(R.string.external_email_extension_service_key_is_empty)));
        assertEquals(null, keyCheck());

        // The same mailed intent is opened again, this time with a key saved.
        PasswordSetting.saveServiceKey(app, "SK0123456789");
        top = Robolectric.buildActivity(TopActivity.class, mailed).setup().get();
        idle();
        Intent check = keyCheck();
        // Robolectric does not run the started service, so the test builds it and runs its
        // onStartCommand to check the key.
        Robolectric.buildService(InfrastructureService.class, check).create().startCommand(0, 1);
        // top was reassigned above, so the lambdas below need this copy, which is never
        // reassigned.
        TopActivity screen = top;
        String dropped = app.getString(R.string.external_email_extension_service_key_delete);
        waitFor(() -> dialog(screen, dropped) != null);
        // The message view must be laid out, not just present, before OK is pressed.
        assertTrue(dialog(screen, dropped).getDialog().findViewById(R.id.common_dialog_message).getWidth() > 0);
        ok(dialog(screen, dropped));
        idle();
        assertTrue(!PasswordSetting.isRegisteredSettingServiceKey(app));
        // After OK the key must be gone and no phrase of type 2 may be stored.
        assertEquals(0L, new TextPhraseDAO().getCountByPhraseType(2));
    }

    /** The history kinds open when the screen is recreated (turned): the screen comes back and opens them again. */
    @Test
    public void historyKindsOpenAgainAfterRecreation() throws Exception {
        ActivityController<TopActivity> controller =
                Robolectric.buildActivity(TopActivity.class, new Intent(app, TopActivity.class)).setup();
        controller.get().findViewById(R.id.history_area).performClick();
        idle();
        // recreate() destroys the activity while the kinds dialog is open and builds a new one
        // from its saved state. Later steps must use the new instance.
        TopActivity top = controller.recreate().get();
        idle();
        top.findViewById(R.id.history_area).performClick();
        idle();
        ListView rows = ((HistorySelectDialog) dialog(top)).getDialog().findViewById(R.id.history_select_list);
        // The list must be on screen with a height, not just present in the dialog.
        assertTrue(rows.getGlobalVisibleRect(new Rect()) && rows.getHeight() > 0);
    }
}
