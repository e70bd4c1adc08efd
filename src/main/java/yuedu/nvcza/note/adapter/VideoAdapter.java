/*
 * Displays VideoModel entries as item_video rows, with the cover image loaded by Glide and the
 * video name shown as the title text.
 */
package yuedu.nvcza.note.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.entity.VideoModel;

public class VideoAdapter extends BaseQuickAdapter<VideoModel, BaseViewHolder> {

    public VideoAdapter(List<VideoModel> entries) {
        super(R.layout.item_video, entries);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoModel item) {
        // Reads the public cover and name fields directly, and the launcher icon stands in while
        // the cover image loads.
        Glide.with(getContext())
                .load(item.cover)
                .placeholder(R.mipmap.ic_launcher)
                .into(((ImageView) helper.findView(R.id.img)));
        helper.setText(R.id.title, item.name);
    }
}
