/*
 * Loads an image from a file path or an http(s) address into an ImageView. loadImage tags the view
 * with the path and shows a memory-cache hit at once. Otherwise it clears the view and queues a
 * task, which waits while paused, decodes a scaled-down bitmap, caches it and posts it to the main
 * thread. The bitmap is shown only if the view's tag still equals the path. Downloads need the
 * cache added by addImageCache; without it, http(s) addresses give no image.
 */
package com.ixvano.android.voicetranslation.common.utils.displayingbitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images (a file path or an http(s) address) in the background, scaled down to the
 * requested size, into ImageViews, through an {@link ImageCache}.
 */
public class ImageFetcher {

    /**
     * Static, so all fetchers share the two threads and at most two images load at once.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    /**
     * Static: one download at a time across all fetchers, and the exists check plus download are
     * atomic, so two tasks never write the same cache file together.
     */
    private static final Object DOWNLOAD_LOCK = new Object();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mImageWidth;
    private final int mImageHeight;
    /**
     * May be set to null by closeCache while tasks run; tasks copy it to a local before use.
     */
    private ImageCache mImageCache;
    private final Object mPauseLock = new Object();
    private boolean mPauseWork = false;
    /**
     * Volatile because workers and the main thread read it without holding mPauseLock.
     */
    private volatile boolean mExitTasksEarly = false;

    public ImageFetcher(Context context, int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
    }

    public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
        mImageCache = new ImageCache(cacheParams);
    }

    public void loadImage(final String path, final ImageView imageView) {
        if (path == null) {
            imageView.setImageDrawable(null);
            return;
        }
        // Set before the cache check, so that the result posted later can compare against the
        // view's latest request.
        imageView.setTag(path);
        Bitmap cached = mImageCache == null ? null : mImageCache.getBitmapFromMemCache(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Clears any earlier image, so a reused view does not show a stale picture while loading.
        imageView.setImageDrawable(null);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                synchronized (mPauseLock) {
                    // The condition is rechecked after each wake-up. An exit request also ends the
                    // wait, and an interrupt drops the task.
                    while (mPauseWork && !mExitTasksEarly) {
                        try {
                            mPauseLock.wait();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
                if (mExitTasksEarly) {
                    return;
                }
                final Bitmap bitmap = decode(path);
                // A local copy, so a concurrent closeCache cannot null the field between the check
                // and the call.
                final ImageCache imageCache = mImageCache;
                if (imageCache != null) {
                    imageCache.addBitmapToCache(path, bitmap);
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been handed another image meanwhile.
                        if (bitmap != null && !mExitTasksEarly && path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap decode(String path) {
        File file = new File(path);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            final ImageCache imageCache = mImageCache;
            // The download lands in a file named from the address's hash inside the disk cache
            // folder; an existing file is reused without downloading.
            file = imageCache != null ? imageCache.getDiskCacheFile(path) : null;
            synchronized (DOWNLOAD_LOCK) {
                if (file == null || (!file.exists() && !download(path, file))) {
                    return null;
                }
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sampleSize = 1;
        // Doubles the sample size while halving again still meets both requested sizes. For a
        // 4000x3000 image and 500x500 requested, 1 gives 2 (2000x1500), then 4 (1000x750); at 8,
        // 3000/8=375 is below 500, so 4 is used. A zero size disables scaling.
        while (mImageWidth > 0 && mImageHeight > 0
                && options.outWidth / (sampleSize * 2) >= mImageWidth
                && options.outHeight / (sampleSize * 2) >= mImageHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(file.getPath(), options);
    }

    private static boolean download(String address, File file) {
        try (InputStream in = new URL(address).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // Deletes a partly written file, so the exists check does not later take it as a
            // complete download.
            file.delete();
            return false;
        }
    }

    public void setPauseWork(boolean pauseWork) {
        synchronized (mPauseLock) {
            mPauseWork = pauseWork;
            // Wakes all tasks waiting in loadImage when work resumes.
            if (!mPauseWork) {
                mPauseLock.notifyAll();
            }
        }
    }

    public void setExitTasksEarly(boolean exitTasksEarly) {
        mExitTasksEarly = exitTasksEarly;
        // Also unpauses, so waiting tasks wake up, see the exit flag and return without decoding.
        setPauseWork(false);
    }

    public void flushCache() {
        if (mImageCache != null) {
            mImageCache.flush();
        }
    }

    public void closeCache() {
        if (mImageCache != null) {
            // Empties the memory cache; a task still holding the old cache then stores nothing,
            // since the closed cache ignores additions.
            mImageCache.close();
            mImageCache = null;
        }
    }
}
