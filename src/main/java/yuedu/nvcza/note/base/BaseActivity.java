/*
 * Base for screens built on QMUIActivity. onCreate sets the status bar style and the slide-in
 * transition, sets the layout from getLayoutId and binds ButterKnife, then hands over to
 * initViews, while onPreCreate lets subclasses act before the layout is set. The class tracks one
 * loading dialog and the most recent fail tip, and cancels both in onDestroy along with any
 * EventBus registration. The back animation is applied whenever the screen finishes.
 */
package yuedu.nvcza.note.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

import yuedu.nvcza.note.R;

public abstract class BaseActivity extends QMUIActivity {

    /**
     * Both fields refer to this activity itself and stay null until onCreate assigns them.
     */
    protected BaseActivity activity;
    protected Context context;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    protected abstract int getLayoutId();

    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected abstract void initViews();

    /**
     * Returning false makes onCreate use a light status bar instead of a translucent one.
     */
    protected boolean useImmersiveStatusBar() {
        return true;
    }

    /**
     * Called after the status bar and the transition are set but before setContentView, so window
     * changes that must come before the layout belong here.
     */
    protected void onPreCreate() {

    }

    /**
     * A new tip replaces the old reference; the delayed dismiss closes this tip after 1000 ms.
     */
    protected void showFailTip(View view, String text) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(tipDialog::dismiss, 1000);
    }

    protected void showLoading(String msg) {
        // An earlier loading dialog still showing is closed before the newest one is tracked.
        dismissLoadingDialog();
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord(msg);
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    /**
     * Runs when a result with request code 1025 reaches onActivityResult, and the default does
     * nothing but print a line.
     */
    protected void onSystemPermissionReturn() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so that the back animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1025: result of returning from the system permission screen
        if (requestCode == 1025) {
            onSystemPermissionReturn();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useImmersiveStatusBar()) {
            QMUIStatusBarHelper.translucent(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        // Sets context and activity before onPreCreate and initViews so both can use them.
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        onPreCreate();
        setContentView(getLayoutId());
        // Binds views before initViews so subclasses can use the bound fields there.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
