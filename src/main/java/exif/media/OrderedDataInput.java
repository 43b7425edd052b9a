/*
 * Reads primitive values from a wrapped stream in a byte order that can be changed between reads,
 * and counts consumed bytes in position. Shorts, ints and longs are built one byte at a time
 * according to byteOrder, and float and double reuse the int and long readers. length is known
 * only when built from a byte array or wrapping another OrderedDataInput, and is -1 otherwise.
 * Marking, resetting and skipBytes throw, readLine logs and returns null, and skipFully is the
 * supported way to skip.
 */
package exif.media;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

public class OrderedDataInput extends InputStream implements DataInput {
    /**
     * Public and mutable. A null value makes every multi-byte read throw IOException after its
     * bytes have been consumed.
     */
    public ByteOrder byteOrder;
    public int length;
    /**
     * Advanced by each read method by the size of the value it read.
     */
    public int position;
    public byte[] skipBuffer;
    public final DataInputStream stream;

    public OrderedDataInput(InputStream inputStream) {
        this(inputStream, ByteOrder.BIG_ENDIAN);
    }

    // Skips exactly count bytes, reading into a buffer when skip() makes no progress
    public final void skipFully(int count) throws IOException {
        int skippedTotal = 0;
        while (skippedTotal < count) {
            DataInputStream dataInputStream = this.stream;
            // skip() may return 0 without being at end of stream, so the loop then reads into a
            // scratch buffer of at most 8192 bytes. Example: count 20000 with skip stuck at 0
            // reads 8192, 8192 and 3616 bytes.
            int skipped = (int) dataInputStream.skip(count - skippedTotal);
            if (skipped <= 0) {
                if (this.skipBuffer == null) {
                    // Allocated on first need and reused on later calls.
                    this.skipBuffer = new byte[8192];
                }
                skipped = dataInputStream.read(this.skipBuffer, 0, count - skippedTotal >= 8192 ? 8192 : count - skippedTotal);
                if (skipped == -1) {
                    // The EOFException leaves position unchanged, because position is advanced
                    // only after the full count has been skipped.
                    throw new EOFException("Reached EOF while skipping " + count + " bytes.");
                }
            }
            skippedTotal += skipped;
        }
        // Added once after the loop, so an exception part-way through does not change position.
        this.position += skippedTotal;
    }

    @Override
    public final int available() throws IOException {
        return this.stream.available();
    }

    @Override
    public final void mark(int readLimit) {
        throw new UnsupportedOperationException("Mark is currently unsupported");
    }

    @Override
    public final int read(byte[] buffer, int offset, int count) throws IOException {
        int read = this.stream.read(buffer, offset, count);
        this.position += read;
        return read;
    }

    @Override
    public final void readFully(byte[] buffer, int offset, int count) throws IOException {
        this.position += count;
        this.stream.readFully(buffer, offset, count);
    }

    public OrderedDataInput(byte[] bytes) {
        this(new ByteArrayInputStream(bytes), ByteOrder.BIG_ENDIAN);
        // The chained constructor first sets length to -1, because a ByteArrayInputStream is not
        // an OrderedDataInput; this line then replaces it with the array size.
        this.length = bytes.length;
    }

    @Override
    public final int read() throws IOException {
        this.position++;
        return this.stream.read();
    }

    @Override
    public final boolean readBoolean() throws IOException {
        this.position++;
        return this.stream.readBoolean();
    }

    @Override
    public final byte readByte() throws IOException {
        this.position++;
        // read() is used so that end of stream shows up as -1 and becomes an EOFException.
        int b0 = this.stream.read();
        if (b0 >= 0) {
            return (byte) b0;
        }
        throw new EOFException();
    }

    @Override
    public final char readChar() throws IOException {
        this.position += 2;
        return this.stream.readChar();
    }

    @Override
    public final double readDouble() throws IOException {
        // Goes through readLong, so byteOrder and the position count apply to doubles as well.
        return Double.longBitsToDouble(readLong());
    }

    @Override
    public final float readFloat() throws IOException {
        return Float.intBitsToFloat(readInt());
    }

    @Override
    public final void readFully(byte[] buffer) throws IOException {
        this.position += buffer.length;
        this.stream.readFully(buffer);
    }

    @Override
    public final int readInt() throws IOException {
        this.position += 4;
        DataInputStream dataInputStream = this.stream;
        int b0 = dataInputStream.read();
        int b1 = dataInputStream.read();
        int b2 = dataInputStream.read();
        int b3 = dataInputStream.read();
        // Valid bytes are 0 to 255, so the OR is negative only when some read returned -1 at end
        // of stream.
        if ((b0 | b1 | b2 | b3) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Example: bytes 01 02 03 04 give 0x04030201 here and 0x01020304 in big-endian order.
            return (b3 << 24) + (b2 << 16) + (b1 << 8) + b0;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (b0 << 24) + (b1 << 16) + (b2 << 8) + b3;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final String readLine() {
        Log.d("ExifInterface", "Currently unsupported");
        return null;
    }

    @Override
    public final long readLong() throws IOException {
        this.position += 8;
        DataInputStream dataInputStream = this.stream;
        int b0 = dataInputStream.read();
        int b1 = dataInputStream.read();
        int b2 = dataInputStream.read();
        int b3 = dataInputStream.read();
        int b4 = dataInputStream.read();
        int b5 = dataInputStream.read();
        int b6 = dataInputStream.read();
        int b7 = dataInputStream.read();
        if ((b0 | b1 | b2 | b3 | b4 | b5 | b6 | b7) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // Each byte is widened to long before shifting; an int shift by 32 or more would wrap,
            // because Java uses only the low five bits of an int shift distance.
            return ((long) b7 << 56) + ((long) b6 << 48) + ((long) b5 << 40) + ((long) b4 << 32)
                    + ((long) b3 << 24) + ((long) b2 << 16) + ((long) b1 << 8) + b0;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return ((long) b0 << 56) + ((long) b1 << 48) + ((long) b2 << 40) + ((long) b3 << 32)
                    + ((long) b4 << 24) + ((long) b5 << 16) + ((long) b6 << 8) + b7;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final short readShort() throws IOException {
        this.position += 2;
        DataInputStream dataInputStream = this.stream;
        int b0 = dataInputStream.read();
        int b1 = dataInputStream.read();
        if ((b0 | b1) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            // The cast to short keeps the sign, so bytes FF FF give -1 here but 65535 from
            // readUnsignedShort.
            return (short) ((b1 << 8) + b0);
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (short) ((b0 << 8) + b1);
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final String readUTF() throws IOException {
        this.position += 2;
        return this.stream.readUTF();
    }

    @Override
    public final int readUnsignedByte() throws IOException {
        this.position++;
        return this.stream.readUnsignedByte();
    }

    @Override
    public final int readUnsignedShort() throws IOException {
        this.position += 2;
        DataInputStream dataInputStream = this.stream;
        int b0 = dataInputStream.read();
        int b1 = dataInputStream.read();
        if ((b0 | b1) < 0) {
            throw new EOFException();
        }
        ByteOrder byteOrder = this.byteOrder;
        if (byteOrder == ByteOrder.LITTLE_ENDIAN) {
            return (b1 << 8) + b0;
        }
        if (byteOrder == ByteOrder.BIG_ENDIAN) {
            return (b0 << 8) + b1;
        }
        throw new IOException("Invalid byte order: " + this.byteOrder);
    }

    @Override
    public final void reset() {
        throw new UnsupportedOperationException("Reset is currently unsupported");
    }

    @Override
    public final int skipBytes(int count) {
        throw new UnsupportedOperationException("skipBytes is currently unsupported");
    }

    public OrderedDataInput(InputStream inputStream, ByteOrder byteOrder) {
        this.stream = new DataInputStream(inputStream);
        this.stream.mark(0);
        this.position = 0;
        this.byteOrder = byteOrder;
        // A wrapped OrderedDataInput passes on its known length; any other stream leaves it at -1.
        this.length = inputStream instanceof OrderedDataInput ? ((OrderedDataInput) inputStream).length : -1;
    }
}
