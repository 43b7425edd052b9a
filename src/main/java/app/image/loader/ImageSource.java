/*
 * Closeable base for image inputs that expose an okio BufferedSource and optional Coil metadata.
 */
package app.image.loader;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSource;

public abstract class ImageSource implements Closeable {
    
    public abstract BufferedSource getSource() throws IOException;
    
    public abstract coil.decode.ImageSource.Metadata getMetadata();
}
