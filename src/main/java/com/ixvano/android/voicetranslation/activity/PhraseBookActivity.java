/*
 * Hosts the phrase book screens in one fragment container. onCreate closes at once when
 * facing-translation permissions are missing. Otherwise it adds OmotenashiPhraseBookFragment when
 * the intent has any extras, or PhraseBookFragment when it has none. Back presses and dialog
 * creation are forwarded to whichever known fragment is visible, if that fragment implements
 * ActivityEventDelegator.
 */
package com.ixvano.android.voicetranslation.activity;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PermissionUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;

//--------------------------------------------------------------
//
// 会話集画面
//--------------------------------------------------------------
public class PhraseBookActivity extends FragmentActivity {
  private static final String TAG = PhraseBookActivity.class.getSimpleName() + ".TAG";
  private final static String ACTIVITY_NAME = PhraseBookActivity.class.getSimpleName();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The rotation type is applied before super.onCreate, so it holds from the first layout.
    SCNCommonUtil.changeScreenRotationType(this);
    // 必要な権限が揃っていなければ画面を閉じる
    if(PermissionUtils.facingCheckPermission(getApplication()).size() != 0){
      if(savedInstanceState != null) {
        // Clearing the saved state keeps fragments from being restored into an activity that
        // finishes right away. super.onCreate must still run before finish.
        savedInstanceState.clear();
      }
      super.onCreate(savedInstanceState);
      this.finish();
      return;
    }
    super.onCreate(savedInstanceState);

    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    //------------------------------------------------
    // レイアウトファイル設定
    //------------------------------------------------
    setContentView(R.layout.activity_phrasebook);
    
    // Fragments restored from saved state are already in place.
    if (savedInstanceState != null) {
      return;
    }
    // パラメータごとにフラグメントを変える
    if (getIntent().getExtras() != null) {
      FragmentManager fragmentManager = getSupportFragmentManager();
      Fragment fragment = new OmotenashiPhraseBookFragment();
      // Each fragment is tagged with its class simple name so that getVisibleFragment can find it
      // again.
      fragmentManager.beginTransaction().add(R.id.phrasebook_fragment_stage, fragment, OmotenashiPhraseBookFragment.class.getSimpleName()).commit();
    } else {
      FragmentManager fragmentManager = getSupportFragmentManager();
      Fragment fragment = new PhraseBookFragment();
      fragmentManager.beginTransaction().add(R.id.phrasebook_fragment_stage, fragment, PhraseBookFragment.class.getSimpleName()).commit();
    }
  }


  @Override
  public void onBackPressed() {
    // The back press is consumed here: super.onBackPressed is never called, so nothing happens
    // without a visible delegator fragment, and the fragment decides whether the screen closes.
    Fragment fragment = getVisibleFragment();
    if (fragment instanceof ActivityEventDelegator) {
      ((ActivityEventDelegator) fragment).onBackPressed();
    }
  }


  //リソースIDからリソース名に変換
  private String getResourceEntryNameById(int id) {
    // Returns an empty string when resources are unavailable or the ID is unknown.
    String resourceName = "";
    Resources res = getResources();
    if (res != null) {
      try {
        resourceName = res.getResourceEntryName(id);
      } catch (Resources.NotFoundException e) {

      }
    }
    return resourceName;
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Fragment visibleInstance = getVisibleFragment();
    // Returns null when no visible fragment implements ActivityEventDelegator.
    return visibleInstance instanceof ActivityEventDelegator ? ((ActivityEventDelegator) visibleInstance).createDialog(id) : null;
  }

  private Fragment getVisibleFragment() {
    // Tags are checked in a fixed order: Omotenashi, then the phrase list, then favorites. The
    // first visible match wins, and null means none is visible.
    Fragment fragment = getSupportFragmentManager().findFragmentByTag(OmotenashiPhraseBookFragment.class.getSimpleName());
    if (fragment != null && fragment.isVisible()) {
      return fragment;
    }
    // 会話一覧から
    fragment = getSupportFragmentManager().findFragmentByTag(PhraseBookFragment.class.getSimpleName());
    if (fragment != null && fragment.isVisible()) {
      return fragment;
    }

    fragment = getSupportFragmentManager().findFragmentByTag(FavoritesFragment.class.getSimpleName());
    if (fragment != null && fragment.isVisible()) {
      return fragment;
    }

    return null;
  }

}
