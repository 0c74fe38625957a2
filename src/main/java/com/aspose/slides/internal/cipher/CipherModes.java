/*
 * Each method gets a fresh AES cipher from aes, then walks the range in 16-byte steps, and run
 * transforms each block in place. The modes differ only in what they do around run: ECB does
 * nothing, while CBC XORs each block with the chain. A security failure becomes a
 * CryptographicException, for example a key that is not 16, 24 or 32 bytes long. Callers give a
 * count that is a multiple of 16.
 */
package com.aspose.slides.internal.cipher;

import com.aspose.slides.exceptions.CryptographicException;

/**
 * AES in CBC and ECB over whole 16-byte blocks, in place; the block cipher itself is the
 * platform's AES. The CBC methods return the last ciphertext block, the IV that continues the
 * chain.
 */
final class CipherModes {
    private CipherModes() {
    }

    /**
     * Block size in bits.
     */
    static int getBlockSize() {
        return 128;
    }

    private static javax.crypto.Cipher aes(int opMode, byte[] key) {
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(opMode, new javax.crypto.spec.SecretKeySpec(key, "AES"));
            return cipher;
        } catch (java.security.GeneralSecurityException e) {
            throw new CryptographicException(e.getMessage());
        }
    }

    private static void run(javax.crypto.Cipher cipher, byte[] in, int inOff, byte[] out, int outOff) {
        try {
            // A NoPadding cipher fed one whole block writes exactly 16 bytes, so input and output
            // can be the same region.
            cipher.update(in, inOff, 16, out, outOff);
        } catch (java.security.GeneralSecurityException e) {
            throw new CryptographicException(e.getMessage());
        }
    }

    static void encryptEcb(byte[] buffer, int offset, int count, byte[] key) {
        javax.crypto.Cipher cipher = aes(javax.crypto.Cipher.ENCRYPT_MODE, key);
        for (int i = offset; i < offset + count; i += 16) {
            run(cipher, buffer, i, buffer, i);
        }
    }

    static void decryptEcb(byte[] buffer, int offset, int count, byte[] key) {
        javax.crypto.Cipher cipher = aes(javax.crypto.Cipher.DECRYPT_MODE, key);
        for (int i = offset; i < offset + count; i += 16) {
            run(cipher, buffer, i, buffer, i);
        }
    }

    static byte[] encryptCbc(byte[] buffer, int offset, int count, byte[] key, byte[] iv) {
        javax.crypto.Cipher cipher = aes(javax.crypto.Cipher.ENCRYPT_MODE, key);
        // The chain is a copy of the IV, so the caller's IV array stays unchanged.
        byte[] chain = iv.clone();
        for (int i = offset; i < offset + count; i += 16) {
            for (int j = 0; j < 16; j++) {
                // Each plaintext block is XORed with the previous ciphertext block, or with the IV
                // for the first block, before it is encrypted.
                buffer[i + j] ^= chain[j];
            }
            run(cipher, buffer, i, buffer, i);
            // The ciphertext just written becomes the chain for the next block.
            System.arraycopy(buffer, i, chain, 0, 16);
        }
        return chain;
    }

    static byte[] decryptCbc(byte[] buffer, int offset, int count, byte[] key, byte[] iv) {
        javax.crypto.Cipher cipher = aes(javax.crypto.Cipher.DECRYPT_MODE, key);
        byte[] chain = iv.clone();
        byte[] cipherText = new byte[16];
        for (int i = offset; i < offset + count; i += 16) {
            // The ciphertext is saved first because in-place decryption overwrites it, and the
            // next block needs it as its chain.
            System.arraycopy(buffer, i, cipherText, 0, 16);
            run(cipher, buffer, i, buffer, i);
            for (int j = 0; j < 16; j++) {
                buffer[i + j] ^= chain[j];
            }
            System.arraycopy(cipherText, 0, chain, 0, 16);
        }
        // With a count of 0 this is simply a copy of the IV.
        return chain;
    }
}
