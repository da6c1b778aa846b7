/*
 * Splits footprint records into valid and invalid groups by their overdue flag, keeping each
 * group's incoming order. Rows are laid out as valid records, then a clear row and the invalid
 * records, and the last two appear only when an invalid record exists. Valid rows report taps to
 * the listener with their current adapter position; the clear row gets the invalid list and the
 * same listener.
 */
package com.norviza.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.holder.BrowseGoodsListClearVH;
import com.norviza.shoppingguide.adapter.holder.BrowseGoodsListFailureVH;
import com.norviza.shoppingguide.adapter.holder.BrowseGoodsListVH;
import com.norviza.shoppingguide.model.db.Foot_Goods_Local;

import java.util.ArrayList;
import java.util.List;

/**
 * 足迹列表:有效的商品在前;有失效商品时,接着是一键清空行和失效的商品
 */
public class RecBrowseGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    private static final int TYPE_VALID = 0;
    private static final int TYPE_CLEAR = 1;
    private static final int TYPE_INVALID = 2;

    private final Activity activity;
    private final ItemClickListener listener;
    private final List<Foot_Goods_Local> valid = new ArrayList<>();
    private final List<Foot_Goods_Local> invalid = new ArrayList<>();

    public RecBrowseGoodsListAdapter(Activity activity, ItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Records with overdue 0 go to invalid and any other value to valid; the previous contents are
     * discarded first.
     */
    public void setData(List<Foot_Goods_Local> records) {
        valid.clear();
        invalid.clear();
        for (Foot_Goods_Local record : records) {
            (record.getOverdue() == 0 ? invalid : valid).add(record);
        }
        notifyDataSetChanged();
    }

    /** 有效商品的记录 */
    public Foot_Goods_Local getItem(int position) {
        // The position must be below the valid count; the clear and invalid rows cannot be reached
        // here.
        return valid.get(position);
    }

    @Override
    public int getItemCount() {
        // Example: 3 valid and 2 invalid give 6 rows (0–2 valid, 3 clear, 4–5 invalid), and an
        // invalid row at position p reads invalid[p − 3 − 1]. With no invalid records there is no
        // clear row, so the count is just 3.
        return valid.size() + (invalid.isEmpty() ? 0 : 1 + invalid.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < valid.size()) {
            return TYPE_VALID;
        }
        return position == valid.size() ? TYPE_CLEAR : TYPE_INVALID;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == TYPE_CLEAR) {
            return new BrowseGoodsListClearVH(inflater.inflate(R.layout.item_browse_clear, parent, false), activity);
        }
        View row = inflater.inflate(R.layout.item_browse_goods, parent, false);
        // Valid and invalid rows share one layout and differ only in the holder bound to it.
        return viewType == TYPE_VALID ? new BrowseGoodsListVH(row, activity) : new BrowseGoodsListFailureVH(row, activity);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BrowseGoodsListVH) {
            ((BrowseGoodsListVH) holder).bindItem(valid.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct after rows move.
                    listener.onItemClick(v, holder.getAdapterPosition());
                }
            });
        } else if (holder instanceof BrowseGoodsListClearVH) {
            ((BrowseGoodsListClearVH) holder).bindClearAction(invalid, listener);
        } else {
            ((BrowseGoodsListFailureVH) holder).bindItem(invalid.get(position - valid.size() - 1));
        }
    }
}
