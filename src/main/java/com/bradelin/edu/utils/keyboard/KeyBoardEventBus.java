/*
 * A process-wide singleton that sends keyboard show and hide events to registered callbacks.
 * register ignores a callback already in the list. post calls onKeyBoardShow or onKeyBoardHidden
 * on each callback in registration order.
 */
package com.bradelin.edu.utils.keyboard;

import java.util.ArrayList;
import java.util.List;

/**
 * 软键盘显示/隐藏事件分发
 */
public class KeyBoardEventBus {

    private static final KeyBoardEventBus instance = new KeyBoardEventBus();
    private final List<IkeyBoardCallback> callbacks = new ArrayList<>();

    public static KeyBoardEventBus getDefault() {
        return instance;
    }

    public void register(IkeyBoardCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public void unregister(IkeyBoardCallback callback) {
        callbacks.remove(callback);
    }

    public void post(boolean show) {
        // Iterating over a copy lets a callback register or unregister during dispatch without a
        // ConcurrentModificationException.
        for (IkeyBoardCallback callback : new ArrayList<>(callbacks)) {
            if (show) callback.onKeyBoardShow();
            else callback.onKeyBoardHidden();
        }
    }
}
