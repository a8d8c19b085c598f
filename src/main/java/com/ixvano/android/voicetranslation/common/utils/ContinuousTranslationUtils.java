/*
 * Exports a conversation history as a UTF-8, tab-separated file in the app's external files
 * directory, then offers it through a share chooser. The file has a header row built from string
 * resources, then one row per result: the formatted creation date and the original, translated and
 * reverse-translated phrases. The file is shared as a FileProvider URI, and IntentUtils builds a
 * chooser that leaves out this app.
 */
package com.ixvano.android.voicetranslation.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousHistory;
import com.ixvano.android.voicetranslation.database.entity.interfaces.IContinuousResult;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang.StringUtils;

/**
 * 連続翻訳ユーティリティクラス
 */
public class ContinuousTranslationUtils {

    /**
     * TSV出力
     * @param context コンテキスト
     * @param continuousHistory 会話履歴
     */
    public static void exportTsv(
            @NonNull final Context context,
            @NonNull final IContinuousHistory continuousHistory) {

        // The name has minute precision, taken from the history's creation date. Exporting the
        // same history again reuses the name, and the stream is opened with append false, so the
        // earlier file is overwritten.
        String fileName = DateUtils.getTimeyyyyMMddHHmm(continuousHistory.getCreatedDate());
        SimpleDateFormat sdf = new SimpleDateFormat(context.getString(R.string.format_continuous_date), Locale.getDefault());

        final File dir = context.getExternalFilesDir(null);
        final File tsv = new File(dir, fileName + ".tsv");
        // try-with-resources closes the writers in reverse order (buffered writer, then stream
        // writer, then file stream), even when a write throws.
        try (FileOutputStream fos = new FileOutputStream(tsv, false);
             OutputStreamWriter osw = new OutputStreamWriter(fos, StandardCharsets.UTF_8);
             BufferedWriter bw = new BufferedWriter(osw)) {

            bw.write(context.getString(R.string.continuous_translation_tsv_header_date));
            bw.write("\t");
            bw.write(context.getString(R.string.continuous_translation_tsv_header_original_phrase));
            bw.write("\t");
            bw.write(context.getString(R.string.continuous_translation_tsv_header_translated_phrase));
            bw.write("\t");
            bw.write(context.getString(R.string.continuous_translation_tsv_header_reverse_phrase));
            bw.newLine();

            // One list is cleared and refilled for each row to build its four columns. The
            // commons-lang join writes a null phrase as an empty field, so each row keeps its four
            // columns.
            List<String> strings = new ArrayList<>();
            for (IContinuousResult result : continuousHistory.getTranslationResultsList()) {
                strings.clear();
                strings.add(sdf.format(result.getCreatedDate()));
                strings.add(result.getOriginalPhrase());
                strings.add(result.getTranslatedPhrase());
                strings.add(result.getReverseTranslatedPhrase());
                bw.write(StringUtils.join(strings, "\t"));
                bw.newLine();
            }
            bw.flush();
        } catch (Exception e) {
            // A write failure is printed and the share below is skipped.
            e.printStackTrace();
            return;
        }

        // The authority must match a FileProvider declared as the package name plus ".provider",
        // with a path that covers the external files directory; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", tsv);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The plain-text type with EXTRA_STREAM hands the file to the receiving app as a content
        // URI rather than inline text.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(IntentUtils.createChooserExcludeMe(context, intent));
    }

}
