package com.ixvano.android.voicetranslation.activity.facing_translation;

import android.media.AudioRecord;

import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.ref.WeakReference;

/**
 * The microphone of the face-to-face tests: Robolectric's AudioRecord reads its samples from here
 * (a voiced sound for a while, silence after), and tick() stands for the recorder's periodic
 * position notification, which the platform would post from its audio thread.
 */
final class FacingMicrophone {

    private AudioRecord recorder;
    private long voicedBytes;
    private long position;
    private final double pitch;
    /** Bytes that one read gives at most: a recorder may give less than the app asks for. */
    int readLimit = Integer.MAX_VALUE;

    FacingMicrophone(double seconds, double pitch) {
        this.voicedBytes = (long) (seconds * 16000) * 2;
        this.pitch = pitch;
        ShadowAudioRecord.setSourceProvider(record -> {
            recorder = record;
            return new ShadowAudioRecord.AudioRecordSource() {
                @Override
                public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                    return read(data, offset, size);
                }
            };
        });
    }

    /** A new utterance of the given length from the current position on. */
    void speak(double seconds) {
        voicedBytes = position + (long) (seconds * 16000) * 2;
    }

    private synchronized int read(byte[] data, int offset, int size) {
        size = Math.min(size, readLimit);
        for (int i = 0; i + 1 < size; i += 2, position += 2) {
            int sample = 0;
            if (position < voicedBytes) {
                long n = position / 2;
                sample = (int) (6000 * Math.sin(n * pitch) * (0.5 + 0.5 * Math.sin(n / 800.0)));
            }
            data[offset + i] = (byte) sample;
            data[offset + i + 1] = (byte) (sample >> 8);
        }
        return size - size % 2;
    }

    /** One periodic notification of the recorder (one buffer read by the app). */
    void tick() {
        if (recorder != null) {
            ReflectionHelpers.callStaticMethod(AudioRecord.class, "postEventFromNative",
                    ClassParameter.from(Object.class, new WeakReference<>(recorder)),
                    ClassParameter.from(int.class, 3),
                    ClassParameter.from(int.class, 0),
                    ClassParameter.from(int.class, 0),
                    ClassParameter.from(Object.class, null));
        }
    }

    static void release() {
        ShadowAudioRecord.clearSource();
    }
}
