/*
 * Connects HomeFrament to its inflated layout. The constructor looks up topbar, list and banner
 * and assigns them straight into the fragment's package-private fields. It then gives input and
 * menu1 through menu4 a click listener that forwards to target.onClick. Every lookup is required,
 * so the layout must contain all eight ids. Otherwise construction throws, and the message names
 * the field or method from the description string.
 */
package yuedu.nvcza.note.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.youth.banner.Banner;

import yuedu.nvcza.note.R;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        // All five shortcut views share one handler; HomeFrament tells them apart by getId in
        // dispatchPendingAction.
        Utils.findRequiredView(source, R.id.input, "method 'onClick'")
            .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        Utils.findRequiredView(source, R.id.menu1, "method 'onClick'")
            .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        Utils.findRequiredView(source, R.id.menu2, "method 'onClick'")
            .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        Utils.findRequiredView(source, R.id.menu3, "method 'onClick'")
            .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        Utils.findRequiredView(source, R.id.menu4, "method 'onClick'")
            .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
