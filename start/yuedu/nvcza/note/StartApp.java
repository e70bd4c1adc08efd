/*
 * Runs the startup path end to end and prints what it reaches; it checks nothing. Each activity is
 * built from the intent the previous one started, as Screens.next returns it, so extras pass along
 * as they would on a device. The finally block stops the local ConfigServer whichever step throws.
 */
package yuedu.nvcza.note;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import configserver.ConfigServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import yuedu.nvcza.note.activty.LauncherActivity;
import yuedu.nvcza.note.activty.StartActivity;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.entity.ApiConfig;

/**
 * The start run (README: mvn -Pstart test), not a test: runs the app in its host, Robolectric. It
 * starts the config server replacement on this machine, launches StartActivity, agrees to the
 * privacy dialog, lets LauncherActivity fetch its config and open MainActivity, prints each screen
 * it reaches and writes a PNG of the main screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The port comes from baseUrl itself, so the app's requests reach this server without any
        // change to ApiConfig.
        ConfigServer server = ConfigServer.start(URI.create(ApiConfig.baseUrl).getPort());
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            // Takes the dialog StartActivity showed during setup; it is null if none was shown,
            // and the next line then throws.
            Dialog privacy = ShadowDialog.getLatestDialog();
            System.out.println("Reached " + start.getClass().getSimpleName() + ", privacy dialog shown: " + privacy.isShowing());
            privacy.findViewById(R.id.positive).performClick();

            Activity launcher = Robolectric.buildActivity(LauncherActivity.class, Screens.next(start)).setup().get();
            System.out.println("Reached " + launcher.getClass().getSimpleName() + ", asking " + ApiConfig.baseUrl + ApiConfig.queryConfigByKey);
            Intent toMain = Screens.next(launcher);
            // Read after the launcher step has run, so the printed values are the ones left once
            // it finished.
            System.out.println("Config: adClosed=" + AdConfig.adClosed + " vacation=" + AdConfig.vacation
                    + " intervals=" + AdConfig.firstAdInterval + "/" + AdConfig.secondAdInterval);

            Activity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
            // Advances the paused main looper's clock by one second and runs the tasks due in that
            // time, so work MainActivity posted with a delay can run before the screenshot.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            System.out.println("Reached " + main.getClass().getSimpleName());

            View decor = main.getWindow().getDecorView();
            // createBitmap throws IllegalArgumentException for a width or height of 0, so the
            // decor view must already be laid out. The w360dp-h640dp-xxhdpi qualifier makes the
            // screen 1080 by 1920 pixels (360 and 640 times 3).
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            // The path is relative to the working directory; FileOutputStream throws
            // FileNotFoundException if the target folder does not exist.
            File png = new File("target/main-screen.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Wrote " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
