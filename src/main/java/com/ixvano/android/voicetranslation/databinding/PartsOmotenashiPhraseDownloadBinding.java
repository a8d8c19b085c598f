/*
 * Binds a RelativeLayout root that contains three included sub-layouts, named pre, progress and
 * post, and exposes each one as its own binding object rather than as a raw view. bind finds each
 * include's root by ID and passes it to that sub-binding's own bind. A missing view at either
 * level therefore surfaces as a NullPointerException. The inflate overloads feed bind in the same
 * way as the other bindings in this package.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

public final class PartsOmotenashiPhraseDownloadBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Wraps the included post layout; its inner views are reached through this object's fields, not
   * through fields of this class.
   */
  @NonNull
  public final PartsOmotenashiPhraseDownloadPostBinding partsOmotenashiPhraseDownloadPost;

  @NonNull
  public final PartsOmotenashiPhraseDownloadPreBinding partsOmotenashiPhraseDownloadPre;

  @NonNull
  public final PartsOmotenashiPhraseDownloadProgressBinding partsOmotenashiPhraseDownloadProgress;

  private PartsOmotenashiPhraseDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull PartsOmotenashiPhraseDownloadPostBinding partsOmotenashiPhraseDownloadPost,
      @NonNull PartsOmotenashiPhraseDownloadPreBinding partsOmotenashiPhraseDownloadPre,
      @NonNull PartsOmotenashiPhraseDownloadProgressBinding partsOmotenashiPhraseDownloadProgress) {
    this.rootView = rootView;
    this.partsOmotenashiPhraseDownloadPost = partsOmotenashiPhraseDownloadPost;
    this.partsOmotenashiPhraseDownloadPre = partsOmotenashiPhraseDownloadPre;
    this.partsOmotenashiPhraseDownloadProgress = partsOmotenashiPhraseDownloadProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attaching is deferred, so the returned root is the inflated layout
    // rather than parent.
    View root = inflater.inflate(R.layout.parts_omotenashi_phrase_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartsOmotenashiPhraseDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    missingId: {
      missingId = "partsOmotenashiPhraseDownloadPost";
      // Looked up as a plain View because its class is fixed by the included layout; only a null
      // result is checked here.
      View partsOmotenashiPhraseDownloadPost = rootView.findViewById(R.id.parts_omotenashi_phrase_download_post);
      if (partsOmotenashiPhraseDownloadPost == null) {
        break missingId;
      }
      // The child bind checks the included layout's own views and throws with the child's field
      // name, for example omotenashiPhrasedownloadPostOk, so in that case missingId here never
      // reaches a message.
      PartsOmotenashiPhraseDownloadPostBinding binding_partsOmotenashiPhraseDownloadPost = PartsOmotenashiPhraseDownloadPostBinding.bind(partsOmotenashiPhraseDownloadPost);

      // Pre is checked only after post has fully bound, so a fault in post hides any fault in pre
      // or progress.
      missingId = "partsOmotenashiPhraseDownloadPre";
      View partsOmotenashiPhraseDownloadPre = rootView.findViewById(R.id.parts_omotenashi_phrase_download_pre);
      if (partsOmotenashiPhraseDownloadPre == null) {
        break missingId;
      }
      PartsOmotenashiPhraseDownloadPreBinding binding_partsOmotenashiPhraseDownloadPre = PartsOmotenashiPhraseDownloadPreBinding.bind(partsOmotenashiPhraseDownloadPre);

      missingId = "partsOmotenashiPhraseDownloadProgress";
      View partsOmotenashiPhraseDownloadProgress = rootView.findViewById(R.id.parts_omotenashi_phrase_download_progress);
      if (partsOmotenashiPhraseDownloadProgress == null) {
        break missingId;
      }
      PartsOmotenashiPhraseDownloadProgressBinding binding_partsOmotenashiPhraseDownloadProgress = PartsOmotenashiPhraseDownloadProgressBinding.bind(partsOmotenashiPhraseDownloadProgress);

      // The cast requires a RelativeLayout root, unlike the LinearLayout roots the three child
      // bindings cast to.
      return new PartsOmotenashiPhraseDownloadBinding((RelativeLayout) rootView,
          binding_partsOmotenashiPhraseDownloadPost, binding_partsOmotenashiPhraseDownloadPre,
          binding_partsOmotenashiPhraseDownloadProgress);
    }
    // Reached only when one of the three include roots is itself absent; faults inside them throw
    // from the child bind instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
