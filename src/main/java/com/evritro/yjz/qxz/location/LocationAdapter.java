/*
 * Adapter that lists provinces with their cities inline, expanding and collapsing a province by
 * splicing its city list into mDatas.
 */
package com.evritro.yjz.qxz.location;

import android.content.Context;

import com.evritro.yjz.base.TextListAdapter;
import com.evritro.yjz.entity.been.LocalItem;

import java.util.List;

/**
 * Provinces and, under an opened province, its cities in the same list. A tap on a province with
 * cities opens or closes them; every tap then reaches the listener.
 */
public class LocationAdapter extends TextListAdapter<LocalItem> {

    public LocationAdapter(Context context, List<LocalItem> datas) {
        super(context, datas);
    }

    @Override
    protected CharSequence getText(LocalItem item) {
        // Cities are indented with spaces under their province.
        return item.isProvince() ? item.getName() : "        " + item.getName();
    }

    @Override
    protected void onItemClick(int position) {
        LocalItem item = mDatas.get(position);
        List<LocalItem> subs = item.getSubs();
        if (item.isProvince() && subs != null && !subs.isEmpty()) {
            // Open is judged by identity: a province counts as open when its first sub object
            // follows it. With [A, B] and A holding [a1, a2], tapping A inserts to give [A, a1,
            // a2, B]; tapping A again finds a1 next and removes positions 1 to 2.
            boolean open = position + 1 < mDatas.size() && mDatas.get(position + 1) == subs.get(0);
            if (open) {
                mDatas.subList(position + 1, position + 1 + subs.size()).clear();
                notifyItemRangeRemoved(position + 1, subs.size());
            } else {
                mDatas.addAll(position + 1, subs);
                notifyItemRangeInserted(position + 1, subs.size());
            }
        }
        // Runs after the splice; the tapped position is unchanged because items change only after
        // it.
        super.onItemClick(position);
    }
}
