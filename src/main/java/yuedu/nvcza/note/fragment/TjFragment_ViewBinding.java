/*
 * Binds TjFragment's list and topbar fields to views in the given layout by id through
 * Utils.findRequiredViewAsType, which fails if a view is missing or of another type. unbind
 * releases nothing.
 */
package yuedu.nvcza.note.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;

public class TjFragment_ViewBinding implements Unbinder {
   public TjFragment_ViewBinding(TjFragment fragment, View view) {
      fragment.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
      fragment.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
   }

   @Override
   public void unbind() {
   }
}
