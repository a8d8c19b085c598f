/*
 * Holds typed references to every view of the face_to_face_announce_dialog layout so callers can
 * reach them without their own lookups. inflate builds the view tree from that layout resource,
 * optionally adds it to a parent, and passes the root to bind. bind finds each view by id beneath
 * the root and feeds them into the private constructor, which stores them in final fields. The
 * layout it expects has one ImageView header image, two FrameLayout button containers, 25
 * SquareTextView cells with 25 matching ImageView companions, a TableLayout with five TableRows,
 * and three AppCompatTextView labels. If any required view is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.SquareTextView;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every public field
 * is final and set exactly once, so a binding always refers to the views of a single inflated
 * tree.
 */
public final class FaceToFaceAnnounceDialogBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by the id announce_image.
   */
  @NonNull
  public final ImageView announceImage;

  /**
   * Container found by the id cancel_button_a_include. Only the FrameLayout itself is bound here,
   * not any view inside it.
   */
  @NonNull
  public final FrameLayout cancelButtonAInclude;

  /**
   * First of 25 SquareTextView fields. Each languageN is looked up by the id language_N. The
   * fields are declared in string order of their names rather than numeric order, so language10
   * through language19 come between language1 and language2.
   */
  @NonNull
  public final SquareTextView language1;

  @NonNull
  public final SquareTextView language10;

  @NonNull
  public final SquareTextView language11;

  @NonNull
  public final SquareTextView language12;

  @NonNull
  public final SquareTextView language13;

  @NonNull
  public final SquareTextView language14;

  @NonNull
  public final SquareTextView language15;

  @NonNull
  public final SquareTextView language16;

  @NonNull
  public final SquareTextView language17;

  @NonNull
  public final SquareTextView language18;

  @NonNull
  public final SquareTextView language19;

  @NonNull
  public final SquareTextView language2;

  @NonNull
  public final SquareTextView language20;

  @NonNull
  public final SquareTextView language21;

  @NonNull
  public final SquareTextView language22;

  @NonNull
  public final SquareTextView language23;

  @NonNull
  public final SquareTextView language24;

  @NonNull
  public final SquareTextView language25;

  @NonNull
  public final SquareTextView language3;

  @NonNull
  public final SquareTextView language4;

  @NonNull
  public final SquareTextView language5;

  @NonNull
  public final SquareTextView language6;

  @NonNull
  public final SquareTextView language7;

  @NonNull
  public final SquareTextView language8;

  @NonNull
  public final SquareTextView language9;

  /**
   * First of 25 ImageView fields. Each languageNextN is found by the id language_next_N and shares
   * its number suffix with languageN. They follow the same string ordering as the language fields.
   */
  @NonNull
  public final ImageView languageNext1;

  @NonNull
  public final ImageView languageNext10;

  @NonNull
  public final ImageView languageNext11;

  @NonNull
  public final ImageView languageNext12;

  @NonNull
  public final ImageView languageNext13;

  @NonNull
  public final ImageView languageNext14;

  @NonNull
  public final ImageView languageNext15;

  @NonNull
  public final ImageView languageNext16;

  @NonNull
  public final ImageView languageNext17;

  @NonNull
  public final ImageView languageNext18;

  @NonNull
  public final ImageView languageNext19;

  @NonNull
  public final ImageView languageNext2;

  @NonNull
  public final ImageView languageNext20;

  @NonNull
  public final ImageView languageNext21;

  @NonNull
  public final ImageView languageNext22;

  @NonNull
  public final ImageView languageNext23;

  @NonNull
  public final ImageView languageNext24;

  @NonNull
  public final ImageView languageNext25;

  @NonNull
  public final ImageView languageNext3;

  @NonNull
  public final ImageView languageNext4;

  @NonNull
  public final ImageView languageNext5;

  @NonNull
  public final ImageView languageNext6;

  @NonNull
  public final ImageView languageNext7;

  @NonNull
  public final ImageView languageNext8;

  @NonNull
  public final ImageView languageNext9;

  /**
   * Container found by the id ok_button_a_include. Its label is bound separately as okButtonText.
   */
  @NonNull
  public final FrameLayout okButtonAInclude;

  /**
   * Found by the id ok_button_text, and looked up from the root independently of okButtonAInclude.
   */
  @NonNull
  public final AppCompatTextView okButtonText;

  /**
   * Found by the id src_text.
   */
  @NonNull
  public final AppCompatTextView srcText;

  /**
   * Found by the id table_layout. The five tableRow fields are looked up from the root, not from
   * this view.
   */
  @NonNull
  public final TableLayout tableLayout;

  /**
   * First of five rows, found by the ids table_row_1 to table_row_5.
   */
  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TableRow tableRow4;

  @NonNull
  public final TableRow tableRow5;

  /**
   * Found by the id title_text. It is the last view that bind checks.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Called only from bind. Many parameters share a type (25 SquareTextView and 25 ImageView), so
   * the compiler cannot catch two of them passed in swapped order. The argument order in bind must
   * match this parameter list exactly.
   */
  private FaceToFaceAnnounceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView announceImage, @NonNull FrameLayout cancelButtonAInclude,
      @NonNull SquareTextView language1, @NonNull SquareTextView language10,
      @NonNull SquareTextView language11, @NonNull SquareTextView language12,
      @NonNull SquareTextView language13, @NonNull SquareTextView language14,
      @NonNull SquareTextView language15, @NonNull SquareTextView language16,
      @NonNull SquareTextView language17, @NonNull SquareTextView language18,
      @NonNull SquareTextView language19, @NonNull SquareTextView language2,
      @NonNull SquareTextView language20, @NonNull SquareTextView language21,
      @NonNull SquareTextView language22, @NonNull SquareTextView language23,
      @NonNull SquareTextView language24, @NonNull SquareTextView language25,
      @NonNull SquareTextView language3, @NonNull SquareTextView language4,
      @NonNull SquareTextView language5, @NonNull SquareTextView language6,
      @NonNull SquareTextView language7, @NonNull SquareTextView language8,
      @NonNull SquareTextView language9, @NonNull ImageView languageNext1,
      @NonNull ImageView languageNext10, @NonNull ImageView languageNext11,
      @NonNull ImageView languageNext12, @NonNull ImageView languageNext13,
      @NonNull ImageView languageNext14, @NonNull ImageView languageNext15,
      @NonNull ImageView languageNext16, @NonNull ImageView languageNext17,
      @NonNull ImageView languageNext18, @NonNull ImageView languageNext19,
      @NonNull ImageView languageNext2, @NonNull ImageView languageNext20,
      @NonNull ImageView languageNext21, @NonNull ImageView languageNext22,
      @NonNull ImageView languageNext23, @NonNull ImageView languageNext24,
      @NonNull ImageView languageNext25, @NonNull ImageView languageNext3,
      @NonNull ImageView languageNext4, @NonNull ImageView languageNext5,
      @NonNull ImageView languageNext6, @NonNull ImageView languageNext7,
      @NonNull ImageView languageNext8, @NonNull ImageView languageNext9,
      @NonNull FrameLayout okButtonAInclude, @NonNull AppCompatTextView okButtonText,
      @NonNull AppCompatTextView srcText, @NonNull TableLayout tableLayout,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TableRow tableRow4, @NonNull TableRow tableRow5,
      @NonNull AppCompatTextView titleText) {
    // Plain field assignments. There are no null checks here, because bind has already rejected
    // every null view.
    this.rootView = rootView;
    this.announceImage = announceImage;
    this.cancelButtonAInclude = cancelButtonAInclude;
    this.language1 = language1;
    this.language10 = language10;
    this.language11 = language11;
    this.language12 = language12;
    this.language13 = language13;
    this.language14 = language14;
    this.language15 = language15;
    this.language16 = language16;
    this.language17 = language17;
    this.language18 = language18;
    this.language19 = language19;
    this.language2 = language2;
    this.language20 = language20;
    this.language21 = language21;
    this.language22 = language22;
    this.language23 = language23;
    this.language24 = language24;
    this.language25 = language25;
    this.language3 = language3;
    this.language4 = language4;
    this.language5 = language5;
    this.language6 = language6;
    this.language7 = language7;
    this.language8 = language8;
    this.language9 = language9;
    this.languageNext1 = languageNext1;
    this.languageNext10 = languageNext10;
    this.languageNext11 = languageNext11;
    this.languageNext12 = languageNext12;
    this.languageNext13 = languageNext13;
    this.languageNext14 = languageNext14;
    this.languageNext15 = languageNext15;
    this.languageNext16 = languageNext16;
    this.languageNext17 = languageNext17;
    this.languageNext18 = languageNext18;
    this.languageNext19 = languageNext19;
    this.languageNext2 = languageNext2;
    this.languageNext20 = languageNext20;
    this.languageNext21 = languageNext21;
    this.languageNext22 = languageNext22;
    this.languageNext23 = languageNext23;
    this.languageNext24 = languageNext24;
    this.languageNext25 = languageNext25;
    this.languageNext3 = languageNext3;
    this.languageNext4 = languageNext4;
    this.languageNext5 = languageNext5;
    this.languageNext6 = languageNext6;
    this.languageNext7 = languageNext7;
    this.languageNext8 = languageNext8;
    this.languageNext9 = languageNext9;
    this.okButtonAInclude = okButtonAInclude;
    this.okButtonText = okButtonText;
    this.srcText = srcText;
    this.tableLayout = tableLayout;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.tableRow4 = tableRow4;
    this.tableRow5 = tableRow5;
    this.titleText = titleText;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower LinearLayout return type. Callers therefore
   * get the layout type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object that was passed to bind. After inflate, this is the root of the freshly
    // inflated layout.
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The caller must place getRoot() into a window
   * or container itself.
   */
  @NonNull
  public static FaceToFaceAnnounceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build LayoutParams for the
    // root.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally appends its root to parent, then binds. If attachToParent is
   * true, parent must be non-null, because parent.addView is called on it directly.
   */
  @NonNull
  public static FaceToFaceAnnounceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot set to false. LayoutInflater then uses the parent
    // only to create fitting LayoutParams for the root, and it returns the inflated root itself
    // rather than the parent.
    View root = inflater.inflate(R.layout.face_to_face_announce_dialog, parent, false);
    // Attaching happens here, in its own step, so the returned root is always the inflated layout.
    // A missing view found later in bind still throws after the root has already been added.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so inflated and pre-existing view trees are validated in the
    // same way.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout, not only one produced by inflate. Each
   * findViewById searches the root and its descendants. A view that exists but has a different
   * class raises ClassCastException at its cast, not the NullPointerException below.
   */
  @NonNull
  public static FaceToFaceAnnounceDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its field name.
    String missingId;
    // Labelled block: a break jumps past the return to the throw, and completing every check
    // returns the binding. The label and the local variable share the name missingId, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      // The name is set before each lookup so that a break reports exactly the view that failed.
      // For example, if language_10 is absent, the language1 check passes, missingId becomes
      // "language10", and the message reads "Missing required view with ID: language10".
      missingId = "announceImage";
      ImageView announceImage = (ImageView) rootView.findViewById(R.id.announce_image);
      if (announceImage == null) {
        break missingId;
      }

      missingId = "cancelButtonAInclude";
      FrameLayout cancelButtonAInclude = (FrameLayout) rootView.findViewById(R.id.cancel_button_a_include);
      if (cancelButtonAInclude == null) {
        break missingId;
      }

      missingId = "language1";
      SquareTextView language1 = (SquareTextView) rootView.findViewById(R.id.language_1);
      if (language1 == null) {
        break missingId;
      }

      // Lookups run in field order, not numeric order. If language_2 and language_10 were both
      // missing, "language10" would be reported, because it is checked first.
      missingId = "language10";
      SquareTextView language10 = (SquareTextView) rootView.findViewById(R.id.language_10);
      if (language10 == null) {
        break missingId;
      }

      missingId = "language11";
      SquareTextView language11 = (SquareTextView) rootView.findViewById(R.id.language_11);
      if (language11 == null) {
        break missingId;
      }

      missingId = "language12";
      SquareTextView language12 = (SquareTextView) rootView.findViewById(R.id.language_12);
      if (language12 == null) {
        break missingId;
      }

      missingId = "language13";
      SquareTextView language13 = (SquareTextView) rootView.findViewById(R.id.language_13);
      if (language13 == null) {
        break missingId;
      }

      missingId = "language14";
      SquareTextView language14 = (SquareTextView) rootView.findViewById(R.id.language_14);
      if (language14 == null) {
        break missingId;
      }

      missingId = "language15";
      SquareTextView language15 = (SquareTextView) rootView.findViewById(R.id.language_15);
      if (language15 == null) {
        break missingId;
      }

      missingId = "language16";
      SquareTextView language16 = (SquareTextView) rootView.findViewById(R.id.language_16);
      if (language16 == null) {
        break missingId;
      }

      missingId = "language17";
      SquareTextView language17 = (SquareTextView) rootView.findViewById(R.id.language_17);
      if (language17 == null) {
        break missingId;
      }

      missingId = "language18";
      SquareTextView language18 = (SquareTextView) rootView.findViewById(R.id.language_18);
      if (language18 == null) {
        break missingId;
      }

      missingId = "language19";
      SquareTextView language19 = (SquareTextView) rootView.findViewById(R.id.language_19);
      if (language19 == null) {
        break missingId;
      }

      missingId = "language2";
      SquareTextView language2 = (SquareTextView) rootView.findViewById(R.id.language_2);
      if (language2 == null) {
        break missingId;
      }

      missingId = "language20";
      SquareTextView language20 = (SquareTextView) rootView.findViewById(R.id.language_20);
      if (language20 == null) {
        break missingId;
      }

      missingId = "language21";
      SquareTextView language21 = (SquareTextView) rootView.findViewById(R.id.language_21);
      if (language21 == null) {
        break missingId;
      }

      missingId = "language22";
      SquareTextView language22 = (SquareTextView) rootView.findViewById(R.id.language_22);
      if (language22 == null) {
        break missingId;
      }

      missingId = "language23";
      SquareTextView language23 = (SquareTextView) rootView.findViewById(R.id.language_23);
      if (language23 == null) {
        break missingId;
      }

      missingId = "language24";
      SquareTextView language24 = (SquareTextView) rootView.findViewById(R.id.language_24);
      if (language24 == null) {
        break missingId;
      }

      missingId = "language25";
      SquareTextView language25 = (SquareTextView) rootView.findViewById(R.id.language_25);
      if (language25 == null) {
        break missingId;
      }

      missingId = "language3";
      SquareTextView language3 = (SquareTextView) rootView.findViewById(R.id.language_3);
      if (language3 == null) {
        break missingId;
      }

      missingId = "language4";
      SquareTextView language4 = (SquareTextView) rootView.findViewById(R.id.language_4);
      if (language4 == null) {
        break missingId;
      }

      missingId = "language5";
      SquareTextView language5 = (SquareTextView) rootView.findViewById(R.id.language_5);
      if (language5 == null) {
        break missingId;
      }

      missingId = "language6";
      SquareTextView language6 = (SquareTextView) rootView.findViewById(R.id.language_6);
      if (language6 == null) {
        break missingId;
      }

      missingId = "language7";
      SquareTextView language7 = (SquareTextView) rootView.findViewById(R.id.language_7);
      if (language7 == null) {
        break missingId;
      }

      missingId = "language8";
      SquareTextView language8 = (SquareTextView) rootView.findViewById(R.id.language_8);
      if (language8 == null) {
        break missingId;
      }

      missingId = "language9";
      SquareTextView language9 = (SquareTextView) rootView.findViewById(R.id.language_9);
      if (language9 == null) {
        break missingId;
      }

      // The ImageView companions are checked only after all 25 SquareTextView cells have been
      // found, so a missing cell is always reported ahead of a missing companion.
      missingId = "languageNext1";
      ImageView languageNext1 = (ImageView) rootView.findViewById(R.id.language_next_1);
      if (languageNext1 == null) {
        break missingId;
      }

      missingId = "languageNext10";
      ImageView languageNext10 = (ImageView) rootView.findViewById(R.id.language_next_10);
      if (languageNext10 == null) {
        break missingId;
      }

      missingId = "languageNext11";
      ImageView languageNext11 = (ImageView) rootView.findViewById(R.id.language_next_11);
      if (languageNext11 == null) {
        break missingId;
      }

      missingId = "languageNext12";
      ImageView languageNext12 = (ImageView) rootView.findViewById(R.id.language_next_12);
      if (languageNext12 == null) {
        break missingId;
      }

      missingId = "languageNext13";
      ImageView languageNext13 = (ImageView) rootView.findViewById(R.id.language_next_13);
      if (languageNext13 == null) {
        break missingId;
      }

      missingId = "languageNext14";
      ImageView languageNext14 = (ImageView) rootView.findViewById(R.id.language_next_14);
      if (languageNext14 == null) {
        break missingId;
      }

      missingId = "languageNext15";
      ImageView languageNext15 = (ImageView) rootView.findViewById(R.id.language_next_15);
      if (languageNext15 == null) {
        break missingId;
      }

      missingId = "languageNext16";
      ImageView languageNext16 = (ImageView) rootView.findViewById(R.id.language_next_16);
      if (languageNext16 == null) {
        break missingId;
      }

      missingId = "languageNext17";
      ImageView languageNext17 = (ImageView) rootView.findViewById(R.id.language_next_17);
      if (languageNext17 == null) {
        break missingId;
      }

      missingId = "languageNext18";
      ImageView languageNext18 = (ImageView) rootView.findViewById(R.id.language_next_18);
      if (languageNext18 == null) {
        break missingId;
      }

      missingId = "languageNext19";
      ImageView languageNext19 = (ImageView) rootView.findViewById(R.id.language_next_19);
      if (languageNext19 == null) {
        break missingId;
      }

      missingId = "languageNext2";
      ImageView languageNext2 = (ImageView) rootView.findViewById(R.id.language_next_2);
      if (languageNext2 == null) {
        break missingId;
      }

      missingId = "languageNext20";
      ImageView languageNext20 = (ImageView) rootView.findViewById(R.id.language_next_20);
      if (languageNext20 == null) {
        break missingId;
      }

      missingId = "languageNext21";
      ImageView languageNext21 = (ImageView) rootView.findViewById(R.id.language_next_21);
      if (languageNext21 == null) {
        break missingId;
      }

      missingId = "languageNext22";
      ImageView languageNext22 = (ImageView) rootView.findViewById(R.id.language_next_22);
      if (languageNext22 == null) {
        break missingId;
      }

      missingId = "languageNext23";
      ImageView languageNext23 = (ImageView) rootView.findViewById(R.id.language_next_23);
      if (languageNext23 == null) {
        break missingId;
      }

      missingId = "languageNext24";
      ImageView languageNext24 = (ImageView) rootView.findViewById(R.id.language_next_24);
      if (languageNext24 == null) {
        break missingId;
      }

      missingId = "languageNext25";
      ImageView languageNext25 = (ImageView) rootView.findViewById(R.id.language_next_25);
      if (languageNext25 == null) {
        break missingId;
      }

      missingId = "languageNext3";
      ImageView languageNext3 = (ImageView) rootView.findViewById(R.id.language_next_3);
      if (languageNext3 == null) {
        break missingId;
      }

      missingId = "languageNext4";
      ImageView languageNext4 = (ImageView) rootView.findViewById(R.id.language_next_4);
      if (languageNext4 == null) {
        break missingId;
      }

      missingId = "languageNext5";
      ImageView languageNext5 = (ImageView) rootView.findViewById(R.id.language_next_5);
      if (languageNext5 == null) {
        break missingId;
      }

      missingId = "languageNext6";
      ImageView languageNext6 = (ImageView) rootView.findViewById(R.id.language_next_6);
      if (languageNext6 == null) {
        break missingId;
      }

      missingId = "languageNext7";
      ImageView languageNext7 = (ImageView) rootView.findViewById(R.id.language_next_7);
      if (languageNext7 == null) {
        break missingId;
      }

      missingId = "languageNext8";
      ImageView languageNext8 = (ImageView) rootView.findViewById(R.id.language_next_8);
      if (languageNext8 == null) {
        break missingId;
      }

      missingId = "languageNext9";
      ImageView languageNext9 = (ImageView) rootView.findViewById(R.id.language_next_9);
      if (languageNext9 == null) {
        break missingId;
      }

      // The button containers and labels come after all language views. A layout lacking both a
      // cell and ok_button_a_include therefore reports the cell.
      missingId = "okButtonAInclude";
      FrameLayout okButtonAInclude = (FrameLayout) rootView.findViewById(R.id.ok_button_a_include);
      if (okButtonAInclude == null) {
        break missingId;
      }

      missingId = "okButtonText";
      AppCompatTextView okButtonText = (AppCompatTextView) rootView.findViewById(R.id.ok_button_text);
      if (okButtonText == null) {
        break missingId;
      }

      missingId = "srcText";
      AppCompatTextView srcText = (AppCompatTextView) rootView.findViewById(R.id.src_text);
      if (srcText == null) {
        break missingId;
      }

      missingId = "tableLayout";
      TableLayout tableLayout = (TableLayout) rootView.findViewById(R.id.table_layout);
      if (tableLayout == null) {
        break missingId;
      }

      // Each row is looked up by its own id from the root. Rows are not required to be direct
      // children of tableLayout for this check to pass.
      missingId = "tableRow1";
      TableRow tableRow1 = (TableRow) rootView.findViewById(R.id.table_row_1);
      if (tableRow1 == null) {
        break missingId;
      }

      missingId = "tableRow2";
      TableRow tableRow2 = (TableRow) rootView.findViewById(R.id.table_row_2);
      if (tableRow2 == null) {
        break missingId;
      }

      missingId = "tableRow3";
      TableRow tableRow3 = (TableRow) rootView.findViewById(R.id.table_row_3);
      if (tableRow3 == null) {
        break missingId;
      }

      missingId = "tableRow4";
      TableRow tableRow4 = (TableRow) rootView.findViewById(R.id.table_row_4);
      if (tableRow4 == null) {
        break missingId;
      }

      missingId = "tableRow5";
      TableRow tableRow5 = (TableRow) rootView.findViewById(R.id.table_row_5);
      if (tableRow5 == null) {
        break missingId;
      }

      // This is the final check. Passing it means all required views were found.
      missingId = "titleText";
      AppCompatTextView titleText = (AppCompatTextView) rootView.findViewById(R.id.title_text);
      if (titleText == null) {
        break missingId;
      }

      // The cast of the root happens only after every child lookup succeeds. A root that is not a
      // LinearLayout fails here with ClassCastException, even though all its children are present.
      return new FaceToFaceAnnounceDialogBinding((LinearLayout) rootView, announceImage,
          cancelButtonAInclude, language1, language10, language11, language12, language13, language14,
          language15, language16, language17, language18, language19, language2, language20,
          language21, language22, language23, language24, language25, language3, language4, language5,
          language6, language7, language8, language9, languageNext1, languageNext10, languageNext11,
          languageNext12, languageNext13, languageNext14, languageNext15, languageNext16,
          languageNext17, languageNext18, languageNext19, languageNext2, languageNext20,
          languageNext21, languageNext22, languageNext23, languageNext24, languageNext25, languageNext3,
          languageNext4, languageNext5, languageNext6, languageNext7, languageNext8, languageNext9,
          okButtonAInclude, okButtonText, srcText, tableLayout, tableRow1, tableRow2, tableRow3,
          tableRow4, tableRow5, titleText);
    }
    // Reached only through a break. missingId is assigned before every break, so it is never null
    // here, and concat yields the prefix followed by the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
