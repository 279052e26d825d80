package com.bradelin.edu.widget.viewpagercards;

/**
 * 邀请卡片的 Fragment 适配器（邀请页只声明了字段，卡片改由 Banner 展示）
 */
public class CardFragmentPagerAdapter {
}
