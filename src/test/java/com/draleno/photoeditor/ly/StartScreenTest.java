package com.draleno.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.videofeed.VideoFetcher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.AppServer;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Rule
    public AppServer stub = new AppServer();

    @Test
    public void eachButtonFetchesItsPageAndOpensTheVideosThere() throws Exception {
        StartActivty activity = Robolectric.setupActivity(StartActivty.class);
        activity.findViewById(R.id.Start1).performClick();
        // Peeking leaves the intent queued for the getNextStartedActivity call below, which
        // removes it, so the wait after the second tap sees only that tap's start.
        AppServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(0, first.getIntExtra("page", -1));
        assertEquals(0, first.getIntExtra("position", -1));
        assertEquals(6, VideoFetcher.cachedVideos.size());
        // Off Android, Retrofit answers on its own thread: the fetch is over once it lets go of the listener.
        AppServer.waitFor(() -> VideoFetcher.listener == null);

        activity.findViewById(R.id.Start2).performClick();
        AppServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, second.getIntExtra("page", -1));
        assertEquals(0, second.getIntExtra("position", -1));
        assertEquals(9, VideoFetcher.cachedVideos.size());
        // The request log keeps arrival order, so page 1's POST at index 1 also means the first
        // tap made the only request before it.
        assertEquals("POST /api/status/by/random/video/1/API_KEY/no/", stub.server.requests.get(1));
    }
}
