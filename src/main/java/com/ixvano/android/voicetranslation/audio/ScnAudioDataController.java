/*
 * Stores and locates per-message audio files under the app's private files directory, in three
 * folders: AudioData for recordings written from PCM bytes, and DownloadAudioData and
 * AnnounceTimerAudioData for copies of them. Each file name comes from a template whose [msgid]
 * placeholder is replaced by the message ID, so one ID maps to one file per folder. Playback asks
 * getReadAudioDataPath or getAnnounceTimerAudioDataPath for a path. The copy methods read their
 * source through getReadAudioDataPath, so a recording must be saved, or a download must exist,
 * before it can be copied. The class holds no state beyond constants, so any instance behaves the
 * same.
 */
package com.ixvano.android.voicetranslation.audio;

import android.content.Context;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * 音声データコントローラ
 *
 */
public class ScnAudioDataController {
    //クラス名
    private final String CLASS_NAME = ScnAudioDataController.class.getSimpleName();

    //改行時音声ファイル名 RecAudio_(メッセージID).rawの形式
    private static final String FILE_NAME = "RecAudio_[msgid].raw";

    //ダウンロード音声ファイル名
    private static final String DOWNLOAD_FILE_NAME = "Download_RecAudio_[msgid].raw";

    //ボイスタイマー通知音声ファイル名
    private static final String ANNOUNCE_TIMER_FILE_NAME = "AnnounceTimer_RecAudio_[msgid].raw";

    //メッセージIDキー
    private static final String MSG_ID = "[msgid]";

    /**
     * 音声データ保存メソッド
     *
     * @param audio       Byte配列のPCMデータ
     * @param audioEvent  ScnAudioEventリスナー
     * @param msgId       MSGID
     * @throws IOException IOException
     */
    public void saveAudioData(Context context,byte[] audio,ScnPlayAudioListener audioEvent,String msgId) throws IOException {
        // The first frame of a new Throwable's stack trace is the current method, so
        // element[0].getMethodName() gives this method's own name as the log tag; every method
        // here logs this way.
        StackTraceElement[] element = new Throwable().getStackTrace();
        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "START");

        File dataFilePath = new File(context.getFilesDir(),"AudioData");
        // The folder is created on the first save. The mkdir result is not checked: if the folder
        // cannot be made, opening the FileOutputStream below fails with an IOException and the
        // catch path runs.
        if(!dataFilePath.exists()) {
            dataFilePath.mkdir();
        }
        // Declared outside the try so the catch block can delete a partial file. It is assigned
        // before the stream is opened, so it is non-null whenever an IOException from opening or
        // writing reaches the catch.
        File saveFile = null;

        FileOutputStream ous = null;
        // Example: msgId "105" gives filesDir/AudioData/RecAudio_105.raw. A file of that name that
        // already exists is overwritten, because the stream is opened without append.
        try {
            //保存ファイル名をメッセージIDでセットする
            String fileName = FILE_NAME.replace(MSG_ID, msgId);

            //保存対象ファイル
            saveFile = new File(dataFilePath, fileName);

            LogUtils.d(CLASS_NAME, element[0].getMethodName(), "作成・保存対象ファイル" + saveFile.getPath());

            //保存対象ファイルにデータ保存
            ous = new FileOutputStream(saveFile);
            // The array is written as-is in one call with nothing added, so the file length equals
            // audio.length.
            ous.write(audio);
        } catch (IOException ie) {
            //エラーとなったファイルは削除する
            if (saveFile.exists()) {
                saveFile.delete();
                LogUtils.d(CLASS_NAME, element[0].getMethodName(), "fail file delete");
            }
            // The same exception is rethrown after the delete attempt, so the caller still sees
            // the failure.
            throw ie;
        } finally {
            // Runs on success and failure alike. On the failure path the stream is closed only
            // after the delete above, and an exception from close here replaces the one being
            // rethrown.
            if(ous != null) {
                ous.close();
            }
            LogUtils.d(CLASS_NAME, element[0].getMethodName(), "END");
        }
    }

    /**
     * 再生対象音声データパス取得
     *
     * @param context  コンテキスト
     * @param msgId    MSGID
     * @return 再生対象音声ファイルのパス
     */
    public File getReadAudioDataPath(Context context,String msgId){

        StackTraceElement[] element = new Throwable().getStackTrace();
        LogUtils.d(CLASS_NAME,element[0].getMethodName(), "START");

        //再生対象ファイル名のメッセージIDを設定
        String playFileName = FILE_NAME.replace(MSG_ID, msgId);
        File dataFilePath = new File(context.getFilesDir(),"AudioData");
        // This looks first in AudioData. When the recording is absent, it returns the
        // DownloadAudioData path without checking that file either, so the result may name a
        // missing file. copyAudioData checks exists() on it, and playback opening it gets a
        // FileNotFoundException.
        File playFilePath = new File(dataFilePath, playFileName);

        //存在チェック
        if(!playFilePath.exists()) {
            //ない場合、ダウンロード音声か
            playFilePath = getDownLoadAudioDataPath(context,msgId);
        }
        LogUtils.d(CLASS_NAME,element[0].getMethodName(), "再生対象ファイル" + playFilePath.getPath());

        LogUtils.d(CLASS_NAME,element[0].getMethodName(), "END");

        return playFilePath;
    }

    /**
     * メッセージＩＤに対応するローカルファイルが存在するか選定する。
     * @param context  コンテキスト
     * @param msgId メッセージID
     * @return true:存在する false:存在しない
     */
    public boolean hasAudioData(Context context,String msgId) {

        StackTraceElement[] element = new Throwable().getStackTrace();
        LogUtils.d(CLASS_NAME,element[0].getMethodName(), "START");

        //再生対象ファイル名のメッセージIDを設定
        String playFileName = FILE_NAME.replace(MSG_ID, msgId);
        File dataFilePath = new File(context.getFilesDir(),"AudioData");
        File playFilePath = new File(dataFilePath, playFileName);
        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "再生対象ファイル" + playFilePath.getPath());

        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "END");

        // Only the AudioData recording is checked, so this returns false for an ID that
        // getReadAudioDataPath would still resolve to a downloaded copy.
        return playFilePath.exists();
    }

    /**
     * ダウンロード音声データパス取得
     * @param msgId    MSGID
     * @return ダウンロードした音声ファイルのパス
     */
    public File getDownLoadAudioDataPath(Context context,String msgId){

        StackTraceElement[] element = new Throwable().getStackTrace();

        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "START");

        //再生対象ファイル名のメッセージIDを設定
        String playFileName = DOWNLOAD_FILE_NAME.replace(MSG_ID, msgId);

        File downloadFilePath = new File(context.getFilesDir(),"DownloadAudioData");
        // Only builds the path; nothing is created or checked. Within this class, the folder and
        // file are created only by copyAudioDataToDownload.
        File playFilePath = new File(downloadFilePath, playFileName);

        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "再生対象ファイル" + playFilePath.getPath());

        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "END");

        return playFilePath;
    }

    /**
     * ボイスタイマー通知音声データパス取得
     * @param msgId    MSGID
     * @return ボイスタイマー音声ファイルのパス
     */
    public File getAnnounceTimerAudioDataPath(Context context,String msgId){

        StackTraceElement[] element = new Throwable().getStackTrace();

        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "START");

        //再生対象ファイル名のメッセージIDを設定
        String playFileName = ANNOUNCE_TIMER_FILE_NAME.replace(MSG_ID, msgId);

        File downloadFilePath = new File(context.getFilesDir(),"AnnounceTimerAudioData");
        // Builds the path the same way as the download variant, but in AnnounceTimerAudioData.
        // Within this class, that file is created only by copyAudioDataToAnnounceTimer.
        File playFilePath = new File(downloadFilePath, playFileName);

        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "再生対象ファイル" + playFilePath.getPath());

        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "END");

        return playFilePath;
    }

    /**
     * 音声データ削除メソッド
     *
     * @param context コンテキスト
     */
    public void deleteAudioData(Context context) {

        StackTraceElement[] element = new Throwable().getStackTrace();
        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "START");

        // Clears the recordings of all messages at once, not of one ID. The download and
        // announce-timer folders are left untouched.
        File dataFilePath = new File(context.getFilesDir(), "AudioData"); // 格納ディレクトリ

        //音声保存フォルダ存在チェック
        if (dataFilePath.exists()) {
            //削除対象のファイル一覧
            File[] deleteList = dataFilePath.listFiles();

            // A failed delete is only logged, and the loop goes on with the next file.
            for(File file : deleteList) {
                if(!file.delete()) {
                    LogUtils.d(CLASS_NAME, element[0].getMethodName(), "音声ファイル削除失敗" + file.getPath());
                }else {
                    LogUtils.d(CLASS_NAME, element[0].getMethodName(), "音声ファイル削除" + file.getPath());
                }
            }

            // File.delete removes a directory only when it is empty, so the folder stays if any
            // file above could not be deleted. saveAudioData recreates the folder whenever it is
            // missing.
            dataFilePath.delete();
        }
        if(dataFilePath.exists()) {
            //残っているファイル一覧
            File[] listFiles = dataFilePath.listFiles();
            if(listFiles != null){
                for (File file : listFiles) {
                }
            }
        }
        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "END");
    }

    /**
     * ダウンロード音声ファイル削除
     *
     * @param context   コンテキスト
     * @param msgId     メッセージID
     */
    public void deleteDownloadAudioData(Context context,String msgId) {

        // Removes only this ID's file in DownloadAudioData; the recording in AudioData stays.
        deleteAudioData(context,msgId,"DownloadAudioData",DOWNLOAD_FILE_NAME);
    }

    /**
     * ボイスタイマー通知音声ファイル削除
     *
     * @param context   コンテキスト
     * @param msgId     メッセージID
     */
    public void deleteAnnounceTimerAudioData(Context context,String msgId) {

        // Removes only this ID's file in AnnounceTimerAudioData; the folder itself is never
        // removed.
        deleteAudioData(context,msgId,"AnnounceTimerAudioData",ANNOUNCE_TIMER_FILE_NAME);
    }

    /**
     * 対象音声ファイル削除
     *
     * @param context   コンテキスト
     * @param msgId     メッセージID
     */
    private void deleteAudioData(Context context,String msgId,String dir,String fileName) {

        StackTraceElement[] element = new Throwable().getStackTrace();
        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "START");

        //再生対象ファイル名のメッセージIDを設定
        String deleteFileName = fileName.replace(MSG_ID, msgId);

        File deleteFilePath = new File(context.getFilesDir(),dir);

        // Example: dir "DownloadAudioData", template DOWNLOAD_FILE_NAME and msgId "105" give
        // filesDir/DownloadAudioData/Download_RecAudio_105.raw.
        File deleteFile = new File(deleteFilePath, deleteFileName);

        // A missing file is a silent no-op, and a failed delete is only logged, so the caller gets
        // no signal either way.
        if(deleteFile.exists()) {
            if(!deleteFile.delete()) {
                LogUtils.d(CLASS_NAME, element[0].getMethodName(), "ダウンロード音声ファイル削除失敗" + deleteFile.getPath());
            }else {
                LogUtils.d(CLASS_NAME, element[0].getMethodName(), "ダウンロード音声ファイル削除" + deleteFile.getPath());
            }
        }

        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "END");
    }

    /**
     * メッセージIDに対応するレコード音声ファイルをダウンロードフォルダに
     * 対応するファイル名として、コピーする。
     * @param msgId メッセージID
     * @return true コピー成功／false コピー失敗
     * @throws IOException ファイルコピーエラー
     */
    public boolean copyAudioDataToDownload(Context context,String msgId) throws IOException {

        // The copy lives outside AudioData, so it survives deleteAudioData(context), which clears
        // only that folder.
        return copyAudioData(context,msgId,"DownloadAudioData",DOWNLOAD_FILE_NAME);
    }

    /**
     *  メッセージIDに対応するレコード音声ファイルをボイスタイマー通知フォルダに
     *  対応するファイル名として、コピーする。
     * @param msgId メッセージID
     * @return true コピー成功／false コピー失敗
     * @throws IOException ファイルコピーエラー
     */
    public boolean copyAudioDataToAnnounceTimer(Context context,String msgId) throws IOException {

        // Produces the file that ScnPlayAudioData reads in announce-timer mode, which has no
        // fallback to other folders.
        return copyAudioData(context,msgId,"AnnounceTimerAudioData",ANNOUNCE_TIMER_FILE_NAME);
    }

    /**
     *  メッセージIDに対応するレコード音声ファイルを
     *  コピー先フォルダに対応するファイル名として、コピーする
     *
     * @param msgId メッセージID
     * @param dir コピー先フォルダ
     * @param fileName コピー先ファイル名
     * @return true コピー成功／false コピー失敗
     * @throws IOException ファイルコピーエラー
     */
    private boolean copyAudioData(Context context,String msgId,String dir,String fileName) throws IOException {

        StackTraceElement[] element = new Throwable().getStackTrace();
        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "START");

        //コピー元ファイル
        File readFile = getReadAudioDataPath(context,msgId);
        //コピー元ファイル存在チェック
        if (!readFile.exists()) {
            // The source resolves through getReadAudioDataPath, so a missing recording falls back
            // to the download path. When that file is absent too, nothing is created and false is
            // returned.
            LogUtils.d(CLASS_NAME, element[0].getMethodName(), "コピー元音声ファイル取得失敗");
            LogUtils.d(CLASS_NAME, element[0].getMethodName(), "END");
            return false;
        }

        //コピー先フォルダ
        File saveFilePath = new File(context.getFilesDir(),dir);

        //コピー先フォルダ存在チェック
        if(!saveFilePath.exists()) {
            // mkdir makes one level only, which is enough because getFilesDir returns an existing
            // directory.
            saveFilePath.mkdir();
        }

        //コピー先ファイル名
        String saveFileName = fileName.replace(MSG_ID, msgId);

        //コピー先ファイル
        File saveFile = new File(saveFilePath, saveFileName);

        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "作成・保存対象ファイル" + saveFile.getPath());

        FileInputStream fis = null;
        FileOutputStream fos = null;
        // Set only after the whole transfer loop, so any early exit leaves it false and leads to
        // the cleanup below.
        boolean isSuccess = false;

        try {
            // FileInputStream のインスタンスを生成
            fis = new FileInputStream(readFile);
            // FileOutputStream のインスタンスを生成
            fos = new FileOutputStream(saveFile);

            // FileChannel の移譲
            FileChannel srcCh = fis.getChannel();
            // transferTo may move fewer bytes than asked, so the loop below calls it again from
            // the advanced position until pos reaches the source size. Example: for a 10,000-byte
            // file whose first call moves 8,192 bytes, the second call starts at 8,192 and moves
            // the last 1,808. A zero-length source skips the loop and still counts as success,
            // leaving an empty file.
            FileChannel destCh = fos.getChannel();

            // コピー元 FileChannel から コピー先 FileChannel に転送
            for(long pos=0;pos < srcCh.size();)
                pos += srcCh.transferTo(pos, srcCh.size(), destCh);
            isSuccess = true;

        } catch (FileNotFoundException fe) {
            // Must stay ahead of the IOException clause, since FileNotFoundException is a subclass
            // of it. An unopenable file is logged rather than rethrown, so it shows only as the
            // false return value.
            fe.printStackTrace();

        } catch (IOException ie) {
            // A rethrown IOException leaves the method before the cleanup below runs, so the
            // partly written destination is removed here.
            if (saveFile.exists()) {
                saveFile.delete();
            }
            throw ie;
        } finally {
            // Close failures are swallowed, so they neither replace a rethrown exception nor turn
            // a finished copy into a failure.
            try {
                if (fis != null) fis.close();
                if (fos != null) fos.close();
            } catch (IOException ioe) {
                ioe.printStackTrace();
            }
        }
        // Runs after the streams are closed. If the source could not be opened, this also deletes
        // a destination left by an earlier copy for the same ID.
        if(!isSuccess) {
            if (saveFile.exists()) {
                saveFile.delete();
            }
        }
        LogUtils.d(CLASS_NAME, element[0].getMethodName(), "END");

        return isSuccess;
    }
}
