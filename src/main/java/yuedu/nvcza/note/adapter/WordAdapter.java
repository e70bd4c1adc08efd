/*
 * Binds WordModel entries to item_tab3 rows, one word per row, writing each word's pinyin, title
 * and description unchanged into their own text views.
 */
package yuedu.nvcza.note.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.entity.WordModel;

public class WordAdapter extends BaseQuickAdapter<WordModel, BaseViewHolder> {

    public WordAdapter(List<WordModel> entries) {
        super(R.layout.item_tab3, entries);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordModel item) {
        helper.setText(R.id.pinyin, item.getPinyin());
        helper.setText(R.id.title, item.getTitle());
        helper.setText(R.id.describe, item.getDescribe());
    }
}
