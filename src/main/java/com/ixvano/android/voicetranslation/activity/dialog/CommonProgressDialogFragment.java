/*
 * Shows a transparent progress dialog with an animated loading icon and optional text. The caller
 * sets the width and calls one of the show overloads, which store the text and cancel listener in
 * fields before the fragment is added. onCreateDialog reads these fields to size the window,
 * decide cancelability and fill the text, and the icon's frame animation starts once the dialog is
 * shown. Cancelling by Back is possible only when a cancel listener was given, and the cancel is
 * forwarded to it.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;

import org.apache.commons.lang.StringUtils;

/**
 * designed progress dialog
 */
public class CommonProgressDialogFragment extends DialogFragment {

    private static final String FRAGMENT_NAME = "CommonProgressDialogFragment";
    private ImageView mLoadingIcon;
    private String mText = null;
    /**
     * Widths at or below this count as unset, so the window takes the full screen width.
     */
    private static final int DEFAULT_DIALOG_WIDTH = 0;
    private int mDialogWidth = 0;
    private DialogInterface.OnClickListener mCancelClickListener;
    /**
     * A no-op listener: passing it to show makes the dialog cancelable without doing anything on
     * cancel.
     */
    public static final DialogInterface.OnClickListener EMPTY_LISTENER = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };

    /**
     * Pixel width, which only takes effect if set before onCreateDialog runs; for example, 600
     * gives a 600 px window, while the default 0 gives metrics.widthPixels.
     */
    public void setDialogWidth(int width) {
        this.mDialogWidth = width;
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalStateException e) {
            super.dismissAllowingStateLoss();
        }
    }

    public void show(FragmentManager fragmentManager, DialogInterface.OnClickListener cancelClickListener) {
        this.mCancelClickListener = cancelClickListener;
        this.show(fragmentManager, FRAGMENT_NAME);
    }

    public void show(FragmentManager fragmentManager, String text, DialogInterface.OnClickListener cancelClickListener) {
        this.mText = text;
        this.show(fragmentManager, cancelClickListener);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(R.layout.custom_progress_dialog);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        dialog.setCanceledOnTouchOutside(false);

        // The listener doubles as the cancel switch: non-null lets Back cancel the dialog and
        // reach it through onCancel.
        if (mCancelClickListener != null) {
            setCancelable(true);
        } else {
            setCancelable(false);
        }

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        if (mDialogWidth > DEFAULT_DIALOG_WIDTH) {
            lp.width = mDialogWidth;
        } else {
            lp.width = metrics.widthPixels;
        }
        dialog.getWindow().setAttributes(lp);

        mLoadingIcon = dialog.findViewById(R.id.progress_icon);
        // The animation is started once the dialog is shown, when the icon is attached to a
        // window; the icon's background is cast to AnimationDrawable.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                AnimationDrawable anim = (AnimationDrawable) mLoadingIcon.getBackground();
                anim.start();
            }
        });

        // Blank text, including null, leaves the layout's own text in place.
        if (!StringUtils.isBlank(mText)) {
            TextView progressText = dialog.findViewById(R.id.progress_text);
            progressText.setText(mText);
        }
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The listener gets the fragment's dialog and which value 0.
        if (mCancelClickListener != null) {
            mCancelClickListener.onClick(getDialog(), 0);
        }
    }
}
