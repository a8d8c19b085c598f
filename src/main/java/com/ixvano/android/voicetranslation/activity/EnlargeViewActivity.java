/*
 * Shows a set of translation cards full-screen in a ViewPager, one page per card. Each page gets
 * its original text and language and its translated text and language from four parallel string
 * lists in the launching intent. The inversion button switches between white and black, saves the
 * choice in shared preferences, and pushes it to the adapter and to the activity's own buttons.
 * Close and back both return RESULT_OK with the caller's position of the visible card. Adapter
 * fragments are saved into the instance state and restored when the rebuilt adapter is empty, and
 * the subscription checker is registered with EventBus while the activity is resumed.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.adapter.EnlargeViewPagerAdapter;
import com.ixvano.android.voicetranslation.common.utils.LogUtils;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/** 拡大表示画面. */
public class EnlargeViewActivity extends FragmentActivity implements ViewPager.OnPageChangeListener {
    @SuppressWarnings("unused")
    private static final String TAG = "EnlargeViewActivity";

    /** ViewPager. */
    private ViewPager mViewPager;
    /** PagerAdapter. */
    private EnlargeViewPagerAdapter mPagerAdapter;
    /** ビューページング終了フラグ */
    private boolean pageChangeFinishFlag = false;
    /** ビューページインデックス */
    private int pageIndex = -1;

    /** カード位置表示リスト. */
    private ArrayList<Integer> mPositionList;

    /** 翻訳結果リスト. */
    private ArrayList<String[]> mTextList;

    /** 表示切替用ボタンレイアウト. */
    private RelativeLayout mParentLayout;
    /** クローズボタン. */
    private ImageButton mCloseButton;
    /** 白黒反転ボタン. */
    private ImageButton mInversionButton;

    /** サブスクリプション有効状態確認クラス */
    private SubscriptionCheck subscriptionCheck;

    /**
     * The pager is built only after the permission check passes; each page becomes one String[] in
     * the order original text, original language, translated text, translated language, which is
     * the layout the adapter receives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //デバイスの回転角対応の処理
        SCNCommonUtil.changeScreenRotationType(this);
        // パーミッションの確認
        if (PermissionUtils.facingCheckPermission(getApplicationContext()).size() != 0) {
            // Clearing the saved state before super.onCreate stops saved fragments from being
            // restored into an activity that finishes at once; super.onCreate must still run,
            // because an Activity that skips it throws.
            if (savedInstanceState != null) {
                savedInstanceState.clear();
            }
            super.onCreate(savedInstanceState);
            finish();
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_enlarge_view);

        // The adapter is created before the views so that the inversion listener and the list
        // setup below can both use it.
        mPagerAdapter = new EnlargeViewPagerAdapter(getSupportFragmentManager());
        mParentLayout = (RelativeLayout) findViewById(R.id.enlarge_parent_view);
        mCloseButton = (ImageButton) findViewById(R.id.enlarge_view_close);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnlargeViewActivity.this.setActivityResult();
                EnlargeViewActivity.this.finish();
            }
        });

        mInversionButton = (ImageButton) findViewById(R.id.enlarge_view_inversion);
        mInversionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current color is read back from preferences, not from the adapter, so the
                // stored value decides the toggle; any stored value other than white becomes
                // white.
                int color = SharedPreferencesUtils.getEnlargeViewColor(getApplicationContext());
                int position = mViewPager.getCurrentItem();

                // 0:白、1:黒
                if (color == Constants.ENLARGE_VIEW_WHITE) {
                    color = Constants.ENLARGE_VIEW_BLACK;
                } else {
                    color = Constants.ENLARGE_VIEW_WHITE;
                }

                // Adapter, activity buttons and preference are updated together; the saved value
                // is what the next onCreate and onRestoreInstanceState read.
                mPagerAdapter.setColor(color);
                inversionView(color);
                SharedPreferencesUtils.setEnlargeViewColor(getApplicationContext(), color);
            }
        });

        Intent intent = getIntent();
        // ViewPagerのポジション
        int currentItem = intent.getIntExtra("currentItem", 0);

        // positionList may be absent, in which case setActivityResult sends an empty bundle; when
        // present it needs an entry for every page index.
        mPositionList = intent.getIntegerArrayListExtra("positionList");

        // メインカード内容
        ArrayList<String> textOriginalList = intent.getStringArrayListExtra("textOriginalList");
        ArrayList<String> textOriginalLanguageList = intent.getStringArrayListExtra("textOriginalLanguageList");
        ArrayList<String> textTranslatedList = intent.getStringArrayListExtra("textTranslatedList");
        ArrayList<String> textTranslatedLanguageList = intent.getStringArrayListExtra("textTranslatedLanguageList");
        mTextList = new ArrayList<String[]>();
        // textOriginalList must be present and the other three lists at least as long, or this
        // loop throws; two cards, for example, give mTextList two 4-element arrays.
        for (int i = 0; i < textOriginalList.size(); i++) {
            String[] strArray = {
                    textOriginalList.get(i), textOriginalLanguageList.get(i), textTranslatedList.get(i),
                    textTranslatedLanguageList.get(i)
            };
            mTextList.add(strArray);
        }
        mPagerAdapter.setStringList(mTextList);
        mViewPager = (ViewPager) findViewById(R.id.enlarge_viewpager);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(this);
        // One page on each side of the current one is kept alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setCurrentItem(currentItem);

        // The saved color is applied at start so the pages and this activity's buttons match from
        // the first frame.
        int color = SharedPreferencesUtils.getEnlargeViewColor(getApplicationContext());
        mPagerAdapter.setColor(color);
        inversionView(color);
        // Registered with EventBus in onResume and unregistered in onPause.
        subscriptionCheck = new SubscriptionCheck(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the phone is off the hook, EventBus registration is skipped.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }
        // EventBusの受信側を登録
        EventBus.getDefault().register(
                subscriptionCheck);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // EventBusの受信側の登録を外す
        EventBus.getDefault().unregister(
                subscriptionCheck);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the close button: the result is set before finish so the caller still
        // receives the card position.
        setActivityResult();
        finish();
    }

    /**
     * 表示切替.
     *
     * @param color 表示色(0:白、1:黒)
     */
    private void inversionView(int color) {
        // Only the two known color values change anything; any other value leaves the background
        // and both buttons as they were.
        Resources resources = getResources();
        if (color == Constants.ENLARGE_VIEW_WHITE) {
            mParentLayout.setBackgroundColor(resources.getColor(R.color.step4_color02));
            mCloseButton.setBackgroundResource(R.drawable.bt_enlarge_close_white_selector);
            mInversionButton.setBackgroundResource(R.drawable.bt_enlarge_bw_black_selector);
        } else if (color == Constants.ENLARGE_VIEW_BLACK) {
            mParentLayout.setBackgroundColor(resources.getColor(R.color.step4_color01));
            mCloseButton.setBackgroundResource(R.drawable.bt_enlarge_close_black_selector);
            mInversionButton.setBackgroundResource(R.drawable.bt_enlarge_bw_white_selector);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Lowers pageChangeFinishFlag once scrolling settles in the idle state.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils.d("#####onPageScrollStateChanged" + state);
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            LogUtils.d("ページ切り替え完了フラグ判定:" + pageChangeFinishFlag);
            if (pageChangeFinishFlag) {
                LogUtils.d("ページ切り替え完了フラグ更新OFF");
                pageChangeFinishFlag = false;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.d("ページ切り替え完了フラグ更新ON");
        // The first selection only records its position in pageIndex; every later selection raises
        // pageChangeFinishFlag, which onPageScrollStateChanged lowers again at idle.
        if (pageIndex == -1) {
            pageIndex = position;
        } else {
            pageChangeFinishFlag = true;
        }
    }

    private void setActivityResult() {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        if (mPositionList != null) {
            // Maps the visible pager index to the caller's card position: with positionList [5, 7,
            // 9] and page 2 showing, cardPosition is 9.
            bundle.putInt("cardPosition", mPositionList.get(mViewPager.getCurrentItem()));
        }
        resultIntent.putExtras(bundle);
        // RESULT_OK is sent even when no cardPosition was added.
        setResult(RESULT_OK, resultIntent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // An IllegalArgumentException during dispatch is swallowed, and true is returned in every
        // case, so each touch counts as consumed whatever super returned.
        try{
            super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            // IllegalArgumentExceptionが発生しても例外を外に投げない
            return true;
        }
        return true;
    }

    /**
     * @see android.app.Activity#onSaveInstanceState(Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each adapter fragment is stored under EnlargeViewFragment_ plus its index, and the total
        // under FLAGMENT_COUNT; these are the keys onRestoreInstanceState reads back.
        if (mPagerAdapter != null) {
            List<?> list = mPagerAdapter.getFragmentList();
            for (int i = 0; i < list.size(); i++) {
                getSupportFragmentManager().putFragment(outState, "EnlargeViewFragment_" + i, (Fragment) list.get(i));
            }
            outState.putInt("FLAGMENT_COUNT", list.size());
        }
    }

    /**
     * @see android.app.Activity#onRestoreInstanceState(android.os.Bundle)
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate has built a fresh adapter, and only when that adapter holds no
        // fragments are the saved ones fetched, recolored with the stored preference and handed to
        // it; a missing count reads as 0 and yields an empty list.
        if (mPagerAdapter != null && mPagerAdapter.getFragmentList().size() == 0) {
            int fragmentCnt = savedInstanceState.getInt("FLAGMENT_COUNT");
            int color = SharedPreferencesUtils.getEnlargeViewColor(getApplicationContext());
            List<EnlargeViewFragment> list = new ArrayList<>();
            for (int i = 0; i < fragmentCnt; i++) {
                EnlargeViewFragment fragment = (EnlargeViewFragment) getSupportFragmentManager().getFragment(
                        savedInstanceState, "EnlargeViewFragment_" + i);
                fragment.inversionView(color);
                list.add(fragment);
            }
            mPagerAdapter.setFragmentList(list);
        }
    }
}
