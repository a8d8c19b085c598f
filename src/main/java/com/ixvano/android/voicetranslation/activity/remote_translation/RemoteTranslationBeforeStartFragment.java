/*
 * Fragment that shows one message. newInstance stores the string resource id in the arguments
 * bundle, and onCreateView inflates the binding and sets that text when the id is non-zero.
 */
package com.ixvano.android.voicetranslation.activity.remote_translation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvano.android.voicetranslation.databinding.FragmentRemoteTranslationBeforeStartBinding;

/**
 * 電話翻訳の開始前(相手の応答待ち)に表示するメッセージ画面.
 * 表示するメッセージの文字列リソースIDは newInstance で渡す.
 */
public class RemoteTranslationBeforeStartFragment extends Fragment {

    private static final String KEY_MESSAGE_ID = "KEY_MESSAGE_ID";

    TextView beforeStartMessageTextView;

    private FragmentRemoteTranslationBeforeStartBinding binding;

    /**
     * @param messageId 表示するメッセージの文字列リソースID
     */
    public static RemoteTranslationBeforeStartFragment newInstance(int messageId) {
        RemoteTranslationBeforeStartFragment fragment = new RemoteTranslationBeforeStartFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MESSAGE_ID, messageId);
        // Arguments are restored when the system re-creates the fragment, unlike constructor
        // parameters, so the message appears again after a restore.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRemoteTranslationBeforeStartBinding.inflate(inflater, container, false);
        beforeStartMessageTextView = binding.txtBeforeStartMessage;
        Bundle bundle = getArguments();
        // getInt returns 0 for a missing key, and 0 is not a valid resource id, so in that case
        // the layout's own text is kept.
        if (bundle != null && bundle.getInt(KEY_MESSAGE_ID) != 0) {
            beforeStartMessageTextView.setText(bundle.getInt(KEY_MESSAGE_ID));
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so view references are released here and must not be
        // used until onCreateView runs again.
        beforeStartMessageTextView = null;
        binding = null;
    }
}
