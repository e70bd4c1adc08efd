/*
 * Adds gaps between items in a RecyclerView grid: the horizontal spacing is split across the
 * columns according to each item's position, and every row after the first gets a fixed top gap.
 */
package yuedu.nvcza.note.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private int topSpacing;

    public GridSpacingItemDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int column = itemPosition % spanCount;
        // spread the horizontal spacing evenly over the columns; every row but the first gets top spacing
        outRect.left = column * spacing / spanCount;
        // With spanCount 3 and spacing 30, the columns get left and right offsets of 0 and 20, 10
        // and 10, then 20 and 0, so each inner gap totals 30 and the outer edges get none.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (itemPosition >= spanCount) {
            outRect.top = topSpacing;
        }
    }
}
