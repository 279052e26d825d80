/*
 * Thin BigDecimal wrappers. comp uses compareTo, so 2.0 and 2.00 compare as equal.
 */
package com.bradelin.edu.utils;

import java.math.BigDecimal;

/**
 * 金额计算
 */
public class ArithUtil {

    public static BigDecimal add(BigDecimal a, BigDecimal b) {
        return a.add(b);
    }

    /** a>b 返回 1, 相等 0, 小于 -1 */
    public static Integer comp(BigDecimal a, BigDecimal b) {
        return a.compareTo(b);
    }
}
