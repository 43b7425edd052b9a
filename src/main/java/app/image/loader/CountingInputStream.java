/*
 * Passes every call through to the wrapped stream while reporting a fixed count from available().
 */
package app.image.loader;

import java.io.IOException;
import java.io.InputStream;

// Reports 1 GiB as available until the wrapped stream reaches its end.
public final class CountingInputStream extends InputStream {
    public final InputStream inner;
    /**
     * Starts at 1073741824, which is 2^30. It is never decremented as bytes are read, so
     * available() returns that value until some read returns -1, and 0 after that.
     */
    public int remaining;
    
    public CountingInputStream(InputStream inner) {
        this.inner = inner;
        remaining = 1073741824;
    }
    
    
    @Override
    public int available() {
        return remaining;
    }
    
    
    @Override
    public void close() throws IOException {
        inner.close();
    }
    
    
    @Override
    public long skip(long n) throws IOException {
        // Skipping to the end does not touch remaining; only a read that reports -1 drops it.
        return inner.skip(n);
    }
    
    
    @Override
    public int read() throws IOException {
        int ret = inner.read();
        if (ret == -1) {
            remaining = 0;
        }
        return ret;
    }
    
    
    @Override
    public int read(byte[] b) throws IOException {
        int ret = inner.read(b);
        if (ret == -1) {
            remaining = 0;
        }
        return ret;
    }
    
    
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int ret = inner.read(b, off, len);
        if (ret == -1) {
            remaining = 0;
        }
        return ret;
    }
    
}
