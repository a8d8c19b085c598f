package com.ixvano.android.voicetranslation.common.utils.displayingbitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads image files (the phrase thumbnails kept in the app's files) into ImageViews off the main
 * thread, scaled down to the requested size, through an {@link ImageCache}.
 */
public class ImageFetcher {

    private final int imageWidth;
    private final int imageHeight;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pausedWork = new ArrayList<>();
    private ImageCache imageCache;
    private boolean pauseWork = false;
    private boolean exitTasksEarly = false;

    public ImageFetcher(Context context, int imageWidth, int imageHeight) {
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public void addImageCache(FragmentManager fragmentManager, ImageCache.ImageCacheParams cacheParams) {
        this.imageCache = new ImageCache(cacheParams);
    }

    /** Shows the image of the file at path in imageView; the last path asked for a view wins. */
    public void loadImage(final String path, final ImageView imageView) {
        if (path == null || imageView == null) {
            return;
        }
        imageView.setTag(path);
        Bitmap cached = imageCache != null ? imageCache.getBitmap(path) : null;
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageDrawable(null);
        Runnable work = new Runnable() {
            @Override
            public void run() {
                if (exitTasksEarly) {
                    return;
                }
                final Bitmap bitmap = decode(path);
                if (bitmap == null) {
                    return;
                }
                if (imageCache != null) {
                    imageCache.addBitmap(path, bitmap);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!exitTasksEarly && path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        };
        synchronized (pausedWork) {
            if (pauseWork) {
                pausedWork.add(work);
                return;
            }
        }
        executor.execute(work);
    }

    /** While paused, new loads wait; unpausing starts them. */
    public void setPauseWork(boolean pauseWork) {
        List<Runnable> resumed = new ArrayList<>();
        synchronized (pausedWork) {
            this.pauseWork = pauseWork;
            if (!pauseWork) {
                resumed.addAll(pausedWork);
                pausedWork.clear();
            }
        }
        for (Runnable work : resumed) {
            executor.execute(work);
        }
    }

    /** Loads still queued are dropped and finished ones are not shown while this is set. */
    public void setExitTasksEarly(boolean exitTasksEarly) {
        this.exitTasksEarly = exitTasksEarly;
    }

    public void flushCache() {
        if (imageCache != null) {
            imageCache.flush();
        }
    }

    public void closeCache() {
        if (imageCache != null) {
            imageCache.close();
            imageCache = null;
        }
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= imageWidth && options.outHeight / (sample * 2) >= imageHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
