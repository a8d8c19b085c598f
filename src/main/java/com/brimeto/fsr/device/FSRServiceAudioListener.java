package com.brimeto.fsr.device;

import com.brimeto.fsr.FSRServiceEnum.AudioRet;
import com.brimeto.fsr.FSRServiceEnum.DDPNoiseSuppressor;
import com.brimeto.fsr.FSRServiceEnum.IOMode;

/**
 * fsr service audio listener.
 */
public abstract class FSRServiceAudioListener {

    /**
     * Open device.
     *
     * @param samplingRate Sampling rate.
     * @param channelCount Channel count.
     * @param mode         IO mode.
     * @return Result.
     */
    abstract public AudioRet openDevice(int samplingRate, int channelCount, IOMode mode);

    /**
     * Close device.
     *
     * @return Result.
     */
    abstract public AudioRet closeDevice();

    /**
     * Start record.
     *
     * @return Result.
     */
    abstract public AudioRet startRecord();

    /**
     * Stop record.
     *
     * @return Result.
     */
    abstract public AudioRet stopRecord();

    /**
     * Get noise suppressor result.
     *
     * @return NoiseSuppressor flag.
     */
    public DDPNoiseSuppressor resultNoiseSuppressor() {
        return DDPNoiseSuppressor.NoiseSuppressorUnknown;
    }

    /**
     * Set use noise suppressor.
     *
     * @param suppressor Use flag.
     */
    public void setNoiseSuppressor(DDPNoiseSuppressor suppressor) {
    }

    /**
     * Get device name.
     *
     * @return Device name.
     */
    public String getDeviceName() {
        return null;
    }

    /**
     * Is use bluetooth device.
     *
     * @return True: Bluetooth device, False: other.
     */
    public boolean isUseBluetoothDevice() {
        return false;
    }

    /**
     * Get audio session id.
     * 0 means unknown id.
     *
     * @return audio session id
     */
    public int getAudioSessionId() {
        return 0;
    }

    /**
     * Send audio data.
     *
     * @param data      Audio data.
     * @param audioProp Audio result.
     */
    protected final void notifyAudioData(byte[] data, AudioRet audioProp) {
        AudioInputProxy.notifyAudioData(data, audioProp, this.hashCode());
    }

    /**
     * Read audio data from local device.
     *
     * @param data Audio data.
     * @param off  Offset value of the audio data.
     * @param len  Length of the audio data.
     * @return Audio data length.
     */
    protected final int readPlayFile(byte[] data, int off, int len) {
        return AudioInputProxy.readPlayFile(data, off, len, this.hashCode());
    }

}
