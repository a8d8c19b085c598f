/*
 * Holds typed references to the views of the activity_top layout, whose root is a DrawerLayout, so
 * callers reach each view through a field instead of repeated lookups. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor, which just stores the views
 * bind found. bind walks the tree once in a fixed order and stops at the first required view that
 * is absent. It then throws a NullPointerException naming that view, while the include panel alone
 * may be absent and is left null. getRoot hands back the DrawerLayout that was bound.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * Every field is final and set once, so a binding reflects the view tree at bind time; views added
 * to or replaced in the tree later are not picked up by an existing instance.
 */
public final class ActivityTopBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to DrawerLayout; it is kept private and reached only through
   * getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout ad;

  @NonNull
  public final ImageView adBanner;

  @NonNull
  public final ImageButton announceTimer;

  @NonNull
  public final ImageView cameraBg;

  @NonNull
  public final RelativeLayout contentFrame;

  /**
   * Typed as plain View, so the layout may use any View subclass under the curtain ID without
   * breaking the lookup.
   */
  @NonNull
  public final View curtain;

  @NonNull
  public final ImageView denwaBg;

  @NonNull
  public final Button errorWording;

  @NonNull
  public final FrameLayout favoriteArea;

  @NonNull
  public final LinearLayout favoriteAreaFilter;

  @NonNull
  public final ImageView favoriteAreaIcon;

  @NonNull
  public final AppCompatTextView favoriteAreaTitle;

  @NonNull
  public final FrameLayout fixedPhraseArea;

  @NonNull
  public final LinearLayout fixedPhraseAreaFilter;

  @NonNull
  public final ImageView fixedPhraseAreaIcon;

  @NonNull
  public final AppCompatTextView fixedPhraseAreaTitle;

  @NonNull
  public final FrameLayout historyArea;

  @NonNull
  public final LinearLayout historyAreaFilter;

  @NonNull
  public final ImageView historyAreaIcon;

  @NonNull
  public final AppCompatTextView historyAreaTitle;

  /**
   * The only nullable field: it holds a PartPanelBinding when a view with R.id.include exists
   * under the root, else null, so callers must check it before use.
   */
  @Nullable
  public final PartPanelBinding include;

  @NonNull
  public final ImageView kaiwaBg;

  @NonNull
  public final LinearLayout leftDrawer;

  /**
   * Looked up by R.id.main_layout like the other views; because findViewById also tests the view
   * it is called on, this can be the root itself if the root carries that ID.
   */
  @NonNull
  public final DrawerLayout mainLayout;

  @NonNull
  public final LinearLayout menuAbout;

  @NonNull
  public final LinearLayout menuApplicationInformation;

  @NonNull
  public final LinearLayout menuArea;

  @NonNull
  public final ImageButton menuControl;

  @NonNull
  public final LinearLayout menuSetting;

  @NonNull
  public final LinearLayout menuStartupGuide;

  @NonNull
  public final ImageButton notificationRingtone;

  @NonNull
  public final CardView phoneTranslation;

  @NonNull
  public final LinearLayout phoneTranslationFilter;

  @NonNull
  public final ImageView phoneTranslationIcon;

  @NonNull
  public final AppCompatTextView phoneTranslationTitle;

  @NonNull
  public final CardView shotTranslation;

  @NonNull
  public final LinearLayout shotTranslationFilter;

  @NonNull
  public final ImageView shotTranslationIcon;

  @NonNull
  public final AppCompatTextView shotTranslationTitle;

  @NonNull
  public final CardView speechTranslation;

  @NonNull
  public final ImageView speechTranslationIcon;

  @NonNull
  public final AppCompatTextView speechTranslationTitle;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView titleMenu;

  @NonNull
  public final FrameLayout topHeader;

  /**
   * Private, so instances come only from bind; arguments map one-to-one onto the fields, and
   * include is the only argument that may be null.
   */
  private ActivityTopBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout ad,
      @NonNull ImageView adBanner, @NonNull ImageButton announceTimer, @NonNull ImageView cameraBg,
      @NonNull RelativeLayout contentFrame, @NonNull View curtain, @NonNull ImageView denwaBg,
      @NonNull Button errorWording, @NonNull FrameLayout favoriteArea,
      @NonNull LinearLayout favoriteAreaFilter, @NonNull ImageView favoriteAreaIcon,
      @NonNull AppCompatTextView favoriteAreaTitle, @NonNull FrameLayout fixedPhraseArea,
      @NonNull LinearLayout fixedPhraseAreaFilter, @NonNull ImageView fixedPhraseAreaIcon,
      @NonNull AppCompatTextView fixedPhraseAreaTitle, @NonNull FrameLayout historyArea,
      @NonNull LinearLayout historyAreaFilter, @NonNull ImageView historyAreaIcon,
      @NonNull AppCompatTextView historyAreaTitle, @Nullable PartPanelBinding include,
      @NonNull ImageView kaiwaBg, @NonNull LinearLayout leftDrawer, @NonNull DrawerLayout mainLayout,
      @NonNull LinearLayout menuAbout, @NonNull LinearLayout menuApplicationInformation,
      @NonNull LinearLayout menuArea, @NonNull ImageButton menuControl,
      @NonNull LinearLayout menuSetting, @NonNull LinearLayout menuStartupGuide,
      @NonNull ImageButton notificationRingtone, @NonNull CardView phoneTranslation,
      @NonNull LinearLayout phoneTranslationFilter, @NonNull ImageView phoneTranslationIcon,
      @NonNull AppCompatTextView phoneTranslationTitle, @NonNull CardView shotTranslation,
      @NonNull LinearLayout shotTranslationFilter, @NonNull ImageView shotTranslationIcon,
      @NonNull AppCompatTextView shotTranslationTitle, @NonNull CardView speechTranslation,
      @NonNull ImageView speechTranslationIcon, @NonNull AppCompatTextView speechTranslationTitle,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView titleMenu,
      @NonNull FrameLayout topHeader) {
    // Only stores references; no listeners or view state are set here, so any wiring is left to
    // whoever holds the binding.
    this.rootView = rootView;
    this.ad = ad;
    this.adBanner = adBanner;
    this.announceTimer = announceTimer;
    this.cameraBg = cameraBg;
    this.contentFrame = contentFrame;
    this.curtain = curtain;
    this.denwaBg = denwaBg;
    this.errorWording = errorWording;
    this.favoriteArea = favoriteArea;
    this.favoriteAreaFilter = favoriteAreaFilter;
    this.favoriteAreaIcon = favoriteAreaIcon;
    this.favoriteAreaTitle = favoriteAreaTitle;
    this.fixedPhraseArea = fixedPhraseArea;
    this.fixedPhraseAreaFilter = fixedPhraseAreaFilter;
    this.fixedPhraseAreaIcon = fixedPhraseAreaIcon;
    this.fixedPhraseAreaTitle = fixedPhraseAreaTitle;
    this.historyArea = historyArea;
    this.historyAreaFilter = historyAreaFilter;
    this.historyAreaIcon = historyAreaIcon;
    this.historyAreaTitle = historyAreaTitle;
    this.include = include;
    this.kaiwaBg = kaiwaBg;
    this.leftDrawer = leftDrawer;
    this.mainLayout = mainLayout;
    this.menuAbout = menuAbout;
    this.menuApplicationInformation = menuApplicationInformation;
    this.menuArea = menuArea;
    this.menuControl = menuControl;
    this.menuSetting = menuSetting;
    this.menuStartupGuide = menuStartupGuide;
    this.notificationRingtone = notificationRingtone;
    this.phoneTranslation = phoneTranslation;
    this.phoneTranslationFilter = phoneTranslationFilter;
    this.phoneTranslationIcon = phoneTranslationIcon;
    this.phoneTranslationTitle = phoneTranslationTitle;
    this.shotTranslation = shotTranslation;
    this.shotTranslationFilter = shotTranslationFilter;
    this.shotTranslationIcon = shotTranslationIcon;
    this.shotTranslationTitle = shotTranslationTitle;
    this.speechTranslation = speechTranslation;
    this.speechTranslationIcon = speechTranslationIcon;
    this.speechTranslationTitle = speechTranslationTitle;
    this.title = title;
    this.titleMenu = titleMenu;
    this.topHeader = topHeader;
  }

  /**
   * Satisfies ViewBinding with the narrower DrawerLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the inflater has no parent to build the root's layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attaching is
    // always false here, so the addView below is the single place the view joins the parent.
    View root = inflater.inflate(R.layout.activity_top, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after the add, so if a required view is missing the exception is thrown while
    // the inflated tree is already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTopBinding bind(@NonNull View rootView) {
    // Holds the field name of the view currently being looked up; each step writes it before its
    // lookup, so any break carries the right name out of the block.
    String missingId;
    // Labeled block: any break jumps past the return straight to the throw at the end, and
    // reaching the return means every required view was found.
    missingId: {
      missingId = "ad";
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; if a view exists but is not a FrameLayout, the typed assignment throws
      // ClassCastException before the null check.
      FrameLayout ad = rootView.findViewById(R.id.ad);
      if (ad == null) {
        break missingId;
      }

      // Messages use field names, not resource names: a missing R.id.ad_banner is reported as
      // adBanner.
      missingId = "adBanner";
      ImageView adBanner = rootView.findViewById(R.id.ad_banner);
      if (adBanner == null) {
        break missingId;
      }

      missingId = "announceTimer";
      ImageButton announceTimer = rootView.findViewById(R.id.announce_timer);
      if (announceTimer == null) {
        break missingId;
      }

      missingId = "cameraBg";
      ImageView cameraBg = rootView.findViewById(R.id.camera_bg);
      if (cameraBg == null) {
        break missingId;
      }

      missingId = "contentFrame";
      RelativeLayout contentFrame = rootView.findViewById(R.id.content_frame);
      if (contentFrame == null) {
        break missingId;
      }

      missingId = "curtain";
      View curtain = rootView.findViewById(R.id.curtain);
      if (curtain == null) {
        break missingId;
      }

      missingId = "denwaBg";
      ImageView denwaBg = rootView.findViewById(R.id.denwa_bg);
      if (denwaBg == null) {
        break missingId;
      }

      missingId = "errorWording";
      Button errorWording = rootView.findViewById(R.id.error_wording);
      if (errorWording == null) {
        break missingId;
      }

      missingId = "favoriteArea";
      FrameLayout favoriteArea = rootView.findViewById(R.id.favorite_area);
      if (favoriteArea == null) {
        break missingId;
      }

      missingId = "favoriteAreaFilter";
      LinearLayout favoriteAreaFilter = rootView.findViewById(R.id.favorite_area_filter);
      if (favoriteAreaFilter == null) {
        break missingId;
      }

      missingId = "favoriteAreaIcon";
      ImageView favoriteAreaIcon = rootView.findViewById(R.id.favorite_area_icon);
      if (favoriteAreaIcon == null) {
        break missingId;
      }

      missingId = "favoriteAreaTitle";
      AppCompatTextView favoriteAreaTitle = rootView.findViewById(R.id.favorite_area_title);
      if (favoriteAreaTitle == null) {
        break missingId;
      }

      missingId = "fixedPhraseArea";
      FrameLayout fixedPhraseArea = rootView.findViewById(R.id.fixed_phrase_area);
      if (fixedPhraseArea == null) {
        break missingId;
      }

      missingId = "fixedPhraseAreaFilter";
      LinearLayout fixedPhraseAreaFilter = rootView.findViewById(R.id.fixed_phrase_area_filter);
      if (fixedPhraseAreaFilter == null) {
        break missingId;
      }

      missingId = "fixedPhraseAreaIcon";
      ImageView fixedPhraseAreaIcon = rootView.findViewById(R.id.fixed_phrase_area_icon);
      if (fixedPhraseAreaIcon == null) {
        break missingId;
      }

      missingId = "fixedPhraseAreaTitle";
      AppCompatTextView fixedPhraseAreaTitle = rootView.findViewById(R.id.fixed_phrase_area_title);
      if (fixedPhraseAreaTitle == null) {
        break missingId;
      }

      missingId = "historyArea";
      FrameLayout historyArea = rootView.findViewById(R.id.history_area);
      if (historyArea == null) {
        break missingId;
      }

      missingId = "historyAreaFilter";
      LinearLayout historyAreaFilter = rootView.findViewById(R.id.history_area_filter);
      if (historyAreaFilter == null) {
        break missingId;
      }

      missingId = "historyAreaIcon";
      ImageView historyAreaIcon = rootView.findViewById(R.id.history_area_icon);
      if (historyAreaIcon == null) {
        break missingId;
      }

      missingId = "historyAreaTitle";
      AppCompatTextView historyAreaTitle = rootView.findViewById(R.id.history_area_title);
      if (historyAreaTitle == null) {
        break missingId;
      }

      // The included panel is optional
      View include = rootView.findViewById(R.id.include);
      // Unlike the other lookups, nothing is written to missingId here and absence does not break;
      // missingId still holds historyAreaTitle, and every later break path writes a new name
      // before it is used.
      PartPanelBinding binding_include;
      if (include != null) {
        // The included view becomes the root for PartPanelBinding.bind, which resolves that
        // panel's own children.
        binding_include = PartPanelBinding.bind(include);
      }
      else {
        binding_include = null;
      }

      // Lookups resume after the optional panel; this sequence decides which name is reported when
      // several views are missing, since only the first absent one is named.
      missingId = "kaiwaBg";
      ImageView kaiwaBg = rootView.findViewById(R.id.kaiwa_bg);
      if (kaiwaBg == null) {
        break missingId;
      }

      missingId = "leftDrawer";
      LinearLayout leftDrawer = rootView.findViewById(R.id.left_drawer);
      if (leftDrawer == null) {
        break missingId;
      }

      missingId = "mainLayout";
      DrawerLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        break missingId;
      }

      missingId = "menuAbout";
      LinearLayout menuAbout = rootView.findViewById(R.id.menu_about);
      if (menuAbout == null) {
        break missingId;
      }

      missingId = "menuApplicationInformation";
      LinearLayout menuApplicationInformation = rootView.findViewById(R.id.menu_application_information);
      if (menuApplicationInformation == null) {
        break missingId;
      }

      missingId = "menuArea";
      LinearLayout menuArea = rootView.findViewById(R.id.menu_area);
      if (menuArea == null) {
        break missingId;
      }

      missingId = "menuControl";
      ImageButton menuControl = rootView.findViewById(R.id.menu_control);
      if (menuControl == null) {
        break missingId;
      }

      missingId = "menuSetting";
      LinearLayout menuSetting = rootView.findViewById(R.id.menu_setting);
      if (menuSetting == null) {
        break missingId;
      }

      missingId = "menuStartupGuide";
      LinearLayout menuStartupGuide = rootView.findViewById(R.id.menu_startup_guide);
      if (menuStartupGuide == null) {
        break missingId;
      }

      missingId = "notificationRingtone";
      ImageButton notificationRingtone = rootView.findViewById(R.id.notification_ringtone);
      if (notificationRingtone == null) {
        break missingId;
      }

      missingId = "phoneTranslation";
      CardView phoneTranslation = rootView.findViewById(R.id.phone_translation);
      if (phoneTranslation == null) {
        break missingId;
      }

      missingId = "phoneTranslationFilter";
      LinearLayout phoneTranslationFilter = rootView.findViewById(R.id.phone_translation_filter);
      if (phoneTranslationFilter == null) {
        break missingId;
      }

      missingId = "phoneTranslationIcon";
      ImageView phoneTranslationIcon = rootView.findViewById(R.id.phone_translation_icon);
      if (phoneTranslationIcon == null) {
        break missingId;
      }

      missingId = "phoneTranslationTitle";
      AppCompatTextView phoneTranslationTitle = rootView.findViewById(R.id.phone_translation_title);
      if (phoneTranslationTitle == null) {
        break missingId;
      }

      missingId = "shotTranslation";
      CardView shotTranslation = rootView.findViewById(R.id.shot_translation);
      if (shotTranslation == null) {
        break missingId;
      }

      missingId = "shotTranslationFilter";
      LinearLayout shotTranslationFilter = rootView.findViewById(R.id.shot_translation_filter);
      if (shotTranslationFilter == null) {
        break missingId;
      }

      missingId = "shotTranslationIcon";
      ImageView shotTranslationIcon = rootView.findViewById(R.id.shot_translation_icon);
      if (shotTranslationIcon == null) {
        break missingId;
      }

      missingId = "shotTranslationTitle";
      AppCompatTextView shotTranslationTitle = rootView.findViewById(R.id.shot_translation_title);
      if (shotTranslationTitle == null) {
        break missingId;
      }

      missingId = "speechTranslation";
      CardView speechTranslation = rootView.findViewById(R.id.speech_translation);
      if (speechTranslation == null) {
        break missingId;
      }

      missingId = "speechTranslationIcon";
      ImageView speechTranslationIcon = rootView.findViewById(R.id.speech_translation_icon);
      if (speechTranslationIcon == null) {
        break missingId;
      }

      missingId = "speechTranslationTitle";
      AppCompatTextView speechTranslationTitle = rootView.findViewById(R.id.speech_translation_title);
      if (speechTranslationTitle == null) {
        break missingId;
      }

      missingId = "title";
      AppCompatTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleMenu";
      AppCompatTextView titleMenu = rootView.findViewById(R.id.title_menu);
      if (titleMenu == null) {
        break missingId;
      }

      missingId = "topHeader";
      FrameLayout topHeader = rootView.findViewById(R.id.top_header);
      if (topHeader == null) {
        break missingId;
      }

      // The cast to DrawerLayout runs only after all lookups succeed, so a root of another type
      // fails with ClassCastException rather than the missing-view message.
      return new ActivityTopBinding((DrawerLayout) rootView, ad, adBanner, announceTimer, cameraBg,
          contentFrame, curtain, denwaBg, errorWording, favoriteArea, favoriteAreaFilter,
          favoriteAreaIcon, favoriteAreaTitle, fixedPhraseArea, fixedPhraseAreaFilter,
          fixedPhraseAreaIcon, fixedPhraseAreaTitle, historyArea, historyAreaFilter, historyAreaIcon,
          historyAreaTitle, binding_include, kaiwaBg, leftDrawer, mainLayout, menuAbout,
          menuApplicationInformation, menuArea, menuControl, menuSetting, menuStartupGuide,
          notificationRingtone, phoneTranslation, phoneTranslationFilter, phoneTranslationIcon,
          phoneTranslationTitle, shotTranslation, shotTranslationFilter, shotTranslationIcon,
          shotTranslationTitle, speechTranslation, speechTranslationIcon, speechTranslationTitle,
          title, titleMenu, topHeader);
    }
    // Reached only through a break; for example, a layout lacking both menu_about and title
    // reports menuAbout, because menuAbout is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
