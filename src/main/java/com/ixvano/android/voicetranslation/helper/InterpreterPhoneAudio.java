package com.ixvano.android.voicetranslation.helper;

/**
 * Class Name : InterpreterPhoneAudio <br>
 * Description : Operate audio classes <br>
 */
public abstract class InterpreterPhoneAudio {
}
