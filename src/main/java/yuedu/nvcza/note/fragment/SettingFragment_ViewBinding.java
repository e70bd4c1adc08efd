/*
 * Binds SettingFragment's views. The view with id topbar goes into the topBar field. The feedback,
 * policy and layoutPrivacy views each get a debouncing listener that calls viewClick, which
 * switches on the clicked view's id. All four lookups are required, so a layout missing any of
 * these ids throws during construction.
 */
package yuedu.nvcza.note.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(SettingFragment target, View source) {
        // The layout id is topbar but the field is topBar; the description string names the field,
        // so a failure points at the Java side.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        Utils.findRequiredView(source, R.id.feedback, "method 'viewClick'")
            .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.viewClick(v);
                }
            });

        Utils.findRequiredView(source, R.id.policy, "method 'viewClick'")
            .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.viewClick(v);
                }
            });

        Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'viewClick'")
            .setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.viewClick(v);
                }
            });
    }

    @Override
    public void unbind() {
        // Nothing to release.
    }
}
