package app.image.loader;

import java.io.Closeable;

import app.keys.ApiCall;
import n6.c0_2;
import n6.z_2;

import s5.w_2;

public final class FileSnapshotSource extends ImageSource {
    public final z_2 fileSystem;
    public final n6.o_2 path;
    public final String cacheKey;
    public final Closeable resource;
    public c0_2 sink;
    
    public FileSnapshotSource(z_2 fileSystem, n6.o_2 path, String cacheKey, Closeable resource) {
        this.fileSystem = fileSystem;
        this.path = path;
        this.cacheKey = cacheKey;
        this.resource = resource;
    }
    
    public boolean closed;
    
    
    @Override
    public n6.k_2 getSource() {
        // getSource and close both lock on this, so lazy opening and closing never interleave.
        synchronized (this) {
            // The double negation throws once close has run.
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            
            // The buffered source is created once, then returned unchanged on later calls.
            c0_2 current = this.sink;
            if (current != null) {
                return current;
            }
            
            // path is opened through fileSystem only on the first request.
            c0_2 buffered = w_2.b(path.l(fileSystem));
            this.sink = buffered;
            return buffered;
        }
    }
    
    @Override
    public ApiCall getMetadata() {
        // File snapshots carry no metadata, so callers must handle null.
        return null;
    }
    
    
    @Override
    public void close() {
        synchronized (this) {
            // The flag is set before releasing, so any getSource call after close throws instead
            // of reopening.
            closed = true;
            c0_2 current = this.sink;
            if (current != null) {
                i2.f_2.a(current);
            }
            
            // resource is released even when no source was ever opened.
            Closeable closeable = resource;
            if (closeable != null) {
                i2.f_2.a(closeable);
            }
        }
    }
}
