package yuedu.nvcza.note.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.b;
import com.qmuiteam.qmui.widget.dialog.e_2;

import h.d.a.p.l_2;

import org.greenrobot.eventbus.EventBus;

import yuedu.nvcza.note.R;

public abstract class BaseActivity extends b {

    protected BaseActivity activity;
    protected Context context;
    private e_2 loadingDialog;
    private e_2 tipDialog;

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    /**
     * Leaves the reference set, so a later cancel in onDestroy still applies.
     */
    protected void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected abstract void initData();

    protected boolean useImmersiveStatusBar() {
        return true;
    }

    protected void onPreCreate() {

    }

    /**
     * A new tip replaces the old reference; the delayed dismiss targets whatever tip is current
     * after 1000 ms.
     */
    protected void showSuccessTip(View view, String text) {
        e_2.a builder = new e_2.a(this);
        builder.f(3);
        builder.g(text);
        tipDialog = builder.a();
        tipDialog.show();
        view.postDelayed(this::dismissTipDialog, 1000);
    }

    protected void showLoading(String msg) {
        // Only the newest loading dialog is tracked, so an earlier one still showing is no longer
        // reachable here.
        loadingDialog = null;
        e_2.a builder = new e_2.a(this);
        builder.f(1);
        builder.g(msg);
        loadingDialog = builder.a();
        loadingDialog.show();
    }

    protected void onSystemPermissionReturn() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void finish() {
        super.finish();
        // Plays the back animation after finishing so closing looks the reverse of opening.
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
        // Subclasses override useImmersiveStatusBar to choose which status bar style is set before
        // the layout.
        if (useImmersiveStatusBar()) {
            l_2.m(this);
        } else {
            l_2.l(this);
        }
        // Sets context and activity before onPreCreate and initData so both can use them.
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // onPreCreate runs before setContentView, for work that has to come before the layout.
        onPreCreate();
        setContentView(getLayoutId());
        // Binds views before initData so subclasses can use the bound fields there.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus only when registered, so classes that never subscribed are
        // fine.
        if (EventBus.getDefault().j(this)) {
            EventBus.getDefault().r(this);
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
