/*
 * Shows a one-column list of videos from VideoModel.getVideos under a top bar. A tap only records
 * the video and calls showAd. Playback waits for onDeferredAction, which opens SimplePlayer with
 * the recorded video's name and rawId and then clears the record.
 */
package yuedu.nvcza.note.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.activty.SimplePlayer;
import yuedu.nvcza.note.ad.AdFragment;
import yuedu.nvcza.note.adapter.VideoAdapter;
import yuedu.nvcza.note.decoration.GridSpacingItemDecoration;
import yuedu.nvcza.note.entity.VideoModel;

public class TjFragment extends AdFragment {
   @BindView(R.id.list)
   RecyclerView list;
   @BindView(R.id.topbar)
   QMUITopBarLayout topbar;
   private VideoAdapter adapter;
   /**
    * Holds the tapped item between the click and onDeferredAction. Null means there is nothing to
    * play.
    */
   private VideoModel selectedVideo;

   private void initRecyclerView() {
      adapter = new VideoAdapter(VideoModel.getVideos());
      list.setLayoutManager(new GridLayoutManager(getContext(), 1));
      // One column with 18dp spacing and 0 edge value, both converted to pixels by QMUIDisplayHelper.dp2px.
      list.addItemDecoration(new GridSpacingItemDecoration(1, QMUIDisplayHelper.dp2px(getContext(), 18), QMUIDisplayHelper.dp2px(getContext(), 0)));
      list.setAdapter(adapter);
      adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
   }

   private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
      // The position i indexes the list that was passed to VideoAdapter.
      selectedVideo = adapter.getItem(i);
      showAd();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_tj;
   }

   @Override
   protected void initViews() {
      super.initViews();
      topbar.setTitle("小说推荐");
      initRecyclerView();
   }

   @Override
   protected void onDeferredAction() {
      super.onDeferredAction();
      // Plays the selected video, then clears the selection
      topbar.post(new Runnable() {
         @Override
         public void run() {
            if (selectedVideo != null) {
               SimplePlayer.start(getContext(), selectedVideo.name, selectedVideo.rawId);
            }
            // The record is cleared even when nothing was played, so a later deferred action
            // without a new tap starts no player.
            selectedVideo = null;
         }
      });
   }
}
