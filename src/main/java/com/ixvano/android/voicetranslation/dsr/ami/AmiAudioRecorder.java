/*
 * Records PCM audio from the microphone with AudioRecord, passes each chunk read to a listener,
 * and can also save the recording as a WAV file. A factory runs setup, which sizes a buffer to
 * about 100 ms of audio and registers a periodic position notification. start begins capture and
 * does the first read on the calling thread; each later notification queues a read on a
 * single-thread executor. Chunks read after start are appended to a cache file in the cache
 * directory when audioFileName is set. stop closes that file under the same monitor lock the reads
 * use, then writes a 44-byte header plus the cached bytes to audioFilePath/audioFileName.
 */
package com.ixvano.android.voicetranslation.dsr.ami;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;

import com.ixvano.android.voicetranslation.common.utils.LogUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AmiAudioRecorder {

    private static final String CLASS_NAME = "AmiAudioRecorder";

    /**
     * Set in setup to the app's external files directory; left unchanged if that lookup throws.
     */
    public String audioFilePath;
    public String audioFileName = null;
    /**
     * Called with every chunk, both the first read in start and each notification read on the
     * executor thread.
     */
    public AmiAudioRecorderListener listener = null;

    protected Context context;
    protected int samplingRate;
    protected int bitRate;
    protected int channels;
    /**
     * Open only between a successful start and stop, and only when audioFileName is non-null;
     * guarded by this object's monitor because the executor thread writes to it.
     */
    protected BufferedOutputStream pcm;
    /**
     * Shared by start and every executor read, so a listener that keeps the array sees it
     * overwritten by the next read.
     */
    protected byte[] buffer;
    protected AudioRecord recorder = null;
    /**
     * One worker thread, so notification reads run one at a time and in the order they were
     * queued.
     */
    protected final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Milliseconds of audio per position notification, used by setup to size the period and the
     * buffer.
     */
    protected final int interval = 100;

    /**
     * Instances come only from the createAudioRecorder factories, which run setup before returning
     * them.
     */
    protected AmiAudioRecorder() {
    }

    public void setListener(AmiAudioRecorderListener listener) {
        this.listener = listener;
    }

    public AudioRecord getRecorder() {
        return recorder;
    }

    public int getSamplingRate() {
        return samplingRate;
    }

    public int getBitRate() {
        return bitRate;
    }

    public int getChannels() {
        return channels;
    }

    /**
     * Uses 16-bit mono samples and the voice-recognition audio source.
     */
    public static AmiAudioRecorder createAudioRecorder(
            final Context context,
            final int samplingRate
    ) {
        int bitRate = 16;
        int channels = 1;
        int audioSource = MediaRecorder.AudioSource.VOICE_RECOGNITION;
        return createAudioRecorder(context, audioSource, samplingRate, bitRate, channels);
    }
    /**
     * Same as the five-argument factory, with the platform's default audio source.
     */
    public static AmiAudioRecorder createAudioRecorder(
            final Context context,
            final int samplingRate,
            final int bitRate,
            final int channels
    ) {
        return createAudioRecorder(context, MediaRecorder.AudioSource.DEFAULT, samplingRate, bitRate, channels);
    }

    public static AmiAudioRecorder createAudioRecorder(
            final Context context,
            final int audioSource,
            final int samplingRate,
            final int bitRate,
            final int channels
    ) {
        LogUtils.d(CLASS_NAME, "createAudioRecorder", "START");
        AmiAudioRecorder instance = new AmiAudioRecorder();
        // setup rethrows its exceptions after freeing the recorder, so a bad format or an
        // uninitialized AudioRecord reaches the caller as an exception.
        if (!instance.setup(context, audioSource, samplingRate, bitRate, channels)) {
            LogUtils.d(CLASS_NAME, "createAudioRecorder", "instance setup failed.");
            return null;
        }
        LogUtils.d(CLASS_NAME, "createAudioRecorder", "END");
        return instance;
    }

    @Override
    protected void finalize() throws Throwable {
        release();
        super.finalize();
    }

    /**
     * Sets recorder to null, so start, stop and isRecording, which dereference it, must not be
     * called afterwards; shutdown lets already queued reads finish but accepts no new ones.
     */
    public void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        buffer = null;
        executor.shutdown();
    }

    public boolean start() {
        LogUtils.d(CLASS_NAME, "start", "START");
        // Returns false at once if capture is already running.
        if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            LogUtils.d(CLASS_NAME, "start", "record start");
            try {
                recorder.startRecording();
                LogUtils.d(CLASS_NAME, "start", "recording start");

                // The first read happens here on the caller's thread; true is returned only when
                // it yields at least one byte.
                int l = recorder.read(buffer, 0, buffer.length);
                if (l > 0) {
                    if (null != listener) {
                        listener.recordingCallback(buffer, l);
                    }
                    LogUtils.d(CLASS_NAME, "start", "listener is " + listener);

                    if (audioFileName != null) {
                        try {
                            // Opening the cache file truncates any earlier tmp.pcm, so the WAV
                            // holds only this session, starting with this first chunk.
                            pcm = new BufferedOutputStream(new FileOutputStream(context.getCacheDir() + "/tmp.pcm"));
                            pcm.write(buffer, 0, l);
                            pcm.flush();
                        } catch (IOException e) {
                            // ignore.
                        }
                    }
                    LogUtils.d(CLASS_NAME, "start", "END");
                    return true;
                }
            } catch (IllegalStateException e) {
                // ignore.
            }
        }
        LogUtils.d(CLASS_NAME, "start", "END");
        return false;
    }

    public boolean stop() {
		LogUtils.d(CLASS_NAME, "stop", "START");
        // Returns false when not recording or when the platform throws IllegalStateException.
        if (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            try {
                recorder.stop();

				// Takes the lock the executor reads use, so no queued read writes to a closed
				// stream; once pcm is null, later reads skip the file.
				synchronized (this) {
					if (null != pcm) {
						try {
							pcm.close();
							pcm = null;
						} catch (IOException e1) {
						}
					}
				}

				// Convert the cached PCM data into a WAV file.
				if (null != audioFileName) {
					File pcmFile;
					pcmFile = new File(context.getCacheDir() + "/tmp.pcm");
					if (!pcmFile.exists()) {
						// With no cache file there is nothing to convert, and stopping still
						// counts as success.
						return true;
					}

					FileInputStream input = null;
					BufferedOutputStream output = null;
					try {
						input = new FileInputStream(pcmFile);
						output = new BufferedOutputStream(new FileOutputStream(audioFilePath + "/" + audioFileName));
						// The data size comes from input.available() before any copying, and the
						// header sizes are derived from it.
						WaveHeader header = new WaveHeader(samplingRate, (short) bitRate, (short) channels, input.available());
						// The header must come first, so the cached PCM bytes follow it directly
						// in 1 KB copies.
						output.write(header.getHeader(), 0, 44);
                        byte[] data = new byte[1024];
                        int len;
                        while ((len = input.read(data)) != -1) {
                            output.write(data, 0, len);
                        }
                        if (!pcmFile.delete()) {
                            // False is returned only when the cache cannot be deleted;
                            // IOExceptions during copying are swallowed and stop still returns
                            // true.
                            return false;
                        }
                    } catch (IOException e) {
                        // ignore.
                    } finally {
						try {
							if (input != null) {
								input.close();
							}
						} catch (IOException e) {
						}
						try {
							if (output != null) {
                                output.close();
                            }
                        } catch (IOException e) {
                        }
                    }
                }

                LogUtils.d(CLASS_NAME, "start", "END");
				return true;
			} catch (IllegalStateException e) {
				// ignore.
			}
		}
        LogUtils.d(CLASS_NAME, "start", "END");
		return false;
    }

    public boolean isRecording() {
        return (recorder.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING);
    }

    /**
     * Reads l bytes as little-endian signed 16-bit samples and keeps the largest positive one, so
     * l is expected to be even and the data 16-bit. For example, bytes 0x34 and 0x12 give 0x1234 =
     * 4660, and an all-negative chunk returns 0.
     */
    public static short getMaxLevel(byte[] b, int l) {
        short maxlevel = 0;
        for (int i = 0; i < l; i += 2) {
            short s = (short) ((b[i + 1] << 8) | (b[i] & 0xff));
            if (maxlevel < s) {
                maxlevel = s;
            }
        }
        return maxlevel;
    }

    /**
     * Computes 20·log10(maxlevel / 600), so 6000 gives 20 and 600 gives 0, while levels below 600
     * come out negative; a zero level returns 0 instead of negative infinity.
     */
    public static double getDB(int maxlevel) {
        double db = 0;
        if (0 != maxlevel) {
            db = Math.log10(maxlevel / 600.0) * 20.0;
        }
        return db;
    }

    protected boolean setup(
            final Context context,
            final int audioSource,
            final int samplingRate,
            final int bitRate,
            final int channels
    ) {
        LogUtils.d(CLASS_NAME, "setup", "START");
        boolean result = false;
        try {
            this.context = context;
            try {
                // getExternalFilesDir can return null, and the resulting NullPointerException is
                // caught here.
                audioFilePath = context.getExternalFilesDir(null).getAbsolutePath();
            } catch (Exception e) {
                // ignore.
            }
            this.samplingRate = samplingRate;
            this.bitRate = bitRate;
            this.channels = channels;
            int format;
            int channel;

            // Maps bits per sample to an AudioFormat encoding; 32 bits uses float samples and is
            // rejected below API 21.
            if (bitRate == 8) {
                format = android.media.AudioFormat.ENCODING_PCM_8BIT;
            } else if (bitRate == 16) {
                format = android.media.AudioFormat.ENCODING_PCM_16BIT;
            } else if (bitRate == 32) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    throw new IllegalArgumentException("bitRate(" + bitRate + ")");
                }
                format = android.media.AudioFormat.ENCODING_PCM_FLOAT;
            } else {
                format = 0;
            }
            // Only mono and stereo are accepted; any other channel count throws.
            if (channels == 1) {
                channel = android.media.AudioFormat.CHANNEL_IN_MONO;
            } else if (channels == 2) {
                channel = android.media.AudioFormat.CHANNEL_IN_STEREO;
            }else {
                throw new IllegalArgumentException("channels(" + channels + ")");
            }
            int minSize = AudioRecord.getMinBufferSize(samplingRate, channel, format);
            int periodSize = samplingRate * interval / 1000; // Size(samples/sec) * interval(msec) / 1000(msec/sec)
            // At 16000 Hz the period is 16000 × 100 / 1000 = 1600 frames, and 16-bit mono gives 2
            // × 1600 × 1 = 3200 bytes.
            int bufferSize = (bitRate / 8) * periodSize * channels; // periodSize(samples) * (bitRate / 8)(bytes/sample) * channels
            if (bufferSize < minSize) {
                // When raised to minSize, the period becomes the whole buffer in frames. For
                // example, minSize 4096 at 16-bit mono gives 2048 frames, so notifications fire
                // once per buffer.
                periodSize = minSize / ((bitRate / 8) * channels);
                bufferSize = minSize;
            }
            // The buffer passed here is also the size of each read, so one notification normally
            // drains about one period.
            recorder = new AudioRecord(audioSource, samplingRate, channel, format, bufferSize);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalArgumentException("AudioRecord.STATE_UNINITIALIZED");
            }

            // The notification callback only queues work, so reading and file writing happen off
            // the thread that delivers AudioRecord callbacks.
            recorder.setRecordPositionUpdateListener(new AudioRecord.OnRecordPositionUpdateListener() {
                @Override
                public void onPeriodicNotification(final AudioRecord recorder) {
                    executor.submit(new Runnable() {
                        @Override
                        public void run() {
                            // Reads a full buffer and may block until enough audio arrives; len
                            // can be zero or a negative error code, and it is passed to the
                            // listener as is.
                            int len = getRecorder().read(buffer, 0, buffer.length);
                            if (null != listener) {
                                listener.recordingCallback(buffer, len);
                            }
                            synchronized (AmiAudioRecorder.this) {
                                if (null != pcm) {
                                    try {
                                        pcm.write(buffer, 0, len);
                                        pcm.flush();
                                    } catch (IOException e1) {
                                        // ignore.
                                    }
                                }
                            }
                        }
                    });
                }
                @Override
                public void onMarkerReached(AudioRecord recorder) {
                    // ignore.
                }
            });
            // Notifications fire every periodSize frames, which is every 100 ms unless the period
            // was raised to the minimum buffer size.
            int ret = recorder.setPositionNotificationPeriod(periodSize);
            if (ret != AudioRecord.SUCCESS) {
                throw new IllegalArgumentException("setPositionNotificationPeriod(" + periodSize + ") = " + ret);
            }
            buffer = new byte[bufferSize];

            result = true;

        } catch (Exception e) {
            throw e;
        } finally {
            // On any failure, the recorder and buffer are released so no half-built AudioRecord
            // stays open.
            if (!result) {
                if (recorder != null) {
                    recorder.release();
                    recorder = null;
                }
                buffer = null;
            }
        }
        LogUtils.d(CLASS_NAME, "setup", "END");
        return result;
    }

    /**
     * A 44-byte RIFF/WAVE header for uncompressed PCM, built from the recorder's format and the
     * byte count of the audio data.
     */
    public class WaveHeader {

        public final RiffHeader riff = new RiffHeader();
        public final FormatChank format = new FormatChank();
        public final DataChank data = new DataChank();

        public WaveHeader(final int samplingRate, final short bitRate, final short channels, final int size) {
            // The 36 covers the header after the RIFF id and size field: 4 ("WAVE") + 24 (fmt
            // chunk) + 8 (data id and size).
            riff.size = 36 + size;
            format.samplePerSec = samplingRate;
            format.bitsPerSample = bitRate;
            format.channels = channels;
            // For 16-bit mono this gives a blockAlign of 2 and, at 16000 Hz, 32000 bytes per
            // second.
            format.blockAlign = (short) (format.bitsPerSample / 8 * format.channels);
            format.avgBytesPerSec = format.samplePerSec * format.blockAlign;
            data.size = size;
        }

        public byte[] getHeader() {
            ByteBuffer buffer;
            // Fields are written in RIFF order and little-endian, filling exactly 4+4+4 +
            // 4+4+2+2+4+4+2+2 + 4+4 = 44 bytes.
            buffer = ByteBuffer.allocate(44);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            buffer.put(riff.type);
            buffer.putInt(riff.size);
            buffer.put(riff.data);
            buffer.put(format.type);
            buffer.putInt(format.size);
            buffer.putShort(format.format);
            buffer.putShort(format.channels);
            buffer.putInt(format.samplePerSec);
            buffer.putInt(format.avgBytesPerSec);
            buffer.putShort(format.blockAlign);
            buffer.putShort(format.bitsPerSample);
            buffer.put(data.type);
            buffer.putInt(data.size);
            return buffer.array();
        }

        public class RiffHeader {
            public final byte[] type = {'R', 'I', 'F', 'F'};
            public int size;
            //sizeは Chunk以下4byteからなるファイルの全サイズ
            public final byte[] data = {'W', 'A', 'V', 'E'};

            public RiffHeader() {
            }
        }

        public class FormatChank {
            public final byte[] type = {'f', 'm', 't', ' '};
            /**
             * Size of the fmt chunk body: two shorts, two ints, two shorts.
             */
            public final int size = 16;
            final short WAVE_FORMAT_PCM = 1;
            public final short format = WAVE_FORMAT_PCM; // PCMの時,1
            public short channels; // モノラルなら1, ステレオなら2
            public int samplePerSec; // サンプリングレート
            public int avgBytesPerSec; // 平均データ速度 { mSamplesPerSec * mChannel * mBitsPerSample / 8}
            public short blockAlign; // ブロックサイズ { mBitsPerSample / 8 * mChannel}
            public short bitsPerSample;

            public FormatChank() {
            }
        }

        public class DataChank {
            public final byte[] type = {'d', 'a', 't', 'a'};
            public int size; // 音データのサイズ
            public byte[] data;

            public DataChank() {
            }
        }
    }


}
