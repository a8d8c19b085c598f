/*
 * Parses phrase titles that embed placeholders written as _choiceN_ or _txtN_, where N is digits,
 * and builds views and filled-in text from them. getSupportTypeView cuts a title into a
 * SupportBlock; createSupportLayout turns a block into a wrapping FlexboxLayout of one-char
 * TextViews and placeholder views; checkTokens and checkNumberTokens test a map from placeholder
 * tag to user value against the block, and replaceToken writes the filled title. Each overload
 * taking a TextPhrase and a language re-parses the title first.
 */
package com.ixvano.android.voicetranslation.common.parser;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixvano.android.voicetranslation.R;
import com.ixvano.android.voicetranslation.common.utils.Objects;
import com.ixvano.android.voicetranslation.constant.LanguageEnum;
import com.ixvano.android.voicetranslation.database.entity.TextPhrase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SupportPhraseParser {
    /**
     * Replaces each _choiceN_ or _txtN_ in word with to, for example "go _txt1_ now" with to "X"
     * gives "go X now". An underscore opens a pair that runs to the next underscore; a pair that
     * is not a placeholder is copied as is, and its closing underscore cannot open another pair.
     */
    public static String replaceToVariableWord(String word, String to) {
        CharSequencer parser = new CharSequencer(word.toCharArray());
        StringBuilder result = new StringBuilder();
        StringBuilder optionalBuilder = new StringBuilder();
        while (parser.hasNext()) {
            char next = parser.next();
            if (next == '_') {
                String option;
                optionalBuilder.setLength(0);
                parser.subEach(new CharSequencer.CharEacher() {
                    // atOnce lets the opening underscore through and stops on the second one,
                    // after appending it, so the collected text includes both ends; with no second
                    // underscore, the rest of the word is collected.
                    private boolean atOnce = true;
                    @Override
                    public boolean each(char c, CharSequencer parser) {
                        optionalBuilder.append(c);
                        if (c == '_') {
                            if (!atOnce) {
                                return false;
                            }
                            atOnce = false;
                        }
                        return true;
                    }
                }, true);
                option = optionalBuilder.toString();
                if (option.matches("_choice[0-9]+_") || option.matches("_txt[0-9]+_")) {
                    result.append(to);
                } else {
                    result.append(optionalBuilder.toString());
                }
                // subEach left the cursor one past the closing underscore and next() moves before
                // reading, so stepping back one makes the loop resume at the char right after the
                // pair.
                if (parser.hasPrevious()) {
                    parser.previous();
                }
            } else {
                result.append(next);
            }
            optionalBuilder.setLength(0);
        }
        return result.toString();
    }

    private final LayoutInflater layoutInflater;

    public SupportPhraseParser(Context context) {
        this.layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Splits the title for the language into ordered tokens: text runs become TextTokens,
     * placeholder pairs become VariableTokens that are also added to the variable list, and
     * non-placeholder pairs stay as separate text tokens.
     */
    public SupportBlock getSupportTypeView(TextPhrase phrase, LanguageEnum le) {
        String title = phrase.getTitle(le.Index());
        List<Token> tokens = new ArrayList<>();
        List<VariableToken> variableTokens = new ArrayList<>();
        CharSequencer parser = new CharSequencer(title.toCharArray());
        StringBuilder shared = new StringBuilder();
        int cursor, endPos;
        String option;
        while (parser.hasNext()) {
            char next = parser.next();
            if (next == '_') {
                option = shared.toString();
                // Flushes text gathered before this underscore so it keeps its place ahead of the
                // pair.
                if (!TextUtils.isEmpty(option)) {
                    tokens.add(new TextToken(option));
                }
                shared.setLength(0);
                cursor = parser.getCursor();
                parser.subEach(new CharSequencer.CharEacher() {
                    private boolean atOnce = true;

                    @Override
                    public boolean each(char c, CharSequencer parser) {
                        shared.append(c);
                        if (c == '_') {
                            if (!atOnce) {
                                return false;
                            }
                            atOnce = false;
                        }
                        return true;
                    }
                }, true);
                option = shared.toString();
                // This is the exclusive end just past the closing underscore: for "Hi _choice2_!"
                // the pair opens at 3 and closes at copy index 8, so endPos is 3 + 8 + 1 = 12.
                endPos = parser.getCursor();
                if (option.matches("_choice[0-9]+_")) {
                    Matcher matcher = Pattern.compile("[0-9]+").matcher(option);
                    int index = -1;
                    if (matcher.find()) {
                        // The tag already matched the pattern, so find() succeeds and index
                        // becomes N, such as 2 for _choice2_; a digit run beyond int range makes
                        // parseInt throw NumberFormatException.
                        index = Integer.parseInt(matcher.group());
                    }
                    VariableToken variableToken = new VariableToken(option, cursor, endPos, VariableType.CHOICE, index);
                    variableTokens.add(variableToken);
                    tokens.add(variableToken);
                }
                else if (option.matches("_txt[0-9]+_")) {
                    Matcher matcher = Pattern.compile("[0-9]+").matcher(option);
                    int index = -1;
                    if (matcher.find()) {
                        index = Integer.parseInt(matcher.group());
                    }
                    VariableToken variableToken = new VariableToken(option, cursor, endPos, VariableType.TEXT, index);
                    variableTokens.add(variableToken);
                    tokens.add(variableToken);
                } else {
                    // A pair that is not a placeholder, or a lone underscore running to the end,
                    // is kept as text with its underscores included.
                    tokens.add(new TextToken(option));
                }
                if (parser.hasPrevious()) {
                    parser.previous();
                }
                shared.setLength(0);
            } else {
                shared.append(next);
            }
        }
        // Text after the last pair is flushed here; an empty title yields no tokens.
        option = shared.toString();
        if (!TextUtils.isEmpty(option)) {
            tokens.add(new TextToken(option));
        }
        shared.setLength(0);
        return new SupportBlock(phrase, le,
                title, Collections.unmodifiableList(tokens),
                Collections.unmodifiableList(variableTokens));
    }

    public FlexboxLayout createSupportLayout(TextPhrase phrase, LanguageEnum le, View.OnClickListener onClickListener) {
        return createSupportLayout(getSupportTypeView(phrase, le), onClickListener);
    }

    public FlexboxLayout createSupportLayout(
            SupportBlock block
            , View.OnClickListener onClickListener) {
        // The layout is inflated without a parent, so its layout params are set by hand.
        FlexboxLayout layout = (FlexboxLayout) layoutInflater.inflate(R.layout.phrase_variable_line_layout, null, false);
        layout.setLayoutParams(new FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.WRAP_CONTENT));
        for (Token token : block.getTokens()) {
            if (token instanceof TextToken) {
                String tag = token.getTag();
                // Each char gets its own view, so the flexbox can wrap the line between any two
                // chars.
                List<TextView> textViews = toTextView(tag);
                for (TextView textView : textViews) {
                    layout.addView(textView);
                }
            }
            if (token instanceof VariableToken) {
                VariableToken variableToken = (VariableToken) token;
                View variableView = layoutInflater.inflate(R.layout.phrase_variable_button_single_layout, null, false);
                // Using the token as the tag lets a click listener and findViewByTag recover the
                // placeholder; with no listener, the view is made neither focusable nor clickable.
                variableView.setTag(variableToken);
                if (onClickListener == null) {
                    variableView.setFocusable(false);
                    variableView.setClickable(false);
                } else {
                    variableView.setFocusable(true);
                    variableView.setClickable(true);
                    variableView.setOnClickListener(onClickListener);
                }
                layout.addView(variableView);
            }
        }
        return layout;
    }

    public View createChoicePart(FlexboxLayout moveToLayout) {
        // The parent only supplies layout params; the view is not attached, and adding it is left
        // to the caller.
        return layoutInflater.inflate(R.layout.support_phrase_choice_parts, moveToLayout, false);
    }

    public boolean checkNumberTokens(TextPhrase phrase, LanguageEnum le, Map<String, String> replace) {
        return checkNumberTokens(getSupportTypeView(phrase, le), replace);
    }

    public boolean checkNumberTokens(SupportBlock block, Map<String, String> replace) {
        // This only compares counts: a title using _txt1_ twice has two variable tokens, but the
        // map holds that tag once, so the result is false.
        return block.getVariableTokens().size() == replace.size();
    }

    public @CheckResult int checkTokens(TextPhrase phrase, LanguageEnum le, Map<String, String> replace) {
        return checkTokens(getSupportTypeView(phrase, le), replace);
    }

    public @CheckResult int checkTokens(SupportBlock block, Map<String, String> replace) {
        // Checks placeholders in title order and returns the first failure: a missing or empty
        // value gives CHOICE_NOT_FOUND or TEXT_NOT_FOUND by type, and a text value longer than 20
        // chars gives ERR_MAX_LENGTH (21 fails, 20 passes). Each checked tag is removed from this
        // copy, so the copy keeps only the keys the title never uses.
        Map<String, String> removeReplace = new HashMap<>(replace);
        for (Token token : block.getVariableTokens()) {
            VariableToken variableToken = (VariableToken) token;
            if (variableToken.getType() == VariableType.CHOICE) {
                String tag = variableToken.getTag();
                String word = replace.get(tag);
                removeReplace.remove(tag);
                if (TextUtils.isEmpty(word)) {
                    return CheckResult.CHOICE_NOT_FOUND;
                }
            }
            if (variableToken.getType() == VariableType.TEXT) {
                String tag = variableToken.getTag();
                String word = replace.get(tag);
                removeReplace.remove(tag);
                if (TextUtils.isEmpty(word)) {
                    return CheckResult.TEXT_NOT_FOUND;
                }
                if (word.length() > 20) {
                    return CheckResult.ERR_MAX_LENGTH;
                }
            }
        }
        if (removeReplace.isEmpty()) {
            return CheckResult.OK;
        }
        // Leftover keys: a _choice key met first gives CHOICE_NOT_FOUND, and otherwise the result
        // is TEXT_NOT_FOUND, even for keys with neither prefix. HashMap order is unspecified, so
        // when both kinds are left over, either code may come back.
        Set<String> keys = removeReplace.keySet();
        for (String key : keys) {
            if (key.startsWith("_choice")) {
                return CheckResult.CHOICE_NOT_FOUND;
            }
            if (key.startsWith("_txt")) {
                break;
            }
        }
        return CheckResult.TEXT_NOT_FOUND;
    }

    public VariableToken findOver20TextTokens(TextPhrase phrase, LanguageEnum le, Map<String, String> replace) {
        return findOver20TextTokens(getSupportTypeView(phrase, le), replace);
    }

    /**
     * Returns the first text placeholder in title order whose value is longer than 20 chars, or
     * null. A text tag missing from the map makes word null and throws NullPointerException, so
     * every text tag needs a value.
     */
    public VariableToken findOver20TextTokens(SupportBlock block, Map<String, String> replace) {
        for (Token token : block.getVariableTokens()) {
            VariableToken variableToken = (VariableToken) token;
            if (variableToken.getType() == VariableType.TEXT) {
                String tag = variableToken.getTag();
                String word = replace.get(tag);
                if (word.length() > 20) {
                    return variableToken;
                }
            }
        }
        return null;
    }

    /**
     * Searches direct children only and returns the first one whose tag is a Token with an equal
     * tag string; in createSupportLayout only placeholder views get a token tag.
     */
    public View findViewByTag(FlexboxLayout layout, String tag) {
        final int childCount = layout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = layout.getChildAt(i);
            Object childTag = childAt.getTag();
            if (childTag instanceof Token
                    && Objects.equals(tag, ((Token) childTag).getTag())) {
                return childAt;
            }
        }
        return null;
    }

    public String replaceToken(TextPhrase phrase, LanguageEnum le, Map<String, String> replace) {
        return replaceToken(getSupportTypeView(phrase, le), replace);
    }

    /**
     * Rebuilds the title with text tokens as they are and each placeholder replaced by its map
     * value, dropping placeholders with no entry: "Hi _txt1_!" with _txt1_ mapped to "Bob" gives
     * "Hi Bob!".
     */
    public String replaceToken(SupportBlock block, Map<String, String> replace) {
        StringBuilder builder = new StringBuilder();
        String tag;
        for (Token token : block.getTokens()) {
            tag = token.getTag();
            if (token instanceof TextToken) {
                builder.append(tag);
            } else if (token instanceof VariableToken) {
                String word = replace.get(tag);
                if (word != null) {
                    builder.append(word);
                }
            }
        }
        return builder.toString();
    }

    private List<TextView> toTextView(String str) {
        int length = str.length();
        List<TextView> textViews = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            TextView textView = (TextView) layoutInflater.inflate(R.layout.phrase_variable_text_single_layout, null, false);
            textView.setText(str.substring(i, i+1));
            textViews.add(textView);
        }
        return textViews;
    }

    public static String removeVariableTokenWord(String target) {
        // Deletes every placeholder anywhere in target but keeps the spaces around it, so "go
        // _txt1_ now" becomes "go  now" with two spaces.
        return target.replaceAll("_choice[0-9]+_|_txt[0-9]+_", "");
    }
}
