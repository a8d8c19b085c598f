package com.ixvano.android.voicetranslation.exceptions;

/**
 * Class Name : CodeThrows <br>
 * Description : Interface of exceptions carrying an error code <br>
 */
public interface CodeThrows {

    /**
     * Interface for acquiring error codes
     * @return error codes。
     */
    int getErrorCode();
}
