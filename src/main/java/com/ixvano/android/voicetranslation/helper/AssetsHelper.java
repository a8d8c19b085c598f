package com.ixvano.android.voicetranslation.helper;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Class Name : AssetsHelper <br>
 * Description : Helper class for asset files <br>
 */
public class AssetsHelper {
    /**
     * Copies a file from the assets to the application files directory
     * @param context Context
     * @param fileName File name
     * @param forceOverwrite is it necessary coercing a file
     * @return Returns True if the copy is successful
     */
    public static boolean copyFileToLocal(Context context, String fileName, boolean forceOverwrite) {
        AssetManager assetSrc = context.getAssets();
        FileOutputStream outputStream = null;
        InputStream inputStream = null;
        File fileToCreate = null;
        try {
            File filesDirectory = context.getFilesDir();
            if (filesDirectory == null) {
                return false;
            }
            // The same relative name is used for the asset and the target, so "a/b.txt" is copied
            // to filesDir/a/b.txt.
            fileToCreate = new File(filesDirectory.getPath() + File.separator + fileName);
            if (forceOverwrite) {
                // Coercion override
                if (fileToCreate.exists()) {
                    // A failed delete returns false before any asset is opened, so the old file
                    // stays as it was.
                    if (fileToCreate.delete() == false) {
                        // Delete failed
                        return false;
                    }
                }
            } else {
                // Without forceOverwrite an existing file is kept and the call reports false, not
                // success.
                if (fileToCreate.exists()) {
                    // The file already exists.
                    return false;
                }
            }

            // Creates missing parent directories for nested names, e.g. filesDir/a for "a/b.txt".
            File fileParent = fileToCreate.getParentFile();
            if (fileParent.exists() == false) {
                if (fileParent.mkdirs() == false) {
                    return false;
                }
            }

            assetSrc.list("velocity");
            inputStream = assetSrc.open(fileName);
            outputStream = new FileOutputStream(fileToCreate);
            // Copies in chunks of 1024 * 4 = 4096 bytes.
            byte[] buffer = new byte[1024 * 4];
            int readSize = 0;
            while ((readSize = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, readSize);
            }
        } catch (Exception e) {
            // Any failure, including a missing asset or a write error, is reported as false rather
            // than thrown.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException closeError) {
                }
                fileToCreate.delete();
            }
            return false;
        } finally {
            //Close stream
            if (inputStream != null) {
                // Close errors are ignored, so they never turn a completed copy into false.
                try {
                    inputStream.close();
                } catch (IOException e) {
                }

            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }

        return true;
    }
}
