/*
 * Shows the dictionary entry for the word passed in the "word" extra. Views come from
 * findCachedViewById, which caches findViewById results by id. initViews queries
 * DictionaryDbHelper off the main thread and posts the first match to bindModel through showModel,
 * or a not-found message if there is none. The banner ad is requested at once, without waiting for
 * the lookup.
 */
package yuedu.nvcza.note.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;
import java.util.List;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ViewIds;
import yuedu.nvcza.note.ad.AdBaseActivity;
import yuedu.nvcza.note.entity.DictionaryModel;
import yuedu.nvcza.note.util.DictionaryDbHelper;

public final class DictionaryActivity extends AdBaseActivity {

    /**
     * Created on the first lookup, and maps each view id to its view.
     */
    private HashMap<Integer, View> viewCache;

    /**
     * Static entry point that the worker thread's posted runnable uses to reach the private
     * bindModel.
     */
    public static final void showModel(DictionaryActivity target, DictionaryModel model) {
        target.bindModel(model);
    }

    /**
     * The word goes into the first text view and a labelled block into the second. For example,
     * pinyin "hǎo", strokes "6", traditional "好", empty radicals and explanation "good" give
     * "拼音：hǎo\n笔画：6\n繁体：好\n\ngood".
     */
    private final void bindModel(DictionaryModel model) {
        if (model != null) {
            TextView wordView = (TextView) this.findCachedViewById(ViewIds.tv_dictionary1);
            wordView.setText(model.getWord());

            TextView detailView = (TextView) this.findCachedViewById(ViewIds.tv_dictionary2);
            // setText resets the block, and the appends below build on it in order.
            detailView.setText("拼音：");
            ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append(model.getPinyin());
            ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append("\n");
            ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append("笔画：");
            ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append(model.getStrokes());
            ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append("\n");
            ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append("繁体：");
            ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append(model.getOldword());
            ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append("\n");
            // The radical line appears only when the value is non-empty.
            if (!TextUtils.isEmpty(model.getRadicals())) {
                ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append("部首：");
                ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append(model.getRadicals());
                ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append("\n");
            }

            ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append("\n");
            ((TextView) this.findCachedViewById(ViewIds.tv_dictionary2)).append(model.getExplanation());
        } else {
            // A null model clears both views.
            TextView wordView = (TextView) this.findCachedViewById(ViewIds.tv_dictionary1);
            wordView.setText("");
            TextView detailView = (TextView) this.findCachedViewById(ViewIds.tv_dictionary2);
            detailView.setText("");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dictionary;
    }

    @Override
    protected void initViews() {

        final String word = this.getIntent().getStringExtra("word");

        ((QMUITopBarLayout) this.findCachedViewById(ViewIds.topbar)).setTitle(word);
        ((QMUITopBarLayout) this.findCachedViewById(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                DictionaryActivity.this.finish();
            }
        });
        (new Thread(new Runnable() {
            @Override
            public final void run() {
                // Runs on the worker thread because it reads the database. Only the first entry is
                // shown when several match.
                final List<DictionaryModel> entries = DictionaryDbHelper.getDictionaryEntries(word);
                if (entries.size() > 0) {
                    DictionaryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            DictionaryActivity.showModel(DictionaryActivity.this, entries.get(0));
                        }
                    });
                } else {
                    DictionaryActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            TextView resultView = (TextView) DictionaryActivity.this.findCachedViewById(ViewIds.tv_dictionary1);
                            // The not-found text replaces the word line, and the detail view stays
                            // as the layout left it.
                            resultView.setText("查询不到相关内容");
                        }
                    });
                }

            }
        })).start();
        // Requested right away, independent of the lookup's outcome.
        this.showBannerAd((FrameLayout) this.findCachedViewById(ViewIds.bannerView));
    }

    /**
     * A null result is also stored, but the next call reads null again and retries findViewById.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(i);

        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }
}
