/*
 * Holds an AES key for AES-GCM and builds the parameter spec for a given IV. The constructor runs
 * the FIPS compatibility check before it looks at the key bytes, so when that check fails no key
 * is stored and nothing is validated. buildParamSpec is static and needs no instance; it picks the
 * spec type from the Java vendor property and the Android API level.
 */
package crypto;

import android.os.Build;

import com.google.crypto.tink.config.internal.TinkFipsUtil;
import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Wraps an AES key for GCM; construction fails unless TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible() passes.
 */
public final class AesGcmCipher {

    public static final Helper helper = new Helper(0);
    /**
     * This is set to true only on the path where the key was accepted, so any constructed instance
     * holds true here.
     */
    public final boolean initialized;
    public final SecretKeySpec key;

    public AesGcmCipher(byte[] keyBytes) throws GeneralSecurityException {
        if (TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_REQUIRES_BORINGCRYPTO.isCompatible()) {
            // Tink's validator throws for key lengths it does not accept for AES, before the key
            // spec is built.
            Validators.validateAesKeySize(keyBytes.length);
            this.key = new SecretKeySpec(keyBytes, "AES");
            this.initialized = true;
            return;
        }
        throw new GeneralSecurityException("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
    }

    /**
     * For example, on Android at API 21 a 12-byte IV gives a GCMParameterSpec with a 128-bit tag
     * covering all 12 bytes, while at API 19 it gives an IvParameterSpec of the same bytes.
     */
    public static AlgorithmParameterSpec buildParamSpec(byte[] iv) {
        int length = iv.length;
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            Integer sdkLevel = !Objects.equals(System.getProperty("java.vendor"), "The Android Project") ? null : Build.VERSION.SDK_INT;
            // Android API level 19 and below, or an unknown level, get a plain IV spec
            if (sdkLevel != null && sdkLevel.intValue() > 19) {
                return new GCMParameterSpec(128, iv, 0, length);
            }
            return new IvParameterSpec(iv, 0, length);
        }
        // Runtimes that are not Android always get a GCMParameterSpec with a 128-bit tag.
        return new GCMParameterSpec(128, iv, 0, length);
    }
}
