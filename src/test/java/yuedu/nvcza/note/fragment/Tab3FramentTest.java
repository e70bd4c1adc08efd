/*
 * Attaches a Tab3Frament directly on MainActivity's content through openPage() and checks it
 * against the data DictionaryDbHelper reads. shown() finds the WordModel whose title a row shows
 * and checks that its pinyin and description match. A tapped idiom starts ArticleDetailActivity,
 * whose WebView must receive HTML with the bold title and the pinyin. The lookup dialog accepts a
 * single character and starts DictionaryActivity, whose entry is read after Screens.settle(). A
 * last test puts a plain file where the databases directory should be and expects empty results
 * from the helper.
 */
package yuedu.nvcza.note.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import yuedu.nvcza.note.App;
import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.Screens;
import yuedu.nvcza.note.activty.ArticleDetailActivity;
import yuedu.nvcza.note.activty.DictionaryActivity;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.entity.WordModel;
import yuedu.nvcza.note.util.DictionaryDbHelper;

/** Dictionary page: its idioms open their article, and the lookup opens a character's entry. */
@RunWith(RobolectricTestRunner.class)
public class Tab3FramentTest {

    private ActivityController<MainActivity> main;

    @Test
    public void shownIdiomOpensItsArticle() throws Exception {
        RecyclerView list = openPage().findViewById(R.id.list);
        // The page must show exactly two idioms, and the two rows must name different words, so
        // the article check is tied to the second one.
        assertEquals(2, list.getAdapter().getItemCount());
        WordModel first = shown(list.findViewHolderForAdapterPosition(0).itemView);
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        WordModel word = shown(row);
        assertNotEquals(first.getTitle(), word.getTitle());
        row.performClick();
        Intent intent = Screens.next(main.get());
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        ArticleDetailActivity article = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // Settling lets the article page finish loading before its last loaded HTML is read.
        Screens.settle();
        String html = shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<b>" + word.getTitle() + "</b>") && html.contains(word.getPinyin()));
        main.destroy();
    }

    @Test
    public void lookupTakesExactlyOneCharacterAndShowsItsEntryOrNothingFound() throws Exception {
        openPage().findViewById(R.id.tv_input).performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.qmui_dialog_edit_input);
        View ok = Screens.withText(dialog.getWindow().getDecorView(), "确定");
        // Two characters are refused: the dialog stays open and nothing is started.
        input.setText("书本");
        ok.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(main.get()).getNextStartedActivity());
        input.setText("书");
        ok.performClick();
        // A single character closes the dialog at once and starts the entry page.
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(DictionaryActivity.class.getName(), intent.getComponent().getClassName());
        View entry = lookUp(intent);
        assertEquals("书", text(entry, R.id.tv_dictionary1));
        // The entry text must begin with the pinyin, stroke count, traditional form and radical
        // lines, then the numbered meanings.
        assertTrue(text(entry, R.id.tv_dictionary2).startsWith("拼音：shū\n笔画：4\n繁体：書\n部首：乙\n\n1. 成本的著作"));

        // Reusing the intent with a character the dictionary lacks must put "查询不到相关内容" in the
        // title field.
        entry = lookUp(intent.putExtra("word", "龘"));
        assertEquals("查询不到相关内容", text(entry, R.id.tv_dictionary1));
        main.destroy();
    }

    @Test
    public void aDictionaryThatCannotBeCopiedGivesNoWords() throws Exception {
        File databases = new File(App.getContext().getDatabasesPath());
        // Replacing the directory with an empty file leaves the helper no place to put its
        // database.
        databases.delete();
        assertTrue(databases.createNewFile());
        assertTrue(DictionaryDbHelper.getAllWords().isEmpty());
        assertTrue(DictionaryDbHelper.getDictionaryEntries("书").isEmpty());
        // The file is removed again once both lookups have returned empty.
        assertTrue(databases.delete());
    }

    private View openPage() {
        AdConfig.adClosed = true;
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Tab3Frament fragment = new Tab3Frament();
        // commitNow makes the fragment's view exist as soon as the transaction returns.
        main.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();
        return fragment.getView();
    }

    private static View lookUp(Intent intent) throws InterruptedException {
        DictionaryActivity entry = Robolectric.buildActivity(DictionaryActivity.class, intent).setup().get();
        Screens.settle();
        return entry.getWindow().getDecorView();
    }

    private static WordModel shown(View row) {
        for (WordModel word : DictionaryDbHelper.getAllWords()) {
            // A row is matched by title against every stored word; if no word matches, the test
            // fails with that title as the message.
            if (word.getTitle().equals(text(row, R.id.title))) {
                assertEquals(word.getPinyin(), text(row, R.id.pinyin));
                assertEquals(word.getDescribe(), text(row, R.id.describe));
                return word;
            }
        }
        throw new AssertionError(text(row, R.id.title));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
