/*
 * Reads the device contacts on a background thread and shows them as a phone-book list with one
 * row per distinct phone number, grouped under kana-row headers, with side buttons that jump to
 * each header. On the first view creation a progress dialog is shown and ReadPhoneDBook runs: it
 * buckets name rows by the first character of their phonetic reading, sorts each bucket with
 * JapaneseCollator, and flattens the buckets into items, recording each header's row in
 * sepPosition. It then posts the dialog tag as a sticky EventBus event, which
 * dismissProgressDialog receives while the fragment is resumed, and messages handler with "end" or
 * "err". On "end", setListView binds items and the side buttons; tapping a contact row posts an
 * OnPartnerSelectEvent.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.ListFragment;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.activity.remote_translation.event.OnPartnerSelectEvent;
import com.ixvano.android.voicetranslation.adapter.ListArrayAdapter;
import com.ixvano.android.voicetranslation.bean.ListArrayItem;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.common.utils.ScnDialogUtils;
import com.ixvano.android.voicetranslation.common.utils.ScnListenerUtils;

import java.text.Collator;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 電話帳から通訳相手を選択する画面
 */
@SuppressWarnings("deprecation")
public class ContactRead extends ListFragment {

    /**
     * デバッグ用タグ名
     */
    private static final String FRAGMENT_NAME = ContactRead.class.getSimpleName();

    /**
     * Kept so the side buttons' touch listeners, created in setListView, scroll this same list.
     */
    ListView listViewM = null; //リストオブジェクト

    /**
     * Label of the last header row added to items; setSepItem adds a new header only when the
     * bucket label differs from this.
     */
    private String preSep = "";

    /**
     * Index that the next row appended to items will get, counting both header rows and contact
     * rows.
     */
    private int position = 0;

    /**
     * Maps each header label to its row index in items; created fresh in run() and handed to the
     * side buttons so they can scroll to that row.
     */
    private HashMap<String, Integer> sepPosition = null;

    /**
     * Header label to side-button view id. Its insertion order, set in run(), also fixes the
     * bucket order, and so the order of sections in the list.
     */
    private LinkedHashMap<String, Integer> sepBtnIdList = new LinkedHashMap<String, Integer>();

    /**
     * Labels looked up in sepBtnIdList when wiring the side buttons; each must be a key put there
     * in run(), or findViewById gets a null id.
     */
    private final String[] sepBtnName = {"あ", "か", "さ", "た", "な", "は", "ま", "や", "ら", "わ", "Ａ", "他"};

    private List<Button> Buttons = new ArrayList<Button>();

    /**
     * Set on the first onViewCreated so the contacts are read only once per fragment instance;
     * later view creations just rebind the existing items.
     */
    private boolean mReadPhoneBookFlg = false;

    /**
     * 親アクティビティ
     */
    private FragmentActivity mActivity = null;

    /**
     * リストアイテムリスト
     */
    private List<ListArrayItem> items = new ArrayList<ListArrayItem>();

    /**
     * 電話帳データ読み込み非同期処理
     */
    private ReadPhoneDBook phoneBookRead = null;

    /**
     * The view inflated in onCreateView; setListView looks up the side buttons in it.
     */
    private View mRootView = null;

    /*
     * 画面初期処理
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.d(FRAGMENT_NAME, "onCreate", "START");
        SCNCommonUtil.changeScreenRotationType(getActivity());
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        mActivity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        LogUtils.d(FRAGMENT_NAME, "onCreate", "END");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.base_contact, null);
        mRootView = rootView;
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // First creation of the view: show a non-cancelable progress dialog under a tag that
        // dismissProgressDialog later looks up, then start reading.
        if (!mReadPhoneBookFlg) {
            mReadPhoneBookFlg = true;
            // 進捗ダイアログ処理
            ContactProgressDialogFragment dialogFragment = new ContactProgressDialogFragment();
            dialogFragment.setCancelable(false);
            dialogFragment.show(getChildFragmentManager(), ContactProgressDialogFragment.class.getSimpleName());

            // 非同期読み込み処理
            phoneBookRead = new ReadPhoneDBook();
            // Reading runs off the main thread; results come back through handler, and the dialog
            // is closed by the sticky event posted in run().
            new Thread(phoneBookRead).start();
        } else {

            // リストビューの設定
            setListView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration is needed for dismissProgressDialog; because the event is sticky, a
        // dismissal posted while the fragment was paused is delivered here on the next resume.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Progress dialog shown while the contacts load; it is found again by its simple class name,
     * which is also the event payload.
     */
    public static class ContactProgressDialogFragment extends DialogFragment {
        @Override
        public void dismiss() {

            // dismiss() throws IllegalStateException once the host state has been saved, so the
            // fallback still removes the dialog in that case.
            try {
                super.dismiss();
            } catch (IllegalStateException e) {
                super.dismissAllowingStateLoss();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new ScnDialogUtils().getProgressDialog(getActivity(), 0, false, false);
        }
    }

    /**
     * 電話帳読み込み
     */
    private void readPhoneBookData(ReadPhoneBookDataList phoneBookData) {
        Cursor c = null;
        String strSortKey;
        JapaneseCollator collator;

        //カーソルから該当する名前のレコードを取得　(コンタクトID, 表示名, ソートキー(姓のフリガナ, なければ名のフリガナ))
        String strSelectColumns[] = {
                ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID
                , ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME
                , ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME
                , ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME
        };
        String strSelection = ContactsContract.CommonDataKinds.StructuredName.MIMETYPE + " = ?";
        String strSelection1[] = {ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE};
        // Rows whose family reading is null or empty sort after those that have one, then by
        // family reading; within that, rows with an empty given reading go last, then by given
        // reading.
        String strSortOrder = " CASE WHEN IFNULL(" + ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME + ", '') = '' THEN 1 ELSE 0 END, "
                + ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME + " , "
                + "CASE WHEN IFNULL(" + ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME + ", '') = '' THEN 1 ELSE 0 END, "
                + ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME;

        try {
            // Selects only structured-name data rows, one per name entry, with the contact id,
            // display name and both phonetic readings.
            c = mActivity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, strSelectColumns, strSelection, strSelection1, strSortOrder);
            while (c.moveToNext()) {
                String strId = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.CONTACT_ID));
                String strDisPlayName = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME));
                // 姓のフリガナが空なら名のフリガナをソートキーにする
                String phoneticFamilyName = c.getString(
                        c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME));
                // The family reading is the sort key when present; otherwise the given reading,
                // and if both are missing the key becomes "" so the collator never sees null.
                if (StringUtils.isEmpty(phoneticFamilyName)) {
                    strSortKey = c.getString(
                            c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_GIVEN_NAME));
                } else {
                    strSortKey = c.getString(
                            c.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.PHONETIC_FAMILY_NAME));
                }
                if (strSortKey == null) {
                    strSortKey = "";
                }

                // Puts the row into the bucket chosen from the first character of strSortKey; see
                // getSeparatorName.
                phoneBookData.setReadPhoneBook(strId, strDisPlayName, strSortKey);
            }


        } finally {
            if (c != null) {
                c.close();
            }
        }

        // ソートキーを元に日本語ソート
        collator = new JapaneseCollator();
        int readNum = 0;
        // Buckets are sorted separately; their display order comes from the LinkedHashMap
        // insertion order, not from the collator.
        for (List<ReadPhoneBookData> list : phoneBookData.values()) {
            if (list != null) {
                // Collections.sort is stable, so keys the collator treats as equal keep the order
                // the query returned.
                Collections.sort(list, collator);
                readNum += list.size();
            }
        }
        LogUtils.d(FRAGMENT_NAME, "readPhoneBookData: 読み込み件数=" + readNum);
    }

    /**
     * 読み込んだ電話帳をリストに表示する
     */
    private void setDisplayPhoneBook(ReadPhoneBookDataList phoneBookData) {
        // 全ての電話番号を取得
        HashMap<String, List<String>> phoneNumbers = readPhoneNumberAll();

        // リストアイテムにセット
        String sep;
        List<ReadPhoneBookData> list;
        // Iterates buckets in insertion order, あ to わ, then Ａ, then 他, which becomes the section
        // order in the list.
        for (Iterator<String> ite = phoneBookData.keySet().iterator(); ite.hasNext(); ) {
            sep = ite.next();
            list = phoneBookData.get(sep);

            for (ReadPhoneBookData data : list) {
                // 電話番号を取得
                List<String> telList = phoneNumbers.get(data.id);
                // Contacts with no phone number get no row, and a bucket whose contacts all lack
                // numbers gets no header either, because setSepItem is only reached inside the
                // number loop.
                if (telList == null) {
                    // 電話番号を持っていない場合、表示しない
                    continue;
                }
                // One row per distinct number, so a contact with two numbers appears twice with
                // the same name; setSepItem is called each time but adds a header only for the
                // first row of a bucket.
                for (String telNum : telList) {

                    // 区切りのリストを作成
                    setSepItem(sep);

                    position++;
                    // Example: bucket あ has one contact with two numbers, so the header is row 0
                    // and the contact rows are 1 and 2; the next bucket's header is row 3.
                    items.add(new ListArrayItem(Integer.parseInt(data.id), data.name, telNum));
                }
            }
        }
    }

    /**
     * Builds contact id to phone numbers in one query, so setDisplayPhoneBook needs no query per
     * contact.
     */
    private HashMap<String, List<String>> readPhoneNumberAll() {


        //取得する列 (コンタクトID, 電話番号)
        String phoneSelectColumns[] = {
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                , ContactsContract.CommonDataKinds.Phone.NUMBER
        };

        // 全ての電話番号を取得
        Cursor c = mActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                , phoneSelectColumns, null, null, null);
        HashMap<String, List<String>> phoneNumbers = new HashMap<String, List<String>>();
        try {
            while (c.moveToNext()) {
                String id = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                String number = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Numbers are deduplicated per contact by exact string match; the same number
                // written with different formatting is kept twice.
                if (!phoneNumbers.containsKey(id)) {
                    List<String> list = new ArrayList<String>();
                    list.add(number);
                    phoneNumbers.put(id, list);
                } else if (!phoneNumbers.get(id).contains(number)) {
                    phoneNumbers.get(id).add(number);
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return phoneNumbers;
    }

    /**
     * 画面回転時の処理
     */
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtils.d(FRAGMENT_NAME, "onConfigurationChanged", "START");
        super.onConfigurationChanged(newConfig);

        // レイアウトリソースの取得
        LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(mActivity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.base_contact, null, false);
        // Rebinds the list using a freshly inflated layout after rotation; setListView then
        // rebuilds the adapter and the side-button listeners.
        super.onViewCreated(view, null);

        // リストビューの設定
        setListView();
        LogUtils.d(FRAGMENT_NAME, "onConfigurationChanged", "END");
    }

    /**
     * リストビューの設定
     */
    private void setListView() {
        // ビュー未生成時は何もしない
        if (getView() == null) {
            // No view yet, so there is no ListView or side buttons to bind.
            return;
        }

        // アダブター設定
        final ListArrayAdapter contactAdapter = new ListArrayAdapter(mActivity, R.layout.phonebook_contact, items);
        setListAdapter(contactAdapter);

        //リストビューのオブジェクトを取得
        final ListView listView = getListView();
        // Kept in listViewM so the side-button listeners below scroll this list.
        listView.setScrollingCacheEnabled(false);
        listViewM = listView;

        //リストのクリック処理
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View viewdata, int position, long id) {
                LogUtils.d(FRAGMENT_NAME, "listView.onItemClick", "START");

                //クリックされたアイテムを取得
                ListView listV = (ListView) parent;
                // Items come from the adapter by position, so header rows are returned here as
                // well.
                ListArrayItem item = (ListArrayItem) listV.getAdapter().getItem(position);

                if (getContext() != null) {

                    final String tel = item.getDial();
                    String photo_uri = "";
                    // Header rows carry an empty dial string, so taps on them do nothing.
                    if (!tel.equals("")) {
                        // Looks up the contact's photo URI by contact id; photo_uri stays "" when
                        // no row is found.
                        Cursor c = getContext().getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Contacts.Photo.PHOTO_URI}, "contact_id = " + item.getId(), null, null);

                        if (c != null && c.moveToFirst()) {
                            photo_uri = c.getString(0);
                            c.close();
                        }

                        // アバターと名称をセット
                        EventBus.getDefault().post(new OnPartnerSelectEvent(item.getText(), item.getDial(), photo_uri, false));

                        // Tracking event
                        InterpreterPhoneAnalytics.getInstance(getContext())
                                .trackEvent("\u96fb\u8a71\u7ffb\u8a33",
                                        "\u96fb\u8a71\u5e33\u767b\u9332\u540d");
                    }
                }

                LogUtils.d(FRAGMENT_NAME, "listView.onItemClick", "END");
            }
        });

        // サイドメニュー設定
        for (String buttonName : sepBtnName) {
            // Relies on sepBtnIdList having been filled by run(); each button gets a listener
            // bound to sepPosition and this list.
            Button etcButton = mRootView.findViewById(sepBtnIdList.get(buttonName));
            etcButton.setOnTouchListener(new ScnListenerUtils.TelSepOnTouchListener(sepPosition, listViewM, buttonName, this.getContext()));
            Buttons.add(etcButton);
        }
    }

    /**
     * Appends a header row (id -1, the label as its text, empty dial) when the bucket label
     * changes, and records the row index where that section starts.
     */
    private void setSepItem(String sep) {
        if (!preSep.equals(sep)) {
            preSep = sep;
            items.add(new ListArrayItem(-1, sep, ""));
            // The header takes the current position and position advances past it, so the contact
            // rows that follow start one index later.
            sepPosition.put(sep, position);
            position++;
        }
    }

    /**
     * Receives the dialog tag posted as a sticky event by run(). The sticky event stays posted, so
     * later resumes deliver it again; once the dialog is gone the lookup returns null and nothing
     * happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void dismissProgressDialog(String progressDialogName) {
        Fragment fragment = getChildFragmentManager().findFragmentByTag(progressDialogName);
        if (fragment != null && fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismiss();
        }
    }

    /**
     *  データ読み込みスレッド終了イベント
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // run() sends "err" when reading failed and "end" otherwise; handleMessage runs on the
            // looper of the thread that constructed this fragment.
            if (msg.obj.equals("err")) {
                // A fragment that has left its activity has no child fragment manager to show on.
                if (getContext() == null) {
                    // A fragment that has left its activity cannot show the dialog, so the error
                    // is dropped.
                    return;
                }
                // エラー時のダイアログ
                CommonDialogFragment dialogFragment = new CommonDialogFragment();
                dialogFragment.show(ContactRead.this.getChildFragmentManager(),
                        R.string.err_9901,  // エラーコード
                        new DialogOkClickListener(),    // OK
                        null,   // キャンセル
                        null,   // 文言
                        R.string.dialog_button_confirm, // OKボタン文言
                        0   // キャンセルボタン無し
                        );
            } else {
                //アダプタを設定する
                ListArrayAdapter contactAdapter = new ListArrayAdapter(mActivity, R.layout.phonebook_contact, items);
                // items was filled by the background thread; the adapter is attached here on the
                // handler's thread.
                setListAdapter(contactAdapter);

                // setListView sets the adapter again and wires the click listener and side
                // buttons; it does nothing if the view is already gone.
                setListView();
            }
        }
    };

    /**
     * エラーダイアログのOKボタンのクリックリスナー
     */
    private class DialogOkClickListener implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int which) {
            // ダイアログ削除
            LogUtils.d(FRAGMENT_NAME, "DialogOkClickListener");
            dialog.dismiss();
        }
    }

    /**
     * 画面破棄時の後処理
     */
    public void onDestroy() {
        // Drops the references to the list and the collections so they can be freed after
        // destruction.
        if (listViewM != null) {
            listViewM = null;
        }
        if (items != null) {
            items.clear();
            items = null;
        }
        if (Buttons != null) {
            Buttons.clear();
            Buttons = null;
        }
        if (sepBtnIdList != null) {
            sepBtnIdList.clear();
            sepBtnIdList = null;
        }
        if (sepPosition != null) {
            sepPosition.clear();
            sepPosition = null;
        }
        super.onDestroy();
    }

    /**
     * 読み込んだ電話帳の名前をデータリスト化
     */
    private class ReadPhoneDBook implements Runnable {

        /**
         * データリスト作成
         */
        @Override
        public void run() {
            LogUtils.d(FRAGMENT_NAME, "run", "START");

            // 電話帳 (String:名前の先頭文字, ArrayList:ReadPhoneBookData)
            ReadPhoneBookDataList phoneBookData = null;

            // Resets the row counter, header map and last header so a new read builds positions
            // from row 0.
            position = 0;
            sepPosition = new HashMap<String, Integer>();
            preSep = "";
            // Insertion order here sets both the bucket order and the section order of the list.
            sepBtnIdList.put("あ", R.id.a);
            sepBtnIdList.put("か", R.id.ka);
            sepBtnIdList.put("さ", R.id.sa);
            sepBtnIdList.put("た", R.id.ta);
            sepBtnIdList.put("な", R.id.na);
            sepBtnIdList.put("は", R.id.ha);
            sepBtnIdList.put("ま", R.id.ma);
            sepBtnIdList.put("や", R.id.ya);
            sepBtnIdList.put("ら", R.id.ra);
            sepBtnIdList.put("わ", R.id.wa);
            sepBtnIdList.put("Ａ", R.id.A);
            sepBtnIdList.put("他", R.id.etc);

            // One empty bucket per label, so getSeparatorName must return one of these keys for
            // get(sepName) to find a list.
            phoneBookData = new ReadPhoneBookDataList();
            for (Iterator<String> ite = sepBtnIdList.keySet().iterator(); ite.hasNext(); ) {
                String key = ite.next();
                phoneBookData.put(key, new ArrayList<ReadPhoneBookData>());
            }

            Runtime runtime = Runtime.getRuntime();
            // Heap figures logged in kilobytes, before, after and on failure of the read.
            LogUtils.d(FRAGMENT_NAME, "run", "SEQ_START:maxMemory[  = " + (int) (runtime.maxMemory() / 1024) + "[KB]");
            LogUtils.d(FRAGMENT_NAME, "run", "SEQ_START:freeMemory  = " + (int) (runtime.freeMemory() / 1024) + "[KB]");
            LogUtils.d(FRAGMENT_NAME, "run", "SEQ_START:totalMemory = " + (int) (runtime.totalMemory() / 1024) + "[KB]");
            LogUtils.d(FRAGMENT_NAME, "run", "SEQ_START:usedMemory  = " + (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024) + "[KB]");

            // Reads and flattens in one step, so items and sepPosition are complete before handler
            // is messaged.
            try {
                // 読み込み処理
                readPhoneBookData(phoneBookData);

                // 画面表示
                setDisplayPhoneBook(phoneBookData);

            } catch (Exception e) {

                LogUtils.d(FRAGMENT_NAME, "run", e.getMessage());
                LogUtils.d(FRAGMENT_NAME, "run", "SEQ_ERR:maxMemory[  = " + (int) (runtime.maxMemory() / 1024) + "[KB]");
                LogUtils.d(FRAGMENT_NAME, "run", "SEQ_ERR:freeMemory  = " + (int) (runtime.freeMemory() / 1024) + "[KB]");
                LogUtils.d(FRAGMENT_NAME, "run", "SEQ_ERR:totalMemory = " + (int) (runtime.totalMemory() / 1024) + "[KB]");
                LogUtils.d(FRAGMENT_NAME, "run", "SEQ_ERR:usedMemory  = " + (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024) + "[KB]");
                LogUtils.d(FRAGMENT_NAME, "run", "MemberCounter:" + String.valueOf(0));

                // Reports failure to the main-thread handler; the finally block below still runs
                // after this return.
                Message msg = Message.obtain();
                msg.obj = "err";
                handler.sendMessage(msg);
                return;
            } finally {
                // 進捗ダイアログ処理
                EventBus.getDefault().postSticky(ContactProgressDialogFragment.class.getSimpleName());

                // The finally runs on success and on failure, so the progress dialog is always
                // asked to close; clearing the buckets leaves the rows already copied into items.
                phoneBookData.clear();
            }

            LogUtils.d(FRAGMENT_NAME, "run", "SEQ_END:maxMemory[  = " + (int) (runtime.maxMemory() / 1024) + "[KB]");
            LogUtils.d(FRAGMENT_NAME, "run", "SEQ_END:freeMemory  = " + (int) (runtime.freeMemory() / 1024) + "[KB]");
            LogUtils.d(FRAGMENT_NAME, "run", "SEQ_END:totalMemory = " + (int) (runtime.totalMemory() / 1024) + "[KB]");
            LogUtils.d(FRAGMENT_NAME, "run", "SEQ_END:usedMemory  = " + (int) ((runtime.totalMemory() - runtime.freeMemory()) / 1024) + "[KB]");

            // Success message; handler then binds items to the list.
            Message msg = Message.obtain();
            msg.obj = "end";
            handler.sendMessage(msg);
        }
    }

    /**
     * 名前・フリガナのデータ保持クラス
     */
    private class ReadPhoneBookData {
        /**
         * Contact id as a string; setDisplayPhoneBook uses it to look up numbers and parses it to
         * int for the list row.
         */
        public String id;
        public String name;
        public String sortKey;

        ReadPhoneBookData(String id, String name, String sortKey) {
            this.id = id;
            this.name = name;
            this.sortKey = sortKey;
        }
    }

    /**
     * 電話帳データ保持クラス
     */
    private class ReadPhoneBookDataList extends LinkedHashMap<String, List<ReadPhoneBookData>> {
        /**
         * Loaded when the map is constructed, using mActivity, so the map can only be built after
         * onCreate has set it.
         */
        String[] sep_check_list = mActivity.getApplicationContext().getResources().getStringArray(R.array.phonebook_sep_checklist);

        public void setReadPhoneBook(String id, String name, String sortKey) {
            // Throws if the chosen label has no bucket, so every first character in the resource
            // entries must be a key created in run().
            String sepName = getSeparatorName(sortKey);
            get(sepName).add(new ReadPhoneBookData(id, name, sortKey));
        }

        private String getSeparatorName(String sortKey) {
            // Blank or missing readings go to 他.
            if (StringUtils.isBlank(sortKey)) {
                return "他";
            } else {
                // An entry matches when it contains the key's first character anywhere; the
                // entry's own first character is returned as the label, and the first matching
                // entry wins.
                for (String sep_check_value : sep_check_list) {
                    // For example, if an entry were "かがき", a key starting with が would be placed
                    // under か.
                    if (-1 != sep_check_value.indexOf(sortKey.charAt(0))) {
                        return sep_check_value.substring(0, 1);
                    }
                }
                // Keys starting with an ASCII or full-width Latin letter go to the Ａ bucket;
                // anything else falls through to 他.
                if (sortKey.substring(0,1).matches("[a-zA-Zａ-ｚＡ-Ｚ]")) {
                    return "Ａ";
                }
            }
            return "他";
        }
    }

    /**
     * 五十音順ソートクラス
     */
    private class JapaneseCollator implements Comparator<ReadPhoneBookData> {
        /**
         * Starts as the default Japanese collator and is replaced by one with extra rules when
         * they parse.
         */
        RuleBasedCollator collator;
        /**
         * In collation rules, "& x = y = z" makes y and z compare equal to x, so each line treats
         * small, voiced, katakana and half-width forms like the base hiragana.
         */
        final String jaString = "" +
                "& ぁ =　あ = ァ = ア = ｧ = ｱ" +
                "& ぃ =　い = ィ = イ = ｨ = ｲ" +
                "& ぅ =　う = ゥ = ウ = ヴ = ｩ = ｳ" +
                "& ぇ =　え = ェ = エ = ｪ = ｴ" +
                "& ぉ =　お = ォ = オ = ｫ = ｵ" +
                "& か =　が = ヵ = カ = ガ = ｶ" +
                "& き =　ぎ = キ = ギ = ｷ" +
                "& く =　ぐ = ク = グ = ｸ" +
                "& け =　げ = ヶ = ケ = ゲ = ｹ" +
                "& こ =　ご = コ = ゴ = ｺ" +
                "& さ =　ざ = サ = ザ = ｻ" +
                "& し =　じ = シ = ジ = ｼ" +
                "& す =　ず = ス = ズ = ｽ" +
                "& せ =　ぜ = セ = ゼ = ｾ" +
                "& そ =　ぞ = ソ = ゾ = ｿ" +
                "& た =　だ = タ = ダ = ﾀ" +
                "& ち =　ぢ = チ = ヂ = ﾁ" +
                "& っ =　つ = づ = ッ = ツ = ヅ = ｯ = ﾂ" +
                "& て =　で = テ = デ = ﾃ" +
                "& と =　ど = ト = ド = ﾄ" +
                "& な =　ナ = ﾅ" +
                "& に =　ニ = ﾆ" +
                "& ぬ =　ヌ = ﾇ" +
                "& ね =　ネ = ﾈ" +
                "& の =　ノ = ﾉ" +
                "& は =　ば = ぱ = ハ = バ = パ = ﾊ" +
                "& ひ =　び = ぴ = ヒ = ビ = ピ = ﾋ" +
                "& ふ =　ぶ = ぷ = フ = ブ = プ = ﾌ" +
                "& へ =　べ = ぺ = ヘ = ベ = ペ = ﾍ" +
                "& ほ =　ぼ = ぽ = ホ = ボ = ポ = ﾎ" +
                "& ま =　マ = ﾏ" +
                "& み =　ミ = ﾐ" +
                "& む =　ム = ﾑ" +
                "& め =　メ = ﾒ" +
                "& も =　モ = ﾓ" +
                "& ゃ =　や = ャ = ヤ = ｬ = ﾔ" +
                "& ゅ =　ゆ = ュ = ユ = ｭ = ﾕ" +
                "& ょ =　よ = ョ = ヨ = ｮ = ﾖ" +
                "& ら =　ラ = ﾗ" +
                "& り =　リ = ﾘ" +
                "& る =　ル = ﾙ" +
                "& れ =　レ = ﾚ" +
                "& ろ =　ロ = ﾛ" +
                "& ゎ =　わ = ヮ = ワ = ﾜ" +
                "& ゐ =　ヰ" +
                "& ゑ =　ヱ" +
                "& を =　ヲ = ｦ" +
                "& ん =　ン = ﾝ";

        public JapaneseCollator() {
            collator = (RuleBasedCollator) Collator.getInstance(Locale.JAPANESE);
            try {
                // Appends the extra equalities after the locale's own rules, so they take
                // precedence for the listed characters.
                String rule = collator.getRules() + jaString;
                collator = new RuleBasedCollator(rule);
            } catch (ParseException e) {
                // On a ParseException the collator keeps the default Japanese rules.
                ;
            }
        }

        public int compare(ReadPhoneBookData data1, ReadPhoneBookData data2) {
            // sortKey is never null because readPhoneBookData replaces a missing reading with "".
            return collator.compare(data1.sortKey, data2.sortKey);
        }
    }
}
