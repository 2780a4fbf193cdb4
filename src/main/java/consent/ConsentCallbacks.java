package consent;

/**
 * Both outcomes of a consent information update.
 */
public interface ConsentCallbacks extends ConsentUpdateListener, ConsentErrorListener {
}
