/*
 * Stand-in for the AmiVoice client library (com.amivoice.dsr.client), which is not served: the
 * callbacks a speech-recognition operator makes, as AmiOperation implements them.
 */
package com.amivoice.dsr.client;

public interface IOperatorListener {

    void resultCreated();

    void resultUpdated(String value);

    /** The first argument carries the recognised text. */
    void resultAccepted(String text, String startTime, String parseTime, String processId,
                        String conflictText, String results);

    void resultRejected(int reason);

    /** 40 connected, 80 utterance started, 81 utterance ended; 41-51, 70, 4000 failures. */
    void statusChanged(int id, String message);

    void paused();

    void resumed();
}
