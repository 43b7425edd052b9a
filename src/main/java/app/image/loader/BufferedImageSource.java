package app.image.loader;

import app.keys.ApiCall;
import n6.c0_2;
import n6.v_2;

import s5.w_2;

public final class BufferedImageSource extends ImageSource {
    public n6.k_2 source;
    
    public BufferedImageSource(n6.k_2 source, ApiCall metadata) {
        // metadata is returned unchanged by getMetadata; the constructor does not null-check it.
        this.metadata = metadata;
        this.source = source;
    }
    
    public boolean closed;
    public final ApiCall metadata;
    
    @Override
    public n6.k_2 getSource() {
        // This method is synchronized with close, so source is never read while close is running.
        synchronized (this) {
            if (!(!this.closed)) {
                throw new IllegalStateException("closed".toString());
            }
            
            // The wrapped source is returned as long as the object has not been closed.
            n6.k_2 current = this.source;
            if (current != null) {
                return current;
            }
            
            v_2 fileSystem = n6.o_2.a;
            ApiCall.checkNotNull(null);
            c0_2 buffered = w_2.b(fileSystem.l(null));
            this.source = buffered;
            return buffered;
        }
    }
    
    @Override
    public ApiCall getMetadata() {
        return metadata;
    }
    
    
    @Override
    public void close() {
        synchronized (this) {
            // The flag is set first, so getSource after close throws instead of returning a
            // source.
            closed = true;
            // source is not cleared, so the field still refers to the closed source afterwards.
            n6.k_2 current = this.source;
            if (current != null) {
                i2.f_2.a(current);
            }
        }
    }
}
