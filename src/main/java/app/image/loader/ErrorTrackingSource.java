package app.image.loader;

import n6.i0_2;

public final class ErrorTrackingSource extends n6.q_2 {
    
    public ErrorTrackingSource(i0_2 delegate) {
        super(delegate);
    }
    
    // Remembers the exception thrown by the delegate before rethrowing it.
    @Override
    public long read(n6.i_2 sink, long byteCount) {
        try {
            return super.read(sink, byteCount);
        } catch (Exception e) {
            // Stored before rethrowing, so a caller can read the failure after the exception has
            // propagated.
            error = e;
            throw e;
        }
    }
    
    /**
     * Stays null while every read succeeds; after a failure it keeps the last exception thrown.
     */
    public Exception error;
}
