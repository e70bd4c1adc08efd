/*
 * Shows one article as HTML in a web view, opened with either a BannerModel or a WordModel.
 * initViews picks the source, and loadContent cleans the HTML on a worker thread before handing it
 * to the web view on the main thread. A banner ad is shown while the article loads.
 */
package yuedu.nvcza.note.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ad.AdBaseActivity;
import yuedu.nvcza.note.entity.BannerModel;
import yuedu.nvcza.note.entity.WordModel;
import yuedu.nvcza.note.util.AssetTextReader;
import yuedu.nvcza.note.view.ProgressWebView;

public class ArticleDetailActivity extends AdBaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private WordModel wordModel;
    private BannerModel bannerModel;

    /**
     * For a banner, the string is an asset name read through AssetTextReader; otherwise it is
     * already the HTML. bannerModel must be set before this runs, as initViews does.
     */
    private void loadContent(final String source) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                String content = source;
                Document document = Jsoup.parse(bannerModel!=null?AssetTextReader.readAssetText(content):content);
                Elements imgs = document.getElementsByTag("img");
                // Drops inline styles and forces the width to 100%, so images scale to the width
                // of the view.
                for (Element e : imgs) {
                    e.removeAttr("style");
                    e.attr("width", "100%").attr("height", "auto");
                }
                Elements links = document.getElementsByTag("a");
                // Removing href keeps the link text but stops taps from navigating.
                for (Element link : links) {
                    link.removeAttr("href");
                }
                Elements replies = document.getElementsByClass("reply-read");
                if (replies != null) {
                    replies.remove();
                }
                content = document.html();
                // The literal "举报/反馈" text is stripped wherever it appears in the cleaned HTML.
                if (content.contains("举报/反馈")) {
                    content = content.replace("举报/反馈", "");
                }
                String finalContent = content;
                // Posting to the top bar runs the rest on the main thread, where the loading
                // dialog and the web view must be touched.
                topBar.post(new Runnable() {
                    @Override
                    public void run() {
                        dismissLoadingDialog();
                        webView.loadDataWithBaseURL(null, finalContent, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }



    /**
     * The key "bannerModel" must match the one read in initViews.
     */
    public static void startWithBanner(Context mContext, BannerModel model) {
        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        intent.putExtra("bannerModel", model);
        mContext.startActivity(intent);
    }

    /**
     * The key "model" must match the one read in initViews.
     */
    public static void startWithWord(Context mContext, WordModel model) {
        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        wordModel = (WordModel) getIntent().getSerializableExtra("model");
        String content;
        bannerModel = (BannerModel) getIntent().getSerializableExtra("bannerModel");
        // A banner wins when both extras are present. Callers are expected to come through
        // startWithBanner or startWithWord, so one extra is set.
        if (null!=bannerModel){
            topBar.setTitle(bannerModel.title);
            content = bannerModel.content;
        }else {
            topBar.setTitle(wordModel.getTitle());
            content = wordModel.getContent();
        }
        loadContent(content);
        showBannerAd(bannerView);
    }
}
