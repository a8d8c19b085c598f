/*
 * Binds a LinearLayout root holding two buttons and two text views. The inflate overloads create
 * the tree and pass it to bind, and the enclosing download binding also calls bind on its included
 * pre view. bind resolves four IDs in a fixed order and throws a NullPointerException carrying the
 * field name of the first view that is absent. Instances exist only after all four lookups
 * succeed.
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

public final class PartsOmotenashiPhraseDownloadPreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button omotenashiPhrasedownloadPreCancel;

  @NonNull
  public final Button omotenashiPhrasedownloadPreDoDownload;

  @NonNull
  public final TextView omotenashiPhrasedownloadPreMessage;

  /**
   * Looked up by omotenashi_phrasedownload_shops, not the post layout's
   * omotenashi_phrasedownload_post_shops, so it and that binding's shops field are different
   * views.
   */
  @NonNull
  public final TextView omotenashiPhrasedownloadShops;

  private PartsOmotenashiPhraseDownloadPreBinding(@NonNull LinearLayout rootView,
      @NonNull Button omotenashiPhrasedownloadPreCancel,
      @NonNull Button omotenashiPhrasedownloadPreDoDownload,
      @NonNull TextView omotenashiPhrasedownloadPreMessage,
      @NonNull TextView omotenashiPhrasedownloadShops) {
    // No checks here; bind has already rejected any null before calling this private constructor.
    this.rootView = rootView;
    this.omotenashiPhrasedownloadPreCancel = omotenashiPhrasedownloadPreCancel;
    this.omotenashiPhrasedownloadPreDoDownload = omotenashiPhrasedownloadPreDoDownload;
    this.omotenashiPhrasedownloadPreMessage = omotenashiPhrasedownloadPreMessage;
    this.omotenashiPhrasedownloadShops = omotenashiPhrasedownloadShops;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout root, not parent, is what bind receives;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.parts_omotenashi_phrase_download_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadPreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each missingId assignment precedes its lookup, so a break at the third step gives a message
    // ending in omotenashiPhrasedownloadPreMessage.
    missingId: {
      missingId = "omotenashiPhrasedownloadPreCancel";
      Button omotenashiPhrasedownloadPreCancel = rootView.findViewById(R.id.omotenashi_phrasedownload_pre_cancel);
      if (omotenashiPhrasedownloadPreCancel == null) {
        break missingId;
      }

      missingId = "omotenashiPhrasedownloadPreDoDownload";
      // The two buttons use different IDs; a view of another class under either ID fails with
      // ClassCastException rather than the missing-view message.
      Button omotenashiPhrasedownloadPreDoDownload = rootView.findViewById(R.id.omotenashi_phrasedownload_pre_do_download);
      if (omotenashiPhrasedownloadPreDoDownload == null) {
        break missingId;
      }

      missingId = "omotenashiPhrasedownloadPreMessage";
      TextView omotenashiPhrasedownloadPreMessage = rootView.findViewById(R.id.omotenashi_phrasedownload_pre_message);
      if (omotenashiPhrasedownloadPreMessage == null) {
        break missingId;
      }

      missingId = "omotenashiPhrasedownloadShops";
      TextView omotenashiPhrasedownloadShops = rootView.findViewById(R.id.omotenashi_phrasedownload_shops);
      if (omotenashiPhrasedownloadShops == null) {
        break missingId;
      }

      // Cast to LinearLayout; a root of another class throws ClassCastException even when all four
      // views were found.
      return new PartsOmotenashiPhraseDownloadPreBinding((LinearLayout) rootView,
          omotenashiPhrasedownloadPreCancel, omotenashiPhrasedownloadPreDoDownload,
          omotenashiPhrasedownloadPreMessage, omotenashiPhrasedownloadShops);
    }
    // Reached only by a break from the labeled block, never after a successful return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
