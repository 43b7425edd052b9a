package crypto;

import java.security.InvalidKeyException;

public final class ChaCha20Cipher extends ChaChaBase {

    // 0 selects ChaCha20 with a 96-bit nonce, any other value XChaCha20 with a 192-bit nonce
    public final int variant;

    /**
     * The key must be exactly 32 bytes; counter is the block counter for the first block.
     */
    public ChaCha20Cipher(byte[] key, int counter, int variant) throws InvalidKeyException {
        this.variant = variant;
        if (key.length == 32) {
            this.key = ChaChaCore.toIntArray(key);
            this.counter = counter;
            return;
        }
        throw new InvalidKeyException("The key length in bytes must be 32.");
    }
}
