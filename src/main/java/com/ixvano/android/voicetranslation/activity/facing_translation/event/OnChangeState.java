package com.ixvano.android.voicetranslation.activity.facing_translation.event;

/**
 * Posted on every input-state change of the face-to-face screen.
 */
public class OnChangeState {
    private final int inputState;

    public OnChangeState(int inputState) {
        this.inputState = inputState;
    }

    public int getInputState() {
        return inputState;
    }
}
