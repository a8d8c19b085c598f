package com.brimeto.fsr.device;

import com.brimeto.fsr.log.LoggerIf;
import com.brimeto.fsr.log.impl.LoggerImpl;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Audio output class.<br>
 */
public class AudioOutput {

    /**
     * Constant empty string.
     */
    private static final String KC_STR_EMPTY = "";

    /**
     * Logger object.
     */
    private static LoggerIf logger = new LoggerImpl(AudioOutput.class
            .getSimpleName());

    /**
     * Log level.
     */
    private static int logLevel_ = 0;

    /**
     * Audio gain(%).
     */
    private static long gain = 100;

    /**
     * Audio output offset(msec).
     */
    private static long offsetTime = 0;

    /**
     * Audio output offset(byte).
     */
    private long offsetCount = 0;

    /**
     * Audio output stream.
     */
    transient private OutputStream mOutStream;

    /**
     * Audio output file.
     */
    transient private File mOutFile;

    /**
     * Constructor.
     *
     * @param fileDir  Output file directory.
     * @param filePath Output file name.
     */
    public AudioOutput(String fileDir, String filePath) {

        try {
            logger.setLogLevel(logLevel_);

            // Directory initialize.
            if (fileDir != null && !fileDir.equals(KC_STR_EMPTY)) {
                File dir = new File(fileDir);
                dir.mkdir();
                mOutFile = new File(dir, filePath);
            } else {
                mOutFile = new File(filePath);
            }
            // File initialize.
            mOutFile.createNewFile();

        } catch (FileNotFoundException e) {
            logger.e("SD-writePcmdata file is none!!" + e);

        } catch (IOException e) {
            logger.e("SD-writePcmdata file I/O failed!!" + e);
        }

        logger.i("set output file is=" + mOutFile.getAbsolutePath());
    }

    /**
     * Set log level.
     *
     * @param level
     */
    public static void setLogLevel(int level) {
        logLevel_ = level;
        if (logger != null) {
            logger.setLogLevel(logLevel_);
        }
    }

    /**
     * Open.
     *
     * @param sampleRate Sampling rate.
     * @return true:success, false:failure.
     */
    public boolean open(long sampleRate) {
        offsetCount = sampleRate * offsetTime / 1000 * 2;
        logger.d("Record offsetSize = " + offsetCount + " byte(s)");

        try {
            mOutStream = new BufferedOutputStream(
                    new FileOutputStream(mOutFile));

            logger.i("PCM output file open " + mOutFile.getAbsolutePath());
            return true;

        } catch (FileNotFoundException e) {
            logger.e("PCM output file open failed." + e);

        } catch (SecurityException e) {
            logger.e("PCM output file open failed." + e);
        }
        return false;
    }

    /**
     * Close.
     */
    public void close() {
        if (mOutStream != null) {
            try {
                mOutStream.close();
                mOutStream = null;

                logger.i("PCM output file close " + mOutFile.getAbsolutePath());

            } catch (IOException e) {
                logger.e("PCM output file close failed." + e);
            }
        }
    }

    /**
     * Output the audio data to local device.
     *
     * @param data   Audio data.
     * @param offset Offset of the audio data.
     * @param size   Size of the audio data.
     */
    public void audioWrite(byte[] data, int offset, int size) {
        if (data != null && size > 0 && mOutStream != null) {

            byte[] audioData = modifyAudioData(data, offset, size);

            if (audioData == null) {
                return;
            }

            try {
                mOutStream.write(audioData, 0, audioData.length);

            } catch (IOException e) {
                logger.e("PCM output file write failed." + e);
            }
        }
    }

    /**
     * Modify gain and offset.
     *
     * @param data   Audio data.
     * @param offset Start index.
     * @param length Length of data.
     * @return Modified audio data.
     */
    private byte[] modifyAudioData(byte[] data, int offset, int length) {

        if (offsetCount >= length) {
            // Offset is greater than data size.
            offsetCount -= length;

            logger.d("Record offset remain = " + offsetCount + " byte(s)");

            return null;
        } else if (offsetCount > 0) {
            // Remove offset.
            length -= offsetCount;
            offset += offsetCount;
            offsetCount = 0;

            logger.d("Record offset remain = " + offsetCount + " byte(s)");
        }

        int sampleValue;
        byte[] lines = new byte[length];

        // Copy data.
        for (int i = 0; i < length; i++) {
            lines[i] = data[i + offset];
        }

        // Modify gain.
        for (int i = 0; i < length; i += 2) {
            sampleValue = ((lines[i] << 8) + (lines[i + 1] & 0x00ff)) * (int) gain / 100;
            sampleValue = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sampleValue));

            lines[i] = (byte) ((sampleValue >> 8) & 0x00ff);
            lines[i + 1] = (byte) (sampleValue & 0x00ff);
        }
        return lines;
    }

    /**
     * Set audio data gain and offset.
     *
     * @param g      Gain(%).
     * @param offset Offset(msec).
     */
    public static void setGainOffset(long g, long offset) {
        gain = g;
        offsetTime = offset;
    }
}
