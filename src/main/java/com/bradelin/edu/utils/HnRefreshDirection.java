/*
 * Carries no data; callers branch on which of the two constants they receive.
 */
package com.bradelin.edu.utils;

/**
 * 刷新方向:下拉(TOP) / 上拉加载(BOTTOM)
 */
public enum HnRefreshDirection {
    TOP, BOTTOM
}
