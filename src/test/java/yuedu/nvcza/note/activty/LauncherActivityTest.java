/*
 * Runs LauncherActivity against a local config server, or with none, and sums up each run as
 * whether ads were to start, the vacation value and the two intervals. The tests cover the
 * counters being reset, three tries with the server down, and how a range of configs set that
 * result.
 */
package yuedu.nvcza.note.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import configserver.ConfigServer;

import java.net.URI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import yuedu.nvcza.note.MainActivity;
import yuedu.nvcza.note.Screens;
import yuedu.nvcza.note.ad.AdConfig;
import yuedu.nvcza.note.entity.ApiConfig;

/** Start-up config: LauncherActivity reads the config server, sets AdConfig and opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * The server must listen where the app sends its requests, so the port is taken from the app's
     * base URL.
     */
    private static final int PORT = URI.create(ApiConfig.baseUrl).getPort();

    /**
     * Runs the splash screen until it opens MainActivity; adClosed always ends true there (the ad
     * SDK stand-in fails to start), so whether the config turned ads on is read from its 开始初始化 log.
     */
    private static String launch() throws InterruptedException {
        ShadowLog.clear();
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Fails unless MainActivity is opened within Screens.next's polling.
        assertEquals(MainActivity.class.getName(), Screens.next(launcher.get()).getComponent().getClassName());
        assertTrue(launcher.get().isFinishing() && AdConfig.adClosed);
        launcher.destroy();
        // One 开始初始化 line under 广告TAG means ads were to start; any other count reads as no ads.
        return (logs("广告TAG", "开始初始化") == 1 ? "ads " : "no ads ") + AdConfig.vacation + " "
                + AdConfig.firstAdInterval + " " + AdConfig.secondAdInterval;
    }

    private static long logs(String tag, String start) {
        // Counts this tag's lines that start with the prefix.
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(start)).count();
    }

    @Test
    public void serverConfigSetsAdsAndOpensMain() throws Exception {
        // Nonzero counts that the launch must reset.
        AdConfig.firstAdCount = 5;
        AdConfig.secondAdCount = 5;
        ConfigServer server = ConfigServer.start(PORT);
        try {
            // configs.json: closeAd 0 and vacation 1.
            assertEquals("ads 1 4 3", launch());
        } finally {
            server.stop();
        }
        assertEquals(0, AdConfig.firstAdCount + AdConfig.secondAdCount);
    }

    @Test
    public void serverDownIsTriedThreeTimes() throws Exception {
        // Values left from an earlier launch; with the server down the result repeats them, ads
        // included.
        AdConfig.adClosed = false;
        AdConfig.vacation = 1;
        AdConfig.firstAdInterval = 7;
        AdConfig.secondAdInterval = 6;
        assertEquals("ads 1 7 6", launch());
        // Three POST lines logged under RxHttp show the request was tried three times.
        assertEquals(3, logs("RxHttp", "--> POST"));
    }

    @Test
    public void configDecisions() throws Exception {
        JsonObject configs = new JsonObject();
        // configs is handed to the server, and each case overwrites its entry under the package
        // name before the next launch.
        ConfigServer server = ConfigServer.start(PORT, configs);
        try {
            String[][] cases = {
                {"{closeAd:0,vacation:2,obj:{status:'0'}}", "ads 0 10 8"},
                {"{closeAd:1,vacation:1,obj:{status:'1'}}", "no ads 1 4 3"},
                {"{closeAd:0,vacation:2,obj:{meizu:'5',baidu:'x'}}", "ads 2 5 1"},
                {"{closeAd:-1,vacation:0,obj:{huawei:'1.1',meizu:'7',wandoujia:'1'}}", "no ads 1 3 3"},
                {"{closeAd:-1,vacation:1,obj:{huawei:'1.0',baidu:'6',wandoujia:'2'}}", "ads 2 1 1"},
                {"{code:500,closeAd:1,vacation:0,obj:{huawei:'1.0'}}", "no ads 2 1 1"},
                {"{code:500,closeAd:0,vacation:1}", "ads 2 1 1"},
            };
            for (String[] c : cases) {
                configs.add("yuedu.nvcza.note", JsonParser.parseString(c[0]));
                // The config text is the failure message, so a failing case names itself.
                assertEquals(c[0], c[1], launch());
            }
        } finally {
            server.stop();
        }
    }
}
