/*
 * Static string checks and masking helpers with no shared state. They cover null-aware equality
 * and emptiness, regex tests for digits, mobile numbers and URLs, a Luhn check for card numbers,
 * masking of names and card numbers, and full-width to half-width conversion. isEmpty, isPhone and
 * isUrl trim first, while isNumber and checkBankCard match the raw string.
 */
package com.bradelin.edu.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /** null 或空白都算空 */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    /** 数字等非字符串按其文本判断 */
    public static boolean isNotEmpty(Object s, boolean trim) {
        return s != null && getLength(s.toString(), trim) > 0;
    }

    public static int getLength(String s, boolean trim) {
        if (s == null) return 0;
        return trim ? s.trim().length() : s.length();
    }

    public static boolean isNumber(String s) {
        return s != null && Pattern.matches("\\d+", s);
    }

    public static boolean isPhone(String s) {
        return s != null && Pattern.matches("1\\d{10}", s.trim());
    }

    public static boolean isUrl(String s) {
        return s != null && Pattern.matches("(?i)(https?|ftp)://\\S+", s.trim());
    }

    /** 银行卡号 Luhn 校验 */
    public static boolean checkBankCard(String card) {
        // Only 12 to 19 plain digits reach the loop; spaces, dashes or a null card return false.
        if (card == null || !Pattern.matches("\\d{12,19}", card)) return false;
        int sum = 0;
        for (int i = card.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = card.charAt(i) - '0';
            // n counts up from the rightmost digit, so every second digit from the right is
            // doubled; doubling 7 gives 14, which becomes 5.
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** 隐藏中间部分:长串(卡号)留前后4位,短串(姓名)只留首字 */
    public static String replaceStr(String s) {
        if (isEmpty(s)) return s;
        s = s.trim();
        if (s.length() > 8) {
            // A string longer than eight characters keeps four characters at each end:
            // "6222021234567890" becomes "6222****7890".
            return s.substring(0, 4) + "****" + s.substring(s.length() - 4);
        }
        StringBuilder sb = new StringBuilder(s.substring(0, 1));
        // Math.max gives even a one-character string one star: "A" becomes "A*", and "ABC" becomes
        // "A**".
        for (int i = 1; i < Math.max(s.length(), 2); i++) sb.append('*');
        return sb.toString();
    }

    /** 全角转半角 */
    public static String ToDBC(String input) {
        if (input == null) return null;
        char[] c = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 maps to an ASCII space. Full-width forms U+FF01 to
            // U+FF5E sit 65248 (0xFEE0) above their ASCII counterparts, so full-width "Ａ" (U+FF21)
            // becomes "A".
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }
}
