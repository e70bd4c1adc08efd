/*
 * Sets up the app once per process and keeps a static reference to itself for code that has no
 * Context. Storage paths prefer the external cache and fall back to the internal cache.
 */
package yuedu.nvcza.note;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.quexin.pickmedialib.FileUtils;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

import startup.core.config.StartupConfig;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.util.NetworkInitializer;
import yuedu.nvcza.note.util.WebEngineInitializer;

public class App extends Application {

    private static App instance;

    /**
     * Returns null until onCreate has run, so callers reached from attachBaseContext get nothing.
     */
    public static App getContext() {
        return instance;
    }

    public String getCacheDirPath() {
        File directory = getExternalCacheDir();
        // The external cache can be null when shared storage is unavailable, and then the internal
        // cache is used instead.
        if (directory == null || !directory.exists()) {
            directory = getCacheDir();
        }
        return directory.getAbsolutePath();
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files before onCreate, so classes loaded there can be found.
        MultiDex.install(this);
    }

    public String getDatabasesPath() {
        String path = getCacheDirPath() + "/databases";
        // The result of creating the directory is only printed, and the path is returned whether
        // or not creation succeeded.
        System.out.println(FileUtils.createDirectory(path));
        return path;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getContext() already returns this instance for the initializers below,
        // including initX5.
        instance = this;
        StartupConfig.setEnabled(true);
        LitePal.initialize(this);
        QMUISwipeBackActivityManager.init(this);
        NetworkInitializer.initialize(this);
        UMConfigure.preInit(this,AdConfig.umengAppKey,getString(R.string.channel));
        WebEngineInitializer.initX5(getContext());
    }
}
