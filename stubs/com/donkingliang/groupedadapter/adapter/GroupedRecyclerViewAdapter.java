/*
 * Replacement for the grouped RecyclerView adapter library, which no registry here serves: lists
 * groups, each as a header row followed by its children, and reports taps on either.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Lists each group as a header row followed by its child rows, finding a position's group by
 * walking the groups in order. Unlike the library, it has no footer rows, every group always has a
 * header, and the layout methods take no view type.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CHILD = 1;

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition,
                          int childPosition);
    }

    protected Context context;
    private OnHeaderClickListener headerClickListener;
    private OnChildClickListener childClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract int getHeaderLayout();

    public abstract int getChildLayout();

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        headerClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    /**
     * The group of an adapter position and the child within it, -1 for the group's header.
     */
    private int[] locate(int position) {
        for (int group = 0; group < getGroupCount(); group++) {
            int rows = 1 + getChildrenCount(group);
            if (position < rows) {
                return new int[]{group, position - 1};
            }
            position -= rows;
        }
        throw new IndexOutOfBoundsException("no row at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += 1 + getChildrenCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_HEADER : TYPE_CHILD;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? getHeaderLayout() : getChildLayout();
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        int[] place = locate(position);
        final int group = place[0];
        final int child = place[1];
        if (child < 0) {
            onBindHeaderViewHolder(holder, group);
        } else {
            onBindChildViewHolder(holder, group, child);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (child < 0 && headerClickListener != null) {
                    headerClickListener.onHeaderClick(GroupedRecyclerViewAdapter.this, holder, group);
                } else if (child >= 0 && childClickListener != null) {
                    childClickListener.onChildClick(GroupedRecyclerViewAdapter.this, holder, group, child);
                }
            }
        });
    }
}
