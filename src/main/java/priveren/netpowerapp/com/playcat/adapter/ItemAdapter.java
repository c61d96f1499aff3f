/*
 * Shows one shop category in a grouped RecyclerView as exactly one group: a header row bound from
 * the category's hot and more labels, then one product row per entry of its item list. The grouped
 * adapter base asks for the counts and layouts and then calls the two bind methods. Each child
 * position indexes straight into the category's items, and Picasso fetches each product image
 * asynchronously into that row's image view.
 */
package priveren.netpowerapp.com.playcat.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import priveren.netpowerapp.com.playcat.model.CatData;
import priveren.netpowerapp.com.playcat.model.ProductItem;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.lixiangdong.cattoy.R;
import com.squareup.picasso.Picasso;

/**
 * One shop category as a single group: a header with its labels, then its products.
 */
public class ItemAdapter extends GroupedRecyclerViewAdapter {

    private final CatData catData;

    public ItemAdapter(Context context, CatData catData) {
        super(context);
        this.catData = catData;
    }

    @Override
    public int getGroupCount() {
        // With a single group, groupPosition can only be 0, so the bind methods never read it.
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The category's item list must not be null; an empty list gives a header with no product
        // rows.
        return catData.items.size();
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.item_store_header;
    }

    @Override
    public int getChildLayout() {
        return R.layout.item_product;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        ((TextView) holder.get(R.id.tvHot)).setText(catData.hot);
        ((TextView) holder.get(R.id.tvMore)).setText(catData.more);
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        ProductItem item = catData.items.get(childPosition);
        ((TextView) holder.get(R.id.tvName)).setText(item.name);
        ((TextView) holder.get(R.id.tvPrice)).setText(item.price);
        Picasso.with(context).load(item.image).into((ImageView) holder.get(R.id.ivProduct));
    }
}
