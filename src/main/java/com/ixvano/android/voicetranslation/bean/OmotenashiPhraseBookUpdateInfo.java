package com.ixvano.android.voicetranslation.bean;

/**
 * Update of the Omotenashi phrasebook screen for the stage: the favourite changes, as for the
 * phrasebook screen.
 */
public class OmotenashiPhraseBookUpdateInfo extends PhraseBookUpdateInfo {

    private static final long serialVersionUID = 1L;
}
