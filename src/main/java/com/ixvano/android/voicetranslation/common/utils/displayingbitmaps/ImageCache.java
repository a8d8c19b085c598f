package com.ixvano.android.voicetranslation.common.utils.displayingbitmaps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Image cache for the phrase panel's thumbnails: decoded bitmaps in memory, written to a folder of
 * the app's cache directory on flush and read back from there when memory no longer holds them.
 */
public class ImageCache {

    /** Where and how much the cache keeps. */
    public static class ImageCacheParams {
        final File diskCacheDir;
        final int memCacheSize;

        public ImageCacheParams(Context context, String uniqueName) {
            this.diskCacheDir = new File(context.getCacheDir(), uniqueName);
            // An eighth of the heap, in kilobytes.
            this.memCacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        }
    }

    private final File diskCacheDir;
    private final LruCache<String, Bitmap> memoryCache;
    private final Set<String> unwritten = new HashSet<>();

    ImageCache(ImageCacheParams params) {
        this.diskCacheDir = params.diskCacheDir;
        this.memoryCache = new LruCache<String, Bitmap>(params.memCacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    synchronized void addBitmap(String key, Bitmap bitmap) {
        memoryCache.put(key, bitmap);
        unwritten.add(key);
    }

    synchronized Bitmap getBitmap(String key) {
        Bitmap bitmap = memoryCache.get(key);
        if (bitmap == null) {
            File file = diskFile(key);
            if (file.isFile()) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
                if (bitmap != null) {
                    memoryCache.put(key, bitmap);
                }
            }
        }
        return bitmap;
    }

    /** Writes the bitmaps not yet on disk into the cache folder. */
    synchronized void flush() {
        if (!diskCacheDir.isDirectory() && !diskCacheDir.mkdirs()) {
            return;
        }
        Map<String, Bitmap> snapshot = memoryCache.snapshot();
        for (String key : unwritten) {
            Bitmap bitmap = snapshot.get(key);
            if (bitmap == null) {
                continue;
            }
            try (FileOutputStream out = new FileOutputStream(diskFile(key))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException ignored) {
                // the entry is simply decoded again next time
            }
        }
        unwritten.clear();
    }

    /** Flushes, then lets go of the bitmaps held in memory. */
    synchronized void close() {
        flush();
        memoryCache.evictAll();
    }

    private File diskFile(String key) {
        return new File(diskCacheDir, Integer.toHexString(key.hashCode()) + ".png");
    }
}
