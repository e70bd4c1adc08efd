package yuedu.nvcza.note.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;

public class WenAnFrament_ViewBinding implements Unbinder {
   public WenAnFrament_ViewBinding(WenAnFrament frament, View view) {
      // Each @BindView field gets its view here; the id must exist in fragment_tab4.
      frament.btnList = Utils.findRequiredViewAsType(view, R.id.btnList, "field 'btnList'", RecyclerView.class);
      frament.list = Utils.findRequiredViewAsType(view, R.id.list, "field 'list'", RecyclerView.class);
      // The field name topabr is what binds to R.id.topbar, so renaming one needs the other.
      frament.topabr = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topabr'", QMUITopBarLayout.class);
   }

   @Override
   public void unbind() {
   }
}
