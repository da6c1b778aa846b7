/*
 * Shows a list as header rows, then goods rows, then an optional footer, and maps each adapter
 * position to one of the three. Headers and the footer are prebuilt holders that the adapter hands
 * back instead of inflating, while goods rows are inflated and bound per position. Tapping a goods
 * row goes through openGoods, which records the goods in the footprint database and opens its
 * link. In a grid, a span lookup keeps headers and the footer full width.
 */
package com.norviza.shoppingguide.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app754448.R;
import com.norviza.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.norviza.shoppingguide.helper.BrowseHelper;
import com.norviza.shoppingguide.model.GoodsNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表适配器:头部条目、商品条目(SnapUpGoodsListLinearVH)、尾部条目。
 * 点击商品记入足迹并打开商品链接
 */
public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each header uses its own index (0, 1, …) as its view type, so goods and footer use negative
     * values that cannot clash with a header index.
     */
    private static final int TYPE_GOODS = -1;
    private static final int TYPE_FOOTER = -2;

    private final Activity activity;
    private final List<RecyclerView.ViewHolder> headers = new ArrayList<>();
    private RecyclerView.ViewHolder footer;
    private List<GoodsNormalBean> goods = new ArrayList<>();

    public GoodsListAdapter(Activity activity) {
        this.activity = activity;
    }

    /** 头部条目,每个只建一次,按加入的顺序显示在商品之前 */
    public void addHeader(RecyclerView.ViewHolder header) {
        headers.add(header);
    }

    public void setFooter(RecyclerView.ViewHolder footer) {
        this.footer = footer;
    }

    public void setGoods(List<GoodsNormalBean> goods) {
        this.goods = goods;
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getGoodsCount() {
        return goods.size();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 goods and a footer give 8 positions: 0–1 headers, 2–6 goods, 7
        // footer.
        return headers.size() + goods.size() + (footer == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return position;
        }
        return position < headers.size() + goods.size() ? TYPE_GOODS : TYPE_FOOTER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GOODS) {
            return new SnapUpGoodsListLinearVH(LayoutInflater.from(activity)
                    .inflate(R.layout.item_recycler_snap_goods, parent, false), activity);
        }
        // A header's type equals its index in headers, so the stored holder is returned as is.
        return viewType == TYPE_FOOTER ? footer : headers.get(viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SnapUpGoodsListLinearVH) {
            // The goods index is the position minus the header count, e.g. position 4 with 2
            // headers binds goods[2].
            final GoodsNormalBean bean = goods.get(position - headers.size());
            ((SnapUpGoodsListLinearVH) holder).bindData(bean, position);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openGoods(activity, bean);
                }
            });
        }
    }

    /** 记入足迹并打开商品链接 */
    public static void openGoods(Activity activity, GoodsNormalBean bean) {
        // A new helper is opened, the row written and the helper closed before leaving for the
        // link, so no footprint database stays open while the viewer runs.
        BrowseHelper browseHelper = new BrowseHelper();
        browseHelper.save(bean);
        browseHelper.close();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getLink())));
    }

    /** 网格列表中头部和尾部占满一行 */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Goods take one span; headers and footer take the full span count, so each
                    // fills a row.
                    return getItemViewType(position) == TYPE_GOODS ? 1 : manager.getSpanCount();
                }
            });
        }
    }
}
