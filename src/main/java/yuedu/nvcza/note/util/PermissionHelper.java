/*
 * Asks for runtime permissions through XXPermissions and reacts to the outcome. The caller's
 * callback runs only when every requested permission is granted. Otherwise a dialog offers to open
 * the system permission screen. Each request keeps its own flag, so at most one dialog appears
 * even if both result callbacks fire.
 */
package yuedu.nvcza.note.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

/**
 * @Description 权限请求工具
 */
public class PermissionHelper {

    /**
     * Runs with no arguments, and only after all requested permissions are granted.
     */
    public interface GrantedCallback {
        void onGranted();
    }

    /**
     * 权限请求
     *
     * @param activity            当前页面
     * @param permissionsCallback 全部授权后的回调
     * @param permissions         要请求的权限
     */
    public static void requestPermissions(Activity activity, GrantedCallback permissionsCallback,
                                          String... permissions) {
        XXPermissions permissionHelper = XXPermissions.with(activity);
        permissionHelper.permission(permissions);
        permissionHelper.request(new OnPermissionCallback() {
            // Both callbacks of this one request share this flag, so a partial grant followed by a
            // denial still shows the dialog only once.
            boolean dialogShown = false;

            @Override
            public void onGranted(List<String> list, boolean isAll) {
                if (isAll) {
                    // A null callback is allowed and is simply skipped.
                    if (permissionsCallback != null) {
                        permissionsCallback.onGranted();
                    }
                } else {
                    if (!dialogShown) {
                        showPermissionDialog(activity, list);
                        dialogShown = true;
                    }
                }
            }

            @Override
            public void onDenied(List<String> list, boolean isAll) {
                if (!dialogShown) {
                    showPermissionDialog(activity, list);
                    dialogShown = true;
                }
            }
        });
    }

    /**
     * 权限提示弹窗（提示没有授权）
     *
     * @param activity     窗口
     * @param permissions  未授予的权限
     */
    private static void showPermissionDialog(Activity activity, List<String> permissions) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.addAction("否", (dialog, index) -> dialog.dismiss());
        builder.addAction("是", (dialog, index) -> {
            dialog.dismiss();
            // Opens the settings page for the permissions passed in. The outcome of that page is
            // not reported back to this helper.
            XXPermissions.startPermissionActivity(activity, permissions);
        });
        builder.show();
    }
}
