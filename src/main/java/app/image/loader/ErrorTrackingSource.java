/*
 * Forwarding okio source that records the last failure of its delegate while still rethrowing it
 * to the reader.
 */
package app.image.loader;

import java.io.IOException;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

public final class ErrorTrackingSource extends ForwardingSource {
    
    public ErrorTrackingSource(Source delegate) {
        super(delegate);
    }
    
    // Remembers the exception thrown by the delegate before rethrowing it.
    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            error = e;
            throw e;
        }
    }
    
    /**
     * Null until a read fails; each later failure overwrites it, and successful reads never clear
     * it.
     */
    public Exception error;
}
