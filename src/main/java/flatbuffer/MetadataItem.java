package flatbuffer;

import java.nio.ByteBuffer;

/**
 * One emoji's table in the flatbuffer metadata: buffer is its ByteBuffer (little-endian) and
 * position the table's start. Field 4 (vtable offset 12) is the width, field 5 (14) the height.
 */
public final class MetadataItem {
    public Object buffer;
    public int position;

    public MetadataItem(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The field's offset inside the table, or 0 when the table leaves it out. */
    public int offset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) this.buffer;
        int vtable = this.position - bb.getInt(this.position);
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
