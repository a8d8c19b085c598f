/*
 * Steps a cursor through a char array, forward or back, with peeks at either neighbour, as used to
 * scan phrase titles. Moving past either end throws ArrayIndexOutOfBoundsException unless warnings
 * are suppressed; when they are, the null char comes back and the cursor stays put. subEach runs a
 * callback over a copied tail in a separate sequencer and can then move this cursor to just past
 * where the callback stopped.
 */
package com.ixvano.android.voicetranslation.common.parser;

import java.util.Arrays;

public class CharSequencer {
    /**
     * Callback for subEach; the parser it receives is the sequencer built over the copied tail, so
     * its cursor counts from that tail's start rather than from this array.
     */
    public interface CharEacher {
        /**
         * check current char.
         * @param c
         *      current char.
         * @param parser
         *      current parser.
         * @return
         *      if this returns false, parsing the finish.
         *
         */
        boolean each(char c, CharSequencer parser);
    }

    /**
     * -1 means nothing has been read yet; next() moves before reading, so the first call returns
     * index 0.
     */
    private int cursor = -1;
    private final char[] chars;
    private final int length;
    private boolean suppressWarning;
    private char escape;

    public CharSequencer(char[] chars) {
        this(chars, false, false);
    }

    public CharSequencer(char[] chars, boolean suppressWarning) {
        this(chars, suppressWarning, false);
    }

    /**
     * With copy true, later changes to the caller's array are not seen; otherwise the array is
     * shared.
     */
    public CharSequencer(char[] chars, boolean suppressWarning, boolean copy) {
        this.length = chars.length;
        escape = '\\';
        this.suppressWarning = suppressWarning;
        if (copy) {
            this.chars = Arrays.copyOf(chars, this.length);
        } else {
            this.chars = chars;
        }
    }

    public boolean hasNext() {
        return this.cursor < this.length - 1;
    }

    public boolean hasPrevious() {
        // False at cursor 0 too, so previous() never moves back before the first char.
        return this.cursor > 0;
    }

    public char getNextCharToken() {
        if (!this.checkCanNext()) {
            return Character.MIN_VALUE;
        }
        return this.chars[this.cursor + 1];
    }

    public char getPreviousCharToken() {
        if (!this.checkCanPrevious()) {
            return Character.MIN_VALUE;
        }
        return this.chars[this.cursor - 1];
    }

    /**
     * Before the first next() this reads index 0 without moving, and it throws on an empty array.
     */
    public char get() {
        return this.chars[this.cursor == -1 ? 0 : this.cursor];
    }

    public char next() {
        if (!this.checkCanNext()) {
            return Character.MIN_VALUE;
        }
        ++this.cursor;
        return this.get();
    }

    public char previous() {
        if (!this.checkCanPrevious()) {
            return Character.MIN_VALUE;
        }
        --this.cursor;
        return this.get();
    }

    private boolean checkCanNext() {
        boolean hasNext = this.hasNext();
        if (!suppressWarning && !hasNext) {
            throw new ArrayIndexOutOfBoundsException("has not has next char.");
        }
        return hasNext;
    }

    private boolean checkCanPrevious() {
        boolean hasPrevious = this.hasPrevious();
        if (!suppressWarning && !hasPrevious) {
            throw new ArrayIndexOutOfBoundsException("has not has previous char.");
        }
        return hasPrevious;
    }

    /**
     * The copy starts at the current char, so the callback first sees the char just returned by
     * next(); its parser argument is the new sequencer.
     */
    public void subEach(CharEacher eacher, boolean cursorSync) {
        int start = this.cursor == -1 ? 0 : this.cursor;
        char[] copyRange = Arrays.copyOfRange(chars, start, chars.length);
        CharSequencer parser = new CharSequencer(copyRange);
        while (parser.hasNext() && eacher.each(parser.next(), parser)) {
            //do nothing.
        }
        if (cursorSync) {
            // Example: in "ab_x_c" at cursor 2, the callback stops on the second underscore at
            // copy index 2, giving 2 + 2 + 1 = 5, the 'c'; if the copy runs out, the cursor lands
            // on the array length.
            this.cursor = start + (parser.getCursor() + 1);
        }
    }

    public int getCursor() {
        return this.cursor;
    }

    public boolean isSuppressWarning() {
        return suppressWarning;
    }

    public void setSuppressWarning(boolean suppressWarning) {
        this.suppressWarning = suppressWarning;
    }

    public char getEscape() {
        return escape;
    }

    public void setEscape(char escape) {
        this.escape = escape;
    }

    public boolean previousIsEscape() {
        return hasPrevious() && getPreviousCharToken() == escape;
    }
}
