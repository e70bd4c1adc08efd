// Stand-in for QMUI arch's QMUISwipeBackActivityManager, written for this app: keeps the stack of
// live activities.
package com.qmuiteam.qmui.arch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;

public final class QMUISwipeBackActivityManager {
    /**
     * Nothing reads this stack, because the stub has no getPenultimateActivity or canSwipeBack,
     * which QMUI's manager offers over the activities it tracks.
     */
    private static final Deque<Activity> STACK = new ArrayDeque<>();
    private static boolean started;

    private QMUISwipeBackActivityManager() {
    }

    /** Starts tracking the application's activities; later calls do nothing. */
    public static synchronized void init(Application application) {
        if (started) {
            return;
        }
        started = true;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
                STACK.push(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                STACK.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }
        });
    }
}
