/*
 * Exercises PasswordEncryptor, which keeps a password as a salted, iterated hash and checks
 * candidates against it. One test sets a password with encryptPassword and checks exact,
 * case-sensitive matching. The other computes a SHA-512 verifier by hand, stores it in a
 * CryptoProviderInfo, and checks validatePassword against it, including an exception when the
 * algorithm id changes.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.odf.CryptoProviderInfo;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import org.junit.jupiter.api.Test;

/**
 * The password to modify (write protection): a salted, iterated hash of the password.
 */
class PasswordEncryptorTest {

    @Test
    void theSetPasswordIsAcceptedAndAnotherIsRefused() {
        PasswordEncryptor encryptor = new PasswordEncryptor();
        encryptor.encryptPassword("s3cret");

        assertTrue(encryptor.isEncrypted());
        assertTrue(encryptor.isPasswordValid("s3cret"));
        // Matching is case-sensitive, and an empty candidate is refused.
        assertFalse(encryptor.isPasswordValid("S3cret"));
        assertFalse(encryptor.isPasswordValid(""));
    }

    @Test
    void aVerifierWrittenWithSha512IsCheckedWithThatHash() throws Exception {
        byte[] salt = new byte[16];
        for (int i = 0; i < salt.length; i++) {
            // The salt bytes are 1, 8, 15, ... up to 106, giving a fixed, non-zero salt.
            salt[i] = (byte) (i * 7 + 1);
        }
        int spinCount = 1000;
        MessageDigest sha512 = MessageDigest.getInstance("SHA-512");
        sha512.update(salt);
        // The starting hash is SHA-512 over the salt followed by the password as UTF-16LE bytes.
        byte[] hash = sha512.digest("open sesame".getBytes(StandardCharsets.UTF_16LE));
        for (int i = 0; i < spinCount; i++) {
            sha512.update(hash);
            // Each round hashes the previous hash followed by the round index as a 4-byte
            // little-endian integer; for example, round 1 appends 01 00 00 00.
            hash = sha512.digest(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array());
        }
        CryptoProviderInfo info = new CryptoProviderInfo();
        info.setCryptAlgorithmClass(1);
        info.setCryptAlgorithmType(1);
        // The verifier above is built with SHA-512 and the sid set here is 14; switching it to 8
        // later makes validation throw PptxException instead of returning false.
        info.setCryptAlgorithmSid(14L);
        info.setSpinCount(spinCount);
        info.setSaltData(Base64.getEncoder().encodeToString(salt));
        info.setHashData(Base64.getEncoder().encodeToString(hash));

        assertTrue(PasswordEncryptor.validatePassword("open sesame", info));
        assertFalse(PasswordEncryptor.validatePassword("open sesame!", info));

        info.setCryptAlgorithmSid(8L);
        assertThrows(PptxException.class, () -> PasswordEncryptor.validatePassword("open sesame", info));
    }
}
