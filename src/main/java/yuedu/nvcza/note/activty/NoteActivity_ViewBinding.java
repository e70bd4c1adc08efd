/*
 * Assigns the top bar, the content EditText and the banner container of NoteActivity by id from
 * the root view. ButterKnife's findRequiredViewAsType throws if any id is missing or its view has
 * another type.
 */
package yuedu.nvcza.note.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;

public class NoteActivity_ViewBinding implements Unbinder {
    public NoteActivity_ViewBinding(NoteActivity target, View view) {
        target.topbar = Utils.findRequiredViewAsType(view,
            R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.et_content = Utils.findRequiredViewAsType(view,
            R.id.content, "field 'et_content'", EditText.class);
        target.bannerView = Utils.findRequiredViewAsType(view,
            R.id.bannerView, "field 'bannerView'", FrameLayout.class
        );
    }

    /**
     * The bound fields are left in place, because unbind clears nothing.
     */
    @Override
    public void unbind() {
    }
}
