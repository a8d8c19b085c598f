package com.ixvano.android.voicetranslation.activity.facing_translation.values;

/**
 * Display mode of the face-to-face translation screen. The id is what is saved under KEY_MODE and
 * handed over in the KEY_MODE intent extra.
 */
public enum Mode {
    MODE_SPEAK(0),
    MODE_TEXT(1),
    MODE_CONTINUOUS(2);

    private final int id;

    Mode(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * The mode of an id; an unknown id gives MODE_SPEAK.
     */
    public static Mode getMode(int id) {
        for (Mode mode : values()) {
            if (mode.id == id) {
                return mode;
            }
        }
        return MODE_SPEAK;
    }
}
