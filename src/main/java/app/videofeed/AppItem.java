/*
 * Holds one app list entry: its display name, icon URL and link.
 */
package app.videofeed;

public class AppItem {
    public String link;

    public String name;

    public String imageUrl;

}
