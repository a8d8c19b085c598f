package com.ixvano.android.voicetranslation.activity.language;

/**
 * Posted when a language selector closes. The opened view tells which screen opened it (null for
 * the selectors of the input dialogs).
 */
public class OnCloseLanguageSelectorEvent {
    private final LanguageDataSelector.OpenedView openedView;

    public OnCloseLanguageSelectorEvent(LanguageDataSelector.OpenedView openedView) {
        this.openedView = openedView;
    }

    public LanguageDataSelector.OpenedView getOpenedView() {
        return openedView;
    }
}
