/*
 * Declares the two notifications sent when the soft keyboard is shown or hidden.
 */
package com.bradelin.edu.utils.keyboard;

public interface IkeyBoardCallback {

    void onKeyBoardShow();

    void onKeyBoardHidden();

}
