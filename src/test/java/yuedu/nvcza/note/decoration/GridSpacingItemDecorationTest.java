/*
 * Calls GridSpacingItemDecoration.getItemOffsets directly for six positions, using a RecyclerView
 * subclass that reads each position from the view's tag. This way no adapter or layout pass is
 * needed.
 */
package yuedu.nvcza.note.decoration;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** GridSpacingItemDecoration: the column gaps of a three-column grid and the top gap of later rows. */
@RunWith(RobolectricTestRunner.class)
public class GridSpacingItemDecorationTest {

    @Test
    public void splitsTheSpacingOverColumnsAndSpacesRowsAfterTheFirst() {
        Context context = RuntimeEnvironment.getApplication();
        View item = new View(context);
        RecyclerView parent = new RecyclerView(context) {
            @Override
            public int getChildAdapterPosition(View child) {
                // The tag holds the Integer position the loop below sets before each call.
                return (int) child.getTag();
            }
        };
        // The expected values make 30 the total gap between neighbouring columns (20 + 10 each
        // time) and 24 the top gap from the second row on. Column 0 gets left 0 and right 20,
        // column 1 gets 10 and 10, column 2 gets 20 and 0, while the first row keeps top 0.
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(3, 24, 30);
        // {left, right, top} for positions 0 to 5
        int[][] expected = {{0, 20, 0}, {10, 10, 0}, {20, 0, 0}, {0, 20, 24}, {10, 10, 24}, {20, 0, 24}};
        for (int position = 0; position < expected.length; position++) {
            item.setTag(position);
            Rect offsets = new Rect();
            decoration.getItemOffsets(offsets, item, parent, new RecyclerView.State());
            assertArrayEquals("position " + position, expected[position],
                    new int[]{offsets.left, offsets.right, offsets.top});
        }
    }
}
