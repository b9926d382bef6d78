/*
 * Adapter that turns each apprentice record into one text line for TextListAdapter.
 */
package com.evritro.yjz.qxz.desc;

import android.content.Context;

import com.evritro.yjz.base.TextListAdapter;
import com.evritro.yjz.entity.been.DescInfoItemBeen;

import java.util.List;

/**
 * One apprentice a line: nick, register time and whether it counts as valid.
 */
public class DescInfoRecordAdapter extends TextListAdapter<DescInfoItemBeen> {

    public DescInfoRecordAdapter(Context context, List<DescInfoItemBeen> datas) {
        super(context, datas);
    }

    @Override
    protected CharSequence getText(DescInfoItemBeen item) {
        // Two spaces separate the fields; a valid record ends in 有效, any other in 未激活.
        return item.getNick() + "  " + item.getRegisterTime() + "  " + (item.isValid() ? "有效" : "未激活");
    }
}
