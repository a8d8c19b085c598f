/*
 * Shows a chooser of apps that can handle an image intent, lets the user pick exactly one with
 * radio buttons, then launches the intent against the picked activity. A caller uses the
 * four-argument show, which packs the intent and candidate list into the fragment arguments and
 * keeps the cancel listener in a field. onCreateDialog unpacks them, builds one Item per package
 * and preselects the activity class saved in preferences. Both dialog buttons check that an item
 * is selected, then call sendIntent, which saves the choice and a flag to preferences before
 * starting the activity. Row taps and radio taps both edit mItemList, so together they keep a
 * single checked item.
 */
package com.ixvano.android.voicetranslation.activity.image_translation.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 画像対応アプリ選択DialogFragment
 */
public class ImageSelectDialogFragment extends DialogFragment {

    /** DialogFragment識別名 */
    private static final String FRAGMENT_NAME = "ImageSelectDialogFragment";
    /** 引数：Intent Bundle Key名 */
    private static final String BUNDLE_KEY_INTENT = "INTENT";
    /** 引数：適用アプリリスト Bundle Key名 */
    private static final String BUNDLE_KEY_APP_LIST = "APP_LIST";

    /** アプリケーション選択ダイアログのリスト表示高さ(dp) */
    private static final int LIST_HEIGHT = 282;

    /** キャンセルボタン押下処理Listener */
    private DialogInterface.OnCancelListener mCancelListener;

    /** 適用アプリケーションリスト */
    protected List<ResolveInfo> mAppList;

    /** 適用アプリケーション表示用リスト */
    private ArrayList<Item> mItemList;

    /** Intent */
    private Intent mIntent = null;

    /**
     * ImageSelectDialogFragmentを表示する.
     * IllegalStateExceptionが発生した場合は状態の喪失を許容して表示を行う.
     * @param manager - フラグメント管理クラス
     * @param tag - フラグメントのタグ
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // IllegalStateException発生のチェックを行う
        try {
            // super.show commits a normal transaction, which throws IllegalStateException once the
            // host has saved its state; the catch adds the fragment with commitAllowingStateLoss
            // instead, so the dialog still appears even though that transaction is not kept in the
            // saved state.
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            manager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * ImageSelectDialogFragmentを表示する.
     *
     * @param manager - フラグメント管理クラス
     * @param intent - Intent
     * @param appList - 適用アプリリスト
     * @param listener - カメラ・ギャラリー選択キャンセルボタン押下処理リスナー
     */
    public void show(@NonNull FragmentManager manager, @NonNull Intent intent, @NonNull List<ResolveInfo> appList, @Nullable DialogInterface.OnCancelListener listener) {
        // The intent and the app list are each wrapped in a one-element Object array so they fit
        // putSerializable; onCreateDialog casts back and reads element 0, so both keys must keep
        // this shape.
        Bundle args = new Bundle();
        args.putSerializable(BUNDLE_KEY_INTENT,new Object[]{intent});
        args.putSerializable(BUNDLE_KEY_APP_LIST,new Object[]{appList});
        setArguments(args);

        // The listener lives only in this field, not in the arguments. Both buttons call it when
        // nothing is checked, and onCancel calls it when the dialog is cancelled.
        mCancelListener = listener;

        // 画面表示
        show(manager, FRAGMENT_NAME);
    }

    /**
     * ImageSelectDialogFragmentのダイアログを生成
     * @param savedInstanceState - インスタンス状態を保持するBundle
     * @return ダイアログ
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Requires the arguments packed by the four-argument show, since the intent and the app
        // list are read from them further down.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_select_list_view_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.select_application_text);
        // The positive button passes false to sendIntent and the negative button passes true. With
        // no checked item, neither launches anything and both report a cancel instead.
        builder.setPositiveButton(R.string.select_application_just_once, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // 選択チェックがあるリスト項目を取得する。
                if (!isCheckedListItem()) {
                    if (mCancelListener != null) {
                        mCancelListener.onCancel(dialog);
                    }
                    return;
                }

                // 遷移
                sendIntent(false);

                // Reached only after sendIntent has returned, including when the launch failed and
                // the fallback dialog was shown.
                getActivity().removeDialog(R.string.select_lang_text);
            }
        });
        builder.setNegativeButton(R.string.select_application_always, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // 選択チェックがあるリスト項目を取得する。
                if (!isCheckedListItem()) {
                    if (mCancelListener != null) {
                        mCancelListener.onCancel(dialog);
                    }
                    return;
                }

                // 遷移
                sendIntent(true);

                getActivity().removeDialog(R.string.select_lang_text);
            }
        });

        builder.setView(view);

        Dialog dialog = builder.create();
        dialog.setContentView(view);

        // 画像を使用するアプリリストを取得する。
        mAppList = (List<ResolveInfo>)((Object[])getArguments().getSerializable(BUNDLE_KEY_APP_LIST))[0];
        // Intent
        mIntent = (Intent) ((Object[])getArguments().getSerializable(BUNDLE_KEY_INTENT))[0];
        PackageManager pm = getActivity().getPackageManager();

        // 設定済みアプリを取得する。
        String settingApp = SharedPreferencesUtils.getPrefImageSelectApp(getActivity());

        // リスト表示用にデータ保持クラスにアプリアイコン、アプリ名、クラス名、パッケージ名をセットする
        mItemList = new ArrayList<>();
        // i advances in step with idx, so on each pass both index the same ResolveInfo.
        int i = 0;
        for (int idx = 0; idx < mAppList.size(); idx++) {
            // Each candidate becomes an Item. Its ImageView only carries the loaded drawable,
            // which the adapter later copies into the row's own icon view.
            Item item = new Item();
            ImageView iconImage =  new ImageView(getActivity());
            iconImage.setImageDrawable(mAppList.get(i).loadIcon(pm));
            item.setImageIcon(iconImage);
            item.setAppName(mAppList.get(i).loadLabel(pm).toString());
            item.mPackageName = mAppList.get(i).activityInfo.packageName;
            item.mClassName = mAppList.get(i).activityInfo.name;

            // チェックなし
            item.mAppSelectRadio = false;

            // 設定済のアプリを選択済にする
            if (item.mClassName.equals(settingApp)) {
                // An item is preselected when its activity class name equals the one that
                // sendIntent saved on an earlier launch.
                item.mAppSelectRadio = true;
            }

            // アプリが重複する場合はリストに追加しない
            boolean hit = false;
            // Only the first ResolveInfo for each package is kept. For example, two activities
            // from one package give one row, and if the saved class was the second activity, its
            // preselection is dropped along with it.
            for (Item itemTemp : mItemList) {
                if (itemTemp.mPackageName.equals(mAppList.get(i).activityInfo.packageName)) {
                    hit = true;
                }
            }
            if (!hit) {
                mItemList.add(item);
            }
            i++;
        }

        // The same list is passed both as the adapter's data and as the list the adapter clears.
        // Radio taps and row taps therefore change the very Items that isCheckedListItem and
        // sendIntent read.
        final ArrayAdapter adapter = new CustomAdapter(getActivity(), R.layout.app_select_list_view, mItemList, mItemList);
        final ListView listView = view.findViewById(R.id.radio_item_list);
        listView.setAdapter(adapter);

        // リストクリックイベント
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // チェック状態をすべてクリア
                Item item = (Item) parent.getItemAtPosition(position);
                // Clearing every item before checking the tapped one keeps at most one item
                // selected, which sendIntent relies on to pick a single target.
                for (int idx = 0; idx < mItemList.size(); idx++) {
                    mItemList.get(idx).setChecked(false);
                }

                // 対象のアイテムにチェック
                item.setChecked(true);

                // 再描画
                adapter.notifyDataSetChanged();
            }
        });

        dialog.setCancelable(true);
        // The height is adjusted in the show callback, by which point the list has a measured
        // height to compare against.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override public void onShow(DialogInterface dialog) {

                // リスト表示領域の高さ調整
                if (isAdded()) {
                    float density = getResources().getDisplayMetrics().density;
                    // Worked example: at density 2.0 the cap is 282 × 2.0 = 564 px. A list
                    // measured at 700 px is cut to 564 px and scrolls, while one measured at 400
                    // px keeps its height.
                    int setHeight = (int)(LIST_HEIGHT * density);
                    if (listView.getHeight() > setHeight) {
                        ViewGroup.LayoutParams params = listView.getLayoutParams();
                        params.height = setHeight;
                        listView.setLayoutParams(params);
                    }
                }
            }
        });
        return dialog;
    }

    /**
     * リスト内のチェック状態を調査
     * @return チェック状態（true;ON, false;OFF）
     */
    private boolean isCheckedListItem() {

        // Returns true when any item is checked; an empty list gives false.
        boolean ret = false;

        for (Item item : mItemList) {
            if (item.mAppSelectRadio) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * キャンセルボタン押下時の処理
     *
     * @param dialog - ダイアログ
     */
    public void onCancel(DialogInterface dialog) {
        // DialogFragment calls this when the cancelable dialog is cancelled, for example by a back
        // press, so the caller hears about it the same way as an empty selection.
        if (mCancelListener != null) {
            mCancelListener.onCancel(dialog);
        }
    }

    /**
     * Intentを呼び出す。
     *
     * @param bDialog 常にこのアプリで開くか
     */
    private void sendIntent(boolean bDialog) {
        // checkの入っているアプリを取得する。

        Item selectItem = null;

        // Both callers run isCheckedListItem first, so selectItem is set here. If more than one
        // item were checked, the last one would win.
        for (Item item : mItemList) {
            if (item.mAppSelectRadio) {
                selectItem = item;
            }
        }

        // 常にこのアプリで開く設定をしているか保持
        SharedPreferencesUtils.setSettingImageSelectApp(getActivity(), bDialog);

        // The saved class name is what onCreateDialog matches to preselect a row next time. Both
        // preference writes happen before the launch, so they persist even if the launch fails.
        SharedPreferencesUtils.setPrefImageSelectApp(getActivity(), selectItem.getClassName());

        // Setting the explicit component sends the intent straight to the picked activity rather
        // than letting the system resolve it.
        mIntent.setClassName(selectItem.mPackageName, selectItem.mClassName);

        try {
            // The result is delivered to the host activity's onActivityResult with request code
            // 2000, not to this fragment.
            getActivity().startActivityForResult(mIntent, 2000);
        } catch (ActivityNotFoundException e) {
            // When no activity matches, the activity's managed dialog 9922 is removed first, so
            // showDialog builds it afresh.
            getActivity().removeDialog(9922);
            getActivity().showDialog(9922);
        }
    }

    /**
     * データ保持クラス
     */
    public static class Item {

        /** 画像アイコン */
        private ImageView mImageIcon;
        /** アプリ名 */
        private String mAppName;
        /** アプリ-選択ボタン */
        private boolean mAppSelectRadio = false;
        /** パッケージ名 */
        private String mPackageName;
        /** クラス名 */
        private String mClassName;


        /**
         * 画像アイコン取得
         * @return 画像アイコン
         */
        public ImageView getImageIcon() {
            return mImageIcon;
        }

        /**
         * 画像アイコン設定
         * @param imageIcon 画像アイコン
         */
        public void setImageIcon(ImageView imageIcon) {
            mImageIcon = imageIcon;
        }

        /**
         * アプリ名取得
         * @return アプリ名
         */
        public String getAppName() {
            return mAppName;
        }

        /**
         * アプリ名設定
         * @param appName アプリ名
         */
        public void setAppName(String appName) {
            mAppName = appName;
        }

        /**
         * チェック状態設定
         * @param b チェック状態(true;ON, false;OFF)
         */
        public void setChecked(boolean b) {
            // Used by both the row click handler and the radio click handler to move the single
            // selection.
            mAppSelectRadio = b;
        }

        /**
         * クラス名の取得
         * @return クラス名
         */
        public String getClassName(){
            return mClassName;
        }
    }

    /**
     * アプリリストのアダプタークラス
     */
    public static class CustomAdapter extends ArrayAdapter<Item> {
        private final LayoutInflater mInflater;
        /**
         * In this file this is the same list as the adapter's data, so clearing it clears the
         * check on every row.
         */
        private List<Item> mItemList = null;

        /**
         * アプリリストのアダプタークラス
         * @param context コンテキスト
         * @param textViewResourceId リソースID
         * @param objects データ保持クラス
         * @param itemList チェック状態をクリアする対象のリスト
         */
        public CustomAdapter(Context context, int textViewResourceId,
                             List<Item> objects, List<Item> itemList) {
            super(context, textViewResourceId, objects);

            mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mItemList = itemList;
        }

        /**
         * リスト表示のViewを取得
         * @param position アイテムの位置
         * @param convertView 再利用するView
         * @param parent 親View
         * @return リスト表示のView
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;

            final Item item = getItem(position);

            // Recycled rows reuse the ViewHolder kept in the view tag; new rows are inflated and
            // their child views looked up only once.
            if (convertView == null) {
                view = mInflater.inflate(R.layout.app_select_list_view, null);
                holder = new ViewHolder();
                holder.mImageIcon = view.findViewById(R.id.icon_image_id);
                holder.mAppName = view.findViewById(R.id.text_id);
                holder.mRadio = view.findViewById(R.id.test_radio_id);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            // Every field is rebound on each call because a recycled row may previously have shown
            // another item.
            holder.mImageIcon.setImageDrawable(item.getImageIcon().getDrawable());
            holder.mAppName.setText(item.getAppName());
            holder.mRadio.setChecked(item.mAppSelectRadio);
            // The listener is replaced on each bind so it captures this position's item. It clears
            // all items, checks this one and redraws, matching the row click handler in
            // onCreateDialog.
            holder.mRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // チェック状態をすべてクリア
                    for (int idx = 0; idx < mItemList.size(); idx++) {
                        mItemList.get(idx).setChecked(false);
                    }

                    item.setChecked(true);
                    notifyDataSetChanged();
                }
            });
            return view;
        }

        /**
         * リスト表示に用いるViewの保持クラス
         */
        static class ViewHolder {
            private ImageView mImageIcon;
            private TextView mAppName;
            private RadioButton mRadio;
        }
    }

}
