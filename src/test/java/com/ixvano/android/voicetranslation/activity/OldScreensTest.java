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

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.StandInServerRule;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiCouponShopList;
import com.ixvano.android.voicetranslation.bean.OmotenashiShopInfo;
import com.ixvano.android.voicetranslation.bean.OmotenashiShopList;
import com.ixvano.android.voicetranslation.database.dao.FavoriteDAO;
import com.ixvano.android.voicetranslation.database.entity.Favorite;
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

import io.realm.Realm;

/** The screens of the older version (card UI), each started by an intent to its declared activity. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @ClassRule
    public static final StandInServerRule SERVER = new StandInServerRule();

    /** Permissions granted, a docomo SIM (the old main screen's drawer shows only for one). */
    private static Application device() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
        TelephonyManager tm = app.getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimOperator("44010");
        shadowOf(tm).setImei("358663040000000");
        return app;
    }

    /**
     * The old main screen comes up with the stage and the face-to-face console; speaking asks for
     * the right to use, which stays closed (the store answers unpaid); the drawer switches to the
     * image mode.
     */
    @Test
    public void oldMainScreenSwitchesModesUpToTheClosedRightToUse() throws Exception {
        Application app = device();
        InterpreterPhoneMainActivity main = Robolectric.buildActivity(InterpreterPhoneMainActivity.class,
                new Intent(app, InterpreterPhoneMainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("InterpreterPhoneMainActivity.Stage") instanceof StageFragment);
        assertTrue(console(main) instanceof FacingUseFragment);

        main.findViewById(R.id.parts_facinguse_manipulator_normal_bt_input_voice_src).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InterpreterPhoneMainActivity.State.UNAVILABLE, InterpreterPhoneMainActivity.sCurrentState);

        ListView drawer = main.findViewById(R.id.left_drawer);
        drawer.performItemClick(drawer, 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InterpreterPhoneMainActivity.Mode.IMAGE_USE, main.getCurrentMode());
        assertTrue(console(main) instanceof ImageUseFragment);
    }

    /** The enlarged card view pages through the cards it is given and inverts its colours. */
    @Test
    public void enlargedCardsPageAndInvert() throws Exception {
        Application app = device();
        java.util.ArrayList<String> originals = new java.util.ArrayList<>(java.util.Arrays.asList("こんにちは", "ありがとう"));
        java.util.ArrayList<String> translated = new java.util.ArrayList<>(java.util.Arrays.asList("Hello", "Thank you"));
        java.util.ArrayList<String> languages = new java.util.ArrayList<>(java.util.Arrays.asList("ja", "ja"));
        Intent intent = new Intent(app, EnlargeViewActivity.class)
                .putExtra("currentItem", 0)
                .putIntegerArrayListExtra("positionList", new java.util.ArrayList<>(java.util.Arrays.asList(3, 5)))
                .putStringArrayListExtra("textOriginalList", originals)
                .putStringArrayListExtra("textOriginalLanguageList", languages)
                .putStringArrayListExtra("textTranslatedList", translated)
                .putStringArrayListExtra("textTranslatedLanguageList", new java.util.ArrayList<>(java.util.Arrays.asList("en", "en")));
        EnlargeViewActivity view = Robolectric.buildActivity(EnlargeViewActivity.class, intent).setup().get();
        androidx.viewpager.widget.ViewPager pager = view.findViewById(R.id.enlarge_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());

        int before = com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils.getEnlargeViewColor(app);
        view.findViewById(R.id.enlarge_view_inversion).performClick();
        assertEquals(1 - before, com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils.getEnlargeViewColor(app));
    }

    /**
     * The phrasebook (Japanese to English, as the language selector stores it; the stage opens
     * phrasebook.db) lists categories, sub-categories and phrases, and a tapped phrase comes back as a card.
     */
    @Test
    public void phraseBookListsPhrasesAndReturnsACard() throws Exception {
        Application app = device();
        SharedPreferencesUtils.setFacingSelectLanguage(app, 0 | 1 << 8);
        PhraseBookController.getInstance(app).openPhraseBookDatabase();
        FavoritesController.getInstance(app).openDatabase();
        ActivityController<PhraseBookActivity> book = Robolectric.buildActivity(PhraseBookActivity.class,
                new Intent(app, PhraseBookActivity.class)).setup();
        tap(book.get().findViewById(R.id.parts_phrasebook_category_list_lv_list), 4, 1);
        tap(book.get().findViewById(R.id.parts_phrasebook_subcategory_list_lv_list), 1, 0);
        tap(book.get().findViewById(R.id.parts_phrasebook_phrase_list_lv_list), 2, 1);
        Intent card = shadowOf(book.get()).getResultIntent();
        assertEquals("ありがとうございました。", card.getStringExtra("textOriginal"));
        assertEquals("Thank you very much.", card.getStringExtra("textTranslated"));
        assertTrue(book.get().isFinishing());
    }

    /**
     * The phrasebook's favourites category shows the old favourites list; an item unchecked there
     * is removed when the list is left.
     */
    @Test
    public void oldFavouritesListShowsAndRemovesAnItem() throws Exception {
        Application app = device();
        SharedPreferencesUtils.setFacingSelectLanguage(app, 0 | 1 << 8);
        PhraseBookController.getInstance(app).openPhraseBookDatabase();
        FavoriteDAO favorites = new FavoriteDAO(Realm.getDefaultInstance());
        Favorite favorite = favorites.newInstance(7);
        favorite.setOriginalPhrase("こんにちは");
        favorite.setTranslatedPhrase("Hello");
        favorites.insertOrUpdate(favorite);
        PhraseBookActivity book = Robolectric.buildActivity(PhraseBookActivity.class,
                new Intent(app, PhraseBookActivity.class)).setup().get();
        tap(book.findViewById(R.id.parts_phrasebook_category_list_lv_list), 4, 0);

        ListView list = book.findViewById(R.id.parts_favorites_lv_list);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("Hello", ((android.widget.TextView) row.findViewById(R.id.parts_favorites_recognition_date)).getText().toString());
        row.findViewById(R.id.parts_favorites_list_item_bt_delete).performClick();
        book.findViewById(R.id.parts_favorite_list_bt_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, favorites.findAll().getResults().size());
        assertTrue(book.getSupportFragmentManager().findFragmentByTag("PhraseBookFragment").isVisible());
    }

    /**
     * The Omotenashi screen, offline, opens its offline page; its favourite shop and coupon lists
     * show what favorites.db holds (written as the Omotenashi pages write it).
     */
    @Test
    public void omotenashiOpensOfflinePageAndListsFavourites() throws Exception {
        Application app = device();
        SharedPreferencesUtils.setFacingSelectLanguage(app, 1);
        FavoritesController.getInstance(app).openDatabase();
        OmotenashiController omotenashi = OmotenashiController.getInstance(app);
        omotenashi.openDatabase();
        OmotenashiShopInfo shop = new OmotenashiShopInfo();
        shop.setStarred(true);
        shop.setShopUrl("https://shop.example/1");
        shop.setShopTitle("en", "Sushi Bar");
        OmotenashiShopList shops = new OmotenashiShopList();
        shops.setShopInfo(1, shop);
        java.util.List<Object> written = new java.util.ArrayList<>();
        omotenashi.insertFavoriteShopsDataAsync(shops, new OmotenashiController.FavoritesShopEventListener() {
            @Override public void onSuccess(java.util.ArrayList<Long> ids) { written.add(ids); }
            @Override public void onFailure(OmotenashiController.FavoriteAccessKind kind, OmotenashiController.OmotenashiResultType error) { written.add(error); }
        });
        OmotenashiCouponInfo coupon = new OmotenashiCouponInfo();
        coupon.setStarred(true);
        coupon.setCouponUrl("https://shop.example/1/coupon");
        coupon.setCouponTitle("en", "10% off");
        OmotenashiCouponShopList coupons = new OmotenashiCouponShopList();
        coupons.setCouponInfo("1", "5", coupon);
        omotenashi.insertFavoriteCouponsDataAsync(coupons, new OmotenashiController.FavoritesCouponEventListener() {
            @Override public void onSuccess(java.util.ArrayList<Long> ids) { written.add(ids); }
            @Override public void onFailure(OmotenashiController.FavoriteAccessKind kind, OmotenashiController.OmotenashiResultType error) { written.add(error); }
        });
        for (int i = 0; i < 100 && written.size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[[1], [1]]", written.toString());
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        OmotenashiActivity screen = Robolectric.buildActivity(OmotenashiActivity.class,
                new Intent(app, OmotenashiActivity.class)).setup().get();
        android.webkit.WebView page = screen.findViewById(R.id.omotenashi_webview);
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl()
                .startsWith("file:///android_asset/omotenashi_offline/lang/default/index.html#"));

        OmotenashiFavoriteShopActivity shopList = Robolectric.buildActivity(OmotenashiFavoriteShopActivity.class,
                new Intent(app, OmotenashiFavoriteShopActivity.class)).setup().get();
        rows(shopList.findViewById(R.id.parts_omotenashi_favorites_shop_lv_list), 1);
        OmotenashiFavoriteCouponActivity couponList = Robolectric.buildActivity(OmotenashiFavoriteCouponActivity.class,
                new Intent(app, OmotenashiFavoriteCouponActivity.class)).setup().get();
        rows(couponList.findViewById(R.id.parts_omotenashi_favorites_coupon_lv_list), 1);
    }

    /** Waits for the list's loader and checks its row count. */
    private static void rows(ListView list, int rows) throws Exception {
        for (int i = 0; i < 100 && list.getAdapter().getCount() != rows; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.getAdapter().getCount());
    }

    /** Waits for the list's loader, checks its row count and taps one row. */
    private static void tap(ListView list, int rows, int row) throws Exception {
        rows(list, rows);
        list.getAdapter().getView(row, null, list).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Object console(InterpreterPhoneMainActivity main) {
        return main.getSupportFragmentManager().findFragmentByTag("InterpreterPhoneMainActivity.Console");
    }
}
