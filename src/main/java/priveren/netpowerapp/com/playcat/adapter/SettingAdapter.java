/*
 * Binds a list of settings rows, each an icon resource and a title, into a RecyclerView and passes
 * taps to one optional listener by adapter position. Every row is inflated from the same layout,
 * and the holder looks up its icon and title views once. Each bind installs a fresh click handler
 * that reads the listener only when the tap happens, so a listener set after binding still
 * receives taps.
 */
package priveren.netpowerapp.com.playcat.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import priveren.netpowerapp.com.playcat.model.SettingItem;

import com.lixiangdong.cattoy.R;

import java.util.List;

/**
 * The rows of the settings screen; a tapped row is reported by its position.
 */
public class SettingAdapter extends RecyclerView.Adapter<SettingAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final List<SettingItem> items;
    /**
     * Optional; while it is null, taps on rows are dropped without effect.
     */
    private OnItemClickListener listener;

    public SettingAdapter(Context context, List<SettingItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_setting, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        SettingItem item = items.get(position);
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The position is read at tap time rather than captured at bind time, so it
                    // stays right if rows have moved since. It can be RecyclerView.NO_POSITION
                    // (-1) for a row that is being removed.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.ivIcon);
            title = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }
}
