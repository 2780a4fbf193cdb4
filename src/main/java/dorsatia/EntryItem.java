package dorsatia;

/**
 * A named entry.
 */
public final class EntryItem {
    public final String name;

    public EntryItem(String name) {
        this.name = name;
    }
}
