/*
 * Tests adding a book with ads off: a full run names it, picks a category and its only text file
 * through CheckFileActivity, saves, and checks the LitePal row and the home grid; a blank title
 * and then a missing file are refused; without all-files access the book button goes to settings
 * and, when refused, a dialog offers it again.
 */
package yuedu.nvcza.note.activty;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.Screens;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.entity.BookModel;
import yuedu.nvcza.note.fragment.HomeFrament;

/** Job 1: adding a book through InputActivity, its file list and the storage permission. */
@RunWith(RobolectricTestRunner.class)
public class InputActivityTest {

    /**
     * Grants or refuses all-files access for this app's uid and package by setting that app op's
     * mode on the shadow AppOpsManager.
     */
    private static void storageAccess(int mode) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void savesThePickedFileInTheChosenCategoryAndHomeShowsIt() throws Exception {
        AdConfig.adClosed = true;
        storageAccess(AppOpsManager.MODE_ALLOWED);
        // mkdirs also makes the middle folder, so the file sits two levels down and the scan still
        // has to find it.
        File book = new File(Environment.getExternalStorageDirectory(), "novels/2024/santi.txt");
        assertTrue(book.getParentFile().mkdirs() && book.createNewFile());
        // MainActivity is built first so its home grid is already on screen and must reflect the
        // save without being rebuilt.
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView grid = Screens.page(main.get(), HomeFrament.class).getView().findViewById(R.id.list);
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.tv_name)).setText("三体");
        // menu3 chooses the category the saved row is later looked up by, 精选.
        input.findViewById(R.id.menu3).performClick();
        // ButterKnife ignores a click until the previous one's posted re-enable has run.
        ShadowLooper.idleMainLooper();
        input.findViewById(R.id.btn_book).performClick();
        ShadowLooper.idleMainLooper();
        // The file list's intent is replayed into a CheckFileActivity built here, as Robolectric
        // only records it.
        Intent pick = shadowOf(input).getNextStartedActivityForResult().intent;
        CheckFileActivity files = Robolectric.buildActivity(CheckFileActivity.class, pick).setup().get();
        Screens.settle();
        RecyclerView list = files.findViewById(R.id.list);
        assertEquals(List.of("santi.txt"), Screens.titles(list));
        list.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        // The picked file's result is fed back to the input screen with the code and intent that
        // CheckFileActivity set.
        shadowOf(input).receiveResult(pick, shadowOf(files).getResultCode(), shadowOf(files).getResultIntent());
        assertEquals("santi.txt", ((TextView) input.findViewById(R.id.tv2)).getText().toString());
        input.findViewById(R.id.topbar_right_btn).performClick();
        ShadowLooper.idleMainLooper();
        // Saving shows a toast with the name and finishes the screen.
        assertEquals("添加三体成功", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing());
        List<BookModel> saved = LitePal.where("type=?", "精选").find(BookModel.class);
        assertEquals(1, saved.size());
        assertEquals(book.getPath(), saved.get(0).getPath());
        // The home grid, built before the save, now lists the new book.
        assertEquals(List.of("三体"), Screens.titles(grid));
        main.destroy();
    }

    @Test
    public void refusesABlankTitleThenAMissingFile() {
        AdConfig.adClosed = true;
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        EditText name = input.findViewById(R.id.tv_name);
        View save = input.findViewById(R.id.topbar_right_btn);
        name.setText("  ");
        save.performClick();
        assertEquals("请输入书名", ShadowToast.getTextOfLatestToast());
        name.setText("三体");
        save.performClick();
        assertEquals("请添加书籍", ShadowToast.getTextOfLatestToast());
        // Neither refusal finishes the screen or writes a row.
        assertFalse(input.isFinishing());
        assertTrue(LitePal.order("id").find(BookModel.class).isEmpty());
    }

    @Test
    public void withoutStorageAccessAsksForItInsteadOfListingFiles() {
        AdConfig.adClosed = true;
        storageAccess(AppOpsManager.MODE_ERRORED);
        InputActivity input = Robolectric.buildActivity(InputActivity.class).setup().get();
        input.findViewById(R.id.btn_book).performClick();
        ShadowLooper.idleMainLooper();
        Intent settings = shadowOf(input).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        // Coming back refused makes the screen ask again in a dialog.
        shadowOf(input).receiveResult(settings, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        ArrayList<View> yes = new ArrayList<>();
        // findViewsWithText matches by substring and ignores case, so the message containing 是 is
        // found first and the button last.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(yes, "是", View.FIND_VIEWS_WITH_TEXT);
        assertEquals("未授予相关权限，功能无法正常使用，是否去授权？", ((TextView) yes.get(0)).getText().toString());
        // Pressing the last match, the yes button, opens the settings screen again.
        yes.get(yes.size() - 1).performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(input).getNextStartedActivity().getAction());
    }
}
