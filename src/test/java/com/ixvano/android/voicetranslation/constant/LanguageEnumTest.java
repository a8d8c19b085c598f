/*
 * Checks that LanguageEnum's lookup methods invert one another for each constant, then spot-checks
 * locales with other regions, old Android language codes and unsupported languages. One loop feeds
 * each constant's own attributes (Index, DisplayIndex, Language, ParamLang, Locale) into the
 * matching static lookup and expects the constant, or its paired attribute, back. The constant's
 * name is passed as the assertion message, so a failure names the language.
 */
package com.ixvano.android.voicetranslation.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Locale;

public class LanguageEnumTest {

    /**
     * For every language the numberings (index = preferences index, display = select index),
     * the request and engine codes and the locale lead back to it.
     */
    @Test
    public void lookupsAgreeForEveryLanguage() {
        // Walking values() means a newly added constant is checked without editing the test.
        for (LanguageEnum e : LanguageEnum.values()) {
            String m = e.name();
            assertEquals(m, e, LanguageEnum.indexToLanguageEnum(e.Index()));
            assertEquals(m, e, LanguageEnum.getLinkLanguage(e.Index()));
            assertEquals(m, e, LanguageEnum.displayIndexToLanguageEnum(e.DisplayIndex()));
            assertEquals(m, e.DisplayIndex(), LanguageEnum.getSelectLanguageIndex(e.Index()));
            assertEquals(m, e.Index(), LanguageEnum.getPreferencesIndex(e.DisplayIndex()));
            assertEquals(m, e.Locale(), LanguageEnum.preferencesIndexToLocale(e.Index()));
            assertEquals(m, e, LanguageEnum.toLanguageEnum(e.Language()));
            assertEquals(m, e, LanguageEnum.langToLanguageEnum(e.Language()));
            assertEquals(m, e.Locale(), LanguageEnum.languageToLocale(e.Language()));
            assertEquals(m, e, LanguageEnum.getLanguage(e.ParamLang()));
            // Uppercasing with Locale.ROOT makes this a case-insensitive match check and avoids
            // locale-dependent case rules such as the Turkish dotless i.
            assertEquals(m, e, LanguageEnum.getLanguageByMatchParamLang(e.ParamLang().toUpperCase(Locale.ROOT)));
            // LANG_MULTI has no locale of its own and sits outside the 0..19 range, so it skips
            // these checks and is pinned separately below.
            if (e != LanguageEnum.LANG_MULTI) {
                assertEquals(m, e, LanguageEnum.getLanguage(e.Locale()));
                assertEquals(m, e, LanguageEnum.localeToLanguageEnum(e.Locale()));
                assertTrue(m, e.matchLocaleCode(e.Locale()));
                // str_language_entry rows 0..19 are the languages, row 20 the announcement.
                assertTrue(m, e.Index() < 20 && e.Index() == e.DisplayIndex());
            }
        }
        // LANG_MULTI has no place in the select list (-1), and its preferences index of 99 lies
        // past every language row.
        assertEquals(-1, LanguageEnum.LANG_MULTI.DisplayIndex());
        assertEquals(99, LanguageEnum.LANG_MULTI.Index());
        // Locales of other regions and Android's old codes; unsupported ones.
        assertEquals(LanguageEnum.LANG_EN, LanguageEnum.getLanguage(new Locale("en", "CA")));
        // "in" is the old Java and Android code for Indonesian, and "fil" must resolve to LANG_TL.
        assertEquals(LanguageEnum.LANG_ID, LanguageEnum.getLanguage(new Locale("in", "ID")));
        assertEquals(LanguageEnum.LANG_TL, LanguageEnum.getLanguage(new Locale("fil", "PH")));
        // The lookups differ on an unsupported language: getLanguage gives null, while
        // localeToLanguageEnum and langToLanguageEnum fall back to English.
        assertNull(LanguageEnum.getLanguage(new Locale("sv", "SE")));
        assertEquals(LanguageEnum.LANG_EN, LanguageEnum.localeToLanguageEnum(new Locale("sv", "SE")));
        assertEquals(LanguageEnum.LANG_EN, LanguageEnum.langToLanguageEnum("sv"));
        // An unknown index gives null, not the English fallback.
        assertNull(LanguageEnum.indexToLanguageEnum(50));
    }
}
