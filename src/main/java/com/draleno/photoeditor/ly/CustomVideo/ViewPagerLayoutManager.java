/*
 * Turns a RecyclerView into a pager that moves one page at a time, and reports page events to
 * ActivityTikTokDD2. A PagerSnapHelper attached in onAttachedToWindow snaps scrolling to single
 * pages, and the scroll overrides record the latest scroll delta in mDrift. When a child attaches
 * while only one is shown, or scrolling goes idle with one child, the listener's activity plays
 * the current video; going idle also stores the position and updates the like icon. When a child
 * detaches, onPageChanged gets a direction taken from mDrift's sign and the detached position.
 * listener must be an ActivityPageListener, since every callback casts it.
 */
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

import androidx.recyclerview.widget.PagerSnapHelper;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    public RecyclerView.OnChildAttachStateChangeListener childAttachStateChangeListener;
    /**
     * Delta passed to the latest scroll call. A value of 0 or more counts as forward (true) when a
     * page detaches, and a negative value counts as backward.
     */
    public int mDrift;
    public PageChangeListener listener;
    public PagerSnapHelper snapHelper;
    public RecyclerView viewPager;

    class ChildAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
        ChildAttachStateListener() {
        }

        @Override
        public void onChildViewAttachedToWindow(View view) {
            // A single attached child means one page fills the screen, as on first layout.
            if (ViewPagerLayoutManager.this.listener != null && ViewPagerLayoutManager.this.getChildCount() == 1) {
                PageChangeListener pageListener = ViewPagerLayoutManager.this.listener;
                ActivityPageListener activityPageListener = (ActivityPageListener) pageListener;
                if (Build.VERSION.SDK_INT >= 17) {
                    activityPageListener.activity.playCurrentVideo();
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (ViewPagerLayoutManager.this.mDrift >= 0) {
                if (ViewPagerLayoutManager.this.listener != null) {
                    ((ActivityPageListener) ViewPagerLayoutManager.this.listener).onPageChanged(true, ViewPagerLayoutManager.this.getPosition(view));
                }
            } else if (ViewPagerLayoutManager.this.listener != null) {
                ((ActivityPageListener) ViewPagerLayoutManager.this.listener).onPageChanged(false, ViewPagerLayoutManager.this.getPosition(view));
            }
        }
    }

    /**
     * i is the orientation, passed to LinearLayoutManager with reverse layout off.
     */
    public ViewPagerLayoutManager(Context context, int i) {
        super(context, i, false);
        this.childAttachStateChangeListener = new ChildAttachStateListener();
        this.snapHelper = new PagerSnapHelper();
    }

    /**
     * i is the RecyclerView scroll state: 0 idle, 1 dragging, 2 settling. Only the idle state does
     * any work.
     */
    @Override
    public void onScrollStateChanged(int i) {
        int i2 = 1;
        if (i != 0) {
            if (i == 1 || i == 2) {
                getPosition(this.snapHelper.findSnapView(this));
            }
        } else {
            View snapView = this.snapHelper.findSnapView(this);
            int position = getPosition(snapView);
            // Acting only when one child is attached means the snap has finished and the snap view
            // is the page on screen.
            if (this.listener != null && getChildCount() == 1) {
                PageChangeListener pageListener = this.listener;
                ActivityPageListener activityPageListener = (ActivityPageListener) pageListener;
                // 0 is View.VISIBLE, so the progress overlay shows until the new video reports it
                // is ready.
                activityPageListener.activity.progressLayout.setVisibility(0);
                if (Build.VERSION.SDK_INT >= 17) {
                    activityPageListener.activity.playCurrentVideo();
                }
                ActivityTikTokDD2 activityTikTokDD2 = activityPageListener.activity;
                activityTikTokDD2.currentPosition = position;
                VideoFetcher instance = VideoFetcher.getInstance();
                // position indexes the activity's shared list, which the adapter also reads, so
                // the index is valid for the page shown.
                VideoItem videoItem = activityPageListener.activity.videos.get(position);
                Activity activity = activityPageListener.activity.activity;
                // Show the liked state when the current video is in the liked list.
                int i3 = 0;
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
                // Matching is by videoUrl. i2 stays 1 only when a liked entry has the same URL,
                // which selects the like drawable; otherwise the unlike drawable is shown.
                android.widget.ImageView likeBtn = activityPageListener.activity.likeBtn;
                if (i3 == 0) {
                    i2 = 0;
                }
                likeBtn.setImageResource(i2 != 0 ? R.drawable.like : R.drawable.unlike);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.mDrift = i;
        // In a horizontal layout no vertical scroll is consumed, and returning 0 tells
        // RecyclerView nothing moved.
        if (getOrientation() == HORIZONTAL) {
            return 0;
        }
        return super.scrollVerticallyBy(i, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int i, RecyclerView.Recycler recycler, RecyclerView.State state) {
        this.mDrift = i;
        return super.scrollHorizontallyBy(i, recycler, state);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onAttachedToWindow(RecyclerView recyclerView) {
        // Runs when the RecyclerView using this manager attaches to a window. It hooks the snap
        // helper and the child attach listener to that view, so snapping and page callbacks begin
        // only from this point.
        this.snapHelper.attachToRecyclerView(recyclerView);
        this.viewPager = recyclerView;
        recyclerView.addOnChildAttachStateChangeListener(this.childAttachStateChangeListener);
    }
}
