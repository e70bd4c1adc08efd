/*
 * Drives the home page inside MainActivity with Robolectric to check that each category button
 * starts MoreActivity with that category in the "type" extra. It then builds MoreActivity from the
 * last captured intent and checks its list. Separately, it checks that a category with no saved
 * books shows a toast and finishes. Books are saved through LitePal before any activity is built,
 * and the AdConfig ads flag is switched off first so no ad step runs during the clicks.
 */
package yuedu.nvcza.note.activty;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.Screens;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.entity.BookModel;
import yuedu.nvcza.note.fragment.HomeFrament;

/** Job 2: the home page's category buttons open MoreActivity with that category's books. */
@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    @Test
    public void homeButtonsOpenTheirCategoryNewestFirst() throws Exception {
        AdConfig.adClosed = true;
        new BookModel().setTitle("Old").setType("精选").save();
        new BookModel().setTitle("Other").setType("完本").save();
        new BookModel().setTitle("New").setType("精选").save();
        var main = Robolectric.buildActivity(MainActivity.class).setup();
        View home = Screens.page(main.get(), HomeFrament.class).getView();
        // The buttons are not in id order: menu4 comes before menu3 and pairs index by index with
        // the types array, so menu4 must open "畅销" and menu3 must open "精选".
        int[] buttons = {R.id.menu1, R.id.menu2, R.id.menu4, R.id.menu3};
        String[] types = {"完本", "热更", "畅销", "精选"};
        Intent open = null;
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            open = Screens.next(main.get());
            assertEquals(MoreActivity.class.getName(), open.getComponent().getClassName());
            assertEquals(types[i], open.getStringExtra("type"));
        }
        // After the loop, open holds the last intent, the "精选" one, which matches two of the three
        // saved books; "Other" is "完本" and must not appear.
        main.destroy();

        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, open).setup().get();
        // Old was saved before New, so seeing "New" first shows the list is newest first.
        assertEquals(List.of("New", "Old"), Screens.titles(more.findViewById(R.id.list)));
    }

    @Test
    public void categoryWithoutBooksToastsAndCloses() {
        AdConfig.adClosed = true;
        new BookModel().setTitle("Other").setType("精选").save();
        // Only a "精选" book exists, so the "畅销" category, built here without the home page, has
        // nothing to list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class).putExtra("type", "畅销");
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class, intent).setup().get();
        assertEquals("暂无畅销书籍记录", ShadowToast.getTextOfLatestToast());
        assertTrue(more.isFinishing());
    }
}
