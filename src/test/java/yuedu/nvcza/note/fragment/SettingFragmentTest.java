/*
 * setUp builds MainActivity with ads off and pages its pager to index 4, where the settings rows
 * live; tearDown destroys it. click() taps a row by id and returns the intent that row started.
 * Each started intent is fed into a freshly built activity to check the page it shows.
 * FeedbackActivity thanks the user and finishes on submit, and PrivacyActivity shows a title and
 * loads a bundled HTML asset, both depending on its type.
 */
package yuedu.nvcza.note.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.R;
import yuedu.nvcza.note.activty.FeedbackActivity;
import yuedu.nvcza.note.activty.PrivacyActivity;
import yuedu.nvcza.note.ad.AdConfig;

/** Settings tab: feedback, and the privacy policy, user agreement and purchase terms pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * Kept so tearDown can destroy the activity built in setUp.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        AdConfig.adClosed = true;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        ((QMUIViewPager) main.findViewById(R.id.pager)).setCurrentItem(4);
        // Idling lets the pager settle on the settings page so its rows can be found by id.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private Intent click(int row) {
        main.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        // Returns null if the row started nothing, and the caller's checks then fail on that null.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void feedbackThanksAndCloses() {
        Intent intent = click(R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        feedback.findViewById(R.id.submitButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("谢谢您的宝贵意见~", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyPagesLoadTheirAssets() {
        shows(click(R.id.layoutPrivacy), "隐私政策", "privacy_policy");
        shows(click(R.id.policy), "用户协议", "user_agreement");
        // No settings row is clicked for the purchase terms; PrivacyActivity.start is called
        // directly with type 2.
        PrivacyActivity.start(main, 2);
        shows(shadowOf(main).getNextStartedActivity(), "购买须知", "vip");
    }

    private static void shows(Intent intent, String title, String page) {
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals(title, ((QMUITopBarLayout) privacy.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        WebView web = privacy.findViewById(R.id.webView);
        // The page name picks an HTML file under the asset root; for example, "vip" must load
        // vip.html.
        assertEquals("file:///android_asset/" + page + ".html", shadowOf(web).getLastLoadedUrl());
    }
}
