package app.util.bytes;

import java.util.Arrays;

import com.google.crypto.tink.subtle.Hex;

public final class ImmutableBytes {
    /**
     * data is a public array, so writing into it changes what equals and hashCode report.
     */
    public final byte[] data;
    
    // ImmutableBytes 构造函数：将 byte[] 的前 len 个字节拷贝到 data 中，之后修改原始 byte[] 不会影响 data。
    public ImmutableBytes(byte[] bytes, int len) {
        // A negative len fails at allocation, and a len above bytes.length fails in arraycopy.
        data = new byte[len];
        System.arraycopy(bytes, 0, data, 0, len);
    }
    
    // ImmutableBytes.of 方法：通过拷贝原始 byte[] 来构造 ImmutableBytes。
    public static ImmutableBytes of(byte[] data) {
        if (data == null) {
            throw new NullPointerException("data must be non-null");
        }
        return new ImmutableBytes(data, data.length);
    }
    
    // 重写 equals 方法，比较两个 ImmutableBytes 中的 data 即可。
    @Override public boolean equals(Object _other) {
        // This check also rejects null, because instanceof is false for null.
        if (!(_other instanceof ImmutableBytes)) {
            return false;
        }
        ImmutableBytes other = (ImmutableBytes) _other;
        return Arrays.equals(other.data, data);
    }
    
    // 重写 hashCode 方法，本质是对 data 的 hashCode 方法的实现。
    @Override public int hashCode() {
        // This is content-based, like equals, so equal byte contents give equal hashes.
        return Arrays.hashCode(data);
    }
    
    // 重写 toString，将 data 格式化后在首尾加上 Bytes()
    @Override public String toString() {
        return "Bytes(" + Hex.encode(data) + ")";
    }
}
