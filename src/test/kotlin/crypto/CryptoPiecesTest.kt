/*
 * Checks the app's crypto building blocks against fixed vectors and against Tink. ChaCha20Cipher
 * and VariantAeadCipher are compared with expected bytes and with Tink's XChaCha20 classes, and
 * AesGcmCipher's key check and parameter spec are tested. It also covers the generated protobuf
 * messages through build, serialize and parse, the text printer, and the small value types
 * ImmutableBytes, KeyInfo and KeyStatusMap. Every test builds its own instances, so no state
 * passes from one test to another. The helper crypt runs a single cipher call and returns the
 * output buffer's backing array.
 */
package crypto

import app.keys.KeyInfo
import app.keys.KeyStatusMap
import app.util.bytes.ImmutableBytes
import com.google.crypto.tink.KeyStatus
import com.google.crypto.tink.aead.internal.InsecureNonceXChaCha20
import com.google.crypto.tink.proto.AesGcmKey
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.TextFormatPrinter
import com.google.crypto.tink.subtle.Hex
import com.google.crypto.tink.subtle.XChaCha20Poly1305
import crypto.proto.KeySizeMessage
import crypto.proto.KeyValueMessage
import crypto.proto.VersionMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import javax.crypto.spec.GCMParameterSpec

class CryptoPiecesTest {
    /**
     * Shared plaintext for the ChaCha20 and AEAD vectors; it is 114 bytes, and the expected
     * ciphertexts depend on every byte of it.
     */
    private val sunscreen = "Ladies and Gentlemen of the class of '99: If I could offer you only one tip for the future, sunscreen would be it."
    /**
     * The messages below are parsed with no extensions registered.
     */
    private val empty = ExtensionRegistryLite.getEmptyRegistry()

    /**
     * A 32-byte key whose bytes count up from `from`: key(0) is 00 01 … 1f and key(0x80) is 80 …
     * 9f, because toByte keeps the low 8 bits.
     */
    private fun key(from: Int) = ByteArray(32) { (from + it).toByte() }

    /**
     * The output buffer is zero-filled and as long as the input, and its whole backing array is
     * returned, including any bytes the cipher left unwritten.
     */
    private fun crypt(cipher: ChaCha20Cipher, nonce: ByteArray, input: ByteArray): ByteArray {
        val out = ByteBuffer.allocate(input.size)
        cipher.crypt(nonce, out, ByteBuffer.wrap(input))
        return out.array()
    }

    @Test
    fun chaCha20MatchesRfc8439AndXChaCha20MatchesTink() {
        // RFC 8439 2.4.2
        val nonce = Hex.decode("000000000000004a00000000")
        val ct = crypt(ChaCha20Cipher(key(0), 1, 0), nonce, sunscreen.toByteArray())
        // 64 hex chars are the first 32 of the 114 ciphertext bytes, and takeLast(4) is the last
        // 2, so both ends of the keystream are checked.
        assertEquals("6e2e359a2568f98041ba0728dd0d6981e97e7aec1d4360c20a27afccfd9fae0b", Hex.encode(ct).substring(0, 64))
        assertEquals("874d", Hex.encode(ct).takeLast(4))
        // A stream cipher XORs the same keystream both ways, so the same configuration run over
        // the ciphertext must give the plaintext back.
        assertEquals(sunscreen, String(crypt(ChaCha20Cipher(key(0), 1, 0), nonce, ct)))
        // XChaCha20 (192-bit nonce), 130 bytes so the last block is partial
        val xNonce = Hex.decode("404142434445464748494a4b4c4d4e4f5051525354555658")
        // 130 = 2 × 64 + 2, so the last block uses only 2 of its 64 keystream bytes.
        val input = ByteArray(130) { it.toByte() }
        // Same key and 24-byte nonce on both sides; Tink's output must match the app's byte for
        // byte.
        assertArrayEquals(InsecureNonceXChaCha20(key(0x80), 0).encrypt(xNonce, input), crypt(ChaCha20Cipher(key(0x80), 0, 1), xNonce, input))
        // With these constructor arguments, the 12-byte nonce that worked above is rejected with a
        // GeneralSecurityException.
        assertThrows(GeneralSecurityException::class.java) { crypt(ChaCha20Cipher(key(0), 1, 1), nonce, input) }
        // A 16-byte key fails at construction, before any crypt call.
        assertThrows(java.security.InvalidKeyException::class.java) { ChaCha20Cipher(ByteArray(16), 0, 0) }
    }

    @Test
    fun aeadMatchesRfc8439AndTheVariantIsHonoured() {
        // RFC 8439 2.8.2
        val nonce = Hex.decode("070000004041424344454647")
        val aad = Hex.decode("50515253c0c1c2c3c4c5c6c7")
        val sealed = VariantAeadCipher(0, key(0x80)).encrypt(nonce, sunscreen.toByteArray(), aad)
        // Only the first 16 bytes of the ciphertext and the trailing 16-byte tag are compared with
        // the vector.
        assertEquals("d31a8d34648e60db7b86afbc53ef7ec2", Hex.encode(sealed).substring(0, 32))
        assertEquals("1ae10b594f09e26a7e902ecbd0600691", Hex.encode(sealed).takeLast(32))
        // Changing one ciphertext byte must make the tag check fail, not return altered plaintext.
        sealed[3] = (sealed[3] + 1).toByte()
        assertThrows(GeneralSecurityException::class.java) { VariantAeadCipher(0, key(0x80)).decrypt(nonce, sealed, aad) }
        // variant 1 is XChaCha20-Poly1305: opens what Tink's XChaCha20Poly1305 sealed (nonce || ct || tag)
        val tink = XChaCha20Poly1305(key(3)).encrypt(sunscreen.toByteArray(), aad)
        // Tink's output is split into its 24-byte nonce and the ciphertext with its tag after it.
        val opened = VariantAeadCipher(1, key(3)).decrypt(tink.copyOf(24), tink.copyOfRange(24, tink.size), aad)
        assertEquals(sunscreen, String(opened))
    }

    @Test
    fun aesGcmChecksKeySizeAndBuildsA128BitTagSpec() {
        assertEquals("AES", AesGcmCipher(ByteArray(16)).key.algorithm)
        // 20 bytes is not an AES key size (16, 24 or 32 bytes).
        assertThrows(GeneralSecurityException::class.java) { AesGcmCipher(ByteArray(20)) }
        // A 12-byte IV is passed through unchanged with a 128-bit tag length.
        val spec = AesGcmCipher.buildParamSpec(ByteArray(12) { 7 }) as GCMParameterSpec
        assertEquals(128, spec.tLen)
        assertArrayEquals(ByteArray(12) { 7 }, spec.iv)
        // The shared helper hands out a cipher built for the full transformation string, not just
        // "AES".
        assertEquals("AES/GCM/NoPadding", AesGcmCipher.helper.get().algorithm)
    }

    @Test
    fun keyMessagesBuildSerializeAndParse() {
        val sizeBuilder = KeySizeMessage.newBuilder()
        // ensureMutable is called before writing through builder.instance; clearing the version
        // below uses the same order.
        sizeBuilder.ensureMutable()
        KeySizeMessage.setKeySize(sizeBuilder.instance as KeySizeMessage, 32)
        val size = sizeBuilder.build() as KeySizeMessage
        // keySize 32 serializes to these two bytes, and parsing them back gives 32 again.
        assertEquals("1020", Hex.encode(size.toByteArray()))
        assertEquals(32, KeySizeMessage.parseFrom(size.toByteString(), empty).keySize)

        val parsed = KeyValueMessage.parseFrom(ByteString.copyFrom(Hex.decode("08021a03616263")), empty)
        assertEquals(2, parsed.version)
        assertEquals("abc", parsed.keyValue.toStringUtf8())
        // the builder copies a built instance before editing it, so the first stays as it was
        val builder = KeyValueMessage.newBuilder()
        builder.mergeFrom(parsed)
        val first = builder.build()
        builder.ensureMutable()
        KeyValueMessage.clearVersion(builder.instance as KeyValueMessage)
        // After the version is cleared, only the keyValue bytes remain, while `first` still
        // serializes with its version, so build() gave away nothing that later edits touch.
        assertEquals("1a03616263", Hex.encode(builder.build().toByteArray()))
        assertEquals("08021a03616263", Hex.encode(first.toByteArray()))

        // The default instance has no field set, so it serializes to zero bytes.
        assertEquals(0, VersionMessage.getDefaultInstance().serializedSize)
        // Parsing and then re-serializing gives the same two bytes back.
        assertEquals("0807", Hex.encode(VersionMessage.parseFrom(ByteString.copyFrom(Hex.decode("0807")), empty).toByteArray()))
    }

    @Test
    fun textFormatPrinterPrintsFieldsAndUnknownFields() {
        // The key value holds a newline, which the printer must write escaped.
        val key = AesGcmKey.newBuilder().setVersion(1).setKeyValue(ByteString.copyFromUtf8("k\n")).build()
        val buf = StringBuilder()
        TextFormatPrinter.printMessage(key, buf, 0)
        // Every field line starts with a newline, so the output opens with one and nothing follows
        // the last field.
        assertEquals("\nkey_value: \"k\\n\"\nversion: 1", buf.toString())
        val unknown = StringBuilder()
        // An indent of 2 puts two spaces before the line, and a field the message does not know is
        // printed by its number.
        TextFormatPrinter.printMessage(VersionMessage.parseFrom(ByteString.copyFrom(Hex.decode("1807")), empty), unknown, 2)
        assertEquals("\n  3: 7", unknown.toString())
    }

    @Test
    fun bytesKeyInfoAndStatusMap() {
        val source = byteArrayOf(10, 11)
        val bytes = ImmutableBytes.of(source)
        // ImmutableBytes.of copies its input, so changing source afterwards leaves bytes at 0a0b.
        source[0] = 0
        assertEquals("Bytes(0a0b)", bytes.toString())
        // A 3-byte array with length 2 equals the two-byte value, so the 12 past the length is not
        // compared.
        assertEquals(ImmutableBytes(byteArrayOf(10, 11, 12), 2), bytes)
        assertNotEquals(ImmutableBytes.of(byteArrayOf(10)), bytes)

        val info = KeyInfo(KeyStatus.ENABLED, 5, "type", "prefix")
        assertEquals("(status=ENABLED, keyId=5, keyType='type', keyPrefix='prefix')", info.toString())
        assertEquals(info, KeyInfo(KeyStatus.ENABLED, 5, "type", "prefix"))
        assertNotEquals(info, KeyInfo(KeyStatus.DISABLED, 5, "type", "prefix"))

        // The shared empty instance equals one built from an empty map, prints as {}, and rejects
        // a put even through a mutable cast.
        assertEquals(KeyStatusMap(emptyMap<Any, Any>()), KeyStatusMap.instance)
        assertEquals("{}", KeyStatusMap.instance.toString())
        @Suppress("UNCHECKED_CAST")
        assertThrows(UnsupportedOperationException::class.java) { (KeyStatusMap.instance.entries as MutableMap<Any, Any>)[1] = 2 }
    }
}
