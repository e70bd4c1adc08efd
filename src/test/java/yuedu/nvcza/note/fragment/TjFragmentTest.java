/*
 * Drives the app's videos page in MainActivity under Robolectric. It switches the pager to index 3
 * and checks that the second row of TjFragment's list shows the name of
 * VideoModel.getVideos().get(1). It taps that row, then builds SimplePlayer from the intent
 * Screens.next returns. Last it checks the player's top bar title, the NiceVideoPlayer's private
 * url field, and that a back press finishes the player.
 */
package yuedu.nvcza.note.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.Screens;
import yuedu.nvcza.note.activty.SimplePlayer;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.entity.VideoModel;

/** Videos tab: a tapped video plays in SimplePlayer under its title, and back closes the player. */
@RunWith(RobolectricTestRunner.class)
public class TjFragmentTest {

    @Test
    public void tappedVideoPlaysWithItsTitleAndUrl() throws Exception {
        // Set before the activity is built, so MainActivity's setup already sees it.
        AdConfig.adClosed = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewPager) main.get().findViewById(R.id.pager)).setCurrentItem(3);
        // Runs the tasks queued on the main looper, so the page change settles before the
        // fragment's view is looked up.
        ShadowLooper.idleMainLooper();
        RecyclerView list = Screens.page(main.get(), TjFragment.class).getView().findViewById(R.id.list);
        VideoModel video = VideoModel.getVideos().get(1);
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // relies on row 1 being on screen.
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(video.name, ((TextView) row.findViewById(R.id.title)).getText().toString());
        row.performClick();
        Intent intent = Screens.next(main.get());
        assertEquals(SimplePlayer.class.getName(), intent.getComponent().getClassName());

        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        assertEquals(video.name, ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTitleView().getText().toString());
        NiceVideoPlayer videoPlayer = player.findViewById(R.id.video_player);
        // The field is private, so it is read through reflection; if NiceVideoPlayer has no field
        // of that name, getDeclaredField throws NoSuchFieldException.
        Field url = NiceVideoPlayer.class.getDeclaredField("url");
        url.setAccessible(true);
        assertEquals(video.rawId, url.get(videoPlayer));
        player.onBackPressed();
        assertTrue(player.isFinishing());
        main.destroy();
    }
}
