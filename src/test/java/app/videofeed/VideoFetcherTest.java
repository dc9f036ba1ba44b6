/*
 * Runs VideoFetcher.fetchRandomVideos against the AppServer stub and counts which callback fires.
 * A good page appends to the static cachedVideos, and a bad entry stops parsing but keeps the
 * earlier items. A non-success answer and a dropped connection reach different callbacks, and a
 * disabled fetcher sends nothing.
 */
package app.videofeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppServer;

@RunWith(RobolectricTestRunner.class)
public class VideoFetcherTest {
    @Rule
    public AppServer stub = new AppServer();

    /** Counts each callback. */
    static class Counter implements VideoFetcher.VideoFetchCallback {
        int failedResults;
        int okResults;
        int failures;

        @Override
        public synchronized void onResult(boolean failed) {
            if (failed) {
                failedResults++;
            } else {
                okResults++;
            }
        }

        @Override
        public synchronized void onFailure2() {
            failures++;
        }

        synchronized int calls() {
            return failedResults + okResults + failures;
        }
    }

    Counter fetch(int page) throws Exception {
        Counter counter = new Counter();
        VideoFetcher.fetchRandomVideos(page, counter);
        // Waits for the first callback, then settles so that a late second callback would break
        // the count of exactly one.
        AppServer.waitFor(() -> counter.calls() > 0);
        AppServer.settle();
        assertEquals(1, counter.calls());
        return counter;
    }

    @Test
    public void aPageOfVideosIsAppendedToTheCache() throws Exception {
        assertEquals(1, fetch(1).okResults);
        assertEquals(3, VideoFetcher.cachedVideos.size());
        assertEquals(stub.server.baseUrl + "/media/clip.mp4?v=1-2", VideoFetcher.cachedVideos.get(2).videoUrl);
        assertEquals(stub.server.baseUrl + "/media/thumb.png?v=1-0", VideoFetcher.cachedVideos.get(0).thumbUrl);
    }

    @Test
    public void anEntryMissingAKeyEndsThePageButEarlierItemsStay() throws Exception {
        fetch(1);
        assertEquals(1, fetch(2).okResults);
        // Page 2 adds one item to page 1's three: its first entry is kept, and the entry lacking a
        // key ends the page.
        assertEquals(4, VideoFetcher.cachedVideos.size());
        assertEquals(stub.server.baseUrl + "/media/clip.mp4?v=2-0", VideoFetcher.cachedVideos.get(3).videoUrl);
    }

    @Test
    public void aNonSuccessAnswerAndANetworkFailureAreReported() throws Exception {
        VideoFetcher.urlPrefix = stub.server.baseUrl + "/unknown/";
        // An unknown path gives a non-success answer, reported as onResult(true). After stop() the
        // connection fails and onFailure2 fires instead.
        assertEquals(1, fetch(0).failedResults);
        stub.server.stop();
        assertEquals(1, fetch(0).failures);
        assertTrue(VideoFetcher.cachedVideos.isEmpty());
    }

    @Test
    public void disabledSendsNothing() throws Exception {
        VideoFetcher.enabled = false;
        // When disabled, the call returns the cache list itself, and the empty request log shows
        // that nothing was sent.
        assertSame(VideoFetcher.cachedVideos, VideoFetcher.fetchRandomVideos(0, new Counter()));
        AppServer.settle();
        assertTrue(stub.server.requests.isEmpty());
    }
}
