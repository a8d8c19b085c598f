/*
 * Declares callbacks for an operation's progress: status changes with a code and message,
 * creation, update and acceptance of text results, received results with final and re-tokenize
 * flags, utterance and continuous-unit boundaries, and completion codes for single and continuous
 * runs.
 */
package com.ixvano.android.voicetranslation.dsr.ami;

public interface AmiOperationListener {

    public void statusChanged(final int status, final String message);
    public void resultCreated();
    public void resultUpdated(final String[] texts);
    public void resultAccepted(final String[] texts);
    public void complete(final int result);
    public void resultReceived(final String[] texts, final boolean isFinal, final boolean needTokenizeAgain);
    public void utteranceStarted(final String[] texts);
    public void utteranceEnded(final String[] texts);
    public void continuousUnitStarted();
    public void continuousUnitEnded(final boolean re);
    public void completeContinuous(final int result);
}
