package com.ixvano.android.voicetranslation.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;

/**
 * A captured photo goes through OpenCV (native library from the build, org.opencv.android.Utils
 * stand-in): EXIF orientation 6 turns it a quarter turn, so the display and OCR copies swap width
 * and height and the dark left half of the photo becomes the top half. Needs no application
 * state, so it runs under a plain Application.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class ImageUtilCameraTest {

    @Test
    public void capturedPhotoIsTurnedByItsOrientation() {
        Bitmap photo = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint black = new Paint();
        black.setColor(Color.BLACK);
        new Canvas(photo).drawRect(0, 0, 200, 200, black);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);

        ImageUtil.ImageInfo info = ImageUtil.convertCapturedImage(jpeg.toByteArray(), 6);

        assertEquals(200, info.getWidthSize());
        assertEquals(400, info.getHeightSize());
        assertFalse(info.getDirection());
        for (byte[] copy : new byte[][]{info.getImageArray(), info.getImageArrayOcrPost()}) {
            Bitmap shown = BitmapFactory.decodeByteArray(copy, 0, copy.length);
            assertEquals(200, shown.getWidth());
            assertEquals(400, shown.getHeight());
            assertTrue(Color.red(shown.getPixel(100, 100)) < 60);
            assertTrue(Color.red(shown.getPixel(100, 300)) > 200);
        }
    }
}
