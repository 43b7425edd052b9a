package exif.media;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A seekable OrderedDataInput over a stream that supports mark/reset. markedStream is the wrapped stream,
 * seek(position) seeks to an absolute position.
 */
public final class SeekableOrderedDataInput extends OrderedDataInput {
    public final DataInputStream markedStream;

    public SeekableOrderedDataInput(InputStream inputStream) {
        super(inputStream);
        if (!inputStream.markSupported()) {
            throw new IllegalArgumentException("Cannot create a seekable input over a stream that does not support mark/reset");
        }
        this.markedStream = this.stream;
        this.markedStream.mark(Integer.MAX_VALUE);
    }

    // Going back resets to the start and skips forward again.
    public void seek(long target) throws IOException {
        if (this.position > target) {
            this.position = 0;
            this.markedStream.reset();
        } else {
            target -= this.position;
        }
        skipFully((int) target);
    }
}
