/*
 * Connects TopActivity's main screen to its fields and handlers. The content frame, ad area and
 * banner, drawer, three background images, three translation cards, two card titles and a list of
 * three footer labels become fields. Eleven views get debounced click listeners that each call one
 * open method. Four clickable views are also stored as fields, while the menu items and footer
 * areas only take clicks. unbind, called once, nulls the fourteen fields and then detaches all
 * eleven listeners.
 */
package com.ixvano.android.voicetranslation.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvano.android.voicetranslation.R;

@SuppressWarnings("unchecked")
public class TopActivity_ViewBinding implements Unbinder {
    private TopActivity target;

    /**
     * Holds each clickable view apart from the activity's fields, so unbind can still detach
     * listeners after those fields are nulled.
     */
    private View notificationRingtoneView;
    private View speechTranslationView;
    private View phoneTranslationView;
    private View shotTranslationView;
    private View menuControlView;
    private View fixedPhraseAreaView;
    private View historyAreaView;
    private View favoriteAreaView;
    private View menuSettingView;
    private View menuAboutView;
    private View menuApplicationInformationView;
    @UiThread
    public TopActivity_ViewBinding(TopActivity target) {
        // Uses the window's decor view as root, so every id below must exist in the layout set
        // before this runs, or construction throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopActivity_ViewBinding(final TopActivity target, View source) {
        // Stored so unbind can tell whether it has already run.
        this.target = target;

        // Typed required lookups: a missing id or a view of another class throws
        // IllegalStateException, and the message names the field.
        target.contentsMain = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentsMain'", RelativeLayout.class);
        target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", FrameLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.ad_banner, "field 'banner'", ImageView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.kaiwaBg = Utils.findRequiredViewAsType(source, R.id.kaiwa_bg, "field 'kaiwaBg'", ImageView.class);
        target.denwaBg = Utils.findRequiredViewAsType(source, R.id.denwa_bg, "field 'denwaBg'", ImageView.class);
        target.cameraBg = Utils.findRequiredViewAsType(source, R.id.camera_bg, "field 'cameraBg'", ImageView.class);
        // The notification button is both a field and a click target. One lookup serves both, and
        // castView adds the ImageButton type check only for the field.
        notificationRingtoneView = Utils.findRequiredView(source, R.id.notification_ringtone, "field 'notificationRingtone' and method 'openNotification'");
        target.notificationRingtone = Utils.castView(notificationRingtoneView, R.id.notification_ringtone, "field 'notificationRingtone'", ImageButton.class);
        notificationRingtoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openNotification();
            }
        });
       // Field names follow the card's role, not its id: speech_translation becomes facingArea,
       // phone_translation becomes remoteArea and shot_translation becomes imageArea, each a
       // CardView.
       speechTranslationView = Utils.findRequiredView(source, R.id.speech_translation, "field 'facingArea' and method 'openSpeechTranslation'");
        target.facingArea = Utils.castView(speechTranslationView, R.id.speech_translation, "field 'facingArea'", CardView.class);
        // The debounced listener drops taps that arrive before the main thread re-enables clicks,
        // so a double tap opens one screen, not two.
        speechTranslationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSpeechTranslation();
            }
        });
          phoneTranslationView = Utils.findRequiredView(source, R.id.phone_translation, "field 'remoteArea' and method 'openPhoneTranslation'");
        target.remoteArea = Utils.castView(phoneTranslationView, R.id.phone_translation, "field 'remoteArea'", CardView.class);
        phoneTranslationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openPhoneTranslation();
            }
        });
         shotTranslationView = Utils.findRequiredView(source, R.id.shot_translation, "field 'imageArea' and method 'openShotTranslation'");
        target.imageArea = Utils.castView(shotTranslationView, R.id.shot_translation, "field 'imageArea'", CardView.class);
        shotTranslationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openShotTranslation();
            }
        });
        // The card titles are bound apart from the footer labels; only the phone and shot cards
        // get a title field.
        target.phoneTranslationTitleTextView = Utils.findRequiredViewAsType(source, R.id.phone_translation_title, "field 'phoneTranslationTitleTextView'", TextView.class);
        target.shotTranslationTitleTextView = Utils.findRequiredViewAsType(source, R.id.shot_translation_title, "field 'shotTranslationTitleTextView'", TextView.class);
         // From here through the application information item, the views only take clicks, so they
         // are found as plain View without a type check.
         menuControlView = Utils.findRequiredView(source, R.id.menu_control, "method 'openMenu'");
        menuControlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openMenu();
            }
        });
       fixedPhraseAreaView = Utils.findRequiredView(source, R.id.fixed_phrase_area, "method 'openFixedPhraseArea'");
        fixedPhraseAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openFixedPhraseArea();
            }
        });
        historyAreaView = Utils.findRequiredView(source, R.id.history_area, "method 'openHistoryArea'");
        historyAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openHistoryArea();
            }
        });
         favoriteAreaView = Utils.findRequiredView(source, R.id.favorite_area, "method 'openFavoriteArea'");
        favoriteAreaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openFavoriteArea();
            }
        });
        menuSettingView = Utils.findRequiredView(source, R.id.menu_setting, "method 'openSetting'");
        menuSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openSetting();
            }
        });
        menuAboutView = Utils.findRequiredView(source, R.id.menu_about, "method 'openAbout'");
        menuAboutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openAbout();
            }
        });
        // Like every handler here, openApplicationInformation takes no arguments, so the activity
        // cannot tell which view fired it.
        menuApplicationInformationView = Utils.findRequiredView(source, R.id.menu_application_information, "method 'openApplicationInformation'");
        menuApplicationInformationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openApplicationInformation();
            }
        });
        // Collects the three footer titles in the order fixed phrase, history, favorite. Each
        // message repeats the field name because all three share one field.
        target.footerTextViewArray = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.fixed_phrase_area_title, "field 'footerTextViewArray'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.history_area_title, "field 'footerTextViewArray'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.favorite_area_title, "field 'footerTextViewArray'", TextView.class)
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        TopActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling this.target first makes a second unbind fail at the check above.
        this.target = null;

       // All fourteen bound fields are cleared, including the footer list.
       target.contentsMain = null;
        target.ad = null;
        target.banner = null;
        target.drawerLayout = null;
        target.kaiwaBg = null;
        target.denwaBg = null;
        target.cameraBg = null;
        target.notificationRingtone = null;
        target.facingArea = null;
        target.remoteArea = null;
        target.imageArea = null;
        target.phoneTranslationTitleTextView = null;
       target.shotTranslationTitleTextView = null;
        target.footerTextViewArray = null;
        // Each listener captures the activity, so removing it stops the view from keeping the
        // activity reachable; the view reference is then dropped.
        notificationRingtoneView.setOnClickListener(null);
        notificationRingtoneView=null;
        speechTranslationView.setOnClickListener(null);
        speechTranslationView=null;
       phoneTranslationView.setOnClickListener(null);
        phoneTranslationView=null;
       shotTranslationView.setOnClickListener(null);
        shotTranslationView=null;
        menuControlView.setOnClickListener(null);
        menuControlView=null;
       fixedPhraseAreaView.setOnClickListener(null);
        fixedPhraseAreaView=null;
        historyAreaView.setOnClickListener(null);
        historyAreaView=null;
        favoriteAreaView.setOnClickListener(null);
        favoriteAreaView=null;
        menuSettingView.setOnClickListener(null);
        menuSettingView=null;
        menuAboutView.setOnClickListener(null);
        menuAboutView=null;
        menuApplicationInformationView.setOnClickListener(null);
        menuApplicationInformationView=null;
    }
}
