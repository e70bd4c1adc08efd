/*
 * Adds a TestFragment on MainActivity and taps its four buttons in turn; each starts an
 * ACTION_GET_CONTENT pick for a result. The test answers each pick with a crafted result intent
 * and reads the QMUITipDialog that follows. A separate test builds AboutActivity and checks its
 * title and version text, and that the top bar's right button finishes it.
 */
package yuedu.nvcza.note.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.activty.AboutActivity;
import yuedu.nvcza.note.ad.AdConfig;

/** Pages no tab opens: the media-picker test page and the about page. */
@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {

    @Test
    public void buttonsPickTheirMediaAndShowTheResult() {
        AdConfig.adClosed = true;
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TestFragment()).commitNow();
        int[] buttons = {R.id.firstButton, R.id.secondButton, R.id.thirdButton, R.id.fourthButton};
        // The first two buttons both ask for images, but only the last three allow several items
        // at once.
        String[] types = {"image/*", "image/*", "video/*", "audio/*"};
        // A single pick must report the path of the returned URI; multi picks must report a count,
        // two here because the clip holds two items.
        String[] tips = {"/sdcard/a", "选择了2张图片", "选择了2个视频", "选择了2个音频"};
        // Two file URIs in one ClipData make a two-item selection for the multi-pick buttons.
        ClipData two = ClipData.newRawUri("", Uri.parse("file:///sdcard/a"));
        two.addItem(new ClipData.Item(Uri.parse("file:///sdcard/b")));
        for (int i = 0; i < 4; i++) {
            main.findViewById(buttons[i]).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            assertEquals(types[i], pick.intent.getType());
            assertEquals(i > 0, pick.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
            // The first button's result carries its URI as the data with no clip; the others carry
            // only the two-item clip.
            Intent picked = i == 0 ? new Intent().setData(Uri.parse("file:///sdcard/a")) : new Intent();
            picked.setClipData(i == 0 ? null : two);
            // receiveResult hands the result to the activity as the picker's answer to that
            // request.
            shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, picked);
            ShadowLooper.idleMainLooper();
            Dialog tip = ShadowDialog.getLatestDialog();
            ArrayList<View> found = new ArrayList<>();
            // findViewsWithText searches the whole dialog, so the path or count only has to appear
            // in some view of it.
            tip.getWindow().getDecorView().findViewsWithText(found, tips[i], View.FIND_VIEWS_WITH_TEXT);
            assertTrue(tip instanceof QMUITipDialog && tip.isShowing());
            assertFalse(tips[i], found.isEmpty());
        }
        // A cancelled pick with no data must leave the latest dialog unchanged, so no new tip is
        // shown.
        Dialog last = ShadowDialog.getLatestDialog();
        main.findViewById(R.id.firstButton).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        ShadowLooper.idleMainLooper();
        assertSame(last, ShadowDialog.getLatestDialog());
        controller.destroy();
    }

    @Test
    public void aboutShowsVersionAndGoesBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        QMUITopBarLayout topbar = about.findViewById(R.id.topbar);
        assertEquals("关于我们", topbar.getTopBar().getTitle().toString());
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The top bar's right button is expected to close the page.
        topbar.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }
}
