/*
 * Turns the activity_image_recognition layout into one object whose final fields hold each view
 * the screen uses, each looked up once. Both inflate overloads end in bind. bind walks the tree
 * with findViewById in a fixed order, then either builds the instance through the private
 * constructor or throws at the first missing view. The header_recognition view is not stored as a
 * view: it goes through ImageRecognitionActionbarBinding.bind, and that nested binding is kept
 * instead. getRoot returns the top RelativeLayout, the view a caller shows or attaches.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * View binding for the {@code activity_image_recognition} layout.
 */
public final class ActivityImageRecognitionBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private, so callers reach it only through getRoot, whose
   * RelativeLayout return type relies on the cast in bind having succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.baloon_scroll_button. Like every public field here, it is non-null once
   * bind returns, because bind throws instead of passing a null along.
   */
  @NonNull
  public final ImageView baloonScrollButton;

  @NonNull
  public final RelativeLayout cardImageRecognition;

  @NonNull
  public final ImageButton cardImageRecognitionBtEdit;

  @NonNull
  public final ImageButton cardImageRecognitionBtReplay;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cardImageRecognitionDragArea;

  @NonNull
  public final TextView cardImageRecognitionNoSelect;

  @NonNull
  public final ScrollView cardImageRecognitionScroll;

  @NonNull
  public final TextView cardImageRecognitionTvTransDst;

  @NonNull
  public final TextView cardImageRecognitionTvTransSrc;

  @NonNull
  public final RelativeLayout drugContainer;

  @NonNull
  public final View dummyCardImageRecognition;

  /**
   * Holds the binding built from the header_recognition view rather than the view itself, so the
   * header's own views are reached through this object's fields.
   */
  @NonNull
  public final ImageRecognitionActionbarBinding headerRecognition;

  @NonNull
  public final RelativeLayout imageRecognitionMain;

  @NonNull
  public final ImageView imageRecognitionOriginalImage;

  @NonNull
  public final RelativeLayout imageRecognitionOriginalImageContainer;

  @NonNull
  public final ToggleButton imageRecognitionSelectAll;

  @NonNull
  public final FrameLayout partsInformationBar;

  @NonNull
  public final ImageView partsInformationBarIvIcon;

  @NonNull
  public final FrameLayout textBoxLayer;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the constructor
   * just stores its arguments and checks nothing.
   */
  private ActivityImageRecognitionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView baloonScrollButton, @NonNull RelativeLayout cardImageRecognition,
      @NonNull ImageButton cardImageRecognitionBtEdit,
      @NonNull ImageButton cardImageRecognitionBtReplay,
      @NonNull View cardImageRecognitionDragArea,
      @NonNull TextView cardImageRecognitionNoSelect,
      @NonNull ScrollView cardImageRecognitionScroll,
      @NonNull TextView cardImageRecognitionTvTransDst,
      @NonNull TextView cardImageRecognitionTvTransSrc,
      @NonNull RelativeLayout drugContainer, @NonNull View dummyCardImageRecognition,
      @NonNull ImageRecognitionActionbarBinding headerRecognition,
      @NonNull RelativeLayout imageRecognitionMain,
      @NonNull ImageView imageRecognitionOriginalImage,
      @NonNull RelativeLayout imageRecognitionOriginalImageContainer,
      @NonNull ToggleButton imageRecognitionSelectAll, @NonNull FrameLayout partsInformationBar,
      @NonNull ImageView partsInformationBarIvIcon, @NonNull FrameLayout textBoxLayer) {
    this.rootView = rootView;
    this.baloonScrollButton = baloonScrollButton;
    this.cardImageRecognition = cardImageRecognition;
    this.cardImageRecognitionBtEdit = cardImageRecognitionBtEdit;
    this.cardImageRecognitionBtReplay = cardImageRecognitionBtReplay;
    this.cardImageRecognitionDragArea = cardImageRecognitionDragArea;
    this.cardImageRecognitionNoSelect = cardImageRecognitionNoSelect;
    this.cardImageRecognitionScroll = cardImageRecognitionScroll;
    this.cardImageRecognitionTvTransDst = cardImageRecognitionTvTransDst;
    this.cardImageRecognitionTvTransSrc = cardImageRecognitionTvTransSrc;
    this.drugContainer = drugContainer;
    this.dummyCardImageRecognition = dummyCardImageRecognition;
    this.headerRecognition = headerRecognition;
    this.imageRecognitionMain = imageRecognitionMain;
    this.imageRecognitionOriginalImage = imageRecognitionOriginalImage;
    this.imageRecognitionOriginalImageContainer = imageRecognitionOriginalImageContainer;
    this.imageRecognitionSelectAll = imageRecognitionSelectAll;
    this.partsInformationBar = partsInformationBar;
    this.partsInformationBarIvIcon = partsInformationBarIvIcon;
    this.textBoxLayer = textBoxLayer;
  }

  /**
   * Returns the instance given to the constructor, so repeated calls yield the same view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Use this when the caller attaches the root itself. With no parent, the inflater does not turn
   * the root's layout_ attributes into layout params.
   */
  @NonNull
  public static ActivityImageRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout attributes become params suited
   * to it; attaching happens separately below. attachToParent true needs a non-null parent,
   * because addView is then called on it.
   */
  @NonNull
  public static ActivityImageRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs. With true it
    // would return parent, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_image_recognition, parent, false);
    if (attachToParent) {
      // Adds root as the last child of parent; bind then runs on the attached tree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: lookups run in field order, and the first null result leaves the labeled block and
   * reaches the throw, so later views are never searched. rootView must itself be a
   * RelativeLayout, or the cast at the end fails with ClassCastException even after every lookup
   * has passed.
   */
  @NonNull
  public static ActivityImageRecognitionBinding bind(@NonNull View rootView) {
    // Each lookup first records the field name reported if that view is missing.
    String missingId;
    // A break from this block skips the return, so the throw below runs only when a lookup failed.
    // At that point missingId still holds the name set just before the failing lookup.
    missingId: {
      missingId = "baloonScrollButton";
      // findViewById also matches rootView itself, and if an ID occurs more than once it returns
      // the first match in its depth-first search.
      ImageView baloonScrollButton = rootView.findViewById(R.id.baloon_scroll_button);
      if (baloonScrollButton == null) {
        break missingId;
      }

      missingId = "cardImageRecognition";
      // The generic result of findViewById is cast to the variable's type. A view of another class
      // under this ID therefore fails here with ClassCastException, not with the
      // NullPointerException below.
      RelativeLayout cardImageRecognition = rootView.findViewById(R.id.card_image_recognition);
      if (cardImageRecognition == null) {
        break missingId;
      }

      missingId = "cardImageRecognitionBtEdit";
      ImageButton cardImageRecognitionBtEdit = rootView.findViewById(R.id.card_image_recognition_bt_edit);
      if (cardImageRecognitionBtEdit == null) {
        break missingId;
      }

      missingId = "cardImageRecognitionBtReplay";
      ImageButton cardImageRecognitionBtReplay = rootView.findViewById(R.id.card_image_recognition_bt_replay);
      if (cardImageRecognitionBtReplay == null) {
        break missingId;
      }

      missingId = "cardImageRecognitionDragArea";
      View cardImageRecognitionDragArea = rootView.findViewById(R.id.card_image_recognition_drag_area);
      if (cardImageRecognitionDragArea == null) {
        break missingId;
      }

      missingId = "cardImageRecognitionNoSelect";
      TextView cardImageRecognitionNoSelect = rootView.findViewById(R.id.card_image_recognition_no_select);
      if (cardImageRecognitionNoSelect == null) {
        break missingId;
      }

      missingId = "cardImageRecognitionScroll";
      ScrollView cardImageRecognitionScroll = rootView.findViewById(R.id.card_image_recognition_scroll);
      if (cardImageRecognitionScroll == null) {
        break missingId;
      }

      missingId = "cardImageRecognitionTvTransDst";
      TextView cardImageRecognitionTvTransDst = rootView.findViewById(R.id.card_image_recognition_tv_trans_dst);
      if (cardImageRecognitionTvTransDst == null) {
        break missingId;
      }

      missingId = "cardImageRecognitionTvTransSrc";
      TextView cardImageRecognitionTvTransSrc = rootView.findViewById(R.id.card_image_recognition_tv_trans_src);
      if (cardImageRecognitionTvTransSrc == null) {
        break missingId;
      }

      missingId = "drugContainer";
      RelativeLayout drugContainer = rootView.findViewById(R.id.drug_container);
      if (drugContainer == null) {
        break missingId;
      }

      missingId = "dummyCardImageRecognition";
      View dummyCardImageRecognition = rootView.findViewById(R.id.dummy_card_image_recognition);
      if (dummyCardImageRecognition == null) {
        break missingId;
      }

      missingId = "headerRecognition";
      // Found as a plain View; which type it must be is left to the nested bind.
      View headerRecognition = rootView.findViewById(R.id.header_recognition);
      if (headerRecognition == null) {
        break missingId;
      }
      // The header view becomes the root for the nested bind, and only the binding it returns
      // reaches the constructor. Nothing here catches exceptions, so any failure inside that call
      // leaves this bind as it is.
      ImageRecognitionActionbarBinding binding_headerRecognition = ImageRecognitionActionbarBinding.bind(headerRecognition);

      missingId = "imageRecognitionMain";
      RelativeLayout imageRecognitionMain = rootView.findViewById(R.id.image_recognition_main);
      if (imageRecognitionMain == null) {
        break missingId;
      }

      missingId = "imageRecognitionOriginalImage";
      ImageView imageRecognitionOriginalImage = rootView.findViewById(R.id.image_recognition_original_image);
      if (imageRecognitionOriginalImage == null) {
        break missingId;
      }

      missingId = "imageRecognitionOriginalImageContainer";
      RelativeLayout imageRecognitionOriginalImageContainer = rootView.findViewById(R.id.image_recognition_original_image_container);
      if (imageRecognitionOriginalImageContainer == null) {
        break missingId;
      }

      missingId = "imageRecognitionSelectAll";
      ToggleButton imageRecognitionSelectAll = rootView.findViewById(R.id.image_recognition_select_all);
      if (imageRecognitionSelectAll == null) {
        break missingId;
      }

      missingId = "partsInformationBar";
      FrameLayout partsInformationBar = rootView.findViewById(R.id.parts_information_bar);
      if (partsInformationBar == null) {
        break missingId;
      }

      missingId = "partsInformationBarIvIcon";
      ImageView partsInformationBarIvIcon = rootView.findViewById(R.id.parts_information_bar_iv_icon);
      if (partsInformationBarIvIcon == null) {
        break missingId;
      }

      missingId = "textBoxLayer";
      FrameLayout textBoxLayer = rootView.findViewById(R.id.text_box_layer);
      if (textBoxLayer == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast of rootView is the one
      // assumption not checked above.
      return new ActivityImageRecognitionBinding((RelativeLayout) rootView, baloonScrollButton,
          cardImageRecognition, cardImageRecognitionBtEdit, cardImageRecognitionBtReplay,
          cardImageRecognitionDragArea, cardImageRecognitionNoSelect, cardImageRecognitionScroll,
          cardImageRecognitionTvTransDst, cardImageRecognitionTvTransSrc, drugContainer,
          dummyCardImageRecognition, binding_headerRecognition, imageRecognitionMain,
          imageRecognitionOriginalImage, imageRecognitionOriginalImageContainer,
          imageRecognitionSelectAll, partsInformationBar, partsInformationBarIvIcon, textBoxLayer);
    }
    // The message names the field, not the resource ID. For example, if
    // card_image_recognition_bt_edit is absent, missingId was last set to
    // cardImageRecognitionBtEdit, so the text reads Missing required view with ID:
    // cardImageRecognitionBtEdit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
