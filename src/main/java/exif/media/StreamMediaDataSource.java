/*
 * Presents a SeekableOrderedDataInput as a MediaDataSource. It keeps its own read position so that
 * sequential reads skip the seek, and reports the size as unknown. Any failure sets position to
 * -1; because -1 never equals a valid request and fails the end-of-data check, the next read
 * always seeks again.
 */
package exif.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {
    public long position;
    public final SeekableOrderedDataInput source;

    public StreamMediaDataSource(SeekableOrderedDataInput source) {
        this.source = source;
    }

    @Override // android.media.MediaDataSource
    public void close() {
    }

    @Override // android.media.MediaDataSource
    public long getSize() {
        // -1 tells MediaDataSource callers that the total size is unknown.
        return -1L;
    }

    @Override // android.media.MediaDataSource
    public int readAt(long requestedPosition, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (requestedPosition < 0) {
            return -1;
        }
        try {
            long currentPosition = this.position;
            SeekableOrderedDataInput source = this.source;
            // Sequential reads, where the requested position equals the stored one, skip the seek.
            if (currentPosition != requestedPosition) {
                // Seeking past the readable end is reported as end of data
                if (currentPosition >= 0 && requestedPosition >= currentPosition + source.markedStream.available()) {
                    return -1;
                }
                source.seek(requestedPosition);
                this.position = requestedPosition;
            }
            // The request is capped at the bytes currently available, so one read never asks for
            // more than the stream reports.
            if (size > source.markedStream.available()) {
                size = source.markedStream.available();
            }
            int read = source.read(buffer, offset, size);
            if (read >= 0) {
                this.position += read;
                return read;
            }
        } catch (IOException unused) {
        }
        // Reached on IOException or a negative read; the caller gets -1, meaning end of data.
        this.position = -1L;
        return -1;
    }
}
