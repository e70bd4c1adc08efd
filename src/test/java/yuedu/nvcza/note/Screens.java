package yuedu.nvcza.note;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the main looper the way the device would while the app's background work (network, file
 * scans, database threads) finishes, and follows the screens the app opens.
 */
public final class Screens {

    private Screens() {
    }

    /** Runs the main looper, its clock included, until the activity starts another screen. */
    public static Intent next(Activity activity) throws InterruptedException {
        // At most 300 rounds, each advancing the looper clock 100 ms and sleeping 50 ms: 30 s of
        // looper time and at least 15 s of wall time before failing.
        for (int i = 0; i < 300; i++) {
            // Advancing the clock lets delayed posts run, not only those already due.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            // Real sleep gives background threads time to finish and post back.
            Thread.sleep(50);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened no screen");
    }

    /** Gives background threads a moment and runs what they posted to the main looper. */
    public static void settle() throws InterruptedException {
        // Ten rounds: about 0.5 s of wall time and 1 s of looper clock.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The page (fragment) of that type the activity holds, once the looper has run. */
    public static Fragment page(FragmentActivity activity, Class<?> type) {
        // Idling first commits pending fragment transactions, so newly added pages are found.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // isInstance also matches subclasses; the first match in the manager's order is
            // returned.
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The view under root that shows exactly this text, or null. */
    public static View withText(View root, String text) {
        // Exact match on the whole text, case included; TextView subclasses such as Button count
        // too. The search is depth-first and stops at the first hit.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        View found = null;
        for (int i = 0; found == null && root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found = withText(((ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /** The titles (R.id.title) of the rows the list shows. */
    public static List<String> titles(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        // Only child rows currently laid out are read; rows scrolled out of view are not listed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title);
            // Rows without an R.id.title view are skipped rather than failing.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
