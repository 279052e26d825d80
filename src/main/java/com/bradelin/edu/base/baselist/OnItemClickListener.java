/*
 * Callback that CommRecyclerAdapter invokes with the current adapter position of a clicked row.
 */
package com.bradelin.edu.base.baselist;

public interface OnItemClickListener {
    void onItemClick(int postion);
}
