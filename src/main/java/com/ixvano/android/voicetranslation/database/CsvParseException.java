package com.ixvano.android.voicetranslation.database;

/**
 * CsvParseException
 */
public class CsvParseException extends Exception {

    /**
     * Error type for invalid value.
     */
    public static final int ERROR_TYPE_INVALID_VALUE = 1;

    /**
     * Error type for an illegal number of columns.
     */
    public static final int ERROR_TYPE_COLUMN_INDEX = 2;

    /**
     * Error type for primary id of overlap text phrase.
     */
    public static final int ERROR_TYPE_OVERLAP_PRIMARY_ID = 3;

    /**
     * Error type for other phrase.
     */
    public static final int ERROR_TYPE_OTHER = 255;

    private final int errorType;
    private final String targetData;

    @Override
    public String toString() {
        return "CsvParseException(errorType=" + getErrorType() + ", targetData=" + getTargetData() + ")";
    }

    /**
     * Get error type.
     * @return The error type.
     */
    public int getErrorType() {
        return this.errorType;
    }

    /**
     * Get error data.
     * @return The error data.
     */
    public String getTargetData() {
        return this.targetData;
    }

    /**
     * Construct CsvParseException with given param.
     * @param type The error type.
     * @param data The error data.
     */
    public CsvParseException(int type, String[] data) {
        // targetData joins the row values with tabs and drops the trailing tab. For example,
        // {"a","b"} gives "a\tb", an empty array gives "", and a null element appears as "null".
        super();
        errorType = type;
        StringBuilder enableColumn = new StringBuilder();
        for (String s : data) {
            enableColumn.append(s);
            enableColumn.append("\t");
        }
        int index = enableColumn.lastIndexOf("\t");
        if (index >= 0) {
            enableColumn.deleteCharAt(index);
        }
        this.targetData = enableColumn.toString();
    }
}
