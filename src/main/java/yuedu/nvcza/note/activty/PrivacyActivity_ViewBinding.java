/*
 * Binds the WebView and the top bar of PrivacyActivity by id, and ButterKnife throws if either one
 * is missing from the layout.
 */
package yuedu.nvcza.note.activty;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;

public class PrivacyActivity_ViewBinding implements Unbinder {

    public PrivacyActivity_ViewBinding(PrivacyActivity target, View view) {
        target.webView = Utils.findRequiredViewAsType(view, R.id.webView, "field 'webView'", WebView.class);
        target.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    }

    /**
     * Clears nothing, so both fields outlive unbind.
     */
    @Override
    public void unbind() {
    }
}
