package exif.media;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A seekable OrderedDataInput over a stream that supports mark/reset. c is the wrapped stream,
 * p(position) seeks to an absolute position.
 */
public final class f_2 extends OrderedDataInput {
    public final DataInputStream c;

    public f_2(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot create a seekable input over a stream that does not support mark/reset");
        }
        this.c = this.stream;
        this.c.mark(Integer.MAX_VALUE);
    }

    // Going back resets to the start and skips forward again.
    public void p(long target) throws IOException {
        if (this.position > target) {
            this.position = 0;
            this.c.reset();
        } else {
            target -= this.position;
        }
        skipFully((int) target);
    }
}
