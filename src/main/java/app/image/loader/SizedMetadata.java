/*
 * Coil image source metadata carrying a single integer size value.
 */
package app.image.loader;

import coil.decode.ImageSource;

public final class SizedMetadata extends ImageSource.Metadata {
    public final int size;
    
    public SizedMetadata(int size) {
        this.size = size;
    }
}
