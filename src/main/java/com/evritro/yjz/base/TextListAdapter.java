/*
 * Base of RecyclerView adapters: a subclass supplies getText for each item, each row uses the
 * platform one-line text layout, and a tap passes the row's position to the listener set through
 * setOnItemClickListener.
 */
package com.evritro.yjz.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.yjz.callback.OnItemClickListener;

import java.util.List;

/**
 * A list that shows one line of text per item of mDatas and reports taps to the listener.
 */
public abstract class TextListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    /**
     * The caller's list is held by reference, so the caller changes it and then calls a notify
     * method to refresh the rows.
     */
    protected final List<T> mDatas;
    private OnItemClickListener mListener;

    public TextListAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    protected abstract CharSequence getText(T item);

    protected void onItemClick(int position) {
        if (mListener != null) {
            mListener.onItemClick(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // simple_list_item_1 has a TextView as its root, which is why onBindViewHolder can cast
        // itemView straight to TextView.
        View view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(getText(mDatas.get(position)));
        // The position is read at tap time, not captured at bind, so a row shifted by later
        // inserts or removals reports where it is now.
        holder.itemView.setOnClickListener(v -> onItemClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
