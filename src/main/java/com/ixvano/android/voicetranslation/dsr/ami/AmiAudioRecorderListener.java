/*
 * Receives each recorded chunk; data holds len bytes.
 */
package com.ixvano.android.voicetranslation.dsr.ami;

public interface AmiAudioRecorderListener {
    public void recordingCallback(final byte[] data, final int len);
}
