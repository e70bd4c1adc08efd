/*
 * Opens MainActivity under Robolectric, switches the pager to index 1 and, in WenAnFrament's view,
 * taps the four genre buttons in the order 2, 1, 3, 0. After each tap it checks that only the
 * tapped button is selected. It also checks that the list shows, in order, the same five titles
 * DictionaryDbHelper.getWenAnByType returns for that genre. Last it taps the copy control in row 3
 * and checks the clipboard text and the toast.
 */
package yuedu.nvcza.note.fragment;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.Screens;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.entity.WenAnModel;
import yuedu.nvcza.note.util.DictionaryDbHelper;

/** Copywriting tab: each genre button lists its lines from dictionary.db, and 复制 copies a line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class WenAnFramentTest {

    @Test
    public void genresListTheirLinesAndCopyPutsALineOnTheClipboard() {
        AdConfig.adClosed = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        View page = Screens.page(activity, WenAnFrament.class).getView();
        RecyclerView buttons = page.findViewById(R.id.btnList);
        RecyclerView list = page.findViewById(R.id.list);
        String[] genres = {"玄幻", "都市", "冒险", "言情"};
        // The order makes each tap move the selection away from a different button. It ends on
        // index 0, 言情, whose lines the list still shows at the copy step.
        for (int i : new int[]{2, 1, 3, 0}) {
            assertEquals(genres[i], text(buttons, i, R.id.title));
            buttons.findViewHolderForAdapterPosition(i).itemView.performClick();
            ShadowLooper.idleMainLooper();
            for (int j = 0; j < genres.length; j++) {
                assertEquals(j == i, buttons.findViewHolderForAdapterPosition(j).itemView.isSelected());
            }
            List<WenAnModel> expected = DictionaryDbHelper.getWenAnByType(genres[i]);
            // Pins the database's count, so a change in dictionary.db fails here rather than
            // somewhere in the row-by-row loop below.
            assertEquals(5, expected.size());
            assertEquals(5, list.getAdapter().getItemCount());
            for (int j = 0; j < 5; j++) {
                assertEquals(expected.get(j).getTitle(), text(list, j, R.id.title));
            }
        }
        // At this point the list holds the lines of genre 0, the last one tapped.
        list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.copy).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        assertEquals(text(list, 3, R.id.title), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        controller.destroy();
    }

    /**
     * Throws NullPointerException when the row at that position has no view holder, as for a row
     * that is not laid out.
     */
    private static String text(RecyclerView list, int position, int id) {
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
