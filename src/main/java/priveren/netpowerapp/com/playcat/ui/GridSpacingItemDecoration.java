/*
 * Adds padding around each cell of a GridLayoutManager grid so that every column ends up the same
 * width and the gaps are equal. Each side gets a share of spacing based on the cell's column. With
 * includeEdge, the outer edges and the top of row 0 also get a full gap; without it, only inner
 * gaps are kept. The parent must use a GridLayoutManager, or the cast throws.
 */
package priveren.netpowerapp.com.playcat.ui;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Column and row come from the grid's spans, so a full-width header shifts neither.
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
        int column = spans.getSpanIndex(position, spanCount);
        int row = spans.getSpanGroupIndex(position, spanCount);

        if (includeEdge) {
            // Example with 2 spans and 5 px: column 0 gets left 5 and right 2, column 1 gets left
            // 3 and right 5, so the outer edges and the middle gap are each 5 px, with integer
            // division splitting the middle gap as 2 plus 3.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (row == 0) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;

        } else {
            // Without edges, 2 spans and 5 px give column 0 left 0 and right 3, and column 1 left
            // 2 and right 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (row > 0) {
                outRect.top = spacing;
            }
        }
    }
}
