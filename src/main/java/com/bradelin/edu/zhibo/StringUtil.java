/*
 * Emptiness checks where only null and "" are empty; whitespace counts as content.
 */
package com.bradelin.edu.zhibo;

public class StringUtil {

    //null 或 "" 为空
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
