/*
 * Creates a new SimpleDateFormat on each call, so an invalid pattern throws
 * IllegalArgumentException at the call.
 */
package com.bradelin.edu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HnDateUtils {

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }
}
