/*
 * Base for QMUI fragments. onCreateView inflates getLayoutId, binds ButterKnife and calls
 * initViews, and onViewCreated calls lazyLoad only the first time a view is created for this
 * instance. The class offers short fail and info tips and forwards results with request code 1025
 * to onSystemPermissionReturn. On destroy it drops any EventBus registration and cancels its
 * dialogs.
 */
package yuedu.nvcza.note.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends QMUIFragment {

    protected FragmentActivity activity;
    /**
     * Cleared after the first lazyLoad, so a view recreated for the same fragment instance does
     * not load its data again.
     */
    private boolean firstLoad = true;
    private QMUITipDialog loadingDialog;
    private QMUITipDialog tipDialog;

    @Override
    protected View onCreateView() {
        activity = getActivity();
        // The view is inflated with a null parent, so the layout parameters on the root element in
        // the XML are not applied.
        View view = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (firstLoad) {
            lazyLoad();
            firstLoad = false;
        }
    }

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    /**
     * Runs once, after the first view is created, and subclasses put their initial data loading
     * here.
     */
    protected void lazyLoad() {
    }

    /**
     * Any earlier tip dialog reference is replaced; each delayed dismiss closes its own tip.
     */
    protected void showFailTip(View view, String text) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();
        // Closes this tip after 1000 ms; dismiss does nothing if the dialog is already gone.
        view.postDelayed(tipDialog::dismiss, 1000);
    }

    /**
     * Works like showFailTip but uses the info icon, and it also replaces the tracked tip
     * reference.
     */
    protected void showInfoTip(View view, String text) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(text);
        tipDialog = builder.create();
        tipDialog.show();
        view.postDelayed(tipDialog::dismiss, 1000);
    }

    /**
     * The default does nothing but print a line, and subclasses override it to react when the user
     * returns from the permission screen.
     */
    protected void onSystemPermissionReturn() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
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
    public void onDestroy() {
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
