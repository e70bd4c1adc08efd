/*
 * Renders DataModel entries as item_tab2 rows, copying each entry's content, date and week strings
 * straight into three text views.
 */
package yuedu.nvcza.note.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.entity.DataModel;

public class DiaryAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public DiaryAdapter(List<DataModel> entries) {
        super(R.layout.item_tab2, entries);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataModel item) {
        // Each value is set exactly as the model holds it, so any formatting of the content, date
        // or week must already be done in the model.
        helper.setText(R.id.content, item.getContent());
        helper.setText(R.id.date, item.getDate());
        helper.setText(R.id.week, item.getWeek());
    }
}
