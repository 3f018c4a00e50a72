package com.selmedor.xl.dataobj.util;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataaccess.util.tcServerProperties;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads dates written as text: in the system's default date format (the XL.DefaultDateFormat
 * system property) or, failing that, in the JDBC escape forms yyyy-MM-dd HH:mm:ss and
 * yyyy-MM-dd.
 */
public final class tcDateFormatter {

    public static final String DATE_FORMAT_PROPERTY = "XL.DefaultDateFormat";

    /**
     * Longest form first: parse reads only as much text as the pattern needs, so "yyyy-MM-dd"
     * would accept "2020-01-02 10:11:12" and drop the time.
     */
    private static final String[] FALLBACK_FORMATS = { "yyyy-MM-dd HH:mm:ss.S", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd" };

    private tcDateFormatter() {
    }

    public static Date unformat(String psDate, tcDataProvider poDataBase) throws ParseException {
        // Null becomes an empty string, which no pattern parses, so null input ends in
        // ParseException.
        String text = psDate == null ? "" : psDate.trim();
        String format = tcServerProperties.getValue(DATE_FORMAT_PROPERTY, null);
        if (format != null && format.length() > 0) {
            try {
                return parse(format, text);
            } catch (ParseException e) {
                // tried below in the fallback forms
            }
        }
        ParseException last = null;
        for (String f : FALLBACK_FORMATS) {
            try {
                return parse(f, text);
            } catch (ParseException e) {
                last = e;
            }
        }
        // last cannot be null here, since there is at least one fallback form and each failure
        // sets it.
        throw last;
    }

    private static Date parse(String psFormat, String psText) throws ParseException {
        // A new formatter on each call, as SimpleDateFormat keeps parse state and cannot be shared
        // between threads.
        SimpleDateFormat f = new SimpleDateFormat(psFormat);
        // Non-lenient, so a month 13 or day 32 fails instead of rolling over into the next year or
        // month.
        f.setLenient(false);
        return f.parse(psText);
    }
}
