/*
 * Hosts the five main tabs over a pager that can't be swiped, with a banner ad below them.
 * initViews runs initTabs, then initPager, then initAd. The tab segment gets five hand-built tabs
 * first and is then linked to the pager without adapter titles, so tab i selects fragment i. The
 * banner is requested only when AdConfig.adClosed is false.
 */
package yuedu.nvcza.note;

import android.graphics.Typeface;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITab;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.util.ArrayList;
import java.util.List;

import yuedu.nvcza.note.ad.AdBaseActivity;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.ad.AdManager;
import yuedu.nvcza.note.base.BaseFragment;
import yuedu.nvcza.note.fragment.HomeFrament;
import yuedu.nvcza.note.fragment.SettingFragment;
import yuedu.nvcza.note.fragment.Tab2Frament;
import yuedu.nvcza.note.fragment.TjFragment;
import yuedu.nvcza.note.fragment.WenAnFrament;

public class MainActivity extends AdBaseActivity {

    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabSegment;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * The same fragment instances are kept for the activity's lifetime and served by position from
     * FragmentAdapter. Their order must match the tab order set up in initTabs.
     */
    private ArrayList<BaseFragment> fragments;

    private void initPager() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFrament());
        fragments.add(new WenAnFrament());
        fragments.add(new Tab2Frament());
        fragments.add(new TjFragment());
        fragments.add(new SettingFragment());
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Swiping is off, so pages change only through tab taps.
        viewPager.setSwipeable(false);
        // Passing false keeps the tabs built in initTabs instead of rebuilding them from adapter
        // page titles, which FragmentAdapter does not supply.
        tabSegment.setupWithViewPager(viewPager, false);
    }

    private void  initTabs() {

        // One builder is reused for every tab; each tab sets its own icons and title before
        // build(this) builds it.
        QMUITabBuilder tabBuilder = tabSegment.tabBuilder();

        // Shared styling for every tab: bold text, 13sp in both states, and no selected-icon
        // scaling or tinting, so each icon shows exactly as its drawable.
        tabBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        tabBuilder.setSelectedIconScale(1f);
        tabBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 13), QMUIDisplayHelper.sp2px(this, 13));
        tabBuilder.setDynamicChangeIconColor(false);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab1_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab1_sel));
        tabBuilder.setText("首页");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);
        QMUITab tab0 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab2_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab2_sel));
        tabBuilder.setText("小说文案");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab1 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab3_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab3_sel));
        tabBuilder.setText("心得体会");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab2 = tabBuilder.build(this);


        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab4_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab4_sel));
        tabBuilder.setText("小说推荐");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab3 = tabBuilder.build(this);

        tabBuilder.setNormalDrawable(ContextCompat.getDrawable(this,R.mipmap.tab5_nor));
        tabBuilder.setSelectedDrawable(ContextCompat.getDrawable(this,R.mipmap.tab5_sel));
        tabBuilder.setText("我的");
        tabBuilder.setDynamicChangeIconColor(false);
        tabBuilder.skinChangeWithTintColor(false);

        QMUITab tab4 = tabBuilder.build(this);

        tabSegment.addTab(tab0);
        tabSegment.addTab(tab1);
        tabSegment.addTab(tab2);
        tabSegment.addTab(tab3);
        tabSegment.addTab(tab4);
        // Required after addTab so that the five added tabs are laid out and shown.
        tabSegment.notifyDataChanged();
    }

    private void initAd() {
        // With ads closed, neither the AdManager setup nor the banner request happens.
        if (!AdConfig.adClosed) {
            AdManager adManager = AdManager.getInstance();
            // Points the shared AdManager singleton at this activity and clears its showing flag
            // before the banner is requested.
            adManager.setActivity(this);
            adManager.setShowing(false);
            showBannerAd(bannerView);
        }
    }

    /**
     * Serves the fixed fragment list by index. getItem returns the existing instance rather than
     * creating one, so each page keeps the fragment made in initPager.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> pages;

        public FragmentAdapter(FragmentManager fm, List<BaseFragment> pagers) {
            super(fm);
            this.pages = pagers;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Tabs must exist before initPager links the segment to the pager.
        initTabs();
        initPager();
        initAd();

    }
}
