/*
 * Binds a LinearLayout root holding a message text, an OK button and a shops text. It is used on
 * its own through inflate, or nested when the enclosing download binding calls bind on its
 * included post view. Either way, bind checks the three IDs in order and throws on the first one
 * missing.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsOmotenashiPhraseDownloadPostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final: callers may change this view's state but cannot replace the reference held
   * here.
   */
  @NonNull
  public final TextView omotenashiPhrasedownloadPostMessage;

  @NonNull
  public final Button omotenashiPhrasedownloadPostOk;

  @NonNull
  public final TextView omotenashiPhrasedownloadPostShops;

  private PartsOmotenashiPhraseDownloadPostBinding(@NonNull LinearLayout rootView,
      @NonNull TextView omotenashiPhrasedownloadPostMessage,
      @NonNull Button omotenashiPhrasedownloadPostOk,
      @NonNull TextView omotenashiPhrasedownloadPostShops) {
    this.rootView = rootView;
    this.omotenashiPhrasedownloadPostMessage = omotenashiPhrasedownloadPostMessage;
    this.omotenashiPhrasedownloadPostOk = omotenashiPhrasedownloadPostOk;
    this.omotenashiPhrasedownloadPostShops = omotenashiPhrasedownloadPostShops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent and attachToParent false, as the one-argument overload passes, the root
    // is inflated without layout params from a parent.
    View root = inflater.inflate(R.layout.parts_omotenashi_phrase_download_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadPostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is set before every lookup, so after a break it names the null view; a missing OK
    // button, for example, gives a message ending in omotenashiPhrasedownloadPostOk.
    missingId: {
      missingId = "omotenashiPhrasedownloadPostMessage";
      TextView omotenashiPhrasedownloadPostMessage = rootView.findViewById(R.id.omotenashi_phrasedownload_post_message);
      if (omotenashiPhrasedownloadPostMessage == null) {
        break missingId;
      }

      missingId = "omotenashiPhrasedownloadPostOk";
      Button omotenashiPhrasedownloadPostOk = rootView.findViewById(R.id.omotenashi_phrasedownload_post_ok);
      if (omotenashiPhrasedownloadPostOk == null) {
        break missingId;
      }

      missingId = "omotenashiPhrasedownloadPostShops";
      TextView omotenashiPhrasedownloadPostShops = rootView.findViewById(R.id.omotenashi_phrasedownload_post_shops);
      if (omotenashiPhrasedownloadPostShops == null) {
        break missingId;
      }

      // The root must be a LinearLayout; when nested, this is the view the enclosing binding found
      // by its include ID.
      return new PartsOmotenashiPhraseDownloadPostBinding((LinearLayout) rootView,
          omotenashiPhrasedownloadPostMessage, omotenashiPhrasedownloadPostOk,
          omotenashiPhrasedownloadPostShops);
    }
    // Thrown only after a break, so at most one missing view is reported per call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
