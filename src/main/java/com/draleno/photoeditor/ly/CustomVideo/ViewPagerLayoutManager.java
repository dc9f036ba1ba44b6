package com.draleno.photoeditor.ly.CustomVideo;

import videofeed.ActivityPageListener;
import videofeed.PageChangeListener;
import videofeed.VideoItem;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.videofeed.VideoFetcher;

import com.draleno.photoeditor.ly.R;

import java.util.ArrayList;

import v0.u_2;

/**
 * Linear layout manager that reports page attach, detach and settle to its listener. The listener
 * must be an ActivityPageListener, since every callback casts it to one.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {
    public RecyclerView.n_2 childAttachStateChangeListener;
    /**
     * Last scroll delta passed to the scroll methods. Its sign tells the detach callback which way
     * the list moved.
     */
    public int mDrift;
    public PageChangeListener listener;
    public u_2 snapHelper;
    public RecyclerView viewPager;

    class ChildAttachStateListener implements RecyclerView.n_2 {
        ChildAttachStateListener() {
        }

        @Override
        public void a(View view) {
            if (ViewPagerLayoutManager.this.listener != null && ViewPagerLayoutManager.this.y() == 1) {
                PageChangeListener pageListener = ViewPagerLayoutManager.this.listener;
                ActivityPageListener activityPageListener = (ActivityPageListener) pageListener;
                if (Build.VERSION.SDK_INT >= 17) {
                    activityPageListener.activity.playCurrentVideo();
                }
            }
        }

        @Override
        public void b(View view) {
            // A delta of 0 or more is reported as true, and a negative delta as false.
            if (ViewPagerLayoutManager.this.mDrift >= 0) {
                if (ViewPagerLayoutManager.this.listener != null) {
                    ((ActivityPageListener) ViewPagerLayoutManager.this.listener).onPageChanged(true, ViewPagerLayoutManager.this.R(view));
                }
            } else if (ViewPagerLayoutManager.this.listener != null) {
                ((ActivityPageListener) ViewPagerLayoutManager.this.listener).onPageChanged(false, ViewPagerLayoutManager.this.R(view));
            }
        }
    }

    public ViewPagerLayoutManager(Context context, int i) {
        super(i, false);
        this.childAttachStateChangeListener = new ChildAttachStateListener();
        this.snapHelper = new u_2();
    }

    @Override
    public void B0(int i) {
        int i2 = 1;
        if (i != 0) {
            if (i == 1 || i == 2) {
                R(this.snapHelper.d(this));
            }
        } else {
            // On state 0 with a listener: show the progress layout, play, record the position and
            // update the like icon.
            View d = this.snapHelper.d(this);
            int position = R(d);
            if (this.listener != null && y() == 1) {
                PageChangeListener pageListener = this.listener;
                int lastIndex = J() - 1;
                ActivityPageListener activityPageListener = (ActivityPageListener) pageListener;
                activityPageListener.activity.progressLayout.setVisibility(0);
                if (Build.VERSION.SDK_INT >= 17) {
                    activityPageListener.activity.playCurrentVideo();
                }
                ActivityTikTokDD2 activityTikTokDD2 = activityPageListener.activity;
                activityTikTokDD2.currentPosition = position;
                VideoFetcher instance = VideoFetcher.getInstance();
                VideoItem videoItem = activityPageListener.activity.videos.get(position);
                Activity activity = activityPageListener.activity.activity;
                instance.getClass();
                // Show the liked state when the current video is in the liked list.
                int i3 = 0;
                // Videos are matched by videoUrl, so the same video counts as liked even when it
                // is a different object.
                if (VideoFetcher.videos.size() > 0) {
                    int i4 = 0;
                    while (true) {
                        if (i4 >= VideoFetcher.videos.size()) {
                            break;
                        } else if (VideoFetcher.videos.get(i4).videoUrl.equals(videoItem.videoUrl)) {
                            i3 = 1;
                            break;
                        } else {
                            i4++;
                        }
                    }
                }
                android.widget.ImageView likeBtn = activityPageListener.activity.likeBtn;
                if (i3 == 0) {
                    i2 = 0;
                }
                // i2 stays 1 only when a match was found, which selects the like drawable.
                likeBtn.setImageResource(i2 != 0 ? R.drawable.like : R.drawable.unlike);
            }
        }
    }

    @Override
    public int N0(int i, RecyclerView.s_2 recycler, RecyclerView.w_2 state) {
        // The delta is stored before scrolling, so the detach callback sees this scroll's
        // direction.
        this.mDrift = i;
        if (this.r == 0) {
            return 0;
        }
        return B1(i, recycler, state);
    }

    @Override
    public int L0(int i, RecyclerView.s_2 recycler, RecyclerView.w_2 state) {
        this.mDrift = i;
        return super.L0(i, recycler, state);
    }

    @Override
    public void u0(RecyclerView.s_2 recycler, RecyclerView.w_2 state) {
        super.u0(recycler, state);
    }

    @Override
    public void f0(RecyclerView recyclerView) {
        // Attaches the snap helper to the RecyclerView before tracking it.
        this.snapHelper.a(recyclerView);
        this.viewPager = recyclerView;
        RecyclerView.n_2 attachListener = this.childAttachStateChangeListener;
        // Creates the list when it is absent, so the add below cannot hit null.
        if (recyclerView.B == null) {
            recyclerView.B = new ArrayList<>();
        }
        recyclerView.B.add(attachListener);
    }
}
