/*
 * Unrelated static helpers; isFastClick is the only one with state, a timestamp shared by every
 * caller.
 */
package com.bradelin.edu.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.util.Random;

public class CommonUtils {

    /**
     * Starts at 0, so the first call always passes. Because it is static, a click on one button
     * also blocks another button within the same second.
     */
    private static long lastClickTime;

    /** 距上次有效点击超过 1 秒才返回 true */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // For example, calls at 5000, 5600 and 6000 ms return true, false, true, because a
        // rejected call does not move the timestamp.
        if (now - lastClickTime >= 1000) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /** 随机串, numberOnly 为 true 时只含数字 */
    public static String createRandom(boolean numberOnly, int length) {
        String chars = numberOnly ? "0123456789" : "0123456789abcdefghijklmnopqrstuvwxyz";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    /** 还原 \\uXXXX 转义,其余原样 */
    public static String decode(String s) {
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 5 < s.length() && s.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(s.substring(i + 2, i + 6), 16));
                    i += 5;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public static boolean isHasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** 已购买时返回 true */
    public static boolean isShowMyQuestion(String attr, String buy) {
        return StringUtils.equals("1", buy);
    }

    /** 将字符串中的","替换为空格 */
    public static String transform(String s) {
        return s == null ? null : s.replace(',', ' ');
    }

    public static Bitmap view2Bitmap(View view) {
        // Width and height are raised to at least 1 because Bitmap.createBitmap rejects zero
        // sizes, so a view not yet laid out gives a blank 1×1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
