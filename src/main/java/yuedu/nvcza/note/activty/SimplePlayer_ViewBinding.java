/*
 * Looks up the top bar, the video player and the banner container of SimplePlayer by id and casts
 * each one to its field type. ButterKnife throws when a required id is absent.
 */
package yuedu.nvcza.note.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import yuedu.nvcza.note.R;

public class SimplePlayer_ViewBinding implements Unbinder {
    public SimplePlayer_ViewBinding(SimplePlayer target, View view) {
        target.topBar = Utils.findRequiredViewAsType(view,
            R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        target.videoPlayer = Utils.findRequiredViewAsType(view,
            R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.bannerView = Utils.findRequiredViewAsType(view,
            R.id.bannerView, "field 'bannerView'", ViewGroup.class);
    }

    /**
     * Left empty, so the player and the other views stay referenced after unbind.
     */
    @Override
    public void unbind() {
    }
}
