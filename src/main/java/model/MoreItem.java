package model;

/**
 * One row of the "More" array: another app with its icon and store link.
 */
public final class MoreItem {
    public final String title;
    public final String imageUrl;
    public final String link;

    public MoreItem(String title, String imageUrl, String link) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.link = link;
    }
}
