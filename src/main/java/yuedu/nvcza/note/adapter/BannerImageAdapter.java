/*
 * Feeds BannerModel entries into a banner carousel. onCreateHolder inflates item_banner and keeps
 * its three views in a holder, and onBindView fills them with the entry's image, description and
 * title.
 */
package yuedu.nvcza.note.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.entity.BannerModel;

public class BannerImageAdapter extends BannerAdapter<BannerModel, BannerImageAdapter.BannerViewHolder> {

    public BannerImageAdapter(List<BannerModel> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerModel data, int position, int size) {
        // Glide ties the image request to the item view and shows the placeholder drawable until
        // the image from data.img has loaded.
        Glide.with(holder.itemView)
                .load(data.img)
                .placeholder(R.drawable.placeholder)
                .into(holder.imageView);
        holder.describeView.setText(data.describe);
        holder.titleView.setText(data.title);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        return new BannerViewHolder(view);
    }

    /**
     * Looks up the title, description and image views once for each inflated item, so every rebind
     * reuses them instead of searching the view tree again.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView describeView;
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.title);
            describeView = view.findViewById(R.id.describe);
            imageView = view.findViewById(R.id.img);
        }
    }
}
