/*
 * Produces ChaCha20 or XChaCha20 keystream and XORs it over a buffer. crypt checks the nonce
 * length, then walks the input in 64-byte blocks, asking keystreamBlock for one block for each
 * counter value, starting from the counter field. keystreamBlock builds the 16-word state, runs
 * ChaChaCore.shuffleState on a copy, adds the input back and serializes the result. For XChaCha20
 * it first derives a subkey from the first 128 nonce bits. Both methods cast this object to
 * ChaCha20Cipher and read its key field as eight int words.
 */
package crypto;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import com.google.crypto.tink.subtle.Bytes;

public abstract class ChaChaBase {
    public int counter;
    public Object key;

    public final ByteBuffer keystreamBlock(int counter, byte[] nonce) {
        int[] blockState;
        int[] nonceData = ChaChaCore.toIntArray(nonce);
        ChaCha20Cipher cipher = (ChaCha20Cipher) this;
        int nonceSize = cipher.variant == 0 ? 12 : 24;
        if (cipher.variant == 0) {

            // nonceSize / 4 converts bytes to words, so a 12-byte nonce must give three words,
            // which fill state slots 13 to 15 after the counter in slot 12.
            if (nonceData.length == nonceSize / 4) {
                int[] key = (int[]) this.key;
                int[] state = new int[16];
                int[] sigma = ChaChaCore.SIGMA;
                System.arraycopy(sigma, 0, state, 0, sigma.length);
                System.arraycopy(key, 0, state, sigma.length, 8);
                state[12] = counter;
                System.arraycopy(nonceData, 0, state, 13, nonceData.length);
                blockState = state;
            } else {
                throw new IllegalArgumentException(String.format("ChaCha20 uses 96-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonceData.length * 32)));
            }
        } else if (nonceData.length == nonceSize / 4) {
            // derive a subkey from the key and the first four nonce words
            int[] key2 = (int[]) this.key;
            int[] hKey = new int[16];
            int[] sigma = ChaChaCore.SIGMA;
            System.arraycopy(sigma, 0, hKey, 0, sigma.length);
            System.arraycopy(key2, 0, hKey, sigma.length, 8);
            hKey[12] = nonceData[0];
            hKey[13] = nonceData[1];
            hKey[14] = nonceData[2];
            hKey[15] = nonceData[3];
            ChaChaCore.shuffleState(hKey);
            // The subkey is made of the shuffled words 0 to 3 and 12 to 15, with no feed-forward
            // addition; moving words 12 to 15 into slots 4 to 7 lets copyOf take all eight at
            // once.
            hKey[4] = hKey[12];
            hKey[5] = hKey[13];
            hKey[6] = hKey[14];
            hKey[7] = hKey[15];
            int[] truncatedKey = Arrays.copyOf(hKey, 8);
            int[] state2 = new int[16];
            System.arraycopy(sigma, 0, state2, 0, sigma.length);
            System.arraycopy(truncatedKey, 0, state2, sigma.length, 8);
            state2[12] = counter;
            // Word 13 is zero, and the last two nonce words (bytes 16 to 23) fill slots 14 and 15.
            state2[13] = 0;
            state2[14] = nonceData[4];
            state2[15] = nonceData[5];
            blockState = state2;
        } else {
            throw new IllegalArgumentException(String.format("XChaCha20 uses 192-bit nonces, but got a %d-bit nonce", Integer.valueOf(nonceData.length * 32)));
        }
        // Shuffling a clone and then adding the saved input word by word is the feed-forward step;
        // int addition wraps modulo 2^32.
        int[] mixed = blockState.clone();
        ChaChaCore.shuffleState(mixed);
        for (int i = 0; i < blockState.length; i++) {
            blockState[i] = blockState[i] + mixed[i];
        }
        // The words are written little-endian through an int view, so the byte buffer's position
        // stays at 0 and all 64 bytes remain readable by the caller.
        ByteBuffer block = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        IntBuffer words = block.asIntBuffer();
        words.put(blockState, 0, 16);
        return block;
    }

    public final void crypt(byte[] nonce, ByteBuffer result, ByteBuffer source) throws GeneralSecurityException {
        ChaCha20Cipher cipher = (ChaCha20Cipher) this;
        int nonceSize = cipher.variant == 0 ? 12 : 24;
        // This check counts bytes, 12 or 24, and runs before any keystream block is made.
        if (nonce.length == nonceSize) {
            int size = source.remaining();
            int range = size / 64;

            // one more pass handles the trailing partial block, which may be empty
            int passCount = range + 1;

            for (int i = 0; i < passCount; i++) {
                ByteBuffer keyStream = keystreamBlock(this.counter + i, nonce);
                // For example, 100 bytes gives range 1, so pass 0 uses 64 bytes and pass 1 uses
                // 36; 128 bytes gives three passes, and the last one uses 0 bytes.
                int bytesToRead = (i == range) ? size % 64 : 64;

                // Tink's Bytes.xor reads bytesToRead bytes from source and from keyStream and
                // writes their XOR into result, so both result and source advance by that count.
                Bytes.xor(result, source, keyStream, bytesToRead);

            }
            return;
        }

        throw new GeneralSecurityException("The nonce length (in bytes) must be " + nonceSize);

    }
}
