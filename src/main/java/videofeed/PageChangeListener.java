/*
 * A single callback carrying the direction and the adapter position of the page that left.
 */
package videofeed;

/**
 * Told by ViewPagerLayoutManager when a page leaves the screen; next is true when the list moved
 * forward.
 */
public interface PageChangeListener {
    void onPageChanged(boolean next, int position);
}
