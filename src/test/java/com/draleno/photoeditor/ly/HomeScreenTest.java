package com.draleno.photoeditor.ly;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @Rule
    public AppServer app = new AppServer();

    MainActivity start(String url) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().url = url;
        return controller.setup().get();
    }

    @Test
    public void appsListShowsTheServersAppsButThisOne() throws Exception {
        MainActivity activity = start(app.appsUrl());
        RecyclerView list = activity.findViewById(R.id.recAds);
        AppServer.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Photo Frames", ((TextView) list.getChildAt(0).findViewById(R.id.txtName)).getText().toString());
        assertEquals("Status Maker", ((TextView) list.getChildAt(1).findViewById(R.id.txtName)).getText().toString());
    }
}
