/*
 * Derives key bytes from a password and salt with PBKDF2, using Bouncy Castle's
 * PKCS5S2ParametersGenerator over SHA-1, and hands them out in consecutive slices. The constructor
 * copies its inputs. Each getBytes call reads from a cached stream and advances a shared position.
 * When the cache is too short, the whole stream is derived again from the start.
 */
package com.aspose.slides.internal.digest;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * PBKDF2 with HMAC-SHA1 (RFC 2898) over a password given as bytes. getBytes returns the next
 * bytes of the derived key stream, so two calls of 16 give the same as one of 32.
 */
public class KeyDerivation {
    private final byte[] password;
    private final byte[] salt;
    private final int iterations;
    /**
     * Starts empty, so the first getBytes call always derives.
     */
    private byte[] produced = new byte[0];
    /**
     * Offset of the next byte to hand out. It only grows.
     */
    private int position;

    public KeyDerivation(byte[] password, byte[] salt, int iterations) {
        if (password == null) {
            throw new ArgumentNullException("password");
        }
        if (salt == null) {
            throw new ArgumentNullException("salt");
        }
        if (iterations <= 0) {
            throw new ArgumentException("Positive number required.", "iterations");
        }
        // Copies are kept so later changes to the caller's arrays cannot alter the output.
        this.password = password.clone();
        this.salt = salt.clone();
        this.iterations = iterations;
    }

    public byte[] getBytes(int cb) {
        if (cb <= 0) {
            throw new ArgumentException("Positive number required.", "cb");
        }
        // Derivation runs only when the cached stream ends before position + cb.
        if (produced.length < position + cb) {
            org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator gen =
                    new org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator(new org.bouncycastle.crypto.digests.SHA1Digest());
            gen.init(password, salt, iterations);
            // Rounds up to whole 20-byte SHA-1 blocks. For example, position 16 and cb 16 give (16
            // + 16 + 19) / 20 = 2 blocks, or 40 bytes.
            int blocks = (position + cb + 19) / 20;
            // The length is passed in bits, hence * 8. Each PBKDF2 block is independent of the
            // requested length, so bytes before position come out the same as before.
            produced = ((org.bouncycastle.crypto.params.KeyParameter) gen.generateDerivedParameters(blocks * 20 * 8)).getKey();
        }
        byte[] result = new byte[cb];
        System.arraycopy(produced, position, result, 0, cb);
        position += cb;
        return result;
    }
}
