package com.bradelin.live.util;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * 表情文字处理
 */
public class EmojiUtil {

    /**
     * 表情面板输入的是 Unicode 表情字符,文字本身即可显示,这里只包成 Spannable 供调用方再着色
     *
     * @param name    消息前缀(发送者)
     * @param content 前缀 + 消息
     */
    public static SpannableStringBuilder handlerEmojiText(String name, String content, Context context) {
        return new SpannableStringBuilder(content == null ? "" : content);
    }
}
