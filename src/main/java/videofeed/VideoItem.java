/*
 * A plain holder of two public, mutable URL strings, both null until set.
 */
package videofeed;

/**
 * One video of the feed: VideoFetcher fills these from "thumbnail_original" and "original".
 */
public class VideoItem {
    public String thumbUrl;

    public String videoUrl;

}
