/*
 * Returns a new SHA-1 MessageDigest on every call, so callers share no digest state. If the
 * platform lacks SHA-1, it throws CryptographicException.
 */
package com.aspose.slides.internal.digest;

import com.aspose.slides.exceptions.CryptographicException;

/**
 * Fresh platform message digests.
 */
public final class Digests {
    private Digests() {
    }

    public static java.security.MessageDigest getSha1() {
        try {
            return java.security.MessageDigest.getInstance("SHA-1");
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new CryptographicException(e.getMessage());
        }
    }
}
