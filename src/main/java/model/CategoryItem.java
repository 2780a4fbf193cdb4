package model;

/**
 * One category tile from the "Category" array.
 */
public final class CategoryItem {
    public final String title;
    public final String imageUrl;

    public CategoryItem(String title, String imageUrl) {
        this.title = title;
        this.imageUrl = imageUrl;
    }
}
