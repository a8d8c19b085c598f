/*
 * Gives typed access to the views of the fragment_item_facing_history_foreign layout. Callers
 * either inflate the layout through one of the two inflate methods or hand an existing root to
 * bind. bind resolves fifteen ids in a fixed order, wraps the image_display_button_a_include view
 * in a ButtonAPartsBinding, and builds the binding only if nothing is missing. Nothing changes
 * after construction: every field is final and non-null, and getRoot returns the root that bind
 * was given.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AddCursorTextView;

public final class FragmentItemFacingHistoryForeignBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its LinearLayout type relies on the cast that bind applies to
   * the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlexboxLayout choiceLayout;

  @NonNull
  public final FlexboxLayout choiceLayoutLand;

  @NonNull
  public final RelativeLayout horizontalLayout;

  /**
   * A nested binding made from the included view, stored in place of that view.
   */
  @NonNull
  public final ButtonAPartsBinding imageDisplayButtonAInclude;

  @NonNull
  public final AddCursorTextView preliminaryTranslationText;

  @NonNull
  public final AddCursorTextView preliminaryTranslationTextLand;

  @NonNull
  public final AppCompatTextView reTranslationText;

  @NonNull
  public final AppCompatTextView reTranslationTextLand;

  @NonNull
  public final LinearLayout translateEditHalfButton;

  @NonNull
  public final LinearLayout translateEditHalfButtonLand;

  @NonNull
  public final AppCompatTextView translationText;

  @NonNull
  public final AppCompatTextView translationTextLand;

  @NonNull
  public final LinearLayout translationTextLayout;

  @NonNull
  public final FlexboxLayout translationTextLayoutLand;

  @NonNull
  public final LinearLayout verticalLayout;

  /**
   * Only bind calls this, and only once all fifteen lookups have succeeded, so no argument is ever
   * null.
   */
  private FragmentItemFacingHistoryForeignBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout choiceLayout, @NonNull FlexboxLayout choiceLayoutLand,
      @NonNull RelativeLayout horizontalLayout,
      @NonNull ButtonAPartsBinding imageDisplayButtonAInclude,
      @NonNull AddCursorTextView preliminaryTranslationText,
      @NonNull AddCursorTextView preliminaryTranslationTextLand,
      @NonNull AppCompatTextView reTranslationText,
      @NonNull AppCompatTextView reTranslationTextLand,
      @NonNull LinearLayout translateEditHalfButton,
      @NonNull LinearLayout translateEditHalfButtonLand,
      @NonNull AppCompatTextView translationText, @NonNull AppCompatTextView translationTextLand,
      @NonNull LinearLayout translationTextLayout,
      @NonNull FlexboxLayout translationTextLayoutLand, @NonNull LinearLayout verticalLayout) {
    this.rootView = rootView;
    this.choiceLayout = choiceLayout;
    this.choiceLayoutLand = choiceLayoutLand;
    this.horizontalLayout = horizontalLayout;
    this.imageDisplayButtonAInclude = imageDisplayButtonAInclude;
    this.preliminaryTranslationText = preliminaryTranslationText;
    this.preliminaryTranslationTextLand = preliminaryTranslationTextLand;
    this.reTranslationText = reTranslationText;
    this.reTranslationTextLand = reTranslationTextLand;
    this.translateEditHalfButton = translateEditHalfButton;
    this.translateEditHalfButtonLand = translateEditHalfButtonLand;
    this.translationText = translationText;
    this.translationTextLand = translationTextLand;
    this.translationTextLayout = translationTextLayout;
    this.translationTextLayoutLand = translationTextLayoutLand;
    this.verticalLayout = verticalLayout;
  }

  /**
   * Returns the same root object every time, with no lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and no attaching, so the returned root stays
   * detached for the caller to add wherever it needs.
   */
  @NonNull
  public static FragmentItemFacingHistoryForeignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemFacingHistoryForeignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, which bind needs;
    // the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_item_facing_history_foreign, parent, false);
    // Attaches after inflation when requested; parent must then be non-null, because addView is
    // called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a LinearLayout that contains every required id, because the lookups search
   * rootView and its descendants and the root is cast before the constructor runs.
   */
  @NonNull
  public static FragmentItemFacingHistoryForeignBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its field name set.
    int id;
    String name;
    // Falling out of this block means some lookup broke out of it, since the only normal exit is
    // the return at its end.
    missingId: {
      // id and name are updated together before each lookup, so a break leaves both describing the
      // view that was not found.
      id = R.id.choice_layout;
      name = "choiceLayout";
      FlexboxLayout choiceLayout = rootView.findViewById(id);
      if (choiceLayout == null) {
        break missingId;
      }

      id = R.id.choice_layout_land;
      name = "choiceLayoutLand";
      FlexboxLayout choiceLayoutLand = rootView.findViewById(id);
      if (choiceLayoutLand == null) {
        break missingId;
      }

      // For example, with choice_layout_land present but horizontal_layout absent, the break
      // leaves name as "horizontalLayout" and the later ids are never searched.
      id = R.id.horizontal_layout;
      name = "horizontalLayout";
      RelativeLayout horizontalLayout = rootView.findViewById(id);
      if (horizontalLayout == null) {
        break missingId;
      }

      id = R.id.image_display_button_a_include;
      name = "imageDisplayButtonAInclude";
      // Read as a plain View because only the binding built from it is kept.
      View imageDisplayButtonAInclude = rootView.findViewById(id);
      if (imageDisplayButtonAInclude == null) {
        break missingId;
      }
      // Created right after its view is found; any exception from ButtonAPartsBinding.bind escapes
      // this method directly and skips the missing-view message.
      ButtonAPartsBinding binding_imageDisplayButtonAInclude = ButtonAPartsBinding.bind(imageDisplayButtonAInclude);

      id = R.id.preliminary_translation_text;
      name = "preliminaryTranslationText";
      AddCursorTextView preliminaryTranslationText = rootView.findViewById(id);
      if (preliminaryTranslationText == null) {
        break missingId;
      }

      // The Land variants are looked up like the others and are equally required, so a layout
      // without them cannot be bound.
      id = R.id.preliminary_translation_text_land;
      name = "preliminaryTranslationTextLand";
      AddCursorTextView preliminaryTranslationTextLand = rootView.findViewById(id);
      if (preliminaryTranslationTextLand == null) {
        break missingId;
      }

      id = R.id.re_translation_text;
      name = "reTranslationText";
      AppCompatTextView reTranslationText = rootView.findViewById(id);
      if (reTranslationText == null) {
        break missingId;
      }

      id = R.id.re_translation_text_land;
      name = "reTranslationTextLand";
      AppCompatTextView reTranslationTextLand = rootView.findViewById(id);
      if (reTranslationTextLand == null) {
        break missingId;
      }

      id = R.id.translate_edit_half_button;
      name = "translateEditHalfButton";
      LinearLayout translateEditHalfButton = rootView.findViewById(id);
      if (translateEditHalfButton == null) {
        break missingId;
      }

      id = R.id.translate_edit_half_button_land;
      name = "translateEditHalfButtonLand";
      LinearLayout translateEditHalfButtonLand = rootView.findViewById(id);
      if (translateEditHalfButtonLand == null) {
        break missingId;
      }

      id = R.id.translation_text;
      name = "translationText";
      AppCompatTextView translationText = rootView.findViewById(id);
      if (translationText == null) {
        break missingId;
      }

      id = R.id.translation_text_land;
      name = "translationTextLand";
      AppCompatTextView translationTextLand = rootView.findViewById(id);
      if (translationTextLand == null) {
        break missingId;
      }

      id = R.id.translation_text_layout;
      name = "translationTextLayout";
      LinearLayout translationTextLayout = rootView.findViewById(id);
      if (translationTextLayout == null) {
        break missingId;
      }

      id = R.id.translation_text_layout_land;
      name = "translationTextLayoutLand";
      FlexboxLayout translationTextLayoutLand = rootView.findViewById(id);
      if (translationTextLayoutLand == null) {
        break missingId;
      }

      id = R.id.vertical_layout;
      name = "verticalLayout";
      LinearLayout verticalLayout = rootView.findViewById(id);
      if (verticalLayout == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups have succeeded; the LinearLayout cast here fails for
      // any other root type only after every id has been found.
      return new FragmentItemFacingHistoryForeignBinding((LinearLayout) rootView, choiceLayout,
          choiceLayoutLand, horizontalLayout, binding_imageDisplayButtonAInclude,
          preliminaryTranslationText, preliminaryTranslationTextLand, reTranslationText,
          reTranslationTextLand, translateEditHalfButton, translateEditHalfButtonLand,
          translationText, translationTextLand, translationTextLayout, translationTextLayoutLand,
          verticalLayout);
    }
    // The message carries the field name rather than the numeric id, for example "Missing required
    // view with ID: verticalLayout" when vertical_layout is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
