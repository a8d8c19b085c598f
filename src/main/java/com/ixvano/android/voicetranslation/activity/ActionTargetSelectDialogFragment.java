/*
 * Shows a list dialog of the applications set through setAppList. On a tap it sends the text from
 * setSendText as a plain-text ACTION_SEND intent aimed at the tapped application's activity. Both
 * setters need to be called before the dialog is created, because onCreateDialog reads the list
 * there to build the labels.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.ixvano.android.voicetranslation.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooser of the application that a card's translated text is sent to.
 */
public class ActionTargetSelectDialogFragment extends DialogFragment {

    /** Applications that take the text. */
    private List<ResolveInfo> mAppList = new ArrayList<ResolveInfo>();

    /** Text to send. */
    private String mSendText;

    public void setAppList(List<ResolveInfo> appList) {
        mAppList = appList;
    }

    public void setSendText(String sendText) {
        mSendText = sendText;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PackageManager pm = getActivity().getPackageManager();
        // Labels are built in list order, so the index which handed to onClick is also the index
        // into mAppList; an empty list gives a dialog with no rows.
        CharSequence[] names = new CharSequence[mAppList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = mAppList.get(i).loadLabel(pm);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_application_text);
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ResolveInfo info = mAppList.get(which);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, mSendText);
                // Naming the package and activity sends the intent straight to the chosen app
                // instead of through the system chooser.
                intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                try {
                    getActivity().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Removing the managed dialog with this id before showing it makes the
                    // activity build it anew instead of reusing a cached instance.
                    getActivity().removeDialog(9922);
                    getActivity().showDialog(9922);
                }
            }
        });
        return builder.create();
    }
}
