/*
 * Passes the key to AeadBase and records an integer variant, which is fixed at construction.
 */
package crypto;

import java.security.GeneralSecurityException;

public final class VariantAeadCipher extends AeadBase {

    public final int variant;

    public VariantAeadCipher(int variant, byte[] key) throws GeneralSecurityException {
        super(key);
        this.variant = variant;
    }
}
