/*
 * A tab that only binds a list and a top bar and sets the bar's title. It loads no data, and its
 * dispatchPendingAction override does nothing, so a triggered pending action has no effect here.
 */
package yuedu.nvcza.note.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("语录");

    }

    @Override
    protected void dispatchPendingAction() {

    }
}
