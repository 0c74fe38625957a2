package com.aspose.slides.internal.digest;

/**
 * SHA-512 message digest, computed by the platform's MessageDigest.
 */
public class Sha512Digest extends HashAlgorithm {
    public Sha512Digest() {
        super("SHA-512");
    }

    public static Sha512Digest create() {
        return new Sha512Digest();
    }
}
