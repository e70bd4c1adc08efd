/*
 * Shows a list of text choices in item_btn rows and marks the one at selectedIndex as selected.
 * Calling update changes the index and redraws every row.
 */
package yuedu.nvcza.note.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yuedu.nvcza.note.R;

public class TextChoiceAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private int selectedIndex = 0;

    public TextChoiceAdapter(List<String> entries) {
        super(R.layout.item_btn, entries);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.title, item);
        // getItemPosition returns the first equal string, so when labels are duplicated only the
        // first copy can appear selected.
        helper.getView(R.id.title).setSelected(getItemPosition(item) == selectedIndex);
    }

    public void update(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
