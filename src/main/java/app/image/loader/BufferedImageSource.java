/*
 * Wraps an already opened okio BufferedSource together with its Coil metadata as an ImageSource.
 * getSource and close both lock on the instance, so the closed flag and the source field change
 * together. Once close has run, getSource throws IllegalStateException instead of handing out the
 * source.
 */
package app.image.loader;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;

public final class BufferedImageSource extends ImageSource {
    public BufferedSource source;
    
    public BufferedImageSource(BufferedSource source, coil.decode.ImageSource.Metadata metadata) {
        this.metadata = metadata;
        this.source = source;
    }
    
    /**
     * Set only by close and never reset, so a closed instance stays closed for good.
     */
    public boolean closed;
    public final coil.decode.ImageSource.Metadata metadata;
    
    @Override
    public BufferedSource getSource() throws IOException {
        synchronized (this) {
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            
            BufferedSource current = this.source;
            // A source passed to the constructor is returned as is on every call, so all callers
            // share one buffer and its read position.
            if (current != null) {
                return current;
            }
            
            FileSystem fileSystem = FileSystem.SYSTEM;
            Intrinsics.checkNotNull(null);
            BufferedSource buffered = Okio.buffer(fileSystem.source(null));
            this.source = buffered;
            return buffered;
        }
    }
    
    @Override
    public coil.decode.ImageSource.Metadata getMetadata() {
        return metadata;
    }
    
    
    @Override
    public void close() {
        synchronized (this) {
            closed = true;
            BufferedSource current = this.source;
            if (current != null) {
                i2.Closeables.closeQuietly(current);
            }
        }
    }
}
