/*
 * Builds AboutActivity as a BaseActivity and calls showLoading twice, checking that the second
 * call dismisses the first dialog and shows its own, so only one loading dialog is visible at a
 * time.
 */
package yuedu.nvcza.note.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import yuedu.nvcza.note.activty.AboutActivity;

/** The loading dialog that the file scan and the article screen show. */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @Test
    public void aNewLoadingDialogClosesTheOneStillShowing() {
        BaseActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // An empty message is enough to create and show the first dialog.
        activity.showLoading("");
        Dialog first = ShadowDialog.getLatestDialog();
        activity.showLoading("加载中...");
        assertFalse(first.isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
