/*
 * Returns a message rather than a boolean. Format, birth date and checksum are checked in that
 * order, and the first failure's message is returned.
 */
package com.bradelin.edu.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 身份证号校验(18位,含校验码)
 */
public class IdCardUtils {

    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK = "10X98765432";

    public static String IDCardValidate(String id) throws ParseException {
        if (id == null || !id.matches("\\d{17}[0-9X]")) {
            return "身份证号码长度应该为18位，前17位应为数字。";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // With strict parsing, impossible dates such as month 13 throw ParseException, which
        // passes to the caller.
        format.setLenient(false);
        Date birth = format.parse(id.substring(6, 14));
        if (birth.after(new Date()) || birth.before(format.parse("19000101"))) {
            return "身份证生日不在有效范围。";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * WEIGHT[i];
        // The weighted sum of the first 17 digits, modulo 11, picks the expected last character.
        // For example, a sum of 189 gives 189 % 11 = 2, which picks 'X'. A lowercase x already
        // fails the pattern check.
        if (CHECK.charAt(sum % 11) != id.charAt(17)) {
            return "身份证无效，不是合法的身份证号码";
        }
        return "该身份证有效！";
    }
}
