/*
 * Lets the user switch multi-language announce mode on or off and keep an ordered list of announce
 * languages, stored as language numbers through SharedPreferencesUtils. At startup the stored
 * numbers become MultiLanguageListData rows in one list, which the activity and
 * MultiLanguageListViewAdapter share. The add area appends rows, a handle drag reorders them and
 * the trash button removes them; every change ends in saveList, which rewrites the whole stored
 * order. The switch drives exeAnnounceOn and exeAnnounceOff, which enable or grey out the add
 * buttons and the visible rows. The adapter must exist before any default or added row is
 * inserted, so initSortLanguageArea runs before setDefaultMultiLanguage. On leaving, a sticky
 * EventBus event is posted that depends on how the screen was launched.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnOpenInputTextLanguageSelectEvent;
import com.ixvano.android.voicetranslation.activity.facing_translation.event.OnOpenLanguageSelectEvent;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.databinding.ActivitySettingAnnounceBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the switch state, the add area and the sortable list; the nested adapter calls back into
 * it to re-enable or disable adding and to turn the mode off.
 */
public class SettingAnnounceActivity extends AppCompatActivity {

    private static final String ACTIVITY_NAME = "SettingAnnounceActivity";
    /**
     * Read from the launch intent; together with isJpTextInputStart it decides which sticky event
     * finishActivity posts.
     */
    private boolean isFacingStart = false;
    private boolean isJpTextInputStart = false;

    /**
     * Stays false until the first checkedChangeMode call, whatever caused that call, so only the
     * first switch change goes unlogged.
     */
    private boolean mIsFirstVisit = false;
    /**
     * True only when onCreate got no saved state; onResume logs the screen view once and clears
     * it, so a recreated activity does not log again.
     */
    private boolean isInitialized = true;
    /**
     * Cap on the number of rows; whenever the row count reaches it after an add, on resume or on
     * switch-on, every add button is disabled.
     */
    public static final int MULTI_LANGUAGE_MAX_NUM = 24;
    protected Switch settingMultiLanguageModea;
    // アダプター
    public MultiLanguageListViewAdapter adapter;
    // RecyclerView の レイアウト関連
    public LinearLayout announce_sort_area;
    // RecyclerView の アイテムタッチ関連
    public ItemTouchHelper itemTouchHelper;
    // LanguageDataList
    private List<MultiLanguageListData> languageDataList;

    /**
     * Registered with EventBus in onResume and unregistered in onPause, so it only receives events
     * while the screen is in front.
     */
    private SubscriptionCheck subscriptionCheck;
    private ActivitySettingAnnounceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingAnnounceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The listener is attached before onResume sets the saved state, so the first setChecked
        // that changes the value already goes through checkedChangeMode.
        binding.settingMultiLanguageMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkedChangeMode(compoundButton, b);
            }
        });

        // Hardware volume keys adjust the music stream while this screen is shown.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        boolean isTablet = SCNCommonUtil.isTablet(this);

        //端末種別がスマートフォンの場合は縦に固定する
        if (!isTablet) {
            // Phones are locked to portrait; tablets keep the default orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        //Header閉じるボタン押下
        findViewById(R.id.header_a_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finishActivity();
            }
        });
        //Headerタイトル設定
        ((AppCompatTextView)findViewById(R.id.header_a_title)).setText(R.string.announce_title);
        //インテントを取得する
        Intent intent = this.getIntent();
        // Both extras default to false; if both are true, finishActivity gives the facing flag
        // priority.
        if (intent != null) {
            isFacingStart = intent.getBooleanExtra("KEY_FACING_START", false);
            isJpTextInputStart = intent.getBooleanExtra("KEY_JP_INPUT_TEXT_START", false);
        }

        // The add buttons' click handlers use adapter, which the next call assigns; clicks can
        // only arrive after onCreate, so adapter is set by then.
        this.initAddLanguageArea();

        // Must run before setDefaultMultiLanguage below, which adds through the adapter created
        // here.
        this.initSortLanguageArea();
        // 初回のみ日本語英語中国語韓国語をセット
        if(SharedPreferencesUtils.getMultiLanguageModeInitFlag(this)) {
            // Appends the four default rows, each saved as it is added, and then clears the stored
            // flag so this runs only while that flag is true.
            setDefaultMultiLanguage();
            SharedPreferencesUtils.setMultiLanguageModeInitFlag(this, false);
        }
        isInitialized = ( null == savedInstanceState);

        // 会話未課金状態か判定するためのインスタンスを生成します。
        subscriptionCheck = new SubscriptionCheck(this);
    }

    // 言語リスト初期化
    private void initLanguageDataList() {
        // A new list on each call; the adapter keeps this same reference, so its adds, moves and
        // removes change this list.
        languageDataList = new ArrayList<>();

        ArrayList<Integer> announceLanguageList = SharedPreferencesUtils.getAnnounceLanguageList(getApplicationContext());
        // Each stored number is turned back into a display name; a number with no matching branch
        // leaves the name null, yet the row is still added with its number.
        for(int i = 0; i < announceLanguageList.size(); i++){
            // The placeholder 0 is always replaced by the stored number further down.
            MultiLanguageListData data = new MultiLanguageListData(null, 0);
            if(announceLanguageList.get(i) == LanguageEnum.LANG_JP.Index()){
                data.setLanguage(getString(R.string.Japanese));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_EN.Index()){
                data.setLanguage(getString(R.string.English_US));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_EN_GB.Index()){
                data.setLanguage(getString(R.string.English_UK));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_EN_AU.Index()){
                data.setLanguage(getString(R.string.English_AU));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_ZH.Index()){
                data.setLanguage(getString(R.string.Mandarin));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_ZH_TW.Index()){
                data.setLanguage(getString(R.string.Taiwanese));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_ZH_HK.Index()){
                data.setLanguage(getString(R.string.Cantonese));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_KO.Index()){
                data.setLanguage(getString(R.string.Korean));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_FR.Index()){
                data.setLanguage(getString(R.string.French));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_PT.Index()){
                data.setLanguage(getString(R.string.Portuguese));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_DE.Index()){
                data.setLanguage(getString(R.string.German));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_IT.Index()){
                data.setLanguage(getString(R.string.Italian));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_ES.Index()){
                data.setLanguage(getString(R.string.Spanish));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_TH.Index()){
                data.setLanguage(getString(R.string.Thai));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_ID.Index()){
                data.setLanguage(getString(R.string.Indonesian));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_RU.Index()){
                data.setLanguage(getString(R.string.Russian));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_VI.Index()){
                data.setLanguage(getString(R.string.Vietnamese));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_MY.Index()){
                data.setLanguage(getString(R.string.Myanmar));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_NE.Index()){
                data.setLanguage(getString(R.string.Nepali));
            }else if(announceLanguageList.get(i) == LanguageEnum.LANG_TL.Index()){
                data.setLanguage(getString(R.string.Filipino));
            }
            data.setLanguageNo(announceLanguageList.get(i));
            languageDataList.add(data);
        }

    }

    // 追加言語エリアを初期化
    private void initAddLanguageArea() {
        // 追加する言語リスト
        List<MultiLanguageListData> list = new ArrayList<MultiLanguageListData>();
        // These 20 languages are the ones that can be added, and the order here sets the order of
        // the add area.
        list.add(new MultiLanguageListData(getString(R.string.Japanese), LanguageEnum.LANG_JP.Index()));
        list.add(new MultiLanguageListData(getString(R.string.English_US), LanguageEnum.LANG_EN.Index()));
        list.add(new MultiLanguageListData(getString(R.string.English_UK), LanguageEnum.LANG_EN_GB.Index()));
        list.add(new MultiLanguageListData(getString(R.string.English_AU), LanguageEnum.LANG_EN_AU.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Mandarin), LanguageEnum.LANG_ZH.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Taiwanese), LanguageEnum.LANG_ZH_TW.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Cantonese), LanguageEnum.LANG_ZH_HK.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Korean), LanguageEnum.LANG_KO.Index()));
        list.add(new MultiLanguageListData(getString(R.string.French), LanguageEnum.LANG_FR.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Portuguese), LanguageEnum.LANG_PT.Index()));
        list.add(new MultiLanguageListData(getString(R.string.German), LanguageEnum.LANG_DE.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Italian), LanguageEnum.LANG_IT.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Spanish), LanguageEnum.LANG_ES.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Thai), LanguageEnum.LANG_TH.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Indonesian), LanguageEnum.LANG_ID.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Russian), LanguageEnum.LANG_RU.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Vietnamese), LanguageEnum.LANG_VI.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Myanmar), LanguageEnum.LANG_MY.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Nepali), LanguageEnum.LANG_NE.Index()));
        list.add(new MultiLanguageListData(getString(R.string.Filipino), LanguageEnum.LANG_TL.Index()));
        LinearLayout layout = (LinearLayout) findViewById(R.id.announce_add_area);

        for(int i = 0; i < list.size(); i++){
            MultiLanguageListData data = list.get(i);
            // Inflating with a null parent means the item root's layout attributes are not applied
            // against the add area.
            FrameLayout item_layout = (FrameLayout) getLayoutInflater().inflate(R.layout.parts_setting_announce_add_language_item, null);
            ((TextView) item_layout.findViewById(R.id.language_text)).setText(data.language);
            item_layout.findViewById(R.id.add_button_area).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A fresh object is made for each click, so each row is a separate entry;
                    // nothing here stops the same language from being added more than once.
                    MultiLanguageListData data2 = new MultiLanguageListData(data.language, data.language_no);
                    adapter.addList(data2);

                    // Example: with 23 rows, a click makes 24, and 24 <= 24 disables every add
                    // button.
                    if( MULTI_LANGUAGE_MAX_NUM <= adapter.getItemCount() ){
                        disableAddAnnounce();
                    }

                    // Logs the added language's number under the settings category.
                    InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                             .trackEvent("設定", data.language_no);
                }
            });

            layout.addView(item_layout);
        }
    }

    /**
     * Appends Japanese, US English, Mandarin and Korean after any rows already present; addList
     * saves after each one, so the stored list is written four times.
     */
    private void setDefaultMultiLanguage(){

        adapter.addList(new MultiLanguageListData(getString(R.string.Japanese), LanguageEnum.LANG_JP.Index()));
        adapter.addList(new MultiLanguageListData(getString(R.string.English_US), LanguageEnum.LANG_EN.Index()));
        adapter.addList(new MultiLanguageListData(getString(R.string.Mandarin), LanguageEnum.LANG_ZH.Index()));
        adapter.addList(new MultiLanguageListData(getString(R.string.Korean), LanguageEnum.LANG_KO.Index()));
    }



    // 言語並び替えエリアを初期化
    private void initSortLanguageArea(){
        // Fills languageDataList, which the adapter created below wraps.
        this.initLanguageDataList();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        this.adapter = new MultiLanguageListViewAdapter(languageDataList, this);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        //レイアウトの設定
        recyclerView.setHasFixedSize(true);
        //リストのレイアウトをLinearLayoutにする
        recyclerView.setLayoutManager(layoutManager);
        //アダプターの設定
        recyclerView.setAdapter(adapter);

        //ネストスクロール無効
        recyclerView.setNestedScrollingEnabled(false);

        this.announce_sort_area = (LinearLayout) findViewById(R.id.announce_sort_area);


        // ItemTouchHelperの設定
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.UP | ItemTouchHelper.DOWN
                , 0) {

            // Swipe directions are 0 in the constructor, so swiping never removes a row and this
            // stays empty.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                //スワイプ時処理

            }

            // Long-press dragging is off; a drag only starts when onBindViewHolder's handle
            // listener calls startDrag on ACTION_DOWN.
            @Override
            public boolean isLongPressDragEnabled(){
                return false;
            }
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder dragged, @NonNull RecyclerView.ViewHolder target) {
                // Both positions are read before the data changes, and the animation and
                // onMoveList use these same indices. Example: dragging row 0 onto row 1 turns A,
                // B, C into B, A, C, and that order is saved.
                int draggedPosition = dragged.getAdapterPosition();
                int targetPosition = target.getAdapterPosition();

                adapter.notifyItemMoved(draggedPosition, targetPosition);
                adapter.onMoveList(draggedPosition, targetPosition);
                return true;
            }


        };


        // Attaching links the drag callback to the list and lets startDrag work from the handle.
        this.itemTouchHelper = new ItemTouchHelper(simpleCallback);
        this.itemTouchHelper.attachToRecyclerView(recyclerView);

    }



    @Override
    protected void onResume() {
        super.onResume();

        // When this check returns true, the rest of onResume is skipped, including EventBus
        // registration and restoring the switch.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }
        // finishActivity does not return from here, so the registration and the steps below still
        // run before the activity closes.
        if (FacingTranslationUtil.isForeign()) {
            //言語保持から外国語が設定されている場合は、本画面を閉じる
            finishActivity();
        }

        // 会話未課金状態が変わったことを検知するためのObserverをセットします。
        EventBus.getDefault().register(subscriptionCheck);


        // アナウンス設定画面起動の画面遷移ログ出力
        if( isInitialized ){
            // Logs the screen view only on a fresh start, not after a configuration change.
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                     .trackActivity("アナウンス設定画面");
            isInitialized = false;
        }


        // setChecked calls the listener only when the stored value differs from the switch's
        // current state; the branch below then applies the look in either case.
        this.binding.settingMultiLanguageMode.setChecked(
                SharedPreferencesUtils.getMultiLanguageMode(getApplicationContext()));

        if (this.binding.settingMultiLanguageMode.isChecked()) {
            this.exeAnnounceOn();
            // Covers a stored list that is already full, so the add buttons start disabled.
            if (MULTI_LANGUAGE_MAX_NUM <= adapter.getItemCount()) {
                this.disableAddAnnounce();
            }
        } else {
            this.exeAnnounceOff();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 課金状態が変わったことを検知するためのObserverの登録を解除します。
        EventBus.getDefault().unregister(subscriptionCheck);
    }

    /**
     * 本画面を終了します。
     */
    private void finishActivity() {

        // Sticky posts keep the event for a subscriber that registers later; the facing flag is
        // checked first.
        if (isFacingStart) {
            EventBus.getDefault().postSticky(new OnOpenLanguageSelectEvent());
        } else if (isJpTextInputStart) {
            // Passes the current switch state so the receiver knows whether multi-language mode is
            // on.
            EventBus.getDefault().postSticky(new OnOpenInputTextLanguageSelectEvent(this.binding.settingMultiLanguageMode.isChecked()));
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the header close button, so the sticky event is
        // posted in both cases.
        finishActivity();
    }

    /**
     * 設定ボタンを押した際にチェック変更があった場合のイベント処理。
     *
     * @param buttonView 設定ボタン
     * @param isChecked  チェックした場合は true、チェック解除の場合は false
     */
    protected void checkedChangeMode(CompoundButton buttonView, boolean isChecked) {

        // Set below to the label of the new state, which is sent only when mIsFirstVisit is
        // already true.
        String event = "";
        // ON
        if (isChecked) {
            this.exeAnnounceOn();

            // Outside the text-input launch path, turning the mode on also sets the stored target
            // language to LANG_MULTI.
            if(!isJpTextInputStart) {
                FacingTranslationUtil.saveToLanguage(getApplicationContext(), LanguageEnum.LANG_MULTI);
            }

            // Turning on with a full list disables adding straight away, after exeAnnounceOn
            // enabled it.
            if( SettingAnnounceActivity.MULTI_LANGUAGE_MAX_NUM <= adapter.getItemCount() ){
                this.disableAddAnnounce();
            }

            // 本設定が有効になっている場合、対話モード設定は強制的にON
            if( SharedPreferencesUtils.getLanguageSelect(getApplicationContext()) == 0 ) {
                SharedPreferencesUtils.setLanguageSelect(getApplicationContext(), 1);
            }
            event = "アナウンス設定ＯＮ";
        } else {
            // OFF
            this.exeAnnounceOff();
            event = "アナウンス設定ＯＦＦ";
        }

        // Saved after the branch; on OFF this repeats the false that exeAnnounceOff already
        // stored.
        SharedPreferencesUtils.setMultiLanguageMode(getApplicationContext(), isChecked);

        // ログを送信する
        if(mIsFirstVisit){
            InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                                     .trackEvent("設定", event);
        } else {
            // 最初の呼び出しのみログを送信しない
            mIsFirstVisit = true;
        }
    }


    /**
     * アナウンスONの実行処理
     * MultiLanguageModeのONの処理
     */
    public void exeAnnounceOn() {
        // An empty list gets the four defaults, so switching on never leaves the list empty.
        if (this.adapter.getItemCount() == 0) {
            this.setDefaultMultiLanguage();
        }

        this.enableAddAnnounce();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        // findViewHolderForAdapterPosition returns null for rows not currently laid out; those are
        // skipped here.
        for (int i = 0; i < this.adapter.getItemCount(); ++i) {
            MultiLanguageListViewHolder holder = (MultiLanguageListViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if(holder != null) {
                holder.ableView(this);
            }
        }
    }


    /**
     * アナウンスOFFの実行処理
     * MultiLanguageModeのOFFの処理
     */
    public void exeAnnounceOff() {

        // Only a target of LANG_MULTI is replaced, and it falls back to LANG_EN; any other target
        // stays as it is.
        if(FacingTranslationUtil.getToLanguage(getApplicationContext()) == LanguageEnum.LANG_MULTI){
            FacingTranslationUtil.saveToLanguage(getApplicationContext(), LanguageEnum.LANG_EN);
        }

        this.disableAddAnnounce();

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        for (int i = 0; i < this.adapter.getItemCount(); ++i) {
            MultiLanguageListViewHolder holder = (MultiLanguageListViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if(holder != null) {
                holder.disableView();
            }
        }

        // Stores false even when called from onResume, so the stored mode matches the switch.
        SharedPreferencesUtils.setMultiLanguageMode(getApplicationContext(), false);
    }

    // 追加ボタンを有効化
    public void enableAddAnnounce(){
        // Every child is cast to FrameLayout, matching the item layouts added in
        // initAddLanguageArea.
        LinearLayout layout = (LinearLayout)findViewById(R.id.announce_add_area);
        for(int i = 0; i < layout.getChildCount(); i++){

            FrameLayout childView = (FrameLayout) layout.getChildAt(i);
            childView.findViewById(R.id.add_button_area).setEnabled(true);
            childView.findViewById(R.id.add_button).setVisibility(View.VISIBLE);
            ((AppCompatTextView) childView.findViewById(R.id.language_text)).setTextColor(
                    getColor(R.color.common_gray_dark));
        }
    }

    // 追加ボタンを無効化
    public void disableAddAnnounce(){
        LinearLayout layout = (LinearLayout)findViewById(R.id.announce_add_area);

        for(int i = 0; i < layout.getChildCount(); i++){

            // Disabling the click area and hiding the button greys out every language at once; the
            // count check happens in the callers.
            FrameLayout childView = (FrameLayout) layout.getChildAt(i);
            childView.findViewById(R.id.add_button_area).setEnabled(false);
            childView.findViewById(R.id.add_button).setVisibility(View.GONE);
            ((AppCompatTextView) childView.findViewById(R.id.language_text)).setTextColor(
                    Color.parseColor("#b6b6b7"));
        }

    }

    /**
     * 言語リスト用のサブクラス
     * 言語のデータクラス
     */
    public static class MultiLanguageListData {
        /**
         * Display name shown in the row; it is not saved, because it is rebuilt from the number
         * when the screen loads.
         */
        private String language;
        /**
         * Language number as stored in preferences and logged on add; this is the value that
         * saveList writes.
         */
        private int language_no;

        public MultiLanguageListData(String language, int language_no) {
            this.language = language;
            this.language_no = language_no;
        }

        // LANGUAGE GETTER
        public String getLanguage() {
            return this.language;
        }

        // LANGUAGE SETTER
        public void setLanguage(String language) {
            this.language = language;
        }

        // LANGUAGE_NO GETTER
        public int getLanguageNo() {
            return this.language_no;
        }

        // LANGUAGE_NO SETTER
        public void setLanguageNo(int language_no) {
            this.language_no = language_no;
        }

    }

    /**
     * 言語リスト用サブクラス
     * 言語のアウトプットクラス
     */
    public static class MultiLanguageListViewHolder extends RecyclerView.ViewHolder {
        public TextView title_text;
        public ImageView trash_button;
        public LinearLayout trash_button_area;
        public ImageView handle_view;
        public ImageView handle_off_view;

        /**
         * Looks up the row's views once, so the bind and enable/disable code does not search the
         * view tree again.
         */
        public MultiLanguageListViewHolder(View v) {
            super(v);

            this.title_text = (TextView) v.findViewById(R.id.title_text);
            this.trash_button = (ImageView) v.findViewById(R.id.trash_button);
            this.trash_button_area =(LinearLayout) v.findViewById(R.id.trash_button_area);
            this.handle_view = (ImageView) v.findViewById(R.id.handle_view);
            this.handle_off_view = (ImageView) v.findViewById(R.id.handle_off_view);
        }

        // 無効時の見た目
        public void disableView() {
            this.trash_button.setVisibility(View.GONE);
            trash_button_area.setEnabled(false);
            this.title_text.setTextColor(Color.parseColor("#b6b6b7"));
            this.handle_view.setVisibility(View.GONE);
            this.handle_off_view.setVisibility(View.VISIBLE);
        }

        // 有効時の見た目
        public void ableView(Context context) {
            this.trash_button.setVisibility(View.VISIBLE);
            trash_button_area.setEnabled(true);
            this.title_text.setTextColor(context.getColor(R.color.common_gray_dark));
            this.handle_view.setVisibility(View.VISIBLE);
            this.handle_off_view.setVisibility(View.GONE);
        }
    }

    /**
     * 言語リスト用分クラス
     * ViewAdapter
     */
    public static class MultiLanguageListViewAdapter extends RecyclerView.Adapter<MultiLanguageListViewHolder> {
        /**
         * The same list object as the activity's languageDataList, so changes made here are seen
         * there.
         */
        private List<MultiLanguageListData> list;
        private SettingAnnounceActivity activity;

        public MultiLanguageListViewAdapter(List<MultiLanguageListData> list, SettingAnnounceActivity activity) {
            this.list = list;
            this.activity = activity;
        }

        // リストが生成されたときの処理
        @Override
        public MultiLanguageListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with the parent but without attaching lets the RecyclerView add the row
            // while still applying its layout parameters.
            View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.parts_setting_announce_sort_language_item, parent, false);
            MultiLanguageListViewHolder holder = new MultiLanguageListViewHolder(view);

            // New rows start greyed out while the switch is off; exeAnnounceOn and exeAnnounceOff
            // only reach rows already laid out.
            if(!activity.binding.settingMultiLanguageMode.isChecked()){
                holder.disableView();
            }


            return holder;
        }

        // リストにデータが設定されたときの処理
        @Override
        public void onBindViewHolder(MultiLanguageListViewHolder holder, int position) {
            final SettingAnnounceActivity settingActivity = activity;
            // A null name from an unknown stored number gives an empty title.
            holder.title_text.setText(this.list.get(position).getLanguage());

            holder.handle_view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent motionEvent) {
                    // Only ACTION_DOWN starts the drag; returning true takes every touch on the
                    // handle so it does not pass through to the row.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        settingActivity.itemTouchHelper.startDrag(holder);
                    }

                    return true;
                }
            });

            holder.trash_button_area.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not bind time, because earlier removals
                    // shift rows; NO_POSITION means the row is no longer bound to an item.
                    int position = holder.getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The full refresh rebinds every row, so each row's stored holder keeps its
                    // listeners correct after the shift.
                    list.remove(position);
                    notifyDataSetChanged();
                    MultiLanguageListViewAdapter.this.saveList();

                    // Removing the last row turns the switch and the mode off; setChecked also
                    // calls checkedChangeMode if the switch was on.
                    if(list.size() == 0)  {
                        activity.binding.settingMultiLanguageMode.setChecked(false);
                        activity.exeAnnounceOff();
                    }else if(list.size() < SettingAnnounceActivity.MULTI_LANGUAGE_MAX_NUM){
                        activity.enableAddAnnounce();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return this.list.size();
        }

        /**
         * Adds without checking the cap; the click handler and the other callers compare the count
         * afterwards.
         */
        public void addList( MultiLanguageListData data ){
            this.list.add(data);
            notifyDataSetChanged();
            this.saveList();
        }

        /**
         * Removing before inserting gives the final index. Example: moving from 2 to 0 turns A, B,
         * C into C, A, B.
         */
        public void onMoveList(int from_pos, int to_pos){
            MultiLanguageListData list_data = this.list.get(from_pos);
            this.list.remove(from_pos);
            this.list.add(to_pos, list_data);

            this.saveList();
        }

        /**
         * Rewrites the whole stored list in row order from the language numbers only; an empty
         * list is stored as empty.
         */
        private void saveList(){
            ArrayList<Integer> languageSortList = new ArrayList<>();
            for(int i =0;i < this.list.size();i++){
                languageSortList.add(this.list.get(i).getLanguageNo());
            }
            SharedPreferencesUtils.setAnnounceLanguageList(activity.getApplicationContext(), languageSortList);
        }
    }


}
