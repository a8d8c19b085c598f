/*
 * Binds the splash screen layout, a RelativeLayout holding two ImageViews, to typed fields.
 * inflate creates the layout and passes its root to bind. bind looks up both images and throws
 * with the first missing name instead of returning a partial object.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;

/**
 * <p>Generated class from viewBinding enabled. Provides direct reference to all the views of the
 * layout {@link R.layout#activity_splash};</p>
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root layout view
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * App icon of Splash
   */
  @NonNull
  public final ImageView splashAppIcon;

  /**
   * Logo icon of Splash
   */
  @NonNull
  public final ImageView splashDocomoLogo;

  /**
   * Reached only from bind, with both images already found.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashAppIcon,
      @NonNull ImageView splashDocomoLogo) {
    this.rootView = rootView;
    this.splashAppIcon = splashAppIcon;
    this.splashDocomoLogo = splashDocomoLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attaching, if requested, is done
    // by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Name of the view being looked up; reported if it is missing
    String missingId;
    // Each break leaves with missingId naming the image that failed, for example splashAppIcon
    // when splash_app_icon is absent.
    missingId: {
      missingId = "splashAppIcon";
      ImageView splashAppIcon = rootView.findViewById(R.id.splash_app_icon);
      if (splashAppIcon == null) {
        break missingId;
      }

      missingId = "splashDocomoLogo";
      ImageView splashDocomoLogo = rootView.findViewById(R.id.splash_docomo_logo);
      if (splashDocomoLogo == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise ClassCastException is thrown.
      return new ActivitySplashBinding((RelativeLayout) rootView, splashAppIcon, splashDocomoLogo);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
