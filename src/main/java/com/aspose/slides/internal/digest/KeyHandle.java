/*
 * Holds a DSA key as parameter copies, hashes with SHA-1 from Digests, and checks signatures with
 * Bouncy Castle's DSASigner. importParameters must be called before exportParameters or
 * verifySignature, which otherwise throw CryptographicException. Arrays are cloned on the way in
 * and out, so callers never share the stored arrays.
 */
package com.aspose.slides.internal.digest;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;

/**
 * A DSA key held as its parameter values. Signatures are r and s side by side, each as long as
 * Q; they are checked over a SHA-1 hash.
 */
public class KeyHandle extends DsaAlgorithm {
    /**
     * Null until importParameters, which replaces the whole object.
     */
    private DsaParameters parameters;

    public KeyHandle() {
    }

    /**
     * True while the key has no private value X (or no key at all).
     */
    public final boolean isEmpty() {
        return parameters == null || parameters.x == null;
    }

    @Override
    public byte[] hashData(byte[] bytes) {
        return Digests.getSha1().digest(bytes);
    }

    @Override
    public DsaParameters exportParameters(boolean includePrivate) {
        if (parameters == null) {
            throw new CryptographicException("No DSA key is loaded.");
        }
        if (includePrivate && parameters.x == null) {
            throw new CryptographicException("The key has no private part.");
        }
        // A fresh object with cloned arrays, so edits to the result cannot reach the stored key.
        DsaParameters copy = new DsaParameters();
        copy.p = clone(parameters.p);
        copy.q = clone(parameters.q);
        copy.g = clone(parameters.g);
        copy.y = clone(parameters.y);
        copy.j = clone(parameters.j);
        copy.seed = clone(parameters.seed);
        copy.pgenCounter = parameters.pgenCounter;
        // X is copied only on request. Otherwise this code leaves it unset in the copy.
        if (includePrivate) {
            copy.x = clone(parameters.x);
        }
        return copy;
    }

    @Override
    public void importParameters(DsaParameters dsaParameters) {
        // P, Q, G and Y are required. J, X and seed may be null, and clone passes null through.
        if (dsaParameters == null || dsaParameters.p == null || dsaParameters.q == null || dsaParameters.g == null
                || dsaParameters.y == null) {
            throw new ArgumentNullException("parameters");
        }
        DsaParameters copy = new DsaParameters();
        copy.p = clone(dsaParameters.p);
        copy.q = clone(dsaParameters.q);
        copy.g = clone(dsaParameters.g);
        copy.y = clone(dsaParameters.y);
        copy.j = clone(dsaParameters.j);
        copy.x = clone(dsaParameters.x);
        copy.seed = clone(dsaParameters.seed);
        copy.pgenCounter = dsaParameters.pgenCounter;
        parameters = copy;
        // The bit length of P read as unsigned. For example, 128 bytes with the top bit set give
        // 1024. Leading zero bytes lower it.
        keySizeValue = new java.math.BigInteger(1, copy.p).bitLength();
    }

    @Override
    public boolean verifySignature(byte[] hash, byte[] signature) {
        if (parameters == null) {
            throw new CryptographicException("No DSA key is loaded.");
        }
        // An odd length cannot split into equal r and s, so it reports false instead of throwing.
        if (hash == null || signature == null || signature.length % 2 != 0) {
            return false;
        }
        // For example, a 40-byte signature gives r from bytes 0–19 and s from bytes 20–39.
        int half = signature.length / 2;
        // Signum 1 reads the halves as unsigned, so a high top bit does not make r or s negative.
        java.math.BigInteger r = new java.math.BigInteger(1, java.util.Arrays.copyOfRange(signature, 0, half));
        java.math.BigInteger s = new java.math.BigInteger(1, java.util.Arrays.copyOfRange(signature, half, signature.length));
        org.bouncycastle.crypto.params.DSAParameters domain = new org.bouncycastle.crypto.params.DSAParameters(
                new java.math.BigInteger(1, parameters.p), new java.math.BigInteger(1, parameters.q),
                new java.math.BigInteger(1, parameters.g));
        org.bouncycastle.crypto.signers.DSASigner signer = new org.bouncycastle.crypto.signers.DSASigner();
        signer.init(false, new org.bouncycastle.crypto.params.DSAPublicKeyParameters(new java.math.BigInteger(1, parameters.y), domain));
        // The hash bytes go to the signer as given. No hashing is done here.
        return signer.verifySignature(hash, r, s);
    }

    private static byte[] clone(byte[] value) {
        return value == null ? null : value.clone();
    }
}
