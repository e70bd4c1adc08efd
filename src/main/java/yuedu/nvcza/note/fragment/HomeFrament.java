/*
 * Home tab: a three-column grid of saved books read from LitePal sits under an image banner, next
 * to shortcut views that open the input or category screens. A tap only records what was chosen (a
 * view in clickedView, a book in selectedBook, a banner in selectedBanner) and then calls
 * triggerPendingAction. The overridden dispatchPendingAction later reads those fields and starts
 * the matching screen. A long press on a book asks for confirmation and deletes its row. An
 * AddBookSuccessEvent delivered by EventBus reloads the grid so it keeps matching the database.
 */
package yuedu.nvcza.note.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.activty.ArticleDetailActivity;
import yuedu.nvcza.note.activty.InputActivity;
import yuedu.nvcza.note.activty.MoreActivity;
import yuedu.nvcza.note.ad.AdFragment;
import yuedu.nvcza.note.adapter.BannerImageAdapter;
import yuedu.nvcza.note.adapter.BookAdapter;
import yuedu.nvcza.note.decoration.GridSpacingItemDecoration;
import yuedu.nvcza.note.entity.AddBookSuccessEvent;
import yuedu.nvcza.note.entity.BannerModel;
import yuedu.nvcza.note.entity.BookModel;
import yuedu.nvcza.note.util.WebEngineInitializer;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.banner)
    Banner mBanner;

    /**
     * Created once in initList with no data; loadBooks replaces its whole list each time it runs.
     */
    private BookAdapter bookAdapter;
    /**
     * The book tapped last; dispatchPendingAction clears it after acting on it.
     */
    private BookModel selectedBook;
    private BannerImageAdapter bannerAdapter;
    /**
     * The banner item tapped last; it is used only when neither a shortcut view nor a book is
     * pending.
     */
    private BannerModel selectedBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * Fills the banner from BannerModel.getHomeBanner. The rectangle indicator is grey (#AFAFAF)
     * for idle pages and red (#FF1818) for the current one. A tap stores the clicked item before
     * triggering the pending action.
     */
    private void initBanner() {
        bannerAdapter = new BannerImageAdapter(BannerModel.getHomeBanner());
        mBanner.setAdapter(bannerAdapter);
        mBanner.setIndicator(new RectangleIndicator(getContext()));
        mBanner.setIndicatorNormalColor(Color.parseColor("#AFAFAF"));
        mBanner.setIndicatorSelectedColor(Color.parseColor("#FF1818"));
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // data is the item the adapter bound at that position, so this cast holds only
                // while BannerImageAdapter is built from BannerModel objects.
                HomeFrament.this.selectedBanner = (BannerModel) data;
                triggerPendingAction();
            }
        });
    }

    /**
     * The decoration's span count of 3 must match the layout manager's three columns, and both
     * spacing values are converted from dp so they scale with screen density.
     */
    private void initList() {
        // Starts with no rows; loadBooks at the end of this method supplies them once the
        // listeners are attached.
        bookAdapter = new BookAdapter(null);
        list.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
        list.addItemDecoration(new GridSpacingItemDecoration(3, QMUIDisplayHelper.dp2px(getContext(), 24),
            QMUIDisplayHelper.dp2px(getContext(), 27)));
        list.setAdapter(bookAdapter);
        bookAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        bookAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                QMUIDialogBuilder<QMUIDialog.MessageDialogBuilder> dialog =
                    new QMUIDialog.MessageDialogBuilder(getActivity()).setTitle("提示:").setMessage("确定要删除吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // position is the one captured at the long press. The row is
                                // removed by its LitePal id, then loadBooks queries again so the
                                // grid drops it.
                                LitePal.delete(BookModel.class,
                                    bookAdapter.getItem(position).getId());
                                loadBooks();
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                dialog.dismiss();
                            }
                        });
                dialog.show();
                // Returning true consumes the long press, so the normal item click does not fire
                // as well.
                return true;
            }
        });
        loadBooks();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedBook = bookAdapter.getItem(position);
        triggerPendingAction();
    }

    /**
     * Reads every BookModel row again, highest id first, and replaces the adapter's list. With
     * zero rows the adapter shows the empty layout instead of cells.
     */
    private void loadBooks() {
        List<BookModel> books = LitePal.order("id desc").find(BookModel.class);
        bookAdapter.setList(books);
        bookAdapter.setEmptyView(R.layout.empty);
    }

    /**
     * The shortcut view last passed to onClick; it takes priority over a selected book or banner.
     */
    private View clickedView;

    @Override
    protected void initViews() {
        topbar.setTitle("首页");
        // Registered here so a book saved in InputActivity reloads the grid through
        // upDate. The pager sets this view up again when it comes back to the page, and the
        // registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initList();
        initBanner();
    }

    /**
     * The work runs in a Runnable posted to topbar. It executes on the UI thread on a later pass
     * of the message queue and reads whatever selection is stored at that moment. The order of
     * checks sets the priority: a shortcut view first, then a book, then a banner. A view id not
     * listed in the switch starts nothing.
     */
    @Override
    protected void dispatchPendingAction() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.input:
                            startActivity(new Intent(getContext(), InputActivity.class));
                            break;
                        case R.id.menu1:
                            // Each menu id opens MoreActivity with its own category label string.
                            MoreActivity.start(HomeFrament.this.getContext(), "完本");
                            break;
                        case R.id.menu2:
                            MoreActivity.start(HomeFrament.this.getContext(), "热更");
                            break;
                        case R.id.menu3:
                            MoreActivity.start(HomeFrament.this.getContext(), "精选");
                            break;
                        case R.id.menu4:
                            MoreActivity.start(HomeFrament.this.getContext(), "畅销");
                            break;
                    }
                } else if (selectedBook != null) {
                    // The book's stored path is handed to WebEngineInitializer.openFileWithX5
                    // instead of an activity in this app.
                    WebEngineInitializer.openFileWithX5(getContext(), selectedBook.getPath());
                } else if (selectedBanner != null) {
                    ArticleDetailActivity.startWithBanner(getContext(), selectedBanner);
                }
                // Reset so a stale view or book does not fire again on the next trigger.
                clickedView = null;
                selectedBook = null;
            }
        });
    }

    /**
     * Receives clicks from input and menu1 to menu4, which HomeFrament_ViewBinding wires up. It
     * only records the view and defers the action.
     */
    @OnClick
    public void onClick(View view) {
        clickedView = view;
        triggerPendingAction();
    }

    /**
     * EventBus calls this on the main thread, where changing the adapter is allowed. Only an event
     * whose isSuccess is true causes a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDate(AddBookSuccessEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                loadBooks();
            }
        }
    }

}
