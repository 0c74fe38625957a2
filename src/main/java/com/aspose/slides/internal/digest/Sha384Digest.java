package com.aspose.slides.internal.digest;

/**
 * SHA-384 message digest, computed by the platform's MessageDigest.
 */
public class Sha384Digest extends HashAlgorithm {
    public Sha384Digest() {
        super("SHA-384");
    }

    public static Sha384Digest create() {
        return new Sha384Digest();
    }
}
