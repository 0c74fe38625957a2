/*
 * Checks that EexecCipher encrypts byte by byte exactly like a reference of the Type 1 cipher, for
 * two key selectors, and that a fresh cipher with the same selector decrypts the result back.
 */
package com.aspose.slides.internal.font2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class EexecCipherTest {

    /** The Type 1 font encryption: c = p ^ (r >> 8); r = ((c + r) * 52845 + 22719) mod 65536, bytes unsigned. */
    private static byte[] reference(byte[] plain, int r) {
        byte[] out = new byte[plain.length];
        for (int i = 0; i < plain.length; i++) {
            // The high byte of the 16-bit key masks the plain byte. With r = 55665 (0xD971) and a
            // zero byte, c = 0xD9 = 217.
            int c = (plain[i] & 0xFF) ^ (r >> 8);
            r = ((c + r) * 52845 + 22719) & 0xFFFF;
            out[i] = (byte) c;
        }
        return out;
    }

    @Test
    void eexecAndCharstringKeysEncryptAsType1FontsDoAndDecryptBack() {
        byte[] plain = new byte[512];
        for (int i = 0; i < plain.length; i++) {
            plain[i] = (byte) (i * 37 + 11);
        }
        // Each pair is the constructor argument and the start key it must act like: 0 for 55665, 1
        // for 4330.
        int[][] keys = {{0, 55665}, {1, 4330}};
        for (int[] key : keys) {
            EexecCipher encryptor = new EexecCipher(key[0]);
            byte[] cipher = new byte[plain.length];
            for (int i = 0; i < plain.length; i++) {
                cipher[i] = encryptor.encrypt(plain[i]);
            }
            assertArrayEquals(reference(plain, key[1]), cipher);

            // A new instance starts from the initial key again, since each call moves the key on.
            EexecCipher decryptor = new EexecCipher(key[0]);
            byte[] back = new byte[plain.length];
            for (int i = 0; i < plain.length; i++) {
                back[i] = decryptor.decrypt(cipher[i]);
            }
            assertArrayEquals(plain, back);
        }
    }
}
