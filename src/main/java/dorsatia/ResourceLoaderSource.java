package dorsatia;

import com.google.android.ump.ConsentServer;

/**
 * Gives the connection to the consent server.
 */
public final class ResourceLoaderSource implements InstanceSource<ResourceLoader> {
    @Override
    public ResourceLoader get() {
        return new ConsentServer();
    }
}
