/*
 * Holds one phrase title in one language as parsed by SupportPhraseParser: the ordered tokens and,
 * separately, the placeholder tokens among them. The parser's overloads that take a block skip
 * re-parsing the title.
 */
package com.ixvano.android.voicetranslation.common.parser;

import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

import java.util.List;

public class SupportBlock {
    private final TextPhrase phrase;
    private final LanguageEnum languageEnum;
    /**
     * The raw title text the tokens were cut from.
     */
    private final String word;
    private final List<Token> tokens;
    private final List<VariableToken> variableTokens;

    public SupportBlock(TextPhrase phrase, LanguageEnum languageEnum
            , String word, List<Token> tokens, List<VariableToken> variableTokens) {
        this.phrase = phrase;
        this.languageEnum = languageEnum;
        this.word = word;
        this.tokens = tokens;
        this.variableTokens = variableTokens;
    }

    public TextPhrase getPhrase() {
        return phrase;
    }

    public LanguageEnum getLanguageEnum() {
        return languageEnum;
    }

    public String getWord() {
        return word;
    }

    List<Token> getTokens() {
        return tokens;
    }

    List<VariableToken> getVariableTokens() {
        return variableTokens;
    }
}
