/*
 * Opens a file through an okio FileSystem lazily, the first time getSource is called, and reuses
 * that buffered source afterwards. An optional Closeable is held alongside it and released on
 * close. getSource and close lock on the instance, so no source is opened after close has set the
 * flag, and a later getSource throws IllegalStateException.
 */
package app.image.loader;

import java.io.Closeable;

import java.io.IOException;
import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class FileSnapshotSource extends ImageSource {
    public final FileSystem fileSystem;
    public final Path path;
    public final String cacheKey;
    public final Closeable resource;
    public BufferedSource sink;
    
    public FileSnapshotSource(Path path, FileSystem fileSystem, String cacheKey, Closeable resource) {
        this.fileSystem = fileSystem;
        this.path = path;
        this.cacheKey = cacheKey;
        this.resource = resource;
    }
    
    public boolean closed;
    
    
    @Override
    public BufferedSource getSource() throws IOException {
        synchronized (this) {
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            
            BufferedSource current = this.sink;
            if (current != null) {
                return current;
            }
            
            BufferedSource buffered = Okio.buffer(fileSystem.source(path));
            this.sink = buffered;
            return buffered;
        }
    }
    
    @Override
    public coil.decode.ImageSource.Metadata getMetadata() {
        // Sources built from a file snapshot carry no Coil metadata, so callers always get null
        // here.
        return null;
    }
    
    
    @Override
    public void close() {
        synchronized (this) {
            // Set before releasing anything, so a getSource call waiting on the lock sees the flag
            // and throws rather than reopening the file.
            closed = true;
            BufferedSource current = this.sink;
            if (current != null) {
                i2.Closeables.closeQuietly(current);
            }
            
            Closeable closeable = resource;
            if (closeable != null) {
                i2.Closeables.closeQuietly(closeable);
            }
        }
    }
}
