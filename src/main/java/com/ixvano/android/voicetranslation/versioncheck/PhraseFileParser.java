/*
 * Unpacks a phrase zip into the app cache and parses its tab-separated tables into a
 * PhraseParsedData. Both zipToCSVData variants go through parsed, which extracts every
 * non-directory entry into the csv cache directory and then picks the phrase, category and support
 * files by a type-specific name regex. Each failure returns null and leaves a numeric code in
 * errorMessage for getErrorMessage to report. Extracted files stay in the shared csv directory
 * across calls until close removes it, so results should be read before closing.
 */
package com.ixvano.android.voicetranslation.versioncheck;

import android.content.Context;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import javax.annotation.Nullable;

public class PhraseFileParser implements Closeable {

    /**
     * Holds the code from the latest failure and is never reset, so it can be stale; an empty
     * support file sets 702 even though a result is still returned.
     */
    private int errorMessage;
    private final File cacheDir;
    /**
     * Points to the same directory as csvDir; lookups go through this field while extraction
     * writes through csvDir.
     */
    private File inZipDir;
    private final File csvDir;
    private static final String TMP_ZIP_FILE_NAME = "tmpzip.zip";
    private static final String SPLIT_CODE = "\t";


    public int getErrorMessage() {
        return errorMessage;
    }

    /**
     * The constructor is the only place that creates cache/csv; if mkdirs fails, the IOException
     * is wrapped in an unchecked RuntimeException.
     */
    public PhraseFileParser(Context context) {
        cacheDir = context.getCacheDir();
        csvDir = new File(cacheDir, "csv");

        inZipDir = csvDir;
        if (!inZipDir.exists()) {
            if (!csvDir.mkdirs()) {
                throw new RuntimeException(new IOException("cant make cache dir"));
            }
        }
    }


    /**
     * The bytes go to a uniquely named temp file in cacheDir, and the finally block deletes it on
     * success and on failure alike; a failed delete is only logged. A write failure or an
     * IOException, including a missing zip in parsed, yields null.
     */
    public PhraseParsedData zipToCSVData(byte[] zipBytes, int type) {
        File zip = null;
        try {
            zip = File.createTempFile("temp", ".zip", cacheDir);
            if (!createZipFile(zip, new ByteArrayInputStream(zipBytes))) {
                return null;
            }
            return parsed(zip, type);
        } catch (IOException e) {
            return null;
        } finally {
            if (zip != null && !zip.delete()) {
                LogUtils.d("FixedPhraseVersionCheck#zipToCSVData", "cant delete temp zip");
            }
        }

    }

    /**
     * Leaves the caller's zip file in place; a missing file surfaces as FileNotFoundException and
     * becomes null.
     */
    public PhraseParsedData zipToCSVData(File zip, int type) {
        try {
            return parsed(zip, type);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The FileNotFoundException from opening the zip goes up to the callers, which map it to null;
     * an invalid type is caught later in parsePhraseData and set to 700.
     */
    private PhraseParsedData parsed(File zip, int type) throws FileNotFoundException {
        ZipInputStream zipEntryStream = new ZipInputStream(new FileInputStream(zip));
        try {
            if (!expansionZipFile(zip)) {
                return null;
            }
            return parsePhraseData(type);
        } finally {
            inputStreamClose(zipEntryStream);
        }
    }

    // zipファイルを作成する
    private boolean createZipFile(File zipFile, InputStream in) {
        // Copies the stream in 1 KB chunks; only the output stream is closed here, and the caller
        // keeps ownership of in.
        FileOutputStream outputStream = null;
        try {
            int readSize;
            byte[] buf = new byte[1024];
            outputStream = new FileOutputStream(zipFile);
            while ((readSize = in.read(buf)) != -1) {
                outputStream.write(buf, 0, readSize);
            }
            return true;
        } catch (IOException e) {
            LogUtils.d("FixedPhraseVersionCheck#createZipFile", e.getMessage());
            return false;
        } finally {
            outputStreamClose(outputStream);
        }
    }

    // zip展開処理
    private boolean expansionZipFile(File zipFile) {
        // Returns false with 712 for a malformed zip (ZipException, caught first as a subclass) or
        // 701 for other I/O errors.
        LogUtils.d("GetVersionTask#expansionZipFile", "");
        ZipInputStream zipEntryStream = null;

        ZipFile zipFileObj = null;
        ZipEntry zipEntry;
        FileOutputStream outputStream = null;
        InputStream in = null;

        try {
            zipEntryStream = new ZipInputStream(new FileInputStream(zipFile));
            zipFileObj = new ZipFile(zipFile);
            final int bufferSize = 1024;
            byte[] buf = new byte[bufferSize];

            // Entries come from the ZipInputStream, but their bytes are read through
            // ZipFile.getInputStream.
            while ((zipEntry = zipEntryStream.getNextEntry()) != null) {
                File entry = new File(zipEntry.getName());
                if (zipEntry.isDirectory()) {
                    continue;
                }
                // Only the last path component is kept, so "a/b/fixedText.tsv" lands as
                // csv/fixedText.tsv, and same-named entries in different folders overwrite each
                // other.
                File outputFile = new File(csvDir, entry.getName());
                in = zipFileObj.getInputStream(zipEntry);
                outputStream = new FileOutputStream(outputFile);
                int readSize;
                while ((readSize = in.read(buf)) != -1) {
                    outputStream.write(buf, 0, readSize);
                }
                // Each entry's streams are closed before the next entry opens; the finally block
                // closes whatever the last iteration left open.
                outputStreamClose(outputStream);
                inputStreamClose(in);
                zipEntryStream.closeEntry();
            }

        } catch (ZipException e) {
            errorMessage = 712;
            LogUtils.d("FixedPhraseVersionCheck#expansionZipFile", e.getMessage());
            return false;
        } catch (IOException e) {
            errorMessage = 701;
            LogUtils.d("FixedPhraseVersionCheck#expansionZipFile", e.getMessage());
            return false;
        } finally {
            outputStreamClose(outputStream);
            inputStreamClose(in);
            inputStreamClose(zipEntryStream);

            if (zipFileObj != null) {
                try {
                    zipFileObj.close();
                } catch (IOException e) {
                    LogUtils.d("FixedPhraseVersionCheck#expansionZipFile", e.getMessage());
                }
            }

            if (zipEntryStream != null) {
                try {
                    zipEntryStream.closeEntry();
                } catch (IOException e) {
                    LogUtils.d("FixedPhraseVersionCheck#expansionZipFile", e.getMessage());
                }
            }
        }
        return true;
    }

    /**
     * Reads the file as UTF-8, one String[] per line; an empty file sets 702 and returns null.
     */
    private List<String[]> parseTSV(File tsvFile, boolean allowBlankResult) throws IOException {
        List<String[]> result = new ArrayList<>();
        String line;
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(tsvFile), "UTF-8"));

        try {
            while ((line = reader.readLine()) != null) {
                String[] frags;

                if (allowBlankResult) {
                    // A limit of -1 keeps trailing empty cells: "a\t\t" gives ["a","",""], while
                    // the plain split below gives ["a"].
                    frags = line.split(SPLIT_CODE, -1); // empty cells allowed
                } else {
                    frags = line.split(SPLIT_CODE);
                }

                result.add(frags);
            }
        } finally {
            readerClose(reader);
        }


        if (result.isEmpty()) {
            errorMessage = 702;
            return null;
        }

        return result;
    }

    /**
     * Pattern.matches requires the regex to match the whole name, and the first match from
     * listFiles wins; listFiles gives no ordering guarantee. Returns null if the directory can't
     * be listed or nothing matches.
     */
    @Nullable
    private File findFile(File dir, final String pattern) {
        File[] files = dir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return Pattern.matches(pattern, name);
            }
        });

        if (files == null || files.length == 0) {
            return null;
        }

        return files[0];
    }

    /**
     * Phrase and category files are required, and a missing one sets 704; the support file is
     * optional.
     */
    private PhraseParsedData parsePhraseData(int type) {
        LogUtils.d("GetVersionTask#parseCSV", "");


        PhraseParsedData result = new PhraseParsedData();

        try {
            File phrase = findFile(inZipDir, getPhraseFileName(type));

            if (phrase == null || (!phrase.exists())) {
                errorMessage = 704;
                return null;
            }

            // Phrase rows drop trailing empty cells; category and support rows keep them.
            List<String[]> phraseSplit = parseTSV(phrase, false);
            if (phraseSplit == null) {
                return null;
            }

            // 定型文のデータ構造にセット（定型文）
            result.setPhrases(phraseSplit);

            File category = findFile(inZipDir, getCategoryFileName(type));

            if (category == null || (!category.exists())) {
                errorMessage = 704;
                return null;
            }

            List<String[]> categorySplit = parseTSV(category, true);
            if (categorySplit == null) {
                return null;
            }

            result.setCategories(categorySplit);

            File support = findFile(inZipDir, getSupportFileName(type));

            // A missing support file is not an error and yields an empty list.
            if (support == null || (!support.exists())) {
                // サポートファイルの場合はファイルがなくてもエラーにしない
                result.setSupportPhrases(Collections.<String[]>emptyList());
                return result;
            }

            List<String[]> supportSplit = parseTSV(support, true);
            if (supportSplit == null) {
                // Errors in the support file are handled as "no support file"
                result.setSupportPhrases(Collections.<String[]>emptyList());
                return result;
            }

            result.setSupportPhrases(supportSplit);

            return result;

        } catch (IOException e) {
            errorMessage = 700;
            return null;
        }
    }

    private static void readerClose(Reader in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                LogUtils.d("FixedPhraseVersionCheck#readerClose", e.getMessage());
            }
        }
    }

    private static void outputStreamClose(OutputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                LogUtils.d("FixedPhraseVersionCheck#outputStreamClose", e.getMessage());
            }
        }
    }

    private static void inputStreamClose(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                LogUtils.d("FixedPhraseVersionCheck#outputStreamClose", e.getMessage());
            }
        }
    }

    @Override
    public void close() {
        // Removes the csv directory itself too; nothing recreates it after the constructor, so
        // later extraction into it would fail.
        delete(csvDir);
    }

    /**
     * Deletes depth-first, children before their parent; the first file that can't be deleted
     * throws an unchecked RuntimeException and stops the rest.
     */
    private void delete(File origin) {
        if (!origin.exists()) {
            return;
        }
        if (origin.isDirectory()) {
            for (File child : origin.listFiles()) {
                delete(child);
            }
        }

        if (!origin.delete()) {
            throw new RuntimeException();
        }
    }


    /**
     * Maps types 0 to 3 to regexes, and any other value throws IOException. The type 2 pattern
     * "support.*" also matches "support_pi_b.tsv", so if both are in the zip, findFile may return
     * either.
     */
    private String getSupportFileName(int category) throws IOException {
        switch (category) {
            case 0:
                return "support_pi_c_inbound.*";
            case 3:
                return "support_pi_c_outbound.*";
            case 1:
                return "support_pi_b.*";
            case 2:
                return "support.*";
            default:
                throw new IOException("invalid phraseType");
        }
    }

    /**
     * As with the support names, type 2's "fixedText.*" also matches the type 0, 1 and 3 file
     * names.
     */
    private String getPhraseFileName(int category) throws IOException {
        switch (category) {
            case 0:
                return "fixedText_pi_c_inbound.*";
            case 3:
                return "fixedText_pi_c_outbound.*";
            case 1:
                return "fixedText_pi_b.*";
            case 2:
                return "fixedText.*";
            default:
                throw new IOException("invalid phraseType");
        }
    }

    /**
     * "category.*" for type 2 likewise matches the other types' category files.
     */
    private String getCategoryFileName(int category) throws IOException {
        switch (category) {
            case 0:
                return "category_pi_c_inbound.*";
            case 3:
                return "category_pi_c_outbound.*";
            case 1:
                return "category_pi_b.*";

            case 2:
                return "category.*";
            default:
                throw new IOException("invalid phraseType");
        }
    }

}
