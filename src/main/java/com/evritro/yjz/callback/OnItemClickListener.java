/*
 * TextListAdapter calls this with the adapter position of the tapped row.
 */
package com.evritro.yjz.callback;

public interface OnItemClickListener {

    void onItemClick(int position);
}
