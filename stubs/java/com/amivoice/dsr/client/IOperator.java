/*
 * Stand-in for the AmiVoice client library (com.amivoice.dsr.client), which is not served: the
 * operator interface with the members AmiOperation calls and its factory. The engine behind it is
 * SpeechOperator, a plain local recogniser.
 */
package com.amivoice.dsr.client;

public interface IOperator {

    static IOperator createOperator() {
        return new SpeechOperator();
    }

    void setOperatorListener(IOperatorListener listener);

    void setProperty(String name, String value);

    String getProperty(String name);

    void setSegmenterProperties(String properties);

    /** Returns 40 when connected, and reports the same code through statusChanged. */
    int connect(String serviceName);

    void disconnect();

    boolean isConnected();

    boolean isConnecting();

    boolean isActive();

    void release();

    void feedDataResume(int mode, boolean enableSegmenter);

    void feedData(byte[] data, int offset, int size);

    /** Ends feeding; returns the number of utterances detected since feedDataResume. */
    int feedDataPause();

    void executeCommand(String command, boolean wait);
}
