/*
 * Binds Tab3Frament's views. It assigns list and topbar as required views of their exact types and
 * sends clicks on tv_input through a debouncing listener to onClick. Construction throws if the
 * layout lacks any of these three ids.
 */
package yuedu.nvcza.note.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        Utils.findRequiredView(source, R.id.tv_input, "method 'onClick'")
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
