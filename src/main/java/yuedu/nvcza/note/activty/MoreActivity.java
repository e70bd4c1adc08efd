/*
 * Lists the stored BookModel rows whose type column equals the string passed to start, in a
 * two-column grid with higher ids first, and opens a tapped book's path through
 * WebEngineInitializer. The same string is the top bar title and the query filter, so callers must
 * pass the exact stored value. initViews wires the back button, builds the list, then puts a
 * banner ad in its container.
 */
package yuedu.nvcza.note.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ad.AdBaseActivity;
import yuedu.nvcza.note.adapter.BookAdapter;
import yuedu.nvcza.note.decoration.GridSpacingItemDecoration;
import yuedu.nvcza.note.entity.BookModel;
import yuedu.nvcza.note.util.WebEngineInitializer;

public class MoreActivity extends AdBaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private BookAdapter adapter;


    /**
     * The string goes under the "type" key that loadBooks reads back, so both sides must use the
     * same key.
     */
    public static void start(Context context, String type) {
        Intent starter = new Intent(context, MoreActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {

        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        loadBooks();
        showBannerAd(bannerView);
    }

    private void loadBooks() {
        String type = getIntent().getStringExtra("type");
        topbar.setTitle(type);

        List<BookModel> books = LitePal.order("id desc").where("type=?", type).find(BookModel.class);
        // When nothing matches, a toast names the type and finish() is called. finish only
        // schedules closing, so the adapter below is still built with the empty list and its empty
        // view.
        if (books == null || books.size() == 0) {
            Toast.makeText(activity, "暂无" + type + "书籍记录", Toast.LENGTH_SHORT).show();
            finish();
        }

        adapter = new BookAdapter(books);
        adapter.setEmptyView(R.layout.empty);
        list.setLayoutManager(new GridLayoutManager(activity, 2));
        // The span count of 2 matches the grid's two columns. Both spacing values are converted
        // from dp to pixels for this screen's density.
        list.addItemDecoration(new GridSpacingItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 12)));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
    }

    private void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
        // Looks up the book by position in the field adapter, which is the same instance the
        // listener passes as adapter1.
        BookModel book = adapter.getItem(position);
        String path = book.getPath();

        WebEngineInitializer.openFileWithX5(activity, path);
    }

    private void onBackClick(View v) {
        finish();
    }

}
