package dorsatia;

/**
 * An entry of an indexed list.
 */
public final class EntryItem {
}
