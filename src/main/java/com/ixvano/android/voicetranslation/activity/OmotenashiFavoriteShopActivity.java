/*
 * Hosts OmotenashiFavoriteShopFragment under TAG and passes Back presses to it. When
 * PermissionUtils.omotenashiCheckPermission returns any entries, the activity sets
 * OmotenashiActivity.mOmotenashiFinishDialog and finishes before any layout is set.
 */
package com.ixvano.android.voicetranslation.activity;

import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;

public class OmotenashiFavoriteShopActivity extends FragmentActivity {
    private static final String TAG = OmotenashiFavoriteShopActivity.class.getSimpleName() + ".TAG";
    private static final String ACTIVITY_NAME = "OmotenashiFavoriteShopActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 縦画面固定・回転論理制御
        SCNCommonUtil.changeScreenRotationType(this);

        // パミッションチェック
        if (PermissionUtils.omotenashiCheckPermission(getApplicationContext()).size() != 0) {
            if (savedInstanceState != null) {
                // Dropping the saved state prevents fragment restoration into this layout-less
                // activity; super.onCreate is still required by Activity before finish.
                savedInstanceState.clear();
            }
            super.onCreate(savedInstanceState);

            OmotenashiActivity.mOmotenashiFinishDialog = true;

            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_omotenashi_favorite_shop);

        // The fragment is added only on a fresh start; on recreation the fragment manager brings
        // it back under TAG.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.omotenashi_favorite_shop_fragment_stage_main,
                    new OmotenashiFavoriteShopFragment(), TAG).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG);
        // Back is handled only by an ActivityEventDelegator fragment; without one nothing happens,
        // since super.onBackPressed is not called.
        if (fragment instanceof ActivityEventDelegator) {
            ((ActivityEventDelegator) fragment).onBackPressed();
        }
    }

}
