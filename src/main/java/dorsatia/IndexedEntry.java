/*
 * Immutable pairing of an entry item with its integer position.
 */
package dorsatia;

public final class IndexedEntry {
   public final int index;
   public final EntryItem item;

   public IndexedEntry(int index, EntryItem item) {
      this.index = index;
      this.item = item;
   }
}
