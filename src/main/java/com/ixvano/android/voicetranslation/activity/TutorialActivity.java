/*
 * Hosts the first-launch tutorial pager and sends all three buttons to a single onClick handler.
 * The pager fragment is added in onCreate, and back presses and saving or restoring the current
 * page are then passed to it. The agree button saves the terms version and moves on to TopActivity
 * if the terms were already agreed, otherwise to PermissionActivity, carrying launch data over
 * from the incoming intent. The terms button opens TermsOfUseActivity with the same choice of next
 * screen. The personal-data button verifies a fixed URL on a worker thread before opening it in a
 * web activity.
 */
package com.ixvano.android.voicetranslation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ixvano.android.ocsplib.OcspUtil;
import com.ixvano.android.ocsplib.exception.OcspParameterException;
import com.ixvano.android.ocsplib.exception.OcspRequestException;
import com.ixvano.android.ocsplib.exception.OcspResponseException;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.common.utils.ExternalEMailUtil;
import com.ixvano.android.voicetranslation.common.utils.FacingTranslationUtil;
import com.ixvano.android.voicetranslation.common.utils.NetworkStateUtils;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.database.TermOfUseVersionCheckUtils;
import com.ixvano.android.voicetranslation.databinding.ActivityTutorialBinding;

public class TutorialActivity extends AppCompatActivity {

	private ActivityTutorialBinding binding;

    private TutorialFragment tutorialFragment;

	/**
	 * Bundle key holding the pager page across activity recreation.
	 */
	private static final String PAGER_POSITION = "tutorialPositon";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityTutorialBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// All three buttons call onClick, which switches on the view id.
		binding.btnToTermOfUse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TutorialActivity.this.onClick(v);
			}
		});

		binding.btnAgree.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TutorialActivity.this.onClick(v);
			}
		});

		binding.btnToPersonalData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TutorialActivity.this.onClick(v);
			}
		});

		if (!SCNCommonUtil.isTablet(this)) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		tutorialFragment = new TutorialFragment();

		final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.layoutViewPagerContainer, tutorialFragment);
		// commitNow runs the transaction at once instead of queueing it, since back presses and
		// state save or restore call into tutorialFragment.
		transaction.commitNow();

		// If the OCSP parameters are rejected, an error dialog is shown but the tutorial still
		// loads.
		try {
			OcspUtil.init(TutorialActivity.this);
		} catch (OcspParameterException e) {
			new CommonDialogFragment().show(getSupportFragmentManager(), R.string.err_0168, null, null, R.string.dialog_button_ok, 0);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
		}

	}

	@Override
	public void onBackPressed() {
		// The fragment returns true only on the first page; otherwise it has already stepped back
		// one page, and the back press is consumed.
		if (tutorialFragment.onBackPressed()) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the visible page for onRestoreInstanceState; if the key is missing, page 0 is
		// restored.
		outState.putInt(PAGER_POSITION, tutorialFragment.getCurrentPage());
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		final int pagerPosition = savedInstanceState.getInt(PAGER_POSITION, 0);
		tutorialFragment.setCurrentPage(pagerPosition);
	}

	/**
	 * ボタン・押下イベント
	 *
	 * @param view ボタンViewオブジェクト
	 */
	@SuppressLint("NonConstantResourceId")
	public void onClick(View view) {
		// A status of 1 counts as already agreed. It is read before the agree branch saves the
		// version, so it reflects the state at click time.
		final boolean termOfUseAgreed = TermOfUseVersionCheckUtils.getTermOfUseStatus(this.getApplicationContext()) == 1;
		switch (view.getId()) {
			case R.id.btnToTermOfUse: {
				final Intent intent = new Intent(this, TermsOfUseActivity.class);
				// Users who already agreed go straight to TopActivity after the terms; others pass
				// through PermissionActivity first.
				if (termOfUseAgreed) {
					intent.putExtra(TermsOfUseActivity.EXTRA_NAME_NEXT_ACTIVITY, TopActivity.class.getName());
				} else {
					intent.putExtra(TermsOfUseActivity.EXTRA_NAME_NEXT_ACTIVITY, PermissionActivity.class.getName());
				}
				startActivity(intent);
				break;
			}
			case R.id.btnToPersonalData: {
				// The URL check runs off the main thread; its errors go through showErrorDialog,
				// which posts to the UI thread.
				new Thread(new Runnable() {
					public void run() {

						try {
							String url = "https://personal-data.example/page";
							// Only 0 from verifyUrl opens the page. Other codes show err_0168, and
							// OCSP request or response failures, parameter failures and any other
							// exception each map to their own message.
							if (NetworkStateUtils.verifyUrl(url, true) == 0) {
								Intent intent = new Intent(TutorialActivity.this.getApplicationContext(), InterpreterPhoneWebActivity.class);
								// The title is passed as a string resource id, not as text.
								intent.putExtra("webHeaderTitle", R.string.about_personal_data);
								intent.putExtra("TransitionURL", url);
								startActivity(intent);
							} else {
								showErrorDialog(R.string.err_0168);
							}

						} catch (OcspResponseException | OcspRequestException e) {
							showErrorDialog(R.string.err_0167);
						} catch (OcspParameterException e) {
							showErrorDialog(R.string.err_9945);
						} catch (Exception e) {
							showErrorDialog(R.string.err_9922);
						}
					}
				}).start();
				break;
			}
			case R.id.btnAgree: {
				// termOfUseAgreed was read before this save, so a first agreement still routes to
				// PermissionActivity.
				TermOfUseVersionCheckUtils.saveVersion(this.getApplicationContext());
				final Intent sourceIntent = getIntent();
				final Intent targetIntent;
				if (termOfUseAgreed) {
					targetIntent = new Intent(this, TopActivity.class);
				} else {
					targetIntent = new Intent(this, PermissionActivity.class);
					targetIntent.putExtra("checkpoint", Constants.START_FROM_PERMISSION_EXPLAIN);
					targetIntent.putExtra("EXTRA_NAME_CHECK_SUCCESS_NEXT_ACTIVITY", TopActivity.class.getName());
				}
				// ExternalEMailUtil.toPass is given both the target and the launching intent, so
				// launch data can carry over to the next screen.
				ExternalEMailUtil.toPass(targetIntent,sourceIntent);
				// For facing-translation launches, a URL-scheme Uri is forwarded if present.
				// Shared text is forwarded only when the type is text/plain and the text is
				// non-empty; for example, a share of an empty string sets neither type nor text.
				if (FacingTranslationUtil.checkFacingParameter(sourceIntent)) {
					String sourceType = sourceIntent.getType();
					String str = sourceIntent.getStringExtra(Intent.EXTRA_TEXT);
					Uri iscreenUri= sourceIntent.getParcelableExtra("KEY_LAUNCH_FROM_URL_SCHEME");
					if (iscreenUri != null) {
						targetIntent.putExtra("KEY_LAUNCH_FROM_URL_SCHEME", iscreenUri);
					}
					if (Objects.equals(sourceType, "text/plain")) {
						if (!TextUtils.isEmpty(str)) {
							targetIntent.setType("text/plain");
							targetIntent.putExtra(Intent.EXTRA_TEXT, str);
						}
					}

				}
				// finish() right after starting removes the tutorial from the back stack.
				startActivity(targetIntent);
				finish();
				break;
			}
			default: {
				break;
			}
		}
	}

    private void showErrorDialog(int resId) {
	    // Called from the URL check's thread; the dialog is shown on the UI thread.
	    runOnUiThread(new Runnable() {
		    @Override
		    public void run() {
			    final CommonDialogFragment dialog = new CommonDialogFragment();
			    dialog.show(getSupportFragmentManager(), resId, CommonDialogFragment.EMPTY_LISTENER, null, R.string.dialog_button_ok, 0);
		    }
	    });
    }
}
