/*
 * Single cancel callback; ProgressSubscriber implements it by unsubscribing.
 */
package com.bradelin.edu.api;

public interface ProgressDialogListener {
    void onCancelProgress();
}
