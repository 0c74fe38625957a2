package com.aspose.slides.ms.System;

import java.security.SecureRandom;

/**
 * Cryptographically strong random bytes for keys and salts.
 */
public final class SecureRandomSource {
    private static final int SaltLength = 16;
    private static final SecureRandomSource instance = new SecureRandomSource();

    private final SecureRandom random = new SecureRandom();

    private SecureRandomSource() {
    }

    public static SecureRandomSource getInstance() {
        return instance;
    }

    /** A new random 16-byte salt. */
    public byte[] nextSalt() {
        byte[] salt = new byte[SaltLength];
        synchronized (random) {
            random.nextBytes(salt);
        }
        return salt;
    }
}
