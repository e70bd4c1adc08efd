/*
 * A static about screen with the title "关于我们" and a back button that finishes the activity. It
 * shows a fixed version label "V1.1" rather than a value read from the package.
 */
package yuedu.nvcza.note.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import yuedu.nvcza.note.R;
import yuedu.nvcza.note.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;
    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");

        // The back arrow sits on the left, and a tap on it only finishes the screen.
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        version.setText("V1.1");
    }

    private void  onBackClick(View view) {
        finish();
    }
}
