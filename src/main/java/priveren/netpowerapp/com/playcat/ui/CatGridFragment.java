/*
 * Shows one CatData as a two-column grouped grid whose header and items open links. newInstance
 * stores the position and the CatData in the fragment's arguments, and onCreate reads them back,
 * so the data survives the fragment being recreated from its arguments. onCreateView builds an
 * ItemAdapter over that data and sends header taps to catData.link and item taps to the matching
 * item's link through LinkOpener.openUrl. It lays the grid out with a GroupedGridLayoutManager and
 * 5 px spacing.
 */
package priveren.netpowerapp.com.playcat.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import priveren.netpowerapp.com.playcat.LinkOpener;
import priveren.netpowerapp.com.playcat.adapter.ItemAdapter;
import priveren.netpowerapp.com.playcat.model.CatData;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager;
import com.lixiangdong.cattoy.R;

public class CatGridFragment extends Fragment {


    private int position;
    private CatData catData;
    RecyclerView recyclerView;

    public static CatGridFragment newInstance(int position, CatData catData) {

        CatGridFragment catGridFragment = new CatGridFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        // CatData must implement Serializable to travel in the Bundle.
        args.putSerializable("list", catData);
        catGridFragment.setArguments(args);
        return catGridFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        catData = (CatData) getArguments().getSerializable("list");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_layout, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);

        final ItemAdapter adapter = new ItemAdapter(getActivity(), catData);

        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
                      @Override
                      public void onChildClick(GroupedRecyclerViewAdapter groupAdapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                          // Only childPosition picks the item, so it indexes catData.items no
                          // matter which group was tapped.
                          LinkOpener.openUrl(getActivity(), catData.items.get(childPosition).link);
                      }
                  }
        );

        adapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
                      @Override
                      public void onHeaderClick(GroupedRecyclerViewAdapter groupAdapter, BaseViewHolder holder, int groupPosition) {
                          LinkOpener.openUrl(getActivity(), catData.link);
                      }
                  }
        );

        recyclerView.setAdapter(adapter);
        //设置布局管理器
        GroupedGridLayoutManager gridLayoutManager = new GroupedGridLayoutManager(getContext(), 2, adapter);

        recyclerView.setLayoutManager(gridLayoutManager);
        // The 2 spans given here must match the layout manager's span count of 2, or the
        // decoration computes columns for a different grid; 5 is the gap in pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,5,true));

        ButterKnife.bind(this, view);

        ViewCompat.setElevation(view, 100);

        return view;
    }

}
