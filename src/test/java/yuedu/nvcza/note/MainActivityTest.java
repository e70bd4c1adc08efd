/*
 * Builds the main screen under Robolectric with ads off before each test and destroys it after.
 * One test walks the five tabs, checking that each selects its pager page and shows a resumed
 * fragment; the other clicks the home banner's three articles, checking that each starts
 * ArticleDetailActivity with that article, then opens the last and compares its WebView text with
 * the asset.
 */
package yuedu.nvcza.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.youth.banner.Banner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.jsoup.Jsoup;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import yuedu.nvcza.note.activty.ArticleDetailActivity;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.entity.BannerModel;
import yuedu.nvcza.note.fragment.HomeFrament;
import yuedu.nvcza.note.fragment.SettingFragment;
import yuedu.nvcza.note.fragment.Tab2Frament;
import yuedu.nvcza.note.fragment.TjFragment;
import yuedu.nvcza.note.fragment.WenAnFrament;

/** Main screen: its five tabs and their pages, and the home banner opening its articles. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Set before the activity is built, so banner loads return at once and interstitial
        // requests run their follow-up at once.
        AdConfig.adClosed = true;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    @Test
    public void tabsShowTheirPages() {
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        QMUIViewPager pager = main.findViewById(R.id.pager);
        String[] titles = {"首页", "小说文案", "心得体会", "小说推荐", "我的"};
        Class<?>[] pages = {HomeFrament.class, WenAnFrament.class, Tab2Frament.class, TjFragment.class, SettingFragment.class};
        assertEquals(5, tabs.getTabCount());
        // Back to 心得体会 and 首页 too: their views are set up again then.
        for (int i : new int[] {0, 1, 2, 3, 4, 2, 0}) {
            assertEquals(titles[i], tabs.getTab(i).getText().toString());
            tabs.selectTab(i);
            // Lets the work posted by the tab change run before the pager and page are checked.
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = Screens.page(main, pages[i]);
            // A page counts as shown only when it is the visible menu page, resumed, and its view
            // is on screen.
            assertTrue(page.isMenuVisible() && page.isResumed() && page.getView().isShown());
        }
    }

    @Test
    public void bannerArticlesOpenInTheWebView() throws Exception {
        Banner<?, ?> banner = Screens.page(main, HomeFrament.class).getView().findViewById(R.id.banner);
        RecyclerView items = (RecyclerView) banner.getViewPager2().getChildAt(0);
        List<BannerModel> articles = BannerModel.getHomeBanner();
        assertEquals(3, banner.getRealCount());
        Intent intent = null;
        for (int i = 0; i < 3; i++) {
            // Real items start at adapter position 1 here, so article i is shown by moving to i +
            // 1 without animation.
            banner.setCurrentItem(i + 1, false);
            ShadowLooper.idleMainLooper();
            View item = items.getLayoutManager().findViewByPosition(banner.getCurrentItem());
            assertEquals(articles.get(i).title, ((TextView) item.findViewById(R.id.title)).getText().toString());
            item.performClick();
            ShadowLooper.idleMainLooper();
            // Each click must start a new screen; getNextStartedActivity also takes it off the
            // queue, so each pass sees only its own.
            intent = shadowOf(main).getNextStartedActivity();
            assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(articles.get(i).title, ((BannerModel) intent.getSerializableExtra("bannerModel")).title);
        }
        // The intent kept from the last pass opens the detail screen for the third article.
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // Lets work the detail screen started in the background post back before its views are
        // read.
        Screens.settle();
        BannerModel last = articles.get(2);
        assertEquals(last.title, ((QMUITopBarLayout) detail.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        String shown = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        String asset = new String(main.getAssets().open(last.content).readAllBytes(), StandardCharsets.UTF_8);
        // Compared as text through Jsoup so markup the screen adds around the asset does not
        // matter; last.content names the asset file.
        assertEquals(Jsoup.parse(asset).text(), Jsoup.parse(shown).text());
    }
}
