/*
 * Holds RSA key parameters behind the RsaKey type. The constructor requires a modulus and a public
 * exponent and derives the key size from the modulus. getParameters returns fresh array copies and
 * includes the private fields only on request. Whether a private part exists is judged only by the
 * private exponent, as isEmpty shows.
 */
package com.aspose.slides.internal.asn1;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.internal.digest.RsaKey;
import com.aspose.slides.internal.digest.RsaParameters;

/**
 * An RSA key held as its parameter values: a public key (modulus and exponent) or a full
 * private key.
 */
public class AsnTypedKey extends RsaKey {
    private final RsaParameters parameters;

    public AsnTypedKey(RsaParameters parameters) {
        if (parameters == null || parameters.Modulus == null || parameters.PublicExponent == null) {
            throw new ArgumentNullException("parameters");
        }
        this.parameters = parameters;
        // The modulus is read as an unsigned big-endian number, so leading zero bytes do not
        // count: 0x00 followed by 128 bytes whose first byte has its top bit set gives 1024 bits,
        // not 1032.
        this.keySizeValue = new java.math.BigInteger(1, parameters.Modulus).bitLength();
    }

    /**
     * True when only the public part is present.
     */
    public final boolean isEmpty() {
        return parameters.PrivateExponent == null;
    }

    @Override
    public RsaParameters getParameters(boolean includePrivate) {
        // Asking for the private part of a public-only key fails here rather than returning a copy
        // with a null private exponent.
        if (includePrivate && isEmpty()) {
            throw new CryptographicException("The key has no private part.");
        }
        // Each array is cloned, so changing the returned parameters leaves the stored ones
        // untouched.
        RsaParameters copy = new RsaParameters();
        copy.Modulus = parameters.Modulus.clone();
        copy.PublicExponent = parameters.PublicExponent.clone();
        if (includePrivate) {
            copy.PrivateExponent = parameters.PrivateExponent.clone();
            // The CRT values may be null even when a private exponent exists, so they go through
            // the null-tolerant clone. The private exponent is non-null once the check above has
            // passed.
            copy.Prime1 = clone(parameters.Prime1);
            copy.Prime2 = clone(parameters.Prime2);
            copy.Exponent1 = clone(parameters.Exponent1);
            copy.Exponent2 = clone(parameters.Exponent2);
            copy.Coefficient = clone(parameters.Coefficient);
        }
        return copy;
    }

    /**
     * Copies an array and passes null through unchanged.
     */
    private static byte[] clone(byte[] value) {
        return value == null ? null : value.clone();
    }
}
