/*
 * Gives each thread its own AES/GCM/NoPadding Cipher, created by initialValue on that thread's
 * first get, so threads don't share one instance; kind is fixed when the helper is made.
 */
package crypto;

import com.google.crypto.tink.subtle.EngineFactory;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

/**
 * One AES-GCM Cipher per thread, made by Tink's engine factory.
 */
public final class Helper extends ThreadLocal<Cipher> {
    public final int kind;

    public Helper(int kind) {
        this.kind = kind;
    }

    @Override
    protected Cipher initialValue() {
        try {
            return EngineFactory.CIPHER.getInstance("AES/GCM/NoPadding");
        } catch (GeneralSecurityException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
