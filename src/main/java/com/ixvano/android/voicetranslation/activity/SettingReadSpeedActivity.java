/*
 * Lets the user pick a read-aloud speed from a picker filled with the labels in the read_speed
 * array, plays a short sample asset for each new choice, and stores the choice as an integer
 * percentage. Tapping the speed row shows or hides the picker. onResume loads the saved speed into
 * the picker and text, and onPause stops any sample and saves whatever the speed text shows. One
 * MediaPlayer is created in onCreate, reset before each new sample and released in onDestroy.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.common.utils.SCNCommonUtil;
import com.ixvano.android.voicetranslation.constant.Constants;
import com.ixvano.android.voicetranslation.databinding.ActivitySettingReadSpeedBinding;
import com.ixvano.android.voicetranslation.storage.SharedPreferencesUtils;
import com.ixvano.android.voicetranslation.subscription.SubscriptionCheck;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * SettingReadSpeedActivity class
 *
 */
public class SettingReadSpeedActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener {

    /**
     * Asset folder prefix; a sample name from read_speed_sample_file is appended to it to open the
     * audio file.
     */
    private static final String SAMPLE_DIR = "sample_voice/";
    private static final String ACTIVITY_NAME = "SettingReadSpeedActivity";
    /**
     * Single player reused for every sample; it is reset to idle before each new data source and
     * set to null once released.
     */
    private MediaPlayer playerSample;
    private ActivitySettingReadSpeedBinding binding;
    private SubscriptionCheck subscriptionCheck;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingReadSpeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        View layout = binding.readSpeedLayout;
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onClickReedSpeed(v);
            }
        });
        // Hardware volume keys adjust the media stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        if (!SCNCommonUtil.isTablet(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        View back = findViewById(R.id.header_a_back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        AppCompatTextView title = findViewById(R.id.header_a_title);
        title.setText(R.string.read_speed_title);
        String[] values = getResources().getStringArray(R.array.read_speed);
        // Picker values run from 0 to length - 1, so a picker value is also an index into the
        // read_speed labels and the sample file array.
        binding.readSpeedPicker.setMaxValue(values.length - 1);
        binding.readSpeedPicker.setMinValue(0);
        binding.readSpeedPicker.setDisplayedValues(values);
        playerSample = new MediaPlayer();
        subscriptionCheck = new SubscriptionCheck(SettingReadSpeedActivity.this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackActivity("読み上げ速度設定");
        EventBus.getDefault().register(subscriptionCheck);
        // The picker and text are filled from storage before the change listener is attached
        // below.
        read();
        binding.readSpeedPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(final NumberPicker picker, final int oldVal, final int newVal) {
                String[] speedArray = binding.readSpeedPicker.getDisplayedValues();
                binding.readSpeedText.setText(speedArray[binding.readSpeedPicker.getValue()]);
                // The sample file array is indexed by the same picker value, so it needs at least
                // as many entries as the read_speed labels, in the same order.
                String[] sampleFiles = getResources().getStringArray(R.array.read_speed_sample_file);
                String sampleFile = sampleFiles[binding.readSpeedPicker.getValue()];
                startSample(sampleFile);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(subscriptionCheck);
        // Playback stops before saving, so no sample keeps playing once the screen is left.
        stopSample();
        save();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Back button.
     */
    @Override
    public void onBackPressed() {
        // Finish the activity.
        finish();
    }

    /**
     * Toggles the read speed picker.
     *
     * @param view View
     */
    protected void onClickReedSpeed(final View view) {
        // Toggles the picker panel and highlights the row grey while it is open, white when
        // closed.
        if (binding.readSpeedSelectLayout.getVisibility() == View.GONE) {
            binding.readSpeedSelectLayout.setVisibility(View.VISIBLE);
            binding.readSpeedLayout.setBackgroundColor(Color.parseColor("#DDDDDD"));
        } else {
            binding.readSpeedSelectLayout.setVisibility(View.GONE);
            binding.readSpeedLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Shows the saved read speed in the picker.
     */
    private void read() {
        int speed = SharedPreferencesUtils.getReadingSpeed(this);
        int index = 0;
        int defaultIndex = 0;
        // Each label is turned back into a percentage by removing the "times" and "default"
        // strings and scaling by 100, e.g. a label that becomes "1.2" gives 1.2 × 100 = 120.
        String[] speedArray = getResources().getStringArray(R.array.read_speed);
        for (int ii = 0; ii < speedArray.length; ii++) {
            float f = Float.valueOf(speedArray[ii].replace(getString(R.string.playback_speed_times), "")
                    .replace(getString(R.string.playback_speed_default), ""));
            // The cast truncates toward zero rather than rounding.
            int s = (int) (f * 100);
            // When the saved speed equals SPEED_DEF, defaultIndex follows the current loop index;
            // otherwise it stays 0.
            if (speed == Constants.SPEED_DEF) {
                defaultIndex = ii;
            }
            // The first label whose percentage equals the saved speed is selected; e.g. saved 120
            // selects the label that parses to 1.2.
            if (speed == s) {
                index = ii;
                break;
            }
            // If the loop ends without a match, index is left at defaultIndex.
            index = defaultIndex;
        }
        binding.readSpeedPicker.setValue(index);
        binding.readSpeedText.setText(speedArray[binding.readSpeedPicker.getValue()]);
    }

    /**
     * Saves the selected read speed.
     */
    private void save() {
        // The saved value comes from the displayed text, which the change listener keeps in step
        // with the picker; an empty text skips both saving and tracking.
        String name = binding.readSpeedText.getText().toString();
        if (!TextUtils.isEmpty(name)) {
            float f = Float.valueOf(name.replace(getString(R.string.playback_speed_times), "")
                    .replace(getString(R.string.playback_speed_default), ""));
            // Same label-to-percentage conversion as read(), so a saved value can be found again
            // on the next resume.
            int i = (int) (f * 100);
            SharedPreferencesUtils.setReadingSpeed(this, i);

            trackReedSpeedEvent(i);
        }
    }

    private void trackReedSpeedEvent(final int speed) {
        String track = "";
        // Only multiples of 10 from 50 to 200 map to an event label; any other value leaves track
        // empty and nothing is sent.
        switch(speed) {
            case 50:
                track = "読み上げ速度設定値0.5x選択";
                break;
            case 60:
                track = "読み上げ速度設定値0.6x選択";
                break;
            case 70:
                track = "読み上げ速度設定値0.7x選択";
                break;
            case 80:
                track = "読み上げ速度設定値0.8x選択";
                break;
            case 90:
                track = "読み上げ速度設定値0.9x選択";
                break;
            case 100:
                track = "読み上げ速度設定値1.0x選択";
                break;
            case 110:
                track = "読み上げ速度設定値1.1x選択";
                break;
            case 120:
                track = "読み上げ速度設定値1.2x選択";
                break;
            case 130:
                track = "読み上げ速度設定値1.3x選択";
                break;
            case 140:
                track = "読み上げ速度設定値1.4x選択";
                break;
            case 150:
                track = "読み上げ速度設定値1.5x選択";
                break;
            case 160:
                track = "読み上げ速度設定値1.6x選択";
                break;
            case 170:
                track = "読み上げ速度設定値1.7x選択";
                break;
            case 180:
                track = "読み上げ速度設定値1.8x選択";
                break;
            case 190:
                track = "読み上げ速度設定値1.9x選択";
                break;
            case 200:
                track = "読み上げ速度設定値2.0x選択";
                break;
        }

        if (!TextUtils.isEmpty(track)) {
            InterpreterPhoneAnalytics.getInstance(this.getApplicationContext())
                    .trackEvent("設定", track);
        }
    }

    private void startSample(final String sampleName) {
        try {
            // Resetting first returns the player to the idle state, which is needed before a new
            // data source can be set.
            stopSample();
            AssetManager as = this.getAssets();
            AssetFileDescriptor assetFD = as.openFd(SAMPLE_DIR + sampleName);
            try {
                // The start offset and length select just this asset's bytes inside the descriptor
                // it was opened from.
                playerSample.setDataSource(assetFD.getFileDescriptor()
                        , assetFD.getStartOffset(), assetFD.getLength());
            } finally {
                // The descriptor is closed once setDataSource returns, whether it succeeded or
                // threw.
                assetFD.close();
            }
            playerSample.setOnPreparedListener(this);
            playerSample.setOnCompletionListener(this);
            // Preparation runs in the background; playback begins in onPrepared.
            playerSample.prepareAsync();
        } catch (IllegalArgumentException e) {
            Toast.makeText(this,
                    e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (IllegalStateException e) {
            Toast.makeText(this,
                    e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        } catch (IOException e) {
            Toast.makeText(this,
                    e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    private void stopSample() {
        // stop() is called only while playing; reset() always follows, so the player ends up idle
        // and ready for the next sample.
        if (playerSample.isPlaying()) {
            playerSample.stop();
        }
        playerSample.reset();
    }

    private void releasePlayer() {
        stopSample();
        // Stops and resets first, then frees the player's native resources.
        playerSample.release();
        playerSample = null;
    }

    @Override
    public void onPrepared(final MediaPlayer mediaPlayer) {
        // Playback starts from the beginning of the sample once preparation completes.
        playerSample.seekTo(0);
        playerSample.start();
    }

    @Override
    public void onCompletion(final MediaPlayer mediaPlayer) {
        // Resets the finished player so the next selection can set a fresh data source.
        stopSample();
    }

}
