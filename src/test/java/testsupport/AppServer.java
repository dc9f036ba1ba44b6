package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;

import app.videofeed.VideoFetcher;

import com.draleno.photoeditor.ly.MainActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.rules.ExternalResource;

import stubserver.StubServer;

/**
 * Starts the stand-in server from stubs/ for a test, points the app's settings at it and clears
 * the app's static lists, which outlive one test.
 */
public class AppServer extends ExternalResource {
    public StubServer server;

    @Override
    protected void before() throws Exception {
        // The folder path is relative to the working directory, so tests must run from the
        // directory that holds stubs/.
        server = new StubServer(new File("stubs"));
        // The server takes a free port each time, so the prefix has to be set again for every
        // test.
        VideoFetcher.urlPrefix = server.baseUrl + "/api/status/by/random/video/";
        VideoFetcher.enabled = true;
        VideoFetcher.listener = null;
        VideoFetcher.cachedVideos.clear();
        VideoFetcher.videos.clear();
        MainActivity.items.clear();
        // FileProvider caches its roots, and each test has its own external storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Override
    protected void after() {
        server.stop();
    }

    public String appsUrl() {
        return server.baseUrl + "/apps/list.php";
    }

    /** Runs the main looper for half a second, for answers that change nothing to wait for. */
    public static void settle() throws Exception {
        settle(500);
    }

    public static void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        // settle is a waitFor on the clock, so it shares the ten-second limit: settle(12000) fails
        // with the timeout.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Runs the main looper, its clock a frame ahead each round, until the condition holds; fails after ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Each round moves the looper clock 20 ms and runs what is due, so even a condition
            // true at the start costs one round; the real sleep below lets other threads progress
            // between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
        }
    }
}
