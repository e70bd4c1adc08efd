/*
 * Creates empty files under Robolectric's external storage, then opens CheckFileActivity once per
 * kind and reads the titles its list shows once background work has settled.
 */
package yuedu.nvcza.note.activty;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.Screens;
import yuedu.nvcza.note.ad.AdConfig;

/** CheckFileActivity's scan: which files under external storage each kind lists. */
@RunWith(RobolectricTestRunner.class)
public class CheckFileActivityTest {

    @Test
    public void listsFilesEndingInTheKindAtAnyDepthAndNothingForUnknownKinds() throws Exception {
        AdConfig.adClosed = true;
        File root = Environment.getExternalStorageDirectory();
        // The names probe the match: a.txt and d1/d2/deep.txt should list, while x.TXT differs in
        // case and x.txt.bak does not end in .txt.
        for (String name : new String[]{"a.txt", "x.TXT", "x.txt.bak", "d1/d2/deep.txt",
                "k.doc", "k.pptx", "k.xls", "k.pdf", "k.all", "k.mp3"}) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }
        // Compared as a set, since the scan's order across folders is not checked.
        assertEquals(Set.of("a.txt", "deep.txt"), new HashSet<>(list("txt")));
        for (String kind : new String[]{"doc", "pptx", "xls", "pdf", "all"}) {
            // Each other kind lists exactly its one file, all included, so k.all is matched like
            // any other ending.
            assertEquals(List.of("k." + kind), list(kind));
        }
        // mp3 lists nothing even though k.mp3 exists.
        assertEquals(List.of(), list("mp3"));
    }

    private static List<String> list(String kind) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckFileActivity.class)
                .putExtra("title", "文本").putExtra("kind", kind).putExtra("type", 3);
        CheckFileActivity activity = Robolectric.buildActivity(CheckFileActivity.class, intent).setup().get();
        Screens.settle();
        return Screens.titles(activity.findViewById(R.id.list));
    }
}
