/*
 * Encrypts by running the keystream from block 1 over the plaintext and appending a Poly1305 tag,
 * whose one-time key comes from block 0. Decrypts by checking that tag over the same data before
 * producing any plaintext. Both directions build the MAC input with macData, so the two sides
 * always agree on it.
 */
package crypto;

import com.google.crypto.tink.aead.internal.Poly1305;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * ChaCha20-Poly1305 AEAD (RFC 8439 section 2.8) over ChaCha20Cipher: ciphertext || 16-byte tag.
 * The ciphers are made on each call, from the subclass's variant, so a variant set after this
 * constructor is the one used.
 */
public abstract class AeadBase {
    private final byte[] key;

    public AeadBase(byte[] key) throws GeneralSecurityException {
        // Any other key size fails here, so no instance exists with a wrong-length key.
        if (key.length != 32) {
            throw new java.security.InvalidKeyException("The key length in bytes must be 32.");
        }
        // Copied, so later changes to the caller's array leave this key unchanged.
        this.key = key.clone();
    }

    private ChaCha20Cipher newCipher(int counter) throws GeneralSecurityException {
        return new ChaCha20Cipher(key, counter, ((VariantAeadCipher) this).variant);
    }

    public final byte[] encrypt(byte[] nonce, byte[] plaintext, byte[] aad) throws GeneralSecurityException {
        ByteBuffer output = ByteBuffer.allocate(plaintext.length + Poly1305.MAC_TAG_SIZE_IN_BYTES);
        // Counter 1 leaves block 0 for the MAC key. The tag is put at the buffer's position after
        // crypt, so the result is the ciphertext followed by the tag.
        newCipher(1).crypt(nonce, output, ByteBuffer.wrap(plaintext));
        byte[] ciphertext = Arrays.copyOf(output.array(), plaintext.length);
        output.put(Poly1305.computeMac(macKey(nonce), macData(aad, ciphertext)));
        return output.array();
    }

    public final byte[] decrypt(byte[] nonce, byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
        // Input shorter than a tag is rejected. For example, a 20-byte input splits into a 4-byte
        // body and a 16-byte tag.
        if (ciphertext.length < Poly1305.MAC_TAG_SIZE_IN_BYTES) {
            throw new GeneralSecurityException("ciphertext too short");
        }
        int length = ciphertext.length - Poly1305.MAC_TAG_SIZE_IN_BYTES;
        byte[] body = Arrays.copyOf(ciphertext, length);
        byte[] tag = Arrays.copyOfRange(ciphertext, length, ciphertext.length);
        // Runs before decryption; a tag mismatch throws, so altered ciphertext or AAD yields no
        // plaintext.
        Poly1305.verifyMac(macKey(nonce), macData(aad, body), tag);
        ByteBuffer output = ByteBuffer.allocate(length);
        newCipher(1).crypt(nonce, output, ByteBuffer.wrap(body));
        return output.array();
    }

    /** The one-time Poly1305 key: the first 32 bytes of the block at counter 0. */
    private byte[] macKey(byte[] nonce) throws GeneralSecurityException {
        byte[] block = new byte[32];
        newCipher(0).keystreamBlock(0, nonce).get(block);
        return block;
    }

    private static byte[] macData(byte[] aad, byte[] ciphertext) {
        // Rounds each part up to a multiple of 16. A 5-byte AAD pads to 16 and a 20-byte
        // ciphertext to 32, so the buffer is 16 + 32 + 16 = 64 bytes, with zero gaps and the two
        // little-endian lengths last.
        int aadPad = aad.length % 16 == 0 ? aad.length : aad.length + 16 - aad.length % 16;
        int ctPad = ciphertext.length % 16 == 0 ? ciphertext.length : ciphertext.length + 16 - ciphertext.length % 16;
        ByteBuffer data = ByteBuffer.allocate(aadPad + ctPad + 16).order(ByteOrder.LITTLE_ENDIAN);
        data.put(aad);
        data.position(aadPad);
        data.put(ciphertext);
        data.position(aadPad + ctPad);
        data.putLong(aad.length);
        data.putLong(ciphertext.length);
        return data.array();
    }
}
