/*
 * Saves BookModel rows through LitePal, builds MainActivity, and works the grid of the HomeFrament
 * page. Tapping a book whose file exists goes through a reader chooser dialog and ends in an
 * ACTION_VIEW intent for a content URI of that file. A long press shows a delete confirmation,
 * which answer() resolves. Ads are switched off in each test so clicks reach the book actions
 * directly.
 */
package yuedu.nvcza.note.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.Screens;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.entity.BookModel;

/** Job 3: opening a book of the home grid in the TBS file reader and deleting it by a long press. */
@RunWith(RobolectricTestRunner.class)
public class HomeBooksTest {

    @Test
    public void tapOpensTheBookInTheReaderPicked() throws Exception {
        AdConfig.adClosed = true;
        // The file is created on the simulated external storage so the tap finds a real file to
        // offer to readers.
        File book = new File(Environment.getExternalStorageDirectory(), "a.txt");
        assertTrue(book.createNewFile());
        new BookModel().setTitle("A").setPath(book.getPath()).setType("精选").save();
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        // A reader activity is registered with the package manager and given an ACTION_VIEW filter
        // for text/plain, so the chooser has an app to list for the .txt book.
        ComponentName reader = new ComponentName("com.example.reader", "com.example.reader.Read");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(main.get().getPackageManager()).addActivityIfNotPresent(reader);
        shadowOf(main.get().getPackageManager()).addIntentFilterForActivity(reader, filter);
        Screens.page(main.get(), HomeFrament.class).getView().<RecyclerView>findViewById(R.id.list).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The file reader offers the apps that open the book; pick the reader, this once.
        View chooser = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((View) Screens.withText(chooser, reader.getClassName()).getParent().getParent().getParent()).performClick();
        // The reader's row is clicked by climbing three parents from the label holding its class
        // name; "仅此一次" then confirms the choice for this open only.
        Screens.withText(chooser, "仅此一次").performClick();
        Intent opened = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The data is a content URI from the app's provider naming the file under its external
        // root, not a file URI.
        assertEquals("content://yuedu.nvcza.note.provider/external/a.txt", opened.getData().toString());
        main.destroy();
    }

    @Test
    public void longPressAsksThenDeletesThatBook() {
        AdConfig.adClosed = true;
        new BookModel().setTitle("Old").setType("完本").save();
        new BookModel().setTitle("New").setType("精选").save();
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView grid = Screens.page(main.get(), HomeFrament.class).getView().findViewById(R.id.list);
        // New was saved last and is listed first, so position 1 is Old.
        assertEquals(List.of("New", "Old"), Screens.titles(grid));
        grid.getChildAt(1).performLongClick();
        // Cancelling must leave both books in place.
        answer("取消");
        assertEquals(List.of("New", "Old"), Screens.titles(grid));
        grid.getChildAt(1).performLongClick();
        answer("删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("New"), Screens.titles(grid));
        // The book is gone from the database as well as from the grid.
        assertTrue(LitePal.where("title=?", "Old").find(BookModel.class).isEmpty());
        main.destroy();
    }

    private static void answer(String action) {
        // Idling first lets the long-press handler show its dialog.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks that the dialog is the delete prompt before pressing a button in it.
        assertNotNull(Screens.withText(dialog.getWindow().getDecorView(), "确定要删除吗？"));
        Screens.withText(dialog.getWindow().getDecorView(), action).performClick();
        ShadowLooper.idleMainLooper();
        // Either answer must close the dialog.
        assertFalse(dialog.isShowing());
    }
}
