/*
 * Shows a history list as a popup placed next to a given anchor view and reports the tapped row
 * index to a listener supplied by the caller. show() stores the anchor, items and listener in
 * fields before adding the fragment, and onCreateDialog reads them to fill the list and to
 * position the window from the anchor's location. Portrait places the dialog just above the
 * anchor, landscape sets it in from the right edge, and the listener's return value decides
 * whether a tap closes it.
 */
package com.ixvano.android.voicetranslation.activity.dialog;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.adapter.HistorySelectAdapter;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;

import java.util.List;

/**
 * Dialog表示Class
 */
public class HistorySelectDialog extends DialogFragment {
    /** TAG名 */
    public static String TAG = HistorySelectDialog.class.getSimpleName();
    /** Dialog */
    private Dialog dialog;
    /** ボタン表示したView */
    private View view;
    /** 画面下部の余白サイズ */
    private int bottomSize;
    /** 選択項目リスト */
    private List<HistorySelectItem> items;
    /** タップイベントListener */
    private OnSelectedLisner listener;
    /**
     * ダイアログ表示
     *
     * @param view View(ボタン)
     * @param fm FragmentManager
     * @param pItems 選択項目リスト
     * @param pListener タップイベントListener
     */
    public void show(View view, FragmentManager fm, List<HistorySelectItem> pItems, OnSelectedLisner pListener) {
        // These fields have to be set before show(fm, TAG) adds the fragment, because
        // onCreateDialog reads them to build and place the dialog.
        this.view = view;
        this.bottomSize = bottomSize;
        this.items = pItems;
        listener = pListener;
        show(fm, TAG);
    }
    /**
     * ダイアログ作成
     * 履歴選択ダイアログを表示
     *
     * @param savedInstanceState 生成状態
     * @return Dialog
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity baseActivity = getActivity();
        if (baseActivity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        // The anchor view, the items and the listener live only in fields, so a recreated dialog
        // is closed.
        if (view == null) {
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        dialog = new Dialog(baseActivity);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Tablets get their own layout; each layout needs a ListView with id history_select_list,
        // which is looked up below.
        if(SCNCommonUtil.isTablet(baseActivity)){
            dialog.setContentView(R.layout.custom_history_select_dialog_tab);
        }else{
            dialog.setContentView(R.layout.custom_history_select_dialog);
        }
        dialog.getWindow().setBackgroundDrawable(this.getResources().getDrawable(R.drawable.transparent));

        final HistorySelectAdapter adapter = new HistorySelectAdapter(baseActivity, items);
        ListView list = dialog.findViewById(R.id.history_select_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int index,
                                    long id) {
                // The index is the tapped position in items; returning false keeps the dialog open
                // for another pick.
                if(listener.onSelect(index)){
                    dialog.dismiss();
                }
            }
        });
        // Example: a visible frame bottom of 1800 px and an anchor top at 1600 px give
        // marginBottom 200; with BOTTOM gravity params.y is measured up from the bottom edge, so
        // the dialog's lower edge sits at about the anchor's top edge.
        int viewLocation[] = new int[2];
        view.getLocationInWindow(viewLocation);

        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        //ステータスバー/ソフトキーボード/UIのサイズを考慮した高さの簡易計算処理
        int marginBottom = rect.bottom - viewLocation[1];

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();

        int orientation = getResources().getConfiguration().orientation;
        // Orientations other than portrait and landscape leave the window at its default
        // placement.
        if(orientation == Configuration.ORIENTATION_PORTRAIT){
            // 縦持ち
            params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
            params.y = marginBottom;
            dialog.getWindow().setAttributes(params);
        }else if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            // 横持ち
            int dialogSize = getResources().getDimensionPixelSize(R.dimen.history_dialog_size_tab_land);
            // With RIGHT gravity params.x counts inward from the right edge, so an anchor 120 px
            // wide and a dimension of 300 px would put the dialog 420 px in from the right.
            params.gravity = Gravity.RIGHT| Gravity.CENTER_VERTICAL;
            params.y = 0;
            params.x = this.view.getWidth() + dialogSize;
            dialog.getWindow().setAttributes(params);
        }

        return dialog;
    }
    /**
     * ダイアログ表示しているかを返却
     *
     * @return true：表示中
     */
    public boolean isShowing(){
        // Reports on the Dialog built in onCreateDialog, not on whether the fragment itself is
        // added.
        return dialog.isShowing();
    }
    /**
     * ダイアログをタップイベント
     */
    public interface OnSelectedLisner {
        /**
         * ダイアログ選択
         *
         * @param index position
         * @return boolean ダイアログを閉じるか true:閉じる
         */
        boolean onSelect(int index);
    }
}
