/*
 * Fragment that inflates one layout chosen by its creator. newInstance stores the layout resource
 * ID in the arguments Bundle, onCreate reads it back, and onCreateView inflates it. Keeping the ID
 * in the arguments lets it survive the fragment being recreated by the system.
 */
package com.ixvano.android.voicetranslation.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class PagerItemFragment extends Fragment {

    /**
     * 引数に設定するキー. LayoutResId を設定します.
     **/
    private static final String ARG_KEY_LAYOUT_ID = "ARG_KEY_LAYOUT_ID";

    private int layoutId;

    /**
     * PagerItemFragment を生成して返します.
     *
     * @param layoutId 表示したいレイアウトのリソースID
     * @return Fragment
     */
    public static PagerItemFragment newInstance(@LayoutRes int layoutId) {
        PagerItemFragment fragment = new PagerItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_KEY_LAYOUT_ID, layoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // 0 is both the default for an absent key and an invalid resource ID. Missing
            // arguments, a missing key or an explicit 0 all leave layoutId at 0 and reach the
            // exception below.
            layoutId = args.getInt(ARG_KEY_LAYOUT_ID, 0);
        }

        if (layoutId == 0) {
            throw new IllegalArgumentException("LayoutRes value is 0");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container attaches the returned view itself.
        return inflater.inflate(layoutId, container, false);
    }
}
