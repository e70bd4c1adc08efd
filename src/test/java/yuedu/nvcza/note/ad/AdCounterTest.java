/*
 * Resets both ad intervals and counters in AdConfig, which are static and shared across the app,
 * before MainActivity is built. It then taps a home category button and a video row of the
 * TjFragment page through tap(). After every click, tap() checks the counter, the ad request log
 * and the started activity.
 */
package yuedu.nvcza.note.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIViewPager;

import java.util.function.IntSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.Screens;
import yuedu.nvcza.note.activty.MoreActivity;
import yuedu.nvcza.note.activty.SimplePlayer;
import yuedu.nvcza.note.fragment.TjFragment;

/** Ad counters: interstitials every interval-th action on each counter, the action running every time. */
@RunWith(RobolectricTestRunner.class)
public class AdCounterTest {

    private MainActivity main;

    /** Taps with ads open, then closed; an ad is asked for (广告TAG logs its failure) when the count starts over. */
    private void tap(View view, Class<?> opens, IntSupplier count, int interval) {
        // Runs four full intervals: the first two with ads open, the last two with adClosed set;
        // for example, interval 2 gives taps 1 to 4 open and 5 to 8 closed.
        for (int tap = 1; tap <= 4 * interval; tap++) {
            AdConfig.adClosed = tap > 2 * interval;
            ShadowLog.clear();
            view.performClick();
            ShadowLooper.idleMainLooper();
            boolean counting = !AdConfig.adClosed;
            // While counting, the counter wraps at the interval, so interval 3 reads 1, 2, 0, 1,
            // 2, 0; with ads closed it must stay 0.
            assertEquals(counting ? tap % interval : 0, count.getAsInt());
            // The log is cleared before each click, so one 广告TAG entry appears only on a tap where
            // the count wraps to zero.
            assertEquals(counting && tap % interval == 0 ? 1 : 0, ShadowLog.getLogsForTag("广告TAG").size());
            // The action itself runs on every tap, whether or not an ad was asked for.
            assertEquals(opens.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void countersStartOverAtTheirIntervals() {
        AdConfig.adClosed = false;
        AdConfig.firstAdInterval = 3;
        AdConfig.secondAdInterval = 2;
        AdConfig.firstAdCount = 0;
        AdConfig.secondAdCount = 0;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The category button advances the second counter, with interval 2.
        tap(main.findViewById(R.id.menu1), MoreActivity.class, () -> AdConfig.secondAdCount, 2);
        ((QMUIViewPager) main.findViewById(R.id.pager)).setCurrentItem(3);
        // Page index 3 holds TjFragment; idling lets the pager lay out its rows before the first
        // child is read.
        ShadowLooper.idleMainLooper();
        View video = ((RecyclerView) Screens.page(main, TjFragment.class).getView().findViewById(R.id.list)).getChildAt(0);
        // The video row advances the first counter, with interval 3.
        tap(video, SimplePlayer.class, () -> AdConfig.firstAdCount, 3);
        controller.destroy();
    }
}
