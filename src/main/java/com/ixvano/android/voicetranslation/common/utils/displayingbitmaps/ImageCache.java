package com.ixvano.android.voicetranslation.common.utils.displayingbitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.io.File;

/**
 * Memory cache of decoded images, with a folder on disk for the files that were downloaded.
 */
public class ImageCache {

    /** Where and how much to cache. */
    public static class ImageCacheParams {
        final File diskCacheDir;
        final int memCacheSize;

        public ImageCacheParams(Context context, String diskCacheDirectoryName) {
            diskCacheDir = new File(context.getCacheDir(), diskCacheDirectoryName);
            // An eighth of the memory the process may use, in kilobytes.
            memCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        }
    }

    private final ImageCacheParams mParams;
    private LruCache<String, Bitmap> mMemoryCache;

    ImageCache(ImageCacheParams params) {
        mParams = params;
        mMemoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
        mParams.diskCacheDir.mkdirs();
    }

    synchronized Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache == null ? null : mMemoryCache.get(key);
    }

    synchronized void addBitmapToCache(String key, Bitmap bitmap) {
        if (mMemoryCache != null && key != null && bitmap != null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    /** The file that holds the download of the given address. */
    File getDiskCacheFile(String key) {
        return new File(mParams.diskCacheDir, Integer.toHexString(key.hashCode()));
    }

    /** Files are written as they are downloaded; only the memory is given back here. */
    synchronized void flush() {
        if (mMemoryCache != null) {
            mMemoryCache.trimToSize(mParams.memCacheSize / 2);
        }
    }

    synchronized void close() {
        if (mMemoryCache != null) {
            mMemoryCache.evictAll();
            mMemoryCache = null;
        }
    }
}
