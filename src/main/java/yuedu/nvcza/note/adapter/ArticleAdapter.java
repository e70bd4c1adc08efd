/*
 * Binds a list of WenAnModel entries to rows of the item_wenan layout for a RecyclerView, and
 * shows only each entry's title in the title view.
 */
package yuedu.nvcza.note.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.entity.WenAnModel;

public class ArticleAdapter extends BaseQuickAdapter<WenAnModel, BaseViewHolder> {

    public ArticleAdapter(List<WenAnModel> entries) {
        super(R.layout.item_wenan, entries);
    }

    @Override
    protected void convert(BaseViewHolder helper, WenAnModel item) {
        helper.setText(R.id.title, item.getTitle());
    }
}
