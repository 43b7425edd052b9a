/*
 * Immutable value holder for one key's Tink status, numeric id, type string and prefix string. The
 * four fields are set once in the constructor, and toString, hashCode and equals all read the same
 * four fields.
 */
package app.keys;

import com.google.crypto.tink.KeyStatus;

import java.util.Objects;

public final class KeyInfo {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public String toString() {
        return String.format("(status=%s, keyId=%s, keyType='%s', keyPrefix='%s')", this.status, this.keyId, this.keyType, keyPrefix);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields equals compares, so two equal instances always produce the
        // same hash.
        return Objects.hash(this.status, this.keyId, this.keyType, this.keyPrefix);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof KeyInfo)) {
            return false;
        }
        KeyInfo otherKeyInfo = (KeyInfo) other;
        // Status is compared with ==, while keyType and keyPrefix are compared with equals, so
        // equal text held in distinct String objects still matches.
        return status == otherKeyInfo.status && keyId == otherKeyInfo.keyId && keyType.equals(otherKeyInfo.keyType) && keyPrefix.equals(otherKeyInfo.keyPrefix);
    }
}
