/*
 * Binds InputActivity's annotated fields to the views inside source, looking up each id as a
 * required view of the expected type. The five clickable views are the cover image, the file
 * button and the four menu labels. Each gets a debouncing listener that forwards to
 * InputActivity.onClick, which tells them apart by id. The constructor needs the layout with these
 * ids already in place, and unbind does nothing, so the fields and listeners stay set.
 */
package yuedu.nvcza.note.activty;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;

public class InputActivity_ViewBinding implements Unbinder {

    /**
     * The description strings name the field and the method, and they are used only in the error
     * raised when a required view is missing or has the wrong type.
     */
    public InputActivity_ViewBinding(InputActivity target, View source) {
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // A single View reference is reused for each clickable view: it is looked up once, cast
        // into the field and then given its click listener.
        View view = Utils.findRequiredView(source, R.id.iv_fenmian, "field 'iv_fenmian' and method 'onClick'");
        target.iv_fenmian = Utils.castView(view, R.id.iv_fenmian, "field 'iv_fenmian'", ImageView.class);
        // The debouncing listener ignores a click that follows another bound click too quickly, so
        // rapid taps do not start a picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_book, "field 'btn_book' and method 'onClick'");
        target.btn_book = Utils.castView(view, R.id.btn_book, "field 'btn_book'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu1, "field 'menu1' and method 'onClick'");
        target.menu1 = Utils.castView(view, R.id.menu1, "field 'menu1'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu2, "field 'menu2' and method 'onClick'");
        target.menu2 = Utils.castView(view, R.id.menu2, "field 'menu2'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu3, "field 'menu3' and method 'onClick'");
        target.menu3 = Utils.castView(view, R.id.menu3, "field 'menu3'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.menu4, "field 'menu4' and method 'onClick'");
        target.menu4 = Utils.castView(view, R.id.menu4, "field 'menu4'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The field named name is bound to the view with id tv2, which onActivityResult fills with
        // the chosen file name.
        target.name = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
    }

}
