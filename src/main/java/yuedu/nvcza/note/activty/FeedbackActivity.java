/*
 * Shows a feedback screen whose submit button only displays a thank-you toast and closes the
 * screen; the shown code reads and sends no feedback text. initViews sets the top bar title, makes
 * the back button and the submit button finish the activity, and fills the banner slot through the
 * ad base class. Every view lookup goes through findCachedView, which remembers each id's view
 * after its first findViewById.
 */
package yuedu.nvcza.note.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ViewIds;
import yuedu.nvcza.note.ad.AdBaseActivity;

public final class FeedbackActivity extends AdBaseActivity {
    /**
     * Map from view id to the view found for it. It stays null until the first findCachedView call
     * creates it.
     */
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).setTitle("意见反馈");
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FeedbackActivity.this.finish();
            }
        });
        ((QMUIAlphaImageButton) this.findCachedView(ViewIds.submitButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Toast.makeText(FeedbackActivity.this, "谢谢您的宝贵意见~", Toast.LENGTH_LONG).show();
                FeedbackActivity.this.finish();
            }
        });
        this.showBannerAd((FrameLayout) this.findCachedView(ViewIds.bannerView));
    }

    /**
     * The first call for an id runs findViewById and stores the result, and later calls for that
     * id return the stored view. For example, initViews asks for the top bar twice but searches
     * the view tree only once.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        // A lookup that finds nothing stores null, which fails this check, so a missing view is
        // searched for again on every call.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
