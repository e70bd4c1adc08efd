/*
 * Shows BookModel entries as item_home rows, loading each cover image with Glide into the img view
 * and setting the title text.
 */
package yuedu.nvcza.note.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.entity.BookModel;

public class BookAdapter extends BaseQuickAdapter<BookModel, BaseViewHolder> {
    public BookAdapter(List<BookModel> entries) {
        super(R.layout.item_home, entries);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookModel item) {
        // The cell_txt mipmap stands in while the image from getImg loads, and the cast requires
        // the img view in item_home to be an ImageView.
        Glide.with(getContext())
                .load(item.getImg())
                .placeholder(R.mipmap.cell_txt)
                .into(((ImageView) helper.findView(R.id.img)));
        helper.setText(R.id.title, item.getTitle());
    }
}
