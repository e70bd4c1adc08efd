/*
 * Binds WenAnFrament's btnList, list and topbar fields by view id through
 * Utils.findRequiredViewAsType, which fails when a view is missing or of the wrong type. unbind
 * clears none of them.
 */
package yuedu.nvcza.note.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;

public class WenAnFrament_ViewBinding implements Unbinder {
   public WenAnFrament_ViewBinding(WenAnFrament fragment, View view) {
      fragment.btnList = Utils.findRequiredViewAsType(view, R.id.btnList, "field 'btnList'", RecyclerView.class);
      fragment.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
      fragment.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
   }

   @Override
   public void unbind() {
   }
}
