/*
 * Binds the camera_main_activity layout into one object of final fields. Its RelativeLayout root
 * holds camera controls, a TextureView, a grid container and from and to language selectors.
 * inflate creates the tree and passes the root to bind. bind checks the required views in field
 * order and throws on the first absent one, while five views are looked up with no check and may
 * be null. One of those optional views is wrapped in a nested CustomHeaderABinding instead of
 * being stored directly. Code using the nullable fields has to test them first.
 */
package com.ixvano.android.voicetranslation.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.view.AutoTextSizeWithSelectImageTextView;

@SuppressWarnings("ALL")
public final class CameraMainActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton btnAlbum;

    @NonNull
    public final ToggleButton btnFlush;

    @NonNull
    public final ToggleButton btnGuide;

    @NonNull
    public final ImageButton btnShutter;

    /**
     * Null when the inflated layout has no camera_lang view; bind stores whatever findViewById
     * returned.
     */
    @Nullable
    public final LinearLayout cameraLang;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final RelativeLayout fromLang;

    /**
     * Typed as the app's own AutoTextSizeWithSelectImageTextView, so the layout's from_lang_text
     * element must be of that class for the assignment in bind to succeed.
     */
    @NonNull
    public final AutoTextSizeWithSelectImageTextView fromLangText;

    @NonNull
    public final FrameLayout gridContainer;

    @Nullable
    public final ImageView headerABack;

    @Nullable
    public final RelativeLayout headerCamera;

    /**
     * Holds a binding built from the header_camera_port view, not the view itself, and is null
     * when that view is missing.
     */
    @Nullable
    public final CustomHeaderABinding headerCameraPort;

    @Nullable
    public final ImageView langArrow;

    /**
     * Required: bind throws a NullPointerException naming textureView when R.id.textureView is
     * absent, unlike the optional header and arrow views looked up just before it.
     */
    @NonNull
    public final TextureView textureView;

    @NonNull
    public final RelativeLayout toLang;

    @NonNull
    public final AutoTextSizeWithSelectImageTextView toLangText;

    private CameraMainActivityBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton btnAlbum, @NonNull ToggleButton btnFlush,
            @NonNull ToggleButton btnGuide, @NonNull ImageButton btnShutter,
            @Nullable LinearLayout cameraLang, @NonNull RelativeLayout container,
            @NonNull RelativeLayout fromLang, @NonNull AutoTextSizeWithSelectImageTextView fromLangText,
            @NonNull FrameLayout gridContainer, @Nullable ImageView headerABack,
            @Nullable RelativeLayout headerCamera, @Nullable CustomHeaderABinding headerCameraPort,
            @Nullable ImageView langArrow, @NonNull TextureView textureView,
            @NonNull RelativeLayout toLang, @NonNull AutoTextSizeWithSelectImageTextView toLangText) {
        this.rootView = rootView;
        this.btnAlbum = btnAlbum;
        this.btnFlush = btnFlush;
        this.btnGuide = btnGuide;
        this.btnShutter = btnShutter;
        this.cameraLang = cameraLang;
        this.container = container;
        this.fromLang = fromLang;
        this.fromLangText = fromLangText;
        this.gridContainer = gridContainer;
        this.headerABack = headerABack;
        this.headerCamera = headerCamera;
        this.headerCameraPort = headerCameraPort;
        this.langArrow = langArrow;
        this.textureView = textureView;
        this.toLang = toLang;
        this.toLangText = toLangText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CameraMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CameraMainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attach is false lets the parent's layout params apply, yet the
        // returned view stays the layout root, so bind receives this layout and not the parent.
        View root = inflater.inflate(R.layout.camera_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CameraMainActivityBinding bind(@NonNull View rootView) {
        // Name of the required view being looked up; reported if it is missing.
        // Views that exist only in some layout variants are optional and may be null.
        String missingId;
        // missingId is reassigned only before required lookups. The optional lookups in between
        // leave it untouched, and they never break. If btn_guide is missing after btnAlbum and
        // btnFlush succeed, the message ends with btnGuide.
        missingId: {
            missingId = "btnAlbum";
            ImageButton btnAlbum = rootView.findViewById(R.id.btn_album);
            if (btnAlbum == null) {
                break missingId;
            }

            missingId = "btnFlush";
            ToggleButton btnFlush = rootView.findViewById(R.id.btn_flush);
            if (btnFlush == null) {
                break missingId;
            }

            missingId = "btnGuide";
            ToggleButton btnGuide = rootView.findViewById(R.id.btn_guide);
            if (btnGuide == null) {
                break missingId;
            }

            missingId = "btnShutter";
            ImageButton btnShutter = rootView.findViewById(R.id.btn_shutter);
            if (btnShutter == null) {
                break missingId;
            }

            // No null check is made here, so a missing view is recorded as a null field instead of
            // ending the bind.
            LinearLayout cameraLang = rootView.findViewById(R.id.camera_lang);

            missingId = "container";
            RelativeLayout container = rootView.findViewById(R.id.container);
            if (container == null) {
                break missingId;
            }

            missingId = "fromLang";
            RelativeLayout fromLang = rootView.findViewById(R.id.from_lang);
            if (fromLang == null) {
                break missingId;
            }

            missingId = "fromLangText";
            AutoTextSizeWithSelectImageTextView fromLangText = rootView.findViewById(R.id.from_lang_text);
            if (fromLangText == null) {
                break missingId;
            }

            missingId = "gridContainer";
            FrameLayout gridContainer = rootView.findViewById(R.id.grid_container);
            if (gridContainer == null) {
                break missingId;
            }

            ImageView headerABack = rootView.findViewById(R.id.header_a_back);

            RelativeLayout headerCamera = rootView.findViewById(R.id.header_camera);

            View headerCameraPort = rootView.findViewById(R.id.header_camera_port);
            // The nested bind runs only for a view that was found. A missing header_camera_port
            // leaves the field null without failing; a found view is passed to
            // CustomHeaderABinding.bind and its result is stored.
            CustomHeaderABinding binding_headerCameraPort = headerCameraPort != null
                    ? CustomHeaderABinding.bind(headerCameraPort) : null;

            ImageView langArrow = rootView.findViewById(R.id.lang_arrow);

            missingId = "textureView";
            TextureView textureView = rootView.findViewById(R.id.textureView);
            if (textureView == null) {
                break missingId;
            }

            missingId = "toLang";
            RelativeLayout toLang = rootView.findViewById(R.id.to_lang);
            if (toLang == null) {
                break missingId;
            }

            missingId = "toLangText";
            AutoTextSizeWithSelectImageTextView toLangText = rootView.findViewById(R.id.to_lang_text);
            if (toLangText == null) {
                break missingId;
            }

            // Every required argument is non-null at this point, while the five optional ones are
            // passed as found and may be null.
            return new CameraMainActivityBinding((RelativeLayout) rootView, btnAlbum, btnFlush,
                    btnGuide, btnShutter, cameraLang, container, fromLang, fromLangText,
                    gridContainer, headerABack, headerCamera, binding_headerCameraPort, langArrow,
                    textureView, toLang, toLangText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
