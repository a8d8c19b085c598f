/*
 * Drives the card-UI screens under Robolectric: each test seeds what it needs (Realm history or
 * favourites, the phrasebook or Omotenashi databases, telephony and network shadows), builds its
 * activity from an intent, then clicks views and checks what the screen shows, stores or returns.
 * Asynchronous work is reached by polling rather than callbacks: rows, tap, Saved.await and the
 * loop in the first Omotenashi test run the main looper in 20 ms steps for up to 100 tries, and
 * waitFor does the same for up to 20 seconds while also handing any services the app started to
 * ScnServices. The helpers device, main and shown are shared by the tests.
 */
package com.ixvano.android.voicetranslation.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvano.android.voicetranslation.MobileData;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.ScnServices;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.activity.remote_translation.FakeContactsProvider;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponShopList;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhrasebookList;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhrasebookPathInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiPhrasebookPathList;
import com.ixvano.android.voicetranslation.bean.OmotenashiShopInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiShopList;
import com.ixvano.android.voicetranslation.card.RemoteUseCard;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.dao.HistoryDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
import com.ixvano.android.voicetranslation.database.entity.History;
import com.ixvano.android.voicetranslation.storage.FavoritesController;
import com.ixvano.android.voicetranslation.storage.OmotenashiController;
import com.ixvano.android.voicetranslation.storage.PhraseBookController;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import io.realm.Realm;
import standin.server.ScnStandIn;

/** The screens of the older version (card UI), each started by an intent to its declared activity. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /** Permissions granted, a docomo SIM (the old main screen's drawer shows only for one). */
    private static Application device() throws Exception {
        // Every test calls this before touching the app's storage or screens, so the permission
        // and SIM state below hold in each one.
        Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the manifest, so every permission the
        // app declares is granted and no screen stops at a permission request.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        // Sets the SIM operator code that the app reads when it decides whether the SIM qualifies.
        shadowOf(tm).setSimOperator("44010");
        shadowOf(tm).setImei("358663040000000");
        return app;
    }

    /**
     * The old main screen comes up with the stage, which shows the history's card, and the
     * face-to-face console; speaking asks for the right to use, which stays closed (the store
     * answers unpaid); the drawer switches to the image mode.
     */
    @Test
    public void oldMainScreenSwitchesModesUpToTheClosedRightToUse() throws Exception {
        Application app = device();
        // A null call start stores the card without a call time, unlike
        // callAfterMidnightShowsHourZero, which passes the same date for both.
        historyCard(new java.util.Date(), null);
        InterpreterPhoneMainActivity main = main(app);
        // The fragment is looked up by the tag the activity gives it, so a renamed tag makes this
        // check fail even when the stage is shown.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("InterpreterPhoneMainActivity.Stage") instanceof StageFragment);
        ListView stage = main.findViewById(R.id.parts_stage_listview);
        assertTrue(shown(stage.getChildAt(1))); // after the date stamp, the phrase's card
        assertTrue(console(main) instanceof FacingUseFragment);

        // Tapping the voice-input button without a right to use leaves the screen in the state
        // spelled UNAVILABLE, after the looper runs the click's posted work.
        main.findViewById(R.id.parts_facinguse_manipulator_normal_bt_input_voice_src).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InterpreterPhoneMainActivity.State.UNAVILABLE, InterpreterPhoneMainActivity.sCurrentState);

        ListView drawer = main.findViewById(R.id.left_drawer);
        // Drawer item 2 picks the image mode; the telephone test uses item 1 for telephone mode.
        drawer.performItemClick(drawer, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InterpreterPhoneMainActivity.Mode.IMAGE_USE, main.getCurrentMode());
        assertTrue(console(main) instanceof ImageUseFragment);
    }

    /**
     * Telephone mode, after its first-time warning, opens the telephone console, whose partner
     * button opens the old phone book; a contact tapped there is dialled on the docomo route. In
     * the call (off hook) the old main screen, back in front, opens the console's call state; speak,
     * then finish, puts the phrase that the SCN stand-in heard, with its translation, on the stage as
     * a card. A tall screen: the console's layouts leave the stage room only there.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    public void oldMainScreenTalksOnTheTelephone() throws Exception {
        Application app = device();
        ShadowTelephonyManager phone = shadowOf(app.getSystemService(TelephonyManager.class));
        // This device identifier replaces the one set in device(), so the remote-use checks run
        // against the model named in the comment.
        phone.setImei("352000000000000"); // a model that blocks no remote use
        phone.setNetworkOperatorName("NTT DOCOMO");
        phone.setLine1Number("09011112222"); // a docomo SIM's own 11 digits
        // With Wi-Fi off and the active network made cellular below, the telephone console sees
        // the mobile-data connection that its network checks look for.
        app.getSystemService(android.net.wifi.WifiManager.class).setWifiEnabled(false);
        MobileData.connect(app);
        // Registering the fake under the contacts authority sends the phone book's
        // ContactsContract queries to the two contacts added next.
        FakeContactsProvider contacts = Robolectric.setupContentProvider(FakeContactsProvider.class,
                android.provider.ContactsContract.AUTHORITY);
        contacts.addContact("1", "Sato Hanako", "さとう", "090-3333-4444");
        contacts.addContact("2", "Ito Ken", "いとう", "090-5555-6666");
        ActivityController<InterpreterPhoneMainActivity> screen = Robolectric.buildActivity(InterpreterPhoneMainActivity.class,
                new Intent(app, InterpreterPhoneMainActivity.class)).setup();
        InterpreterPhoneMainActivity main = screen.get();
        ListView drawer = main.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Confirms the first-time warning dialog; without this click the console stays on the
        // previous mode.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(console(main) instanceof RemoteUseFragment);
        // Frames wait for the clock, as on a device: the stage's smooth scroll posts itself each frame.
        ShadowChoreographer.setPaused(true);
        android.view.View partner = main.findViewById(R.id.parts_remoteuse_partner_selector_bt_partner_select);
        // The partner button is enabled only once the console's startup work finishes, so the test
        // waits for it instead of clicking at once.
        waitFor(app, partner::isEnabled);
        assertTrue(shown(partner));
        partner.performClick();
        // A one-element array lets the lambda store the intent it found, since a lambda cannot
        // assign a local variable.
        Intent[] started = new Intent[1];
        waitFor(app, () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(RemotePhoneBookActivity.class.getName(), started[0].getComponent().getClassName());

        // The phone book is built from the captured intent, so it sees the extras the main screen
        // put there.
        RemotePhoneBookActivity book = Robolectric.buildActivity(RemotePhoneBookActivity.class, started[0]).setup().get();
        waitFor(app, () -> book.findViewById(android.R.id.list) != null
                && ((ListView) book.findViewById(android.R.id.list)).getChildCount() > 1);
        ListView list = book.findViewById(android.R.id.list);
        java.util.List<String> names = new java.util.ArrayList<>();
        android.view.View sato = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            android.view.View row = list.getChildAt(i);
            // Only visible rows carrying a view tagged dial count as contacts; any other row in
            // the list is skipped.
            if (row.findViewWithTag("dial") != null && shown(row)) {
                names.add(((android.widget.TextView) row.findViewWithTag("text")).getText().toString());
                // Keeps the row of Sato Hanako so it can be tapped after the name check.
                sato = names.get(names.size() - 1).equals("Sato Hanako") ? row : sato;
            }
        }
        // Sorting makes the comparison independent of the order in which the list shows the
        // contacts.
        java.util.Collections.sort(names);
        assertEquals(java.util.Arrays.asList("Ito Ken", "Sato Hanako"), names);
        list.performItemClick(sato, list.getPositionForView(sato), 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The dial intent goes through the application, so it is read from the application's
        // shadow, not the phone book's.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // Japanese to English adds the route's code 13806 before the number, hyphens dropped.
        assertEquals("tel:1380609033334444", call.getDataString());

        // Puts the telephony shadow into the off-hook state with the dialled number, as if the
        // call had connected.
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "1380609033334444");
        // Pausing and resuming replays the main screen returning to the front after the dialler,
        // which is where it reads the call state.
        screen.pause().resume();
        waitFor(app, () -> InterpreterPhoneMainActivity.sCurrentState == InterpreterPhoneMainActivity.State.IDLE_REMOTE);
        android.view.View speak = main.findViewById(R.id.parts_common_manipulator_voice_start_bt_input_voice_start);
        assertTrue(shown(speak) && speak.isEnabled());

        speak.performClick();
        waitFor(app, () -> InterpreterPhoneMainActivity.sCurrentState == InterpreterPhoneMainActivity.State.INPUTTING_VOICE);
        ScnStandIn.speak(false, voice());
        main.findViewById(R.id.parts_common_manipulator_voice_finish_bt_input_voice_finish).performClick();
        ListView stage = main.findViewById(R.id.parts_stage_listview);
        RemoteUseCard[] card = new RemoteUseCard[1];
        // A card may appear before its translation arrives, so the wait lasts until the newest
        // call card has translated text.
        waitFor(app, () -> (card[0] = lastRemoteCard(stage)) != null && card[0].getTextTranslated() != null);
        // With frames paused, the smooth scroll advances only as idleFor moves the clock; waiting
        // for the last row keeps the new card laid out before shown() is checked.
        waitFor(app, () -> stage.getLastVisiblePosition() == stage.getCount() - 1);
        // The check accepts any text made only of hiragana in the range ぁ to ん, and prints the
        // text when it fails.
        assertTrue(card[0].getTextOriginal(), card[0].getTextOriginal().matches("[ぁ-ん]+"));
        assertTrue(card[0].getTextTranslated(), card[0].getTextTranslated().startsWith("[en] "));
        // Both texts must be found in a view that is really visible on the stage, not only held by
        // the adapter.
        for (String text : new String[] {card[0].getTextOriginal(), card[0].getTextTranslated()}) {
            java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
            stage.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
            assertTrue(text, !found.isEmpty() && shown(found.get(0)));
        }
        // Stops the services that waitFor started during this test.
        services.destroy();
    }

    /** The enlarged card view pages through the cards it is given and inverts its colours. */
    @Test
    public void enlargedCardsPageAndInvert() throws Exception {
        Application app = device();
        java.util.ArrayList<String> originals = new java.util.ArrayList<>(java.util.Arrays.asList("こんにちは", "ありがとう"));
        java.util.ArrayList<String> translated = new java.util.ArrayList<>(java.util.Arrays.asList("Hello", "Thank you"));
        java.util.ArrayList<String> languages = new java.util.ArrayList<>(java.util.Arrays.asList("ja", "ja"));
        // The five list extras run in parallel: index 0 holds こんにちは → Hello, index 1 ありがとう → Thank
        // you, each tagged with its language.
        Intent intent = new Intent(app, EnlargeViewActivity.class)
                .putExtra("currentItem", 0)
                .putIntegerArrayListExtra("positionList", new java.util.ArrayList<>(java.util.Arrays.asList(3, 5)))
                .putStringArrayListExtra("textOriginalList", originals)
                .putStringArrayListExtra("textOriginalLanguageList", languages)
                .putStringArrayListExtra("textTranslatedList", translated)
                .putStringArrayListExtra("textTranslatedLanguageList", new java.util.ArrayList<>(java.util.Arrays.asList("en", "en")));
        EnlargeViewActivity view = Robolectric.buildActivity(EnlargeViewActivity.class, intent).setup().get();
        androidx.viewpager.widget.ViewPager pager = view.findViewById(R.id.enlarge_viewpager);
        // Two originals give two pages; the page count follows the list length, not the position
        // values 3 and 5.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        // The colour setting is read before and after the click, so the test does not depend on
        // what earlier state left.
        int before = com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils.getEnlargeViewColor(app);
        view.findViewById(R.id.enlarge_view_inversion).performClick();
        // The expected value 1 - before flips 0 to 1 and 1 to 0, so the click must toggle the
        // setting between these two values.
        assertEquals(1 - before, com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils.getEnlargeViewColor(app));
    }

    /**
     * The phrasebook (Japanese to English, as the language selector stores it; the stage opens
     * phrasebook.db) lists categories, sub-categories and phrases, and a tapped phrase comes back as a card.
     */
    @Test
    public void phraseBookListsPhrasesAndReturnsACard() throws Exception {
        Application app = device();
        // 0 | 1 << 8 evaluates to 256: 0 in the low byte and 1 in the next byte, the encoding the
        // language selector stores.
        SharedPreferencesUtils.setFacingSelectLanguage(app, 0 | 1 << 8);
        // The phrasebook and favourites databases are opened by hand here, since the stage that
        // opens them in the app is not started in this test.
        PhraseBookController.getInstance(app).openPhraseBookDatabase();
        FavoritesController.getInstance(app).openDatabase();
        ActivityController<PhraseBookActivity> book = Robolectric.buildActivity(PhraseBookActivity.class,
                new Intent(app, PhraseBookActivity.class)).setup();
        // Four categories must load; row 1 is tapped, then the sub-category list has one row (row
        // 0) and the phrase list two (row 1 chosen).
        tap(book.get().findViewById(R.id.parts_phrasebook_category_list_lv_list), 4, 1);
        tap(book.get().findViewById(R.id.parts_phrasebook_subcategory_list_lv_list), 1, 0);
        tap(book.get().findViewById(R.id.parts_phrasebook_phrase_list_lv_list), 2, 1);
        // The tapped phrase comes back as the activity's result, whose extras carry the card's
        // original and translated text.
        Intent card = shadowOf(book.get()).getResultIntent();
        assertEquals("ありがとうございました。", card.getStringExtra("textOriginal"));
        assertEquals("Thank you very much.", card.getStringExtra("textTranslated"));
        assertTrue(book.get().isFinishing());
    }

    /** The phrase list's favourites, read once the favourites file is gone (as after a corruption), come back as an error. */
    @Test
    public void favouritesWithoutTheirFileAreAnError() throws Exception {
        FavoritesController favorites = FavoritesController.getInstance(device());
        // Removing the file leaves the controller with nothing to read, which getFavoritesList
        // reports through its result type rather than by throwing.
        favorites.deleteDatabase();
        assertEquals(FavoritesController.FavoritesResultType.ERROR_OTHER,
                favorites.getFavoritesList(0, 1, 1).getResultType());
    }

    /** For an English-speaking owner the phrasebook lists the categories of its own set. */
    @Test
    public void phraseBookListsCategoriesForAnEnglishSpeakingOwner() throws Exception {
        Application app = device();
        // Here the stored value is 1, unlike the 256 of the Japanese-to-English tests.
        SharedPreferencesUtils.setFacingSelectLanguage(app, 1);
        PhraseBookController.getInstance(app).openPhraseBookDatabase();
        PhraseBookActivity book = Robolectric.buildActivity(PhraseBookActivity.class,
                new Intent(app, PhraseBookActivity.class)).setup().get();
        ListView categories = book.findViewById(R.id.parts_phrasebook_category_list_lv_list);
        // Three categories must load before the first row's name can be read.
        rows(categories, 3);
        assertEquals("Greetings", ((android.widget.TextView) categories.getChildAt(0)
                .findViewById(R.id.parts_phrasebook_category_list_item_tv_name)).getText().toString());
    }

    /** A phrasebook recreated from its saved state (a rotation) keeps one list, not a second on top. */
    @Test
    public void phraseBookRecreatedKeepsOneList() throws Exception {
        Application app = device();
        SharedPreferencesUtils.setFacingSelectLanguage(app, 0 | 1 << 8);
        PhraseBookController.getInstance(app).openPhraseBookDatabase();
        ActivityController<PhraseBookActivity> book = Robolectric.buildActivity(PhraseBookActivity.class,
                new Intent(app, PhraseBookActivity.class)).setup().recreate();
        // Counts only PhraseBookFragment instances among all fragments the manager holds.
        assertEquals(1, book.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PhraseBookFragment).count());
    }

    /** A call that started after midnight is stamped on the stage with hour 00, not 24. */
    @Test
    public void callAfterMidnightShowsHourZero() throws Exception {
        Application app = device();
        // Only the hour and minute are set, so the date is today at 00:05 with the current
        // seconds.
        java.util.Calendar start = java.util.Calendar.getInstance();
        start.set(java.util.Calendar.HOUR_OF_DAY, 0);
        start.set(java.util.Calendar.MINUTE, 5);
        // The same time is used as the registration date and the call start, so both stamps share
        // it.
        historyCard(start.getTime(), start.getTime());
        ListView stage = main(app).findViewById(R.id.parts_stage_listview);
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // The leading space matches the time as it follows the date in the stamp text.
        stage.findViewsWithText(found, " 00:05", android.view.View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches text containing the string, so any stamp containing "
        // 00:05" passes.
        assertTrue(!found.isEmpty());
    }

    /**
     * The phrasebook's favourites category shows the old favourites list; an item unchecked there
     * is removed when the list is left.
     */
    @Test
    public void oldFavouritesListShowsAndRemovesAnItem() throws Exception {
        PhraseBookActivity book = oldFavouritesWithHello();
        // The DAO on the default Realm reads what the screen left in storage after the clicks.
        FavoriteDAO favorites = new FavoriteDAO(Realm.getDefaultInstance());

        ListView list = book.findViewById(R.id.parts_favorites_lv_list);
        // The row is built through the adapter, so its buttons work even when the list has not
        // laid out its children.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Hello", ((android.widget.TextView) row.findViewById(R.id.parts_favorites_recognition_date)).getText().toString());
        row.findViewById(R.id.parts_favorites_list_item_bt_delete).performClick();
        // The unchecked favourite is deleted only on leaving the list, hence the back click before
        // the storage check.
        book.findViewById(R.id.parts_favorite_list_bt_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Zero results means the unchecked item was removed from Realm, not only hidden.
        assertEquals(0, favorites.findAll().getResults().size());
        // Back returns to the phrasebook fragment, which must be visible again.
        assertTrue(book.getSupportFragmentManager().findFragmentByTag("PhraseBookFragment").isVisible());
    }

    /** A favourite unchecked and then tapped is deleted and comes back as a card no longer favourited. */
    @Test
    public void oldFavouriteUncheckedThenTappedComesBackUnfavourited() throws Exception {
        PhraseBookActivity book = oldFavouritesWithHello();
        FavoriteDAO favorites = new FavoriteDAO(Realm.getDefaultInstance());

        ListView list = book.findViewById(R.id.parts_favorites_lv_list);
        android.view.View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.parts_favorites_list_item_bt_delete).performClick();
        // Tapping the unchecked row both deletes it and returns it as a card, checked in storage
        // and in the result intent below.
        list.performItemClick(row, 0, list.getAdapter().getItemId(0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, favorites.findAll().getResults().size());
        Intent card = shadowOf(book).getResultIntent();
        assertEquals("Hello", card.getStringExtra("textTranslated"));
        // The defaults true and 7 differ from the expected values, so an extra missing from the
        // result fails the check.
        assertEquals(false, card.getBooleanExtra("favorited", true));
        // -1 is expected instead of the id 7 the favourite was stored with, since it no longer
        // exists.
        assertEquals(-1L, card.getLongExtra("favoritesId", 7));
    }

    /**
     * The Omotenashi screen, offline, opens its offline page; a shop that the page stars and a
     * coupon written as the pages write it are stored in favorites.db, whose tables the app makes
     * (a start leaves no favorites.db), and the favourite shop and coupon lists show them; its home
     * button starts the old main screen.
     */
    @Test
    public void omotenashiOpensOfflinePageAndListsFavourites() throws Exception {
        Application app = device();
        SharedPreferencesUtils.setFacingSelectLanguage(app, 1);
        OmotenashiController omotenashi = OmotenashiController.getInstance(app);
        omotenashi.openDatabase();
        OmotenashiCouponInfo coupon = new OmotenashiCouponInfo();
        coupon.setStarred(true);
        coupon.setCouponUrl("https://shop.example/1/coupon");
        coupon.setCouponTitle("en", "10% off");
        OmotenashiCouponShopList coupons = new OmotenashiCouponShopList();
        coupons.setCouponInfo("1", "5", coupon);
        java.util.List<Object> written = new java.util.ArrayList<>();
        // The write runs asynchronously; the listener records either the list of new ids or the
        // failure's result.
        omotenashi.insertFavoriteCouponsDataAsync(coupons, new OmotenashiController.FavoritesCouponEventListener() {
            @Override public void onSuccess(java.util.ArrayList<Long> ids) { written.add(ids); }
            @Override public void onFailure(OmotenashiController.FavoriteAccessKind kind, OmotenashiController.OmotenashiResultType error) { written.add(error); }
        });
        // Polls for up to 100 rounds of 20 ms, about two seconds, running the main looper each
        // round so a posted callback can arrive.
        for (int i = 0; i < 100 && written.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // [[1]] is one success whose id list holds the single id 1; a failure would print its
        // result type instead.
        assertEquals("[[1]]", written.toString());
        // No active network info makes the device offline, so the screen chooses its offline page.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        OmotenashiActivity screen = Robolectric.buildActivity(OmotenashiActivity.class,
                new Intent(app, OmotenashiActivity.class)).setup().get();
        android.webkit.WebView page = screen.findViewById(R.id.omotenashi_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                .startsWith("file:///android_asset/omotenashi_offline/lang/default/index.html#"));
        android.webkit.WebViewClient site = shadowOf(page).getWebViewClient();
        // Robolectric's WebView loads no pages, so the test calls the client's callbacks itself,
        // first the page finish for the loaded URL.
        site.onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // This call carries the page's own bridge message: a favourite-stores update whose JSON
        // stars shop 1 with an English title, so the app stores it.
        site.shouldOverrideUrlLoading(page, "hanashitecall://api/shared_data_updated?arg={\"key\":\"hanashite.favorite.stores\","
                + "\"json\":{\"1\":{\"starred\":true,\"shop_url\":\"https://shop.example/1\",\"shop_title\":{\"en\":\"Sushi Bar\"}}}}&callback=done");
        android.view.View home = screen.findViewById(R.id.webview_up);
        assertTrue(shown(home));
        // The home button starts the old main screen, read as the next activity started from this
        // screen.
        home.performClick();
        assertEquals(InterpreterPhoneMainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        OmotenashiFavoriteShopActivity shopList = Robolectric.buildActivity(OmotenashiFavoriteShopActivity.class,
                new Intent(app, OmotenashiFavoriteShopActivity.class)).setup().get();
        // One row in each list shows that the starred shop from the page and the coupon written
        // above both reached favorites.db.
        rows(shopList.findViewById(R.id.parts_omotenashi_favorites_shop_lv_list), 1);
        OmotenashiFavoriteCouponActivity couponList = Robolectric.buildActivity(OmotenashiFavoriteCouponActivity.class,
                new Intent(app, OmotenashiFavoriteCouponActivity.class)).setup().get();
        rows(couponList.findViewById(R.id.parts_omotenashi_favorites_coupon_lv_list), 1);
    }

    /**
     * A favourite shop and coupon that the pages save again, still starred, with new titles: the
     * favourite shop and coupon lists show the new titles.
     */
    @Test
    public void omotenashiFavouritesSavedAgainShowTheirNewTitles() throws Exception {
        Application app = device();
        OmotenashiController omotenashi = OmotenashiController.getInstance(app);
        omotenashi.openDatabase();
        Saved saved = new Saved();
        // Both rounds save the same shop and coupon with a new title, so the second write meets
        // rows that already exist.
        for (String title : new String[]{"Sushi Bar", "Sushi Bar Ginza"}) {
            OmotenashiShopInfo shop = new OmotenashiShopInfo();
            shop.setStarred(true);
            shop.setShopUrl("https://shop.example/1");
            shop.setShopTitle("en", title);
            OmotenashiShopList shops = new OmotenashiShopList();
            shops.setShopInfo(1, shop);
            OmotenashiCouponInfo coupon = new OmotenashiCouponInfo();
            coupon.setStarred(true);
            coupon.setCouponUrl("https://shop.example/1/coupon");
            coupon.setCouponTitle("en", title + " 10% off");
            OmotenashiCouponShopList coupons = new OmotenashiCouponShopList();
            coupons.setCouponInfo("1", "5", coupon);
            omotenashi.insertFavoriteShopsDataAsync(shops, saved);
            omotenashi.insertFavoriteCouponsDataAsync(coupons, saved);
            // Two writes report per round: the first round waits until 2 reports, the second
            // computes 2 + 2 and waits until 4.
            saved.await(saved.size() + 2);
        }

        ListView shopList = Robolectric.buildActivity(OmotenashiFavoriteShopActivity.class,
                new Intent(app, OmotenashiFavoriteShopActivity.class)).setup().get()
                .findViewById(R.id.parts_omotenashi_favorites_shop_lv_list);
        // A single row means the second save replaced the stored favourite instead of adding
        // another.
        rows(shopList, 1);
        assertEquals("Sushi Bar Ginza", ((TextView) shopList.getChildAt(0)
                .findViewById(R.id.parts_omotenashi_favorites_shop_list_item_title)).getText().toString());
        ListView couponList = Robolectric.buildActivity(OmotenashiFavoriteCouponActivity.class,
                new Intent(app, OmotenashiFavoriteCouponActivity.class)).setup().get()
                .findViewById(R.id.parts_omotenashi_favorites_coupon_lv_list);
        rows(couponList, 1);
        assertEquals("Sushi Bar Ginza 10% off", ((TextView) couponList.getChildAt(0)
                .findViewById(R.id.parts_omotenashi_favorites_coupon_list_item_info)).getText().toString());
    }

    /** Collects what the favourite and phrasebook writes report: each success's ids, each failure's result. */
    private static class Saved extends java.util.ArrayList<Object> implements OmotenashiController.FavoritesShopEventListener,
            OmotenashiController.FavoritesCouponEventListener, OmotenashiController.PhrasebooksEventListener {
        @Override public void onSuccess(java.util.ArrayList<Long> ids) { add(ids); }
        @Override public void onFailure(OmotenashiController.FavoriteAccessKind kind, OmotenashiController.OmotenashiResultType error) { add(error); }
        @Override public void onSuccess() { add("saved"); }
        @Override public void onFailure(OmotenashiController.OmotenashiResultType error) { add(error); }

        /** Runs the main looper until this many writes have reported. */
        void await(int count) throws InterruptedException {
            for (int i = 0; i < 100 && size() < count; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
    }

    /**
     * Omotenashi phrasebooks downloaded twice, one shop in each of two areas under one category:
     * the phrasebook lists the tapped area's category and its own shop, once.
     */
    @Test
    public void omotenashiAreaListsItsOwnShopOnce() throws Exception {
        Application app = device();
        SharedPreferencesUtils.setFacingSelectLanguage(app, 0 | 1 << 8);
        OmotenashiController omotenashi = OmotenashiController.getInstance(app);
        omotenashi.openDatabase();
        // Format arguments are the phrasebook id, the area id and the area's Japanese title; both
        // books share the category with id 2.
        String book = "{\"id\":\"%s\",\"title\":{},\"phrases\":[],\"updatedAtUTC\":\"2024-01-01 00:00:00.000\","
                + "\"validUntilUTC\":\"2025-01-01 00:00:00.000\",\"paths\":[[{\"id\":\"%s\",\"type\":\"area\",\"title\":{\"ja\":\"%s\"}},"
                + "{\"id\":\"2\",\"type\":\"category\",\"title\":{}}]]}";
        Saved written = new Saved();
        for (int i = 1; i <= 2; i++) {
            OmotenashiPhrasebookList books = new OmotenashiPhrasebookList();
            // Two books in one download: id 3 in area 1 titled 北 and id 8 in area 4 titled 南, both
            // under category 2.
            assertTrue(books.fromJSON("[" + String.format(book, 3, 1, "北") + "," + String.format(book, 8, 4, "南") + "]", "7:3,9:8"));
            omotenashi.insertPhrasebooksDataAsync(books, written);
            // After the first insert await(1) waits for one report, after the second await(2) for
            // two, since Saved collects across both rounds.
            written.await(i);
        }
        // Both downloads reported success, so the second insert of the same books did not fail.
        assertEquals("[saved, saved]", written.toString());

        PhraseBookActivity phrasebook = Robolectric.buildActivity(PhraseBookActivity.class,
                new Intent(app, PhraseBookActivity.class).putExtra("phrasebookId", "8")).setup().get();
        ListView areas = phrasebook.findViewById(R.id.parts_omotenashi_phrasebook_area_list_lv_list);
        rows(areas, 2);
        // The area order is not fixed, so the index of 南 is found from row 0's name.
        int south = "南".equals(((TextView) areas.getChildAt(0)
                .findViewById(R.id.parts_phrasebook_category_list_item_tv_name)).getText().toString()) ? 0 : 1;
        areas.getChildAt(south).performClick();
        // The shop list must settle at two rows after the area is picked, and its title must name
        // the tapped area.
        rows(phrasebook.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_lv_list), 2);
        assertEquals("南", ((TextView) phrasebook.findViewById(R.id.parts_omotenashi_phrasebook_shop_list_tv_title)).getText().toString());
    }

    /** A map link of an Omotenashi page whose query does not start with q opens as it is. */
    @Test
    public void omotenashiOpensAMapLinkWithoutAQuery() throws Exception {
        Application app = device();
        SharedPreferencesUtils.setFacingSelectLanguage(app, 1);
        OmotenashiController.getInstance(app).openDatabase();
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        OmotenashiActivity screen = Robolectric.buildActivity(OmotenashiActivity.class,
                new Intent(app, OmotenashiActivity.class)).setup().get();
        android.webkit.WebView page = screen.findViewById(R.id.omotenashi_webview);
        // The query starts with ll rather than q, which is the case this test covers.
        String map = "https://maps.google.com/maps?ll=35.68,139.76&z=15";
        // True means the app handles the link itself instead of letting the page load it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, map));
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(map, view.getDataString());
    }

    /** A downloaded phrasebook with two area/category routes keeps each route in its own path list. */
    @Test
    public void omotenashiPhrasebookKeepsEachRouteApart() {
        OmotenashiPhrasebookList books = new OmotenashiPhrasebookList();
        assertTrue(books.fromJSON("[{\"id\":\"3\",\"title\":{\"en\":\"Menu\"},"
                + "\"updatedAtUTC\":\"2024-01-01 00:00:00.000\",\"validUntilUTC\":\"2025-01-01 00:00:00.000\","
                + "\"paths\":[[{\"id\":\"1\",\"type\":\"area\",\"title\":{}},{\"id\":\"2\",\"type\":\"category\",\"title\":{}}],"
                + "[{\"id\":\"4\",\"type\":\"area\",\"title\":{}},{\"id\":\"5\",\"type\":\"category\",\"title\":{}}]],"
                + "\"phrases\":[]}]", "7:3"));
        java.util.List<String> routes = new java.util.ArrayList<>();
        // Each route is reduced to the concatenated ids of its nodes in order.
        for (OmotenashiPhrasebookPathList route : books.getPhrasebookInfoArray().get(0).getPaths()) {
            StringBuilder ids = new StringBuilder();
            for (OmotenashiPhrasebookPathInfo node : route.getPathInfo()) {
                ids.append(node.getId());
            }
            routes.add(ids.toString());
        }
        // Routes [1,2] and [4,5] give 12 and 45; a merged route would give one longer string.
        assertEquals("[12, 45]", routes.toString());
    }

    /** Opens the phrasebook's favourites category with one old favourite, こんにちは → Hello. */
    private static PhraseBookActivity oldFavouritesWithHello() throws Exception {
        Application app = device();
        SharedPreferencesUtils.setFacingSelectLanguage(app, 0 | 1 << 8);
        PhraseBookController.getInstance(app).openPhraseBookDatabase();
        FavoriteDAO favorites = new FavoriteDAO(Realm.getDefaultInstance());
        // The favourite is created with id 7, the default the unfavourited test checks against.
        Favorite favorite = favorites.newInstance(7);
        favorite.setOriginalPhrase("こんにちは");
        favorite.setTranslatedPhrase("Hello");
        favorites.insertOrUpdate(favorite);
        PhraseBookActivity book = Robolectric.buildActivity(PhraseBookActivity.class,
                new Intent(app, PhraseBookActivity.class)).setup().get();
        // Row 0 of the four categories is the favourites category, which opens the favourites
        // list.
        tap(book.findViewById(R.id.parts_phrasebook_category_list_lv_list), 4, 0);
        return book;
    }

    /** Stores a history card, ありがとう → Thank you, registered and its call started at the dates. */
    private static void historyCard(java.util.Date registered, java.util.Date callStarted) {
        HistoryDAO histories = new HistoryDAO(Realm.getDefaultInstance());
        History history = histories.newInstance(histories.newUUID());
        // Card type 5 and language ids 0 and 1 are stored as given; the phrase texts are the ones
        // the stage shows.
        history.setCardType(5);
        history.setFromLanguageId(0);
        history.setToLanguageId(1);
        history.setOriginalPhrase("ありがとう");
        history.setTranslatedPhrase("Thank you");
        history.setRegDate(registered);
        history.setPhoneStartDate(callStarted);
        histories.insert(history);
    }

    /** Waits for the list's loader (and adapter) and checks its row count. */
    private static void rows(ListView list, int rows) throws Exception {
        // Waits until the adapter exists and reports the expected count; after 100 tries of 20 ms
        // the assertions below fail instead.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getCount() != rows); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.getAdapter().getCount());
        // Row 0 must also be laid out and visible, not only counted by the adapter.
        assertTrue(shown(list.getChildAt(0)));
    }

    /** Whether the user sees the view: laid out with a size, shown and within the window. */
    private static boolean shown(android.view.View view) {
        // getGlobalVisibleRect returns false when no part of the view is inside the window, so
        // views scrolled or clipped out count as not shown.
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private static InterpreterPhoneMainActivity main(Application app) {
        // setup() runs create, start and resume; the idle that follows lets work the activity
        // posted finish before the test looks at it.
        InterpreterPhoneMainActivity main = Robolectric.buildActivity(InterpreterPhoneMainActivity.class,
                new Intent(app, InterpreterPhoneMainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Waits for the list's loader, checks its row count and taps one row. */
    private static void tap(ListView list, int rows, int row) throws Exception {
        rows(list, rows);
        // The row is built through the adapter and its own click handler fired, then the looper
        // runs what the click posted.
        list.getAdapter().getView(row, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object console(InterpreterPhoneMainActivity main) {
        // Returns Object since callers only check the console's type with instanceof.
        return main.getSupportFragmentManager().findFragmentByTag("InterpreterPhoneMainActivity.Console");
    }

    /**
     * JUnit creates a new test instance per method, so each test gets its own ScnServices.
     */
    private final ScnServices services = new ScnServices();

    /** Runs the main looper and the SCN services that the app started, until the condition holds. */
    private void waitFor(Application app, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The condition is checked first, so a condition already true returns without running the
        // looper; otherwise each round sleeps 20 ms of real time.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(20)) {
            // Fails the test once about 20 seconds of real time pass without the condition
            // holding.
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor moves the looper's clock on by 20 ms, which lets delayed messages and paused
            // frames run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            // Services are served every round, because the app may start a new request at any
            // point in the flow.
            services.serve(app);
        }
    }

    /** The newest call card on the stage. */
    private static RemoteUseCard lastRemoteCard(ListView stage) {
        RemoteUseCard card = null;
        // Scans the whole adapter and keeps the last call card, so the newest one wins; null if
        // there is none.
        for (int i = 0; i < stage.getAdapter().getCount(); i++) {
            if (stage.getAdapter().getItem(i) instanceof RemoteUseCard) {
                card = (RemoteUseCard) stage.getAdapter().getItem(i);
            }
        }
        return card;
    }

    /** What the user says on the call: a second of voiced sound (16 kHz 16-bit PCM). */
    private static byte[] voice() {
        // 32000 bytes are 16000 two-byte samples, one second at 16 kHz.
        byte[] pcm = new byte[32000];
        for (int n = 0; n < pcm.length / 2; n++) {
            // A 0.3 rad/sample carrier, about 764 Hz at 16 kHz, scaled by an envelope between 0
            // and 1 with a period near 5027 samples; peaks stay within ±6000, inside the 16-bit
            // range.
            int sample = (int) (6000 * Math.sin(n * 0.3) * (0.5 + 0.5 * Math.sin(n / 800.0)));
            // Low byte first, then the high byte: little-endian samples.
            pcm[2 * n] = (byte) sample;
            pcm[2 * n + 1] = (byte) (sample >> 8);
        }
        return pcm;
    }
}
