package com.aspose.slides.internal.digest;

/**
 * SHA-1 message digest, computed by the platform's MessageDigest.
 */
public class Sha1Digest extends HashAlgorithm {
    public Sha1Digest() {
        super("SHA-1");
    }

    public static Sha1Digest create() {
        return new Sha1Digest();
    }
}
