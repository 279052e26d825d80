/*
 * Callback contract reporting a clicked view, its bound entity and position.
 */
package com.bradelin.edu.views;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {

    void onItemClickListeners(V view, E entity , int position);

}
