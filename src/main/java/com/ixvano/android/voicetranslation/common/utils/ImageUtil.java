/*
 * Turns camera and gallery images into downscaled, upright JPEG byte arrays with OpenCV, builds
 * thumbnails, stores images in app storage or the shared media collection, and maps
 * image-translation language params to texts, list positions and language codes. Captured bytes or
 * a picked image are decoded to a Bitmap and passed to convertImage. convertImage fits the image
 * inside 1280x960 (960x1280 for portrait), applies the EXIF orientation with one affine warp, and
 * encodes a color JPEG and a grayscale JPEG into an ImageInfo. LANGUAGE_PARAM fixes the shared
 * order behind the spinner list, the param lookup and the position lookup. The OpenCV native
 * library is loaded when the class initializes, before any Mat is created.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.bean.ImageUseLanguage;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfInt;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class ImageUtil {

    private static final String TAG = "ImageUtil";
    /**
     * Name of the single private app-storage file shared by saveByteArray, readByteArray and
     * deleteByteArray, so each save replaces the previous bytes.
     */
    private static final String TMP_FILENAME = "tmpByteArray";
    //デバッグフラグ(本番 : false)
    private static final boolean IMAGE_DEBUG_FLAG = false;

    //const
    private static final double WIDTH_SIZE = 1280;
    /**
     * WIDTH_SIZE and HEIGHT_SIZE form the landscape bounding box; convertImage swaps them for
     * portrait sources, and the out-of-memory path in convertSelectImage uses them to pick a
     * sample size.
     */
    private static final double HEIGHT_SIZE = 960;
    /**
     * JPEG quality (0–100) handed to OpenCV for the color image; the grayscale OCR image uses
     * OCR_POST_QUALITY instead.
     */
    public static final int DISPLAY_QUALITY = 60;
    private static final int OCR_POST_QUALITY = 70;

    private static final String FORMAT_JPEG = ".jpg";
    private static final String MIME_TYPE_JPEG = "image/jpeg";
    /**
     * Thumbnail sizes are in dp; the thumbnail methods multiply by metric.density and add 0.5f
     * before truncating, e.g. 96 dp at density 3 gives 288.5, stored as 288 px.
     */
    private static final int TRANSLATION_CARD_THUMBNAIL_WIDTH = 50;
    private static final int FAVORITES_THUMBNAIL_WIDTH = 96;
    private static final int FAVORITES_THUMBNAIL_HEIGHT = 96;
    /**
     * The translation-card height reuses the 96 dp favorites height.
     */
    private static final int TRANSLATION_CARD_THUMBNAIL_HEIGHT = FAVORITES_THUMBNAIL_HEIGHT;

    /**
     * Param value for each spinner position. Its length and order must match both language string
     * arrays used in createImageUseLanguageList, and getSelectLanguageParam indexes it directly.
     * The values are not ascending: position 6 holds 14, and positions 13 to 16 hold 12, 15, 16
     * and 17.
     */
    public static final int[] LANGUAGE_PARAM = {0, 1, 2, 3, 4, 5, 14, 6, 7, 8, 9, 10, 11, 12, 15, 16, 17};
    /**
     * Looks up a LanguageEnum's param; filled once by the static block below and read by
     * getLanguage.
     */
    public static final Map<LanguageEnum, Integer> IMAGE_USE_LANGUAGE_MAP = new HashMap<>();

    static {
        // Each value is taken from LANGUAGE_PARAM by position rather than written as a literal,
        // e.g. LANG_ZH_HK gets LANGUAGE_PARAM[6], which is 14.
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_JP, LANGUAGE_PARAM[0]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_EN, LANGUAGE_PARAM[1]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_EN_GB, LANGUAGE_PARAM[2]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_EN_AU, LANGUAGE_PARAM[3]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH, LANGUAGE_PARAM[4]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH_TW, LANGUAGE_PARAM[5]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_ZH_HK, LANGUAGE_PARAM[6]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_KO, LANGUAGE_PARAM[7]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_FR, LANGUAGE_PARAM[8]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_PT, LANGUAGE_PARAM[9]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_DE, LANGUAGE_PARAM[10]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_IT, LANGUAGE_PARAM[11]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_ES, LANGUAGE_PARAM[12]);
        // The positions here are not in declaration order: LANG_RU takes position 14 (value 15),
        // LANG_VI position 15 (value 16) and LANG_TH position 13 (value 12), matching
        // getLangName's "ru", "vi" and "th".
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_RU, LANGUAGE_PARAM[14]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_VI, LANGUAGE_PARAM[15]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_TH, LANGUAGE_PARAM[13]);
        IMAGE_USE_LANGUAGE_MAP.put(LanguageEnum.LANG_MY, LANGUAGE_PARAM[16]);
    }

    /**
     * Result of convertImage: the final pixel size after resize and rotation, a landscape flag,
     * and two JPEG encodings of the same image. The setters are private, so only ImageUtil fills
     * an instance, and both arrays are cloned on the way in and out so a caller cannot change the
     * stored bytes.
     */
    public static class ImageInfo {
        private int mWidthSize;
        private int mHeightSize;
        /**
         * true only when the converted width is strictly greater than the height; a square result
         * gives false.
         */
        private boolean mDirection;
        private byte[] mImageArray;
        /**
         * Grayscale JPEG of the same pixels, encoded at OCR_POST_QUALITY.
         */
        private byte[] mImageArrayOcrPost;

        public int getWidthSize() {
            return mWidthSize;
        }

        private void setWidthSize(int widthSize) {
            mWidthSize = widthSize;
        }

        public int getHeightSize() {
            return mHeightSize;
        }

        private void setHeightSize(int heightSize) {
            mHeightSize = heightSize;
        }

        public boolean getDirection() {
            return mDirection;
        }

        private void setDirection(boolean direction) {
            mDirection = direction;
        }

        public byte[] getImageArrayOcrPost() {
            // Returns a new copy on each call; on an instance that convertImage did not fill, the
            // field is null and clone() throws NullPointerException.
            return mImageArrayOcrPost.clone();
        }

        private void setImageArrayOcrPost(byte[] imageArrayOcrPost) {
            this.mImageArrayOcrPost = imageArrayOcrPost.clone();
        }

        public byte[] getImageArray() {
            return mImageArray.clone();
        }

        private void setImageArray(byte[] imageArray) {
            this.mImageArray = imageArray.clone();
        }
    }

    static {
        // Every Mat-based method depends on this native library; if loading fails, class
        // initialization fails with UnsatisfiedLinkError.
        System.loadLibrary("opencv_java4");
    }

    /**
     * カメラ撮影によって生成された画像の変換処理を行う。
     *
     * @param byteArray 画像のバイトデータ
     * @param direction 向き
     * @return 画像情報
     */
    public static ImageInfo convertCapturedImage(byte[] byteArray, int direction) {
        // direction is passed straight to convertImage, which applies the EXIF orientation values
        // 2 to 8 and treats any other value as already upright.
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        ImageInfo info = convertImage(bitmap, direction);

        // convertImage has already encoded the pixels into byte arrays, so the decoded bitmap can
        // be released here.
        bitmap.recycle();

        return info;
    }

    /**
     * 端末の画像保存用ディレクトリにファイルとして保存する。
     *
     * @param imageByteArray 画像のバイトデータ
     * @param context        アプリケーションコンテキスト。
     * @return 画像ファイルの絶対パス。（失敗した場合は空文字）
     */
    public static String saveImage(byte[] imageByteArray, Context context) {
        // null and empty input both return "" without touching storage.
        if (imageByteArray == null || imageByteArray.length == 0) {
            return "";
        }

        boolean createDirFlag;
        // Images go into an "AudioData" subdirectory of internal app storage; mkdir creates only
        // this one level.
        File dir = new File(context.getFilesDir(), "AudioData");
        if (!dir.exists()) {
            createDirFlag = dir.mkdir();
        } else {
            createDirFlag = true;
        }
        // A directory that cannot be created yields "" as the failure value, the same as empty
        // input.
        if (!createDirFlag) {
            return "";
        }

        Date date = new Date();
        // The file name is the current time in milliseconds plus ".jpg", built from the
        // directory's path string.
        String filePath = dir + "/" + date.getTime() + FORMAT_JPEG;
        FileOutputStream fos = null;
        try {
            // The second argument opens the stream in append mode, so bytes are added after any
            // existing content at that path.
            fos = new FileOutputStream(filePath, true);
            fos.write(imageByteArray);
        } catch (IOException e) {
            // On a write error "" is returned; the finally block below still closes the stream.
            return "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignore) {
                    // ignore
                }
            }
        }

        return filePath;
    }

    /**
     * 指定したパスの画像ファイルを削除する
     *
     * @param imagePath 画像ファイルの絶対パス
     * @return true : 削除成功, false : 削除失敗
     */
    public static boolean deleteImage(String imagePath) {
        // delete returns false when the file is absent or cannot be removed; a null path throws
        // NullPointerException from the File constructor.
        File file = new File(imagePath);
        return file.delete();
    }

    /**
     * 特定のディレクトリに画像ファイルを保存する。
     *
     * @param parentPath     特定のディレクトリのパス
     * @param context        コンテキスト
     * @param imageByteArray 画像のバイトデータ
     * @return 画像ファイルを指すUri
     */
    public static Uri insertContentResolver(String parentPath, Context context, byte[] imageByteArray) {
        Uri insertedUri = null;
        OutputStream out = null;

        // This path is used only to derive the display name, the last path segment "<millis>.jpg";
        // where the image is placed comes from RELATIVE_PATH.
        String filePath = parentPath + "/" + new Date().getTime() + FORMAT_JPEG;
        Uri uri = Uri.fromFile(new File(filePath));
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, uri.getLastPathSegment());
        values.put(MediaStore.Images.Media.DISPLAY_NAME, uri.getLastPathSegment());
        values.put(MediaStore.Images.Media.MIME_TYPE, MIME_TYPE_JPEG);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        // parentPath is stored as a relative path inside shared storage, not as an absolute
        // filesystem path.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, parentPath);
        // IS_PENDING true keeps the new row hidden from other apps while its bytes are written; it
        // is cleared only after a successful write.
        values.put(MediaStore.Images.Media.IS_PENDING, true);

        ContentResolver resolver = context.getContentResolver();
        // insert returns null when no row can be created; then nothing is written and null is
        // returned.
        insertedUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (insertedUri != null) {
            try {
                out = resolver.openOutputStream(insertedUri);
                out.write(imageByteArray);
            } catch (IOException e) {
                LogUtils.d(TAG, "画像保存に失敗しました。", e.getMessage());
                // Removes the pending row so no empty entry stays behind, then returns null; the
                // finally block closes the stream before the method exits.
                resolver.delete(insertedUri, null, null);
                return null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        LogUtils.e(TAG, "saveImage", e.getMessage());
                    }
                }
            }
            // Re-sends the same values with IS_PENDING false to publish the finished image.
            values.put(MediaStore.Images.Media.IS_PENDING, false);
            resolver.update(insertedUri, values, null, null);
        }
        return insertedUri;
    }

    /**
     * Androidギャラリーから選択された画像の変換処理を行う。
     *
     * @param selectedImagePath 選択された画像の絶対パス
     * @param context           アプリケーションコンテキスト
     * @return 画像情報
     */
    public static ImageInfo convertSelectImage(String selectedImagePath, Context context) {
        Uri uri;
        if (selectedImagePath.contains("content://")) {
            uri = Uri.parse(selectedImagePath);
        } else {
            uri = Uri.fromFile(new File(selectedImagePath));
        }

        int direction = 0;
        try {
            // Before Android N the EXIF block is read from a path, so this branch needs a real
            // file path; from N on it is read through a file descriptor, which also works for
            // content Uris.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                File file = new File(selectedImagePath);
                String filePath = file.getAbsolutePath();
                ExifInterface ei = new ExifInterface(filePath);
                // The EXIF orientation (1 to 8, or ORIENTATION_UNDEFINED when the tag is absent)
                // becomes the direction handed to convertImage.
                direction = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            } else {
                ContentResolver resolver = context.getContentResolver();
                // If the descriptor cannot be opened, the outer catch swallows the IOException and
                // direction stays 0, which convertImage treats as no rotation.
                ParcelFileDescriptor pdf = resolver.openFileDescriptor(uri, "r");
                if (pdf != null) {
                    try {
                        FileDescriptor fd = pdf.getFileDescriptor();
                        ExifInterface ei = new ExifInterface(fd);
                        direction = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                    } finally {
                        try {
                            pdf.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }
        } catch (IOException ignore) {
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Requests a mutable bitmap from the decoder.
        options.inMutable = true;

        Bitmap bitmap = null;
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } catch (OutOfMemoryError e) {
                // After OutOfMemoryError, a bounds-only decode fills outWidth and outHeight
                // without allocating pixels; the stream is reopened because the failed decode
                // already consumed it.
                options.inJustDecodeBounds = true;
                in.close();
                in = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(in, null, options);
                float rx;
                float ry;
                // Compares the source with the 1280x960 box, swapped to 960x1280 for portrait;
                // rate is the smaller ratio truncated to an int.
                if (options.outWidth < options.outHeight) {
                    rx = (float) options.outWidth / (float) HEIGHT_SIZE;
                    ry = (float) options.outHeight / (float) WIDTH_SIZE;
                } else {
                    rx = (float) options.outWidth / (float) WIDTH_SIZE;
                    ry = (float) options.outHeight / (float) HEIGHT_SIZE;
                }
                int rate = (int) Math.min(rx, ry);
                // A power-of-two rate is used as is; e.g. 5120x3840 gives ratios 4 and 4, so
                // inSampleSize is 4.
                if (rate > 0 && (rate & rate - 1) == 0) {
                    options.inSampleSize = rate;
                } else {
                    // Otherwise the power of two at or below rate - 1 is used: 4000x3000 gives
                    // ratios 3.125, rate 3, log2(2) = 1, so inSampleSize is 2.
                    int n = (int) Math.pow(2d, Math.floor(Math.log(rate - 1) / Math.log(2d)));
                    options.inSampleSize = n;
                }
                // Turns bounds-only mode off and reopens the stream so the third decode reads from
                // the start at the reduced size.
                options.inJustDecodeBounds = false;
                in.close();
                in = context.getContentResolver().openInputStream(uri);
                bitmap = BitmapFactory.decodeStream(in, null, options);
            } finally {
                // Closes whichever stream was opened last; the earlier ones were closed before
                // reopening.
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception localException) {
            // Any failure while opening or decoding is only printed, so execution continues to the
            // conversion below.
            localException.printStackTrace();
        }

        ImageInfo info = convertImage(bitmap, direction);

        // The converted bytes are held in info, so the decoded bitmap can be released.
        bitmap.recycle();

        return info;
    }

    /**
     * カメラまたはAndroidギャラリーから選択された画像を0.5xにリサイズし、サムネイル画像のバイトデータを生成する。
     *
     * @param byteArray        圧縮済みの画像のバイトデータ
     * @param metric           現在表示されているディスプレイの表示メトリクス
     * @param cnvertedFullSize 0.5xを考慮して guideFrameSize に逆算された画像サイズ(px)
     * @return サムネイル画像のバイトデータ
     */
    public static byte[] createThumbnail(byte[] byteArray, DisplayMetrics metric, int cnvertedFullSize) {
        // 圧縮済みの画像からbitmapを取り出す。
        Bitmap inputRawBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        // 0.5x考慮しガイドサイズ画像をpreviewViewからクロップするために指定するサイズ
        int guideFrameWidth = cnvertedFullSize - (int) (TRANSLATION_CARD_THUMBNAIL_WIDTH * metric.density + 0.5f);
        // The frame width is cnvertedFullSize minus 50 dp in px, the height 96 dp in px; at
        // density 2 with cnvertedFullSize 1200 this gives 1100 by 192.
        int guideFrameHeight = (int) (TRANSLATION_CARD_THUMBNAIL_HEIGHT * metric.density + 0.5f);

        // 上記で指定したプレビューカードのサイズを端末のparentViewで切り取るサイズに変換(画像の回転により固定幅と枠の長い辺が異なる場合がある)
        float cropScaleX, cropScaleY;
        // A bitmap narrower than cnvertedFullSize gets a scale that maps the frame into its own
        // pixels; e.g. a 600x800 bitmap gives 0.5, and 800 / 0.5 = 1600 is at least 192, so the
        // crop is 550 by 96.
        if (inputRawBitmap.getWidth() < cnvertedFullSize) {
            cropScaleX = inputRawBitmap.getWidth() / (float) cnvertedFullSize;
            // If the image, scaled up to the full width, would still be shorter than the frame,
            // the frame takes the bitmap's own height and is not scaled vertically.
            if ((int) (inputRawBitmap.getHeight() / cropScaleX) < guideFrameHeight) {
                // リサイズ後の縦幅がガイドフレームの縦幅に満たないので、画像の縦幅に合わせる。
                guideFrameHeight = inputRawBitmap.getHeight();
                cropScaleY = 1F;
            } else {
                cropScaleY = cropScaleX;
            }
        } else {
            // A bitmap at least cnvertedFullSize wide is cropped at frame size, with the height
            // clamped so the crop never exceeds the bitmap.
            cropScaleX = 1F;
            guideFrameHeight = Math.min(guideFrameHeight, inputRawBitmap.getHeight());
            cropScaleY = 1F;
        }
        // 画像の切り取りを行う。
        Bitmap cropedBitmap = trimImage(inputRawBitmap, (int) (guideFrameWidth * cropScaleX), (int) (guideFrameHeight * cropScaleY));
        inputRawBitmap.recycle();       // メモリリークになるので横取りした画像を開放する。

        // サムネイル画像のバイトデータを生成する。
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Scales the crop back up to the frame size in px, e.g. 550x96 becomes 1100x192.
        Bitmap outputBitmap = Bitmap.createScaledBitmap(cropedBitmap, guideFrameWidth, guideFrameHeight, true);
        cropedBitmap.recycle();     // メモリリークになるので横取りした画像を開放する。

        // 表示サイズ0.5x処理
        Matrix matrix = new Matrix();
        // Halves both sides, so a 1100x192 frame becomes a 550x96 thumbnail.
        matrix.setScale(0.5f, 0.5f);
        Bitmap scaleBmp = Bitmap.createBitmap(outputBitmap, 0, 0, outputBitmap.getWidth(), outputBitmap.getHeight(), matrix, true);
        // Quality 60 matches DISPLAY_QUALITY.
        boolean compressResult = scaleBmp.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        outputBitmap.recycle();     // メモリリークになるので横取りした画像を開放する。

        byte[] result;
        // A failed compression yields an empty array rather than null.
        if (compressResult) {
            result = stream.toByteArray();
        } else {
            result = new byte[0];
        }
        return result;
    }

    /**
     * カメラまたはAndroidギャラリーから選択された画像を0.5xにリサイズし、サムネイル画像のバイトデータを生成する。
     * - お気に入り画面向け
     *
     * @param byteArray        圧縮済みの画像のバイトデータ
     * @param metric           現在表示されているディスプレイの表示メトリクス
     * @param cnvertedFullSize 0.5xを考慮して guideFrameSize に逆算された画像サイズ(px)
     * @return サムネイル画像のバイトデータ
     */
    public static byte[] createFavoritesThumbnail(byte[] byteArray, DisplayMetrics metric, int cnvertedFullSize) {
        // 圧縮済みの画像からbitmapを取り出す。
        Bitmap inputRawBitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

        // Rescales the whole image to exactly cnvertedFullSize wide, keeping the aspect ratio with
        // integer division; e.g. 4000x3000 to 1080 gives a height of 3000 * 1080 / 4000 = 810.
        inputRawBitmap = Bitmap.createScaledBitmap(inputRawBitmap, cnvertedFullSize, (inputRawBitmap.getHeight() * cnvertedFullSize) / inputRawBitmap.getWidth(), true);

        // 0.5x考慮しガイドサイズ画像をpreviewViewからクロップするために指定するサイズ
        int guideFrameWidth = (int) (FAVORITES_THUMBNAIL_WIDTH * metric.density + 0.5f);
        // The favorites frame is a 96 dp square, 288x288 px at density 3.
        int guideFrameHeight = (int) (FAVORITES_THUMBNAIL_HEIGHT * metric.density + 0.5f);

        // 上記で指定したプレビューカードのサイズを端末のparentViewで切り取るサイズに変換(画像の回転により固定幅と枠の長い辺が異なる場合がある)
        float cropScaleX, cropScaleY;
        if (inputRawBitmap.getWidth() < cnvertedFullSize) {
            cropScaleX = inputRawBitmap.getWidth() / (float) cnvertedFullSize;
            if ((int) (inputRawBitmap.getHeight() / cropScaleX) < guideFrameHeight) {
                // リサイズ後の縦幅がガイドフレームの縦幅に満たないので、画像の縦幅に合わせる。
                guideFrameHeight = inputRawBitmap.getHeight();
                cropScaleY = 1F;
            } else {
                cropScaleY = cropScaleX;
            }
        } else {
            cropScaleX = 1F;
            // Clamps the frame height to the image, e.g. a 1080x810 image keeps the full 288 px
            // height and is center-cropped to 288x288.
            guideFrameHeight = Math.min(guideFrameHeight, inputRawBitmap.getHeight());
            cropScaleY = 1F;
        }

        // 画像の切り取りを行う。
        Bitmap cropedBitmap = trimImage(inputRawBitmap, (int) (guideFrameWidth * cropScaleX), (int) (guideFrameHeight * cropScaleY));
        inputRawBitmap.recycle();       // メモリリークになるので横取りした画像を開放する。

        // サムネイル画像のバイトデータを生成する。
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Scales the crop to the frame size before halving, so at density 3 the result is 144x144.
        Bitmap outputBitmap = Bitmap.createScaledBitmap(cropedBitmap, guideFrameWidth, guideFrameHeight, true);
        cropedBitmap.recycle();     // メモリリークになるので横取りした画像を開放する。

        // 表示サイズ0.5x処理
        Matrix matrix = new Matrix();
        matrix.setScale(0.5f, 0.5f);
        Bitmap scaleBmp = Bitmap.createBitmap(outputBitmap, 0, 0, outputBitmap.getWidth(), outputBitmap.getHeight(), matrix, true);
        boolean compressResult = scaleBmp.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        outputBitmap.recycle();     // メモリリークになるので横取りした画像を開放する。

        byte[] result;
        if (compressResult) {
            result = stream.toByteArray();
        } else {
            result = new byte[0];
        }
        return result;
    }

    /**
     * カメラまたはAndroidギャラリーから選択された画像をサムネイルサイズにリサイズし、サムネイル画像のBitmapを生成する。
     *
     * @param context        アプリケーションコンテキスト
     * @param imageByteArray 圧縮済みの画像のバイトデータ
     * @return サムネイル画像のBitmap
     */
    public static Bitmap createThumbnail(Context context, byte[] imageByteArray) {
        int width;
        int height;

        Bitmap inputRawBitmap = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

        // A square image counts as portrait, so the two dimension resources are swapped for it.
        boolean isPortrait = inputRawBitmap.getWidth() <= inputRawBitmap.getHeight();
        if (isPortrait ) {
            // 縦長の場合は幅と高さを入れ替える
            width = context.getResources().getDimensionPixelSize(R.dimen.phrase_panel_image_height);
            height = context.getResources().getDimensionPixelSize(R.dimen.phrase_panel_image_width);
        } else {
            width = context.getResources().getDimensionPixelSize(R.dimen.phrase_panel_image_width);
            height = context.getResources().getDimensionPixelSize(R.dimen.phrase_panel_image_height);
        }
        // Scales to the exact target size without keeping the aspect ratio; false turns off
        // bilinear filtering.
        return Bitmap.createScaledBitmap(inputRawBitmap, width, height, false);
    }

    /**
     * 画像を指定サイズで切り取る。
     *
     * @param inputBitmap 画像ソース
     * @param width       切り取り後の横幅
     * @param height      切り取り後の縦幅
     * @return 切り取り後画像
     */
    private static Bitmap trimImage(Bitmap inputBitmap, int width, int height) {
        // Center crop: a 1080x810 bitmap cropped to 288x288 starts at x = 396, y = 261. A target
        // larger than the bitmap makes x or y negative, and createBitmap then throws
        // IllegalArgumentException.
        if (width != inputBitmap.getWidth() || height != inputBitmap.getHeight()) {
            //指定（width,height）と画像サイズが異なる場合のみ中央でトリミングを行う
            int x = (inputBitmap.getWidth() - width) / 2;
            int y = (inputBitmap.getHeight() - height) / 2;
            inputBitmap = Bitmap.createBitmap(inputBitmap, x, y, width, height);
        }
        return inputBitmap;
    }

    /**
     * 画像の変換処理を行う。
     *
     * @param bitmap    画像のBitmapデータ
     * @param direction 向き
     * @return 画像情報
     */
    private static ImageInfo convertImage(Bitmap bitmap, int direction) {
        Mat src = new Mat();

        Bitmap b;
        // OpenCV's bitmapToMat accepts only ARGB_8888 and RGB_565 bitmaps, so other configs are
        // first copied to ARGB_8888.
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888 || bitmap.getConfig() == Bitmap.Config.RGB_565) {
            b = bitmap;
        } else {
            b = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        Utils.bitmapToMat(b, src);

        double tgtWidthSize;
        double tgtHeightSize;

        //指定サイズを決定
        if (src.width() < src.height()) {
            tgtWidthSize = HEIGHT_SIZE;
            tgtHeightSize = WIDTH_SIZE;
        } else {
            tgtWidthSize = WIDTH_SIZE;
            tgtHeightSize = HEIGHT_SIZE;
        }

        // 変換後の幅・高さ取得
        double width;
        double height;
        // Only shrinks, using the smaller ratio to keep the aspect: 4000x3000 becomes 1280x960,
        // 4000x2000 gives rate 0.32 and becomes 1280x640, and images already inside the box keep
        // their size.
        if ((src.width() > tgtWidthSize) || (src.height() > tgtHeightSize)) {
            double rateWidth = tgtWidthSize / src.width();
            double rateHeight = tgtHeightSize / src.height();
            double rate = Math.min(rateWidth, rateHeight);
            width = src.width() * rate;
            height = src.height() * rate;
        } else {
            width = src.width();
            height = src.height();
        }

        //回転のパラメータ取得
        MatOfPoint2f to;
        Size resizeSize;
        // Each case lists where the source's top-left, top-right and bottom-left corners land,
        // using the EXIF orientation codes. Cases 5 to 8 turn the image a quarter turn, so the
        // output swaps width and height; e.g. 6 sends top-left to (height, 0) and bottom-left to
        // (0, 0), a clockwise quarter turn.
        switch (direction) {
            case 2:
                to = new MatOfPoint2f(new Point(width, 0), new Point(0, 0), new Point(width, height));
                resizeSize = new Size(width, height);
                break;
            case 3:
                to = new MatOfPoint2f(new Point(width, height), new Point(0, height), new Point(width, 0));
                resizeSize = new Size(width, height);
                break;
            case 4:
                to = new MatOfPoint2f(new Point(0, height), new Point(width, height), new Point(0, 0));
                resizeSize = new Size(width, height);
                break;
            case 5:
                to = new MatOfPoint2f(new Point(0, 0), new Point(0, width), new Point(height, 0));
                resizeSize = new Size(height, width);
                break;
            case 6:
                to = new MatOfPoint2f(new Point(height, 0), new Point(height, width), new Point(0, 0));
                resizeSize = new Size(height, width);
                break;
            case 7:
                to = new MatOfPoint2f(new Point(height, width), new Point(height, 0), new Point(0, width));
                resizeSize = new Size(height, width);
                break;
            case 8:
                to = new MatOfPoint2f(new Point(0, width), new Point(0, 0), new Point(height, width));
                resizeSize = new Size(height, width);
                break;
            //case 1
            default:
                // Orientation 1, 0 (undefined) and any unknown value only resize, with corners
                // kept in place.
                to = new MatOfPoint2f(new Point(0, 0), new Point(width, 0), new Point(0, height));
                resizeSize = new Size(width, height);
                break;
        }

        //リサイズ・色の変換・回転
        Mat srcTmp = src.clone();
        // makeJpegImage overwrites its Mat with the warp and color conversion, so each call gets
        // its own clone of src; otherwise the second encode would start from already converted
        // pixels.
        byte[] imageArray = makeJpegImage(srcTmp, to, resizeSize, Imgproc.COLOR_RGB2BGR,
                DISPLAY_QUALITY);
        srcTmp = src.clone();
        byte[] imageArrayOcrPost = makeJpegImage(srcTmp, to, resizeSize, Imgproc.COLOR_RGB2GRAY,
                OCR_POST_QUALITY);

        ImageInfo info = new ImageInfo();
        info.setWidthSize((int) resizeSize.width);
        info.setHeightSize((int) resizeSize.height);
        // Taken from the output size, so an image turned by cases 5 to 8 changes orientation here.
        info.setDirection(resizeSize.width > resizeSize.height);
        info.setImageArray(imageArray);
        info.setImageArrayOcrPost(imageArrayOcrPost);

        //メモリ開放
        src.release();

        return info;
    }

    /**
     * Maps the source's top-left, top-right and bottom-left corners onto the three points in to,
     * so a single warpAffine both resizes and reorients into a resizeSize canvas. Nearest-neighbor
     * sampling is used and edges replicate border pixels. src is overwritten in place. The result
     * is JPEG bytes at dispQuality, or an empty array when encoding fails.
     */
    private static byte[] makeJpegImage(Mat src, MatOfPoint2f to, Size resizeSize, int colorCode,
                                        int dispQuality) {
        //回転用のAffine変換行列を作成
        MatOfPoint2f from = new MatOfPoint2f(new Point(0, 0),
                new Point(src.width(), 0), new Point(0, src.height()));
        // Three point pairs fix an affine transform exactly, e.g. a 4000-wide source mapped to a
        // 1280-wide target scales x by 0.32.
        Mat affine = Imgproc.getAffineTransform(from, to);

        Imgproc.warpAffine(src, src, affine, resizeSize, Imgproc.INTER_NEAREST,
                Core.BORDER_REPLICATE, new Scalar(0, 0, 0));
        // COLOR_RGB2BGR puts the channels in the blue-green-red order that imencode expects;
        // COLOR_RGB2GRAY gives a single-channel image for OCR.
        Imgproc.cvtColor(src, src, colorCode);

        //JPEG変換
        MatOfByte buf = new MatOfByte();
        MatOfInt param = new MatOfInt();
        // Encoder options are flag-value pairs, here the JPEG quality flag and its value.
        param.fromArray(Imgcodecs.IMWRITE_JPEG_QUALITY, dispQuality);

        // The ".jpg" extension is what selects the JPEG encoder.
        boolean result = Imgcodecs.imencode(FORMAT_JPEG, src, buf, param);
        byte[] tmpArray;
        if (result) {
            tmpArray = buf.toArray();
        } else {
            tmpArray = new byte[0];
        }
        // Frees the native buffers; toArray already copied the bytes into a Java array.
        buf.release();
        param.release();

        return tmpArray;
    }

    /**
     * Get the smallest screen width in this device.
     *
     * @param context Context.
     * @return Screen width in px.
     */
    public static int getSmallestScreenWidthPixel(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        android.graphics.Point outSize = new android.graphics.Point();
        // getRealSize includes the areas taken by system bars, and min gives the short side in any
        // rotation, e.g. 1080 for a 1080x2400 screen.
        display.getRealSize(outSize);
        return Math.min(outSize.x, outSize.y);
    }

    /**
     * 選択された翻訳言語のテキストを取得する。
     *
     * @param context アプリケーションコンテキスト
     * @param param   選択された翻訳言語のparam
     * @return 選択された翻訳言語のテキスト
     */
    public static String getSelectLanguageText(Context context, int param) {
        // Returns "" when no entry has this param; the list is rebuilt on every call, so a length
        // mismatch in the resources throws here as well.
        String selectLanguageText = "";
        List<ImageUseLanguage> list = createImageUseLanguageList(context);
        for (ImageUseLanguage language : list) {
            if (language.getParam() == param) {
                selectLanguageText = language.getTextUpper();
                break;
            }
        }
        return selectLanguageText;
    }

    /**
     * 翻訳言語のリスト内から選択された言語の位置を返す。
     *
     * @param context アプリケーションコンテキスト
     * @param param   選択された翻訳言語のparam
     * @return リスト内の位置(index)
     */
    public static int getSelectLanguagePosition(Context context, int param) {
        // An unknown param returns 0, the same as the first entry.
        int selectLanguagePosition = 0;
        List<ImageUseLanguage> list = createImageUseLanguageList(context);
        for (int i = 0; i < list.size(); i++) {
            ImageUseLanguage language = list.get(i);
            if (language.getParam() == param) {
                selectLanguagePosition = i;
                break;
            }
        }
        return selectLanguagePosition;
    }

    /**
     * 選択したspinnerの位置(index)から翻訳言語Viewで設定するparamを返す。
     *
     * @param index spinner内のposition
     * @return 選択された翻訳言語のparam
     */
    public static int getSelectLanguageParam(int index) {
        // index must be 0 to 16; anything else throws ArrayIndexOutOfBoundsException.
        return LANGUAGE_PARAM[index];
    }

    /**
     * 翻訳言語Viewで表示する全翻訳言語のリストを生成する。
     *
     * @param context アプリケーションコンテキスト
     * @return 全翻訳言語のリスト
     */
    public static List<ImageUseLanguage> createImageUseLanguageList(Context context) {
        List<ImageUseLanguage> list = new ArrayList<>();
        String[] uppers = context.getResources().getStringArray(R.array.select_image_use_language_list_uppers);
        String[] lowers = context.getResources().getStringArray(R.array.select_image_use_language_list_lowers);

        // The resource arrays are paired with LANGUAGE_PARAM by position, so any length difference
        // is rejected before the list is built.
        if (LANGUAGE_PARAM.length != uppers.length || LANGUAGE_PARAM.length != lowers.length) {
            throw new IllegalArgumentException("not match length.");
        }

        for (int i = 0; i < uppers.length; i++) {
            ImageUseLanguage language = new ImageUseLanguage();
            language.setParam(LANGUAGE_PARAM[i]);
            language.setTextUpper(uppers[i]);
            language.setTextLower(lowers[i]);
            list.add(language);
        }
        // Callers get a read-only view and cannot add or remove entries.
        return Collections.unmodifiableList(list);
    }

    /**
     * Picks the default param from the device locale; a locale that LanguageEnum resolves to
     * LANG_KO gives LANGUAGE_PARAM[7] = 6, and an unmatched or null result falls back to English,
     * param 1.
     */
    public static int getLanguage() {
        int param;
        LanguageEnum defaultLang = LanguageEnum.LANG_EN;
        LanguageEnum lang = LanguageEnum.getLanguage(Locale.getDefault());
        // Japanese is checked first but gives the same value as the general map lookup would.
        if (lang == LanguageEnum.LANG_JP) {
            param = IMAGE_USE_LANGUAGE_MAP.get(LanguageEnum.LANG_JP);
        } else if (lang != null && IMAGE_USE_LANGUAGE_MAP.containsKey(lang)) {
            param = IMAGE_USE_LANGUAGE_MAP.get(lang);
        } else {
            param = IMAGE_USE_LANGUAGE_MAP.get(defaultLang);
        }
        return param;
    }

    /**
     * 翻訳言語Viewで表示する全翻訳言語のリストから、選択された翻訳言語を生成する。
     *
     * @param context      アプリケーションコンテキスト
     * @param inputLang    翻訳の入力言語
     * @param outputLang   翻訳の出力言語
     * @return 選択された翻訳言語
     */
    public static String getSelectedLang(Context context, int inputLang, int outputLang) {
        // Chooses a position in the translation string array. Inputs 1 to 5, 14 and 6 to 11 with
        // output 0 give positions 0 to 11, in LANGUAGE_PARAM order. Input 0 with those outputs
        // gives 12 to 23; e.g. input 0, output 14 gives 17. Any other pair, including unknown or
        // identical languages, keeps position 0.
        int index = 0;

        if ((inputLang == 1) && (outputLang == 0)) {
            index = 0;
        } else if ((inputLang == 2) && (outputLang == 0)) {
            index = 1;
        } else if ((inputLang == 3) && (outputLang == 0)) {
            index = 2;
        } else if ((inputLang == 4) && (outputLang == 0)) {
            index = 3;
        } else if ((inputLang == 5) && (outputLang == 0)) {
            index = 4;
        } else if ((inputLang == 14) && (outputLang == 0)) {
            index = 5;
        } else if ((inputLang == 6) && (outputLang == 0)) {
            index = 6;
        } else if ((inputLang == 7) && (outputLang == 0)) {
            index = 7;
        } else if ((inputLang == 8) && (outputLang == 0)) {
            index = 8;
        } else if ((inputLang == 9) && (outputLang == 0)) {
            index = 9;
        } else if ((inputLang == 10) && (outputLang == 0)) {
            index = 10;
        } else if ((inputLang == 11) && (outputLang == 0)) {
            index = 11;
        } else if ((inputLang == 0) && (outputLang == 1)) {
            index = 12;
        } else if ((inputLang == 0) && (outputLang == 2)) {
            index = 13;
        } else if ((inputLang == 0) && (outputLang == 3)) {
            index = 14;
        } else if ((inputLang == 0) && (outputLang == 4)) {
            index = 15;
        } else if ((inputLang == 0) && (outputLang == 5)) {
            index = 16;
        } else if ((inputLang == 0) && (outputLang == 14)) {
            index = 17;
        } else if ((inputLang == 0) && (outputLang == 6)) {
            index = 18;
        } else if ((inputLang == 0) && (outputLang == 7)) {
            index = 19;
        } else if ((inputLang == 0) && (outputLang == 8)) {
            index = 20;
        } else if ((inputLang == 0) && (outputLang == 9)) {
            index = 21;
        } else if ((inputLang == 0) && (outputLang == 10)) {
            index = 22;
        } else if ((inputLang == 0) && (outputLang == 11)) {
            index = 23;
        }

        // The array must have at least 24 entries for every position above; get throws
        // IndexOutOfBoundsException otherwise.
        List<String> translationlist = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.select_image_translation_list)));
        return translationlist.get(index);
    }

    /**
     * 一時的に画像を保存する
     *
     * @param imageArray バイトデータ
     * @param context    コンテキスト
     */
    public static void saveByteArray(byte[] imageArray, Context context) throws IOException {
        // MODE_PRIVATE replaces any earlier contents. The stream is closed even when write throws,
        // and the exception still propagates to the caller.
        FileOutputStream fos = context.openFileOutput(TMP_FILENAME, Context.MODE_PRIVATE);
        try {
            fos.write(imageArray);
        } finally {
            fos.close();
        }
    }

    /**
     * 一時的に保存した画像を取り出す
     *
     * @param context コンテキスト
     * @return 画像のバイトデータ
     */
    public static byte[] readByteArray(Context context) throws IOException {
        // Throws FileNotFoundException when nothing has been saved or the file was deleted.
        FileInputStream fis = context.openFileInput(TMP_FILENAME);
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int read;
            // Copies in 1024-byte chunks until read returns -1 at end of file.
            while ((read = fis.read(buf)) >= 0) {
                baos.write(buf, 0, read);
            }
            return baos.toByteArray();
        } finally {
            fis.close();
        }
    }

    /* 端末の回転により反転する事象を消す為の matrix を返却 */
    public static Matrix getRotatedMatrix(String filePath) {
        Matrix rotateMatrix = new Matrix();

        int orientation = getOrientation(filePath);
        // -1 means the file could not be opened for EXIF, so the identity matrix is returned.
        if (orientation == -1) {
            return rotateMatrix;
        }

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotateMatrix.postRotate(90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotateMatrix.postRotate(180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                // -90 degrees is the same as 270 degrees clockwise.
                rotateMatrix.postRotate(-90);
                break;
            case ExifInterface.ORIENTATION_FLIP_HORIZONTAL: // 左右反転
                rotateMatrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_FLIP_VERTICAL: // 上下反転
                rotateMatrix.postScale(1, -1);
                break;
            // 90度回転＋左右反転
            case ExifInterface.ORIENTATION_TRANSPOSE:
                // postScale is applied after the rotation, so the image is turned first and then
                // mirrored left to right.
                rotateMatrix.postRotate(90);
                rotateMatrix.postScale(-1, 1);
                break;
            case ExifInterface.ORIENTATION_TRANSVERSE:
                rotateMatrix.postRotate(-90);
                rotateMatrix.postScale(-1, 1);
                break;
            // ORIENTATION_NORMAL, ORIENTATION_UNDEFINED and unknown values leave the identity
            // matrix.
            default:
                // 不要処理
                break;
        }
        return rotateMatrix;
    }

    /* filePath で指定された画像の「回転状態・方向」を取得 */
    public static int getOrientation(String filePath) {
        ExifInterface exifInter;
        try {
            exifInter = new ExifInterface(filePath);
        } catch (IOException exp) {
            exp.printStackTrace();
            return -1;
        }
        // A missing orientation tag returns ORIENTATION_UNDEFINED (0), separate from the -1
        // returned when the file cannot be opened.
        return exifInter.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
    }

    /**
     * Returns a new ARGB_8888 bitmap the size of the input with corners rounded by radius rx. The
     * black rounded rectangle sets the opaque area, and SRC_IN then keeps the image's pixels only
     * there, so the corners stay transparent. The input bitmap is only read.
     */
    public static Bitmap mask(Bitmap bitmap, float rx) {
        Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());

        // render mask rect
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(rectF, rx, rx, paint);

        // rended image
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        // Clears the transfer mode so the Paint no longer uses SRC_IN.
        paint.setXfermode(null);

        return mask;
    }

    /**
     * 一時的に保存した画像を削除する。
     *
     * @param context アプリケーションコンテキスト
     */
    public static void deleteByteArray(Context context) {
        // The boolean result of deleteFile is ignored; a missing file is not an error.
        context.deleteFile(TMP_FILENAME);
    }

    public static int generatePairLanguagePreferenceValue(int inputLang, int outputLang) {
        // Packs the input param into the low byte and the output param into the next byte; e.g.
        // input 14, output 0 gives 14, and input 0, output 14 gives 3584. Only the low 8 bits of
        // each param are kept.
        return (inputLang & 0xFF) | ((outputLang & 0xFF) << 8);
    }

    public static double getHeightSize() {
        return HEIGHT_SIZE;
    }

    /**
     * Turns a LANGUAGE_PARAM value into a language code string; 13 and any other value not in
     * LANGUAGE_PARAM fall back to "en".
     */
    public static String getLangName(int param) {
        String code;

        if (param == 0 ) {
            code = "ja";
        } else if (param == 1) {
            code = "en";
        } else if (param == 2) {
            code = "en.UK";
        } else if (param == 3) {
            code = "en.AU";
        } else if (param == 4) {
            code = "zh-hans";
        } else if (param == 5) {
            code = "zh-hant.TW";
        } else if (param == 14) {
            code = "zh-hant.HK";
        } else if (param == 6) {
            code = "ko";
        } else if (param == 7) {
            code = "fr";
        } else if (param == 8) {
            code = "pt";
        } else if (param == 9) {
            code = "de";
        } else if (param == 10) {
            code = "it";
        } else if (param == 11) {
            code = "es";
        } else if (param == 15) {
            code = "ru";
        } else if (param == 16) {
            code = "vi";
        } else if (param == 12) {
            code = "th";
        } else if (param == 17) {
            code = "my";
        } else {
            code = "en";
        }

        return code;
    }

    public static double getWidthSize() {
        return WIDTH_SIZE;
    }
}
