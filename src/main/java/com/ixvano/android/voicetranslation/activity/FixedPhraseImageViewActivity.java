/*
 * Displays an image file whose path arrives in EXTRA_TEXT, with EXTRA_TITLE as the header title.
 * The file is decoded at half resolution and rotated by 0 or 90 degrees depending on the
 * orientation, which the header's rotate button toggles by decoding the file again. A missing path
 * or failed decode shows an error dialog. Volume keys adjust the media stream, and screen views
 * and rotations are sent to analytics.
 */
package com.ixvano.android.voicetranslation.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.activity.dialog.CommonDialogFragment;
import com.ixvano.android.voicetranslation.common.utils.PhoneCallUtils;
import com.ixvano.android.voicetranslation.databinding.FixedPhraseImageViewBinding;

import java.io.FileInputStream;
import java.io.IOException;

public class FixedPhraseImageViewActivity extends AppCompatActivity {

    private FixedPhraseImageViewBinding binding;
    //このアクティビティの表示向き
    private Orientation currentOrientation = Orientation.PORTRAIT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View binding supplies the header buttons; the title and image views are looked up by id.
        binding = FixedPhraseImageViewBinding.inflate(getLayoutInflater());
        View rootView = binding.getRoot();
        setContentView(rootView);

        // ヘッダーの「閉じる」ボタンタップ
        binding.header.headerCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FixedPhraseImageViewActivity.this.onCloseButtonClicked();
            }
        });

        // ヘッダーの「向き変更」ボタンタップ
        binding.header.headerChangeRotateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FixedPhraseImageViewActivity.this.onChangeRotateButtonClicked();
            }
        });

        Intent intent = getIntent();
        // A missing path or a failed decode shows the error dialog but leaves the activity open.
        String paramString = intent.getStringExtra(Intent.EXTRA_TEXT);
        String titleString = intent.getStringExtra(Intent.EXTRA_TITLE);
        TextView text = (TextView) findViewById(R.id.headerTitleText);
        if (titleString != null) {
            text.setText(titleString);
        }
        if (paramString != null) {
            // The first display uses the portrait angle of 0 degrees.
            Bitmap image = createImage(paramString, getDegrees());
            if (image != null) {
                ImageView view = (ImageView) findViewById(R.id.fixed_phrase_image_view);
                view.setImageBitmap(image);
            } else {
                showErrorDialog();
            }
        } else {
            showErrorDialog();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While the phone is off the hook, no screen view is tracked.
        if (PhoneCallUtils.shouldOffHookProcess(getApplicationContext())) {
            return;
        }
        // 画面表示を送信
        InterpreterPhoneAnalytics.getInstance(getApplicationContext()).trackActivity("画像詳細画面");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent ev) {
        // MEMO:音量調整ボタンが押されたらメディア音量を調整
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            if (audio == null) {
                return super.onKeyDown(keyCode, ev);
            }
            int current = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
            switch (keyCode) {
                case KeyEvent.KEYCODE_VOLUME_UP:
                    current++;
                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    current--;
                    break;
                default:
                    break;
            }
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, current, AudioManager.FLAG_SHOW_UI);
            return true;
        }
        return super.onKeyDown(keyCode, ev);
    }

    /**
     * Returns null on any failure. Example: a 4000x3000 file decodes to 2000x1500, and a 90-degree
     * rotation makes it 1500x2000.
     */
    private Bitmap createImage(String path, float degrees) {
        Bitmap resizedBitmap = null;
        Matrix matrix = new Matrix();
        FileInputStream fileInputStream = null;
        try {
            matrix.setRotate(degrees); // 回転の角度
            fileInputStream = new FileInputStream(path);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;   // 0.5倍して読み込む
            // If decodeStream returns null, getWidth throws, and the catch turns that into a null
            // result.
            Bitmap tempBitmap = BitmapFactory.decodeStream(fileInputStream, null, options);
            resizedBitmap = Bitmap.createBitmap(tempBitmap, 0, 0, tempBitmap.getWidth(),
                    tempBitmap.getHeight(), matrix, false);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed on every path, including after a failed decode.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return resizedBitmap;
    }

    private void showErrorDialog() {
        // Shows the errorMsg_reboot_ja message with an OK button; the dialog doesn't close this
        // activity itself.
        CommonDialogFragment commonDialogFragment = new CommonDialogFragment();
        commonDialogFragment.show(getSupportFragmentManager(), R.string.errorMsg_reboot_ja,
                null, null, R.string.dialog_button_ok, 0);
    }

    /**
     * Portrait maps to 0 degrees and landscape to 90 degrees clockwise.
     */
    private float getDegrees() {
        // 縦はデフォルト、横の場合は右90度回転
        return currentOrientation == Orientation.PORTRAIT ? 0.0f : 90.0f;
    }

    public void onCloseButtonClicked() {
        finish();
    }

    public void onChangeRotateButtonClicked() {
        // The angle is absolute and the file is decoded again each time, so pressing twice returns
        // to 0 degrees rather than 180; the event is tracked even when decoding fails.
        currentOrientation = currentOrientation == Orientation.PORTRAIT ? Orientation.LAND_SCAPE : Orientation.PORTRAIT;
        float degrees = getDegrees();
        Intent intent = getIntent();
        String paramString = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (paramString != null) {
            Bitmap image = createImage(paramString, degrees);
            if (image != null) {
                ImageView view = (ImageView) findViewById(R.id.fixed_phrase_image_view);
                view.setImageBitmap(image);
            } else {
                showErrorDialog();
            }
        } else {
            showErrorDialog();
        }
        InterpreterPhoneAnalytics.getInstance(getApplicationContext())
                .trackEvent("対面翻訳", "画像回転（画像詳細画面）");
    }

    // MEMO: 画像の表示向き
    enum Orientation {
        PORTRAIT, LAND_SCAPE
    }
}
