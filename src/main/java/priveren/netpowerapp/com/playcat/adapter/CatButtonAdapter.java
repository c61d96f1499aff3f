/*
 * Adapts the ButtonItem list to rows inflated from item_cat_button, one per item, with the
 * position doubling as the item id.
 */
package priveren.netpowerapp.com.playcat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import priveren.netpowerapp.com.playcat.model.ButtonItem;

import com.lixiangdong.cattoy.R;

import java.util.List;

/**
 * The toy buttons of the main screen; a locked button shows a lock over its icon.
 */
public class CatButtonAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Held by reference, so later changes to the list show up once the adapter is told the data
     * changed.
     */
    private final List<ButtonItem> buttons;

    public CatButtonAdapter(Context context, List<ButtonItem> buttons) {
        this.context = context;
        this.buttons = buttons;
    }

    @Override
    public int getCount() {
        return buttons.size();
    }

    @Override
    public Object getItem(int position) {
        return buttons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; a row is inflated only when none is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cat_button, parent, false);
        }
        ButtonItem item = buttons.get(position);
        ((ImageView) convertView.findViewById(R.id.ivIcon)).setImageResource(item.icon);
        // The icon and the lock are both set on every call because a recycled row still shows the
        // previous item; a lock left VISIBLE would otherwise stick to an unlocked item.
        convertView.findViewById(R.id.ivLock).setVisibility(item.locked ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
