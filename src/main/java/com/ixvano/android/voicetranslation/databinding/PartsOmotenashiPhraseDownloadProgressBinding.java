/*
 * Binds a LinearLayout root holding a cancel button, a message text and a progress bar. Instances
 * come from bind, reached either through inflate or from the enclosing download binding's nested
 * call. bind throws a NullPointerException naming the first of the three IDs that cannot be found.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsOmotenashiPhraseDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button omotenashiPhrasedownloadProgressCancel;

  @NonNull
  public final TextView omotenashiPhrasedownloadProgressMessage;

  /**
   * Typed as ProgressBar; a view of another class under this ID fails the typed assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final ProgressBar omotenashiProgressbarHorizontal;

  private PartsOmotenashiPhraseDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull Button omotenashiPhrasedownloadProgressCancel,
      @NonNull TextView omotenashiPhrasedownloadProgressMessage,
      @NonNull ProgressBar omotenashiProgressbarHorizontal) {
    this.rootView = rootView;
    this.omotenashiPhrasedownloadProgressCancel = omotenashiPhrasedownloadProgressCancel;
    this.omotenashiPhrasedownloadProgressMessage = omotenashiPhrasedownloadProgressMessage;
    this.omotenashiProgressbarHorizontal = omotenashiProgressbarHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadProgressBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the caller
    // must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadProgressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root; attaching, if asked, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.parts_omotenashi_phrase_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId always names the lookup being tried, so on a break it names the null view; a
    // missing progress bar gives omotenashiProgressbarHorizontal.
    missingId: {
      missingId = "omotenashiPhrasedownloadProgressCancel";
      Button omotenashiPhrasedownloadProgressCancel = rootView.findViewById(R.id.omotenashi_phrasedownload_progress_cancel);
      if (omotenashiPhrasedownloadProgressCancel == null) {
        break missingId;
      }

      missingId = "omotenashiPhrasedownloadProgressMessage";
      TextView omotenashiPhrasedownloadProgressMessage = rootView.findViewById(R.id.omotenashi_phrasedownload_progress_message);
      if (omotenashiPhrasedownloadProgressMessage == null) {
        break missingId;
      }

      missingId = "omotenashiProgressbarHorizontal";
      ProgressBar omotenashiProgressbarHorizontal = rootView.findViewById(R.id.omotenashi_progressbar_horizontal);
      if (omotenashiProgressbarHorizontal == null) {
        break missingId;
      }

      // The root must be a LinearLayout, both when inflated here and when passed in by the
      // enclosing binding.
      return new PartsOmotenashiPhraseDownloadProgressBinding((LinearLayout) rootView,
          omotenashiPhrasedownloadProgressCancel, omotenashiPhrasedownloadProgressMessage,
          omotenashiProgressbarHorizontal);
    }
    // Thrown only after a break; a successful pass returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
