package com.ixvano.android.voicetranslation.helper;

import com.ixvano.android.voicetranslation.constant.AudioEventEnum;

/**
 * Class Name : IAudioListener <br>
 * Description : Audio message callback interface <br>
 */
public interface IAudioListener {
    /**
     * eventBack(integer type)
     * @param event [IN] judging event
     * @param param [IN] ERROR_BACK parameters, effectively required
     */
    void eventBack(AudioEventEnum event, int param);
    /**
     * eventBack(String type)
     * @param event [IN] judging event
     * @param param [IN] ERROR_BACK string, effective parameters can be empty
     */
    void eventBack(AudioEventEnum event, String param);
}
