package app.image.loader;

import java.io.Closeable;

import app.keys.ApiCall;

/**
 * getMetadata may return null, as FileSnapshotSource does.
 */
public abstract class ImageSource implements Closeable {
    
    public abstract n6.k_2 getSource();
    
    public abstract ApiCall getMetadata();
}
