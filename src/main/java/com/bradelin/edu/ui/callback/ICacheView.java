/*
 * Callbacks that deliver the cache amount as text, after reading and after deleting.
 */
package com.bradelin.edu.ui.callback;

public interface ICacheView {
    void onGetCacheSuccess(String cacheNum);
    void onGetDeleteeCacheSuccess(String cacheNum);
}
