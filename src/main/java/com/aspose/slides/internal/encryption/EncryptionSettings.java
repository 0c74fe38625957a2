package com.aspose.slides.internal.encryption;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.security.PasswordSettings;

/**
 * How a PDF is encrypted: its passwords, the permission flags (the /P value) and the algorithm:
 * 0 RC4 with a 40-bit key, 1 RC4 with a 128-bit key, 2 AES with a 128-bit key, 3 AES with a
 * 256-bit key.
 */
public class EncryptionSettings {
    private final PasswordSettings passwords;
    private final int permissions;
    private final int algorithm;

    public EncryptionSettings(PasswordSettings passwords, int permissions, int algorithm) {
        if (passwords == null) {
            throw new ArgumentNullException("passwords");
        }
        if (algorithm < 0 || algorithm > 3) {
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("algorithm");
        }
        this.passwords = passwords;
        this.permissions = permissions;
        this.algorithm = algorithm;
    }

    public final PasswordSettings getPasswords() {
        return passwords;
    }

    public final int getPermissions() {
        return permissions;
    }

    public final int getAlgorithm() {
        return algorithm;
    }

    /**
     * The key length in bits: 40, 128, 128 or 256.
     */
    public final int getKeyLength() {
        switch (algorithm) {
            case 0:
                return 40;
            case 3:
                return 256;
            default:
                return 128;
        }
    }
}
