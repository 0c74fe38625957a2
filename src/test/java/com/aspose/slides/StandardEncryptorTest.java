/*
 * Round-trips 1000 bytes through StandardEncryptor: an instance built from a password and key size
 * writes the header and encrypts, and a second instance built from those header bytes and a
 * password checks the password and decrypts. A wrong password fails the check.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.slides.internal.io2.MemoryStream;
import org.junit.jupiter.api.Test;

class StandardEncryptorTest {

    private static byte[] sample() {
        byte[] data = new byte[1000];
        for (int i = 0; i < data.length; i++) {
            // The cast keeps the low 8 bits, so the values wrap through the byte range, and every
            // call returns the same data, which the comparison after decryption needs.
            data[i] = (byte) (i * 31 + 7);
        }
        return data;
    }

    @Test
    void aPackageEncryptedWithAPasswordOpensWithItAndNoOther() {
        StandardEncryptor writer = new StandardEncryptor("secret", 128);
        byte[] info = writer.buildHeader().toArray();
        byte[] encrypted = writer.encryptStream(new MemoryStream(sample())).toArray();

        StandardEncryptor reader = new StandardEncryptor(info, "secret");
        assertTrue(reader.checkPassword());
        byte[] decrypted = reader.decryptStream(new MemoryStream(encrypted)).toArray();
        assertArrayEquals(sample(), decrypted);

        assertFalse(new StandardEncryptor(info, "wrong").checkPassword());
    }
}
