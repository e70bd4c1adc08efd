/*
 * Opens the notes page of MainActivity through openNotesTab(), which stores the controller in main
 * and the note RecyclerView in list. It must run before row() and shown() are used. Notes are
 * written by building NoteActivity from the intent the page started and pressing its top bar
 * button through save(). notes() reads them back from LitePal in descending id order. The checks
 * cover blank input, new and edited notes, copying, deleting after a prompt, and the weekday
 * names.
 */
package yuedu.nvcza.note.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.Screens;
import yuedu.nvcza.note.activty.NoteActivity;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.entity.DataModel;

/** Notes tab: writing, listing, editing, copying and deleting notes through NoteActivity. */
@RunWith(RobolectricTestRunner.class)
public class Tab2FramentTest {

    /**
     * Set by openNotesTab and destroyed at the end of each test that opens the page.
     */
    private ActivityController<MainActivity> main;
    private RecyclerView list;

    @Test
    public void writeNoteRejectsBlankTextAndListsTheSavedNote() throws Exception {
        View page = openNotesTab();
        // The add button starts NoteActivity with type 0, which writes a new note.
        page.findViewById(R.id.add).performClick();
        Intent intent = Screens.next(main.get());
        assertEquals(NoteActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("type", -1));
        // Empty and whitespace-only text are both refused: the activity stays open and shows a tip
        // dialog, which is dismissed so the next save's dialog is the latest.
        for (String blank : new String[]{"", " \n "}) {
            assertFalse(save(intent, blank).isFinishing());
            Dialog tip = ShadowDialog.getLatestDialog();
            assertTrue(tip.isShowing() && Screens.withText(tip.getWindow().getDecorView(), "请输入内容！") != null);
            tip.dismiss();
        }
        // Neither refused save stored anything.
        assertTrue(notes().isEmpty());
        // Today's text is taken both before and after saving, so the check still holds if the day
        // changes in between.
        String before = today();
        assertTrue(save(intent, "第一章读完了").isFinishing());
        // The date and week fields together must equal today(): the year, a line break, month/day,
        // then the weekday name.
        String date = shown(0, R.id.date) + shown(0, R.id.week);
        assertTrue(date.equals(before) || date.equals(today()));
        assertEquals("第一章读完了", shown(0, R.id.content));
        main.destroy();
    }

    @Test
    public void tappedNoteIsEditedInPlaceCopiedAndDeletedAfterConfirming() throws Exception {
        // Notes are saved in LitePal before the page opens; the later one gets the higher id and
        // so is listed first.
        note("旧笔记");
        DataModel newer = note("要改的笔记");
        openNotesTab();
        row(0).performClick();
        Intent intent = Screens.next(main.get());
        // Tapping a row starts NoteActivity with type 1 plus that note's id and content, so saving
        // updates the row instead of adding one.
        assertEquals(1, intent.getIntExtra("type", -1));
        assertEquals(newer.getId(), intent.getIntExtra("id", -1));
        assertEquals("要改的笔记", intent.getStringExtra("content"));
        save(intent, "改好的笔记");
        // Still two notes after the edit, with the edited one kept at the top.
        assertEquals(2, notes().size());
        assertEquals("改好的笔记", shown(0, R.id.content));
        assertEquals("旧笔记", shown(1, R.id.content));

        row(0).findViewById(R.id.copy).performClick();
        ShadowLooper.idleMainLooper();
        ClipboardManager clipboard = main.get().getSystemService(ClipboardManager.class);
        // The copy button puts the row's text on the clipboard as the first item of the primary
        // clip.
        assertEquals("改好的笔记", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        row(0).performLongClick();
        // A long press alone deletes nothing until "删除" is pressed in the dialog.
        assertEquals(2, notes().size());
        Screens.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, notes().size());
        assertEquals("旧笔记", shown(0, R.id.content));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        main.destroy();
    }

    @Test
    public void weekDayNamesEachDayOfAWeek() {
        String[] names = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        for (int i = 0; i < 7; i++) {
            // Seven consecutive days, which must map to the names in order starting at index 0.
            assertEquals(names[i], NoteActivity.getWeekDay(new GregorianCalendar(2024, Calendar.JUNE, 2 + i).getTime()));
        }
    }

    private View openNotesTab() {
        AdConfig.adClosed = true;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) main.get().findViewById(R.id.pager)).setCurrentItem(2);
        // Pager index 2 holds Tab2Frament; idling lets it attach before its view is read.
        ShadowLooper.idleMainLooper();
        View page = Screens.page(main.get(), Tab2Frament.class).getView();
        list = page.findViewById(R.id.list);
        return page;
    }

    private static NoteActivity save(Intent intent, String text) {
        // Each call builds a new NoteActivity, so one intent can be saved several times; the
        // returned activity lets callers check whether it finished.
        NoteActivity note = Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
        ((EditText) note.findViewById(R.id.content)).setText(text);
        note.findViewById(R.id.topbar_right_btn).performClick();
        ShadowLooper.idleMainLooper();
        return note;
    }

    private static DataModel note(String text) {
        DataModel note = new DataModel();
        note.setContent(text);
        note.save();
        return note;
    }

    private static List<DataModel> notes() {
        return LitePal.order("id desc").find(DataModel.class);
    }

    private static String today() {
        Date now = new Date();
        // Builds the same text the row's date and week fields must show together, so the two can
        // be compared as one string.
        return new SimpleDateFormat("yyyy年\nMM/dd").format(now) + NoteActivity.getWeekDay(now);
    }

    private View row(int position) {
        // Reads the bound holder, so it works only for positions the list has already laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String shown(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }
}
