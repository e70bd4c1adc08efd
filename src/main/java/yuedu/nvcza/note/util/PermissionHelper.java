package yuedu.nvcza.note.util;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.b.b_2;

import h.c.a.d_2;
import h.c.a.j_2;

import java.util.List;

/**
 * @Description 权限请求工具
 */
public class PermissionHelper {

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
        j_2 permissionHelper = j_2.j(activity);
        permissionHelper.e(permissions);
        permissionHelper.f(new d_2() {
            boolean dialogShown = false;

            @Override
            public void b(List<String> list, boolean isAll) {
                if (isAll) {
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
            public void a(List<String> list, boolean isAll) {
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
        b_2 builder = new b_2(activity);
        builder.A("未授予相关权限，功能无法正常使用，是否去授权？");
        builder.c("否", (dialog, index) -> dialog.dismiss());
        builder.c("是", (dialog, index) -> {
            dialog.dismiss();
            j_2.h(activity, permissions);
        });
        builder.u();
    }
}
