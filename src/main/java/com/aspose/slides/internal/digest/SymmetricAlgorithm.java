/*
 * Keeps cipher settings and a key and IV that are generated on first read, checking sizes against
 * ShapeItem ranges. newCipher turns the numeric mode and padding into a JCE transformation string.
 * It tries the installed providers first and falls back to a shared Bouncy Castle provider.
 * Changing the block size drops the IV, and setting the key size drops the key, so the next read
 * generates a fresh one. Transforms wrap the resulting Cipher and keep no link back to this
 * object.
 */
package com.aspose.slides.internal.digest;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A symmetric block cipher with its key, IV, chaining mode (CBC 1, ECB 2, OFB 3, CFB 4) and
 * padding ({@link PaddingMode}). A plain instance is AES; the transforms it creates hand the
 * blocks on to the platform's Cipher. Subclasses with their own block code override
 * createEncryptor(key, iv), createDecryptor(key, iv), generateKey and generateIV.
 */
public class SymmetricAlgorithm implements IDisposable {
    /**
     * Created lazily on the first provider failure and then shared by all instances.
     */
    private static java.security.Provider bouncyCastle;

    protected ShapeItem[] legalBlockSizes;
    protected ShapeItem[] legalKeySizes;
    protected int blockSize;
    protected int keySize;
    /**
     * In bits. It is appended to the OFB and CFB names, so the default gives "CFB8".
     */
    protected int feedbackSize;
    protected int cipherMode;
    protected int paddingMode;
    /**
     * Null until set or generated. getKey and getIV generate on demand.
     */
    protected byte[] key;
    protected byte[] iv;
    /**
     * The JCE algorithm name, used both in the transformation string and in SecretKeySpec.
     */
    private final String jceName;

    /**
     * AES: 128-bit blocks, 128, 192 or 256-bit keys (256 by default), CBC, PKCS7.
     */
    public SymmetricAlgorithm() {
        this("AES", new ShapeItem[] { new ShapeItem(128, 128, 0) }, new ShapeItem[] { new ShapeItem(128, 256, 64) }, 256);
    }

    private SymmetricAlgorithm(String jceName, ShapeItem[] blockSizes, ShapeItem[] keySizes, int defaultKeySize) {
        this.jceName = jceName;
        this.legalBlockSizes = blockSizes;
        this.legalKeySizes = keySizes;
        // The first range's minimum, which for each cipher built here is its only legal block
        // size.
        this.blockSize = blockSizes[0].getMinSize();
        this.keySize = defaultKeySize;
        this.feedbackSize = 8;
        // Defaults are CBC (1) and PKCS7 (2).
        this.cipherMode = 1;
        this.paddingMode = 2;
    }

    /**
     * The cipher of that name (AES, DES, 3DES or 3DES_112, RC2; any case), or null when none is
     * known by it.
     */
    public static SymmetricAlgorithm create(String algName) {
        if (algName == null) {
            throw new ArgumentNullException("algName");
        }
        // The ROOT locale keeps uppercasing independent of the default locale, such as Turkish
        // dotted and dotless i.
        switch (algName.toUpperCase(java.util.Locale.ROOT)) {
            case "AES":
            case "RIJNDAEL":
                return new SymmetricAlgorithm();
            case "DES":
                return new SymmetricAlgorithm("DES", new ShapeItem[] { new ShapeItem(64, 64, 0) },
                        new ShapeItem[] { new ShapeItem(64, 64, 0) }, 64);
            case "3DES":
            case "3DES_112":
            case "TRIPLEDES":
                return new SymmetricAlgorithm("DESede", new ShapeItem[] { new ShapeItem(64, 64, 0) },
                        new ShapeItem[] { new ShapeItem(128, 192, 64) }, algName.endsWith("112") ? 128 : 192);
            case "RC2":
                return new SymmetricAlgorithm("RC2", new ShapeItem[] { new ShapeItem(64, 64, 0) },
                        new ShapeItem[] { new ShapeItem(40, 128, 8) }, 128);
            default:
                return null;
        }
    }

    public int getBlockSize() {
        return blockSize;
    }

    public void setBlockSize(int value) {
        if (!isLegal(legalBlockSizes, value)) {
            throw new CryptographicException("Specified block size is not valid for this algorithm.");
        }
        // The IV is dropped only on an actual change, since an old IV would be the wrong length.
        // Setting the same size keeps it.
        if (blockSize != value) {
            blockSize = value;
            iv = null;
        }
    }

    public int getKeySize() {
        return keySize;
    }

    public void setKeySize(int value) {
        if (!isValidKeySize(value)) {
            throw new CryptographicException("Specified key is not a valid size for this algorithm.");
        }
        keySize = value;
        // The key is dropped even when the size is unchanged. The next getKey generates a new one.
        key = null;
    }

    public int getCipherMode() {
        return cipherMode;
    }

    public void setMode(int value) {
        if (value < 1 || value > 4) {
            throw new CryptographicException("Specified cipher mode is not valid for this algorithm.");
        }
        cipherMode = value;
    }

    public int getPaddingMode() {
        return paddingMode;
    }

    public void setPadding(int value) {
        if (value < 1 || value > 5) {
            throw new CryptographicException("Specified padding mode is not valid for this algorithm.");
        }
        paddingMode = value;
    }

    public byte[] getKey() {
        if (key == null) {
            generateKey();
        }
        // Returns a copy so callers cannot change the stored key.
        return key.clone();
    }

    public void setKey(byte[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // For example, a 24-byte key is 192 bits: legal for AES and 3DES, not for DES.
        if (!isValidKeySize(value.length * 8)) {
            throw new CryptographicException("Specified key is not a valid size for this algorithm.");
        }
        key = value.clone();
        keySize = value.length * 8;
    }

    public byte[] getIV() {
        if (iv == null) {
            generateIV();
        }
        return iv.clone();
    }

    public void setIV(byte[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // The IV must be exactly one block: 16 bytes for AES, 8 for DES, 3DES and RC2.
        if (value.length != blockSize / 8) {
            throw new CryptographicException("Specified initialization vector (IV) does not match the block size for this algorithm.");
        }
        iv = value.clone();
    }

    public boolean isValidKeySize(int bitLength) {
        return isLegal(legalKeySizes, bitLength);
    }

    /**
     * A null table means no size is legal.
     */
    private static boolean isLegal(ShapeItem[] sizes, int bits) {
        if (sizes != null) {
            for (ShapeItem s : sizes) {
                if (s.contains(bits)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void generateKey() {
        // For example, a 256-bit key size gives a 32-byte key.
        key = new byte[keySize / 8];
        new java.security.SecureRandom().nextBytes(key);
    }

    public void generateIV() {
        iv = new byte[blockSize / 8];
        new java.security.SecureRandom().nextBytes(iv);
    }

    /**
     * An encryptor with the current key and IV (each generated when not set).
     */
    public CryptoTransform createEncryptor() {
        // getKey and getIV store what they generate, so a later createDecryptor on this instance
        // uses the same key and IV.
        return createEncryptor(getKey(), getIV());
    }

    public CryptoTransform createDecryptor() {
        return createDecryptor(getKey(), getIV());
    }

    /**
     * The key and IV are used as given and are not stored on this instance.
     */
    public CryptoTransform createEncryptor(byte[] rgbKey, byte[] rgbIV) {
        return new CipherTransform(newCipher(javax.crypto.Cipher.ENCRYPT_MODE, rgbKey, rgbIV));
    }

    public CryptoTransform createDecryptor(byte[] rgbKey, byte[] rgbIV) {
        return new CipherTransform(newCipher(javax.crypto.Cipher.DECRYPT_MODE, rgbKey, rgbIV));
    }

    private javax.crypto.Cipher newCipher(int opMode, byte[] rgbKey, byte[] rgbIV) {
        if (rgbKey == null) {
            throw new ArgumentNullException("rgbKey");
        }
        // Checked against the legal ranges, not keySize. A 16-byte key therefore passes on a
        // 256-bit AES instance.
        if (!isValidKeySize(rgbKey.length * 8)) {
            throw new ArgumentException("Specified key is not a valid size for this algorithm.", "rgbKey");
        }
        String mode;
        switch (cipherMode) {
            case 1:
                mode = "CBC";
                break;
            case 2:
                mode = "ECB";
                break;
            case 3:
                // For example, "OFB8" with the default feedback size.
                mode = "OFB" + feedbackSize;
                break;
            case 4:
                mode = "CFB" + feedbackSize;
                break;
            default:
                throw new NotSupportedException("The specified cipher mode is not supported.");
        }
        String padding;
        switch (paddingMode) {
            case 1:
                padding = "NoPadding";
                break;
            case 2:
                // JCE's PKCS5Padding name pads the same way as PKCS7 for these 8- and 16-byte
                // blocks.
                padding = "PKCS5Padding";
                break;
            case 3:
                padding = "ZeroBytePadding";
                break;
            case 4:
                padding = "X923Padding";
                break;
            case 5:
                padding = "ISO10126Padding";
                break;
            default:
                throw new NotSupportedException("The specified padding mode is not supported.");
        }
        byte[] keyBytes = rgbKey;
        // For example, key bytes 0–15 are copied as they are, then bytes 0–7 again into positions
        // 16–23.
        if ("DESede".equals(jceName) && rgbKey.length == 16) {
            // two-key triple DES: K1 K2 K1
            keyBytes = new byte[24];
            System.arraycopy(rgbKey, 0, keyBytes, 0, 16);
            System.arraycopy(rgbKey, 0, keyBytes, 16, 8);
        }
        try {
            String transformation = jceName + "/" + mode + "/" + padding;
            javax.crypto.Cipher cipher;
            // Any transformation the installed providers reject, such as an unknown padding name,
            // is retried with Bouncy Castle.
            try {
                cipher = javax.crypto.Cipher.getInstance(transformation);
            } catch (java.security.GeneralSecurityException e) {
                // The class lock ensures only one provider is created under concurrent failures.
                // The provider is passed directly and not installed globally.
                synchronized (SymmetricAlgorithm.class) {
                    if (bouncyCastle == null) {
                        bouncyCastle = new org.bouncycastle.jce.provider.BouncyCastleProvider();
                    }
                }
                cipher = javax.crypto.Cipher.getInstance(transformation, bouncyCastle);
            }
            javax.crypto.spec.SecretKeySpec keySpec = new javax.crypto.spec.SecretKeySpec(keyBytes, jceName);
            // ECB takes no IV, so rgbIV is ignored here and may be null.
            if (cipherMode == 2) {
                cipher.init(opMode, keySpec);
            } else {
                if (rgbIV == null) {
                    throw new CryptographicException("The specified encryption mode requires the use of an initialization vector (IV).");
                }
                // The IV is cut or zero-filled to one block. An 8-byte IV for AES leaves the last
                // 8 of 16 bytes zero.
                byte[] ivBytes = new byte[blockSize / 8];
                System.arraycopy(rgbIV, 0, ivBytes, 0, Math.min(rgbIV.length, ivBytes.length));
                // RC2 needs effective key bits in its parameter spec. They are set from the key
                // length, so a 5-byte key gives 40.
                java.security.spec.AlgorithmParameterSpec params = "RC2".equals(jceName)
                        ? new javax.crypto.spec.RC2ParameterSpec(rgbKey.length * 8, ivBytes)
                        : new javax.crypto.spec.IvParameterSpec(ivBytes);
                cipher.init(opMode, keySpec, params);
            }
            return cipher;
        } catch (java.security.GeneralSecurityException e) {
            // Provider errors surface as CryptographicException, carrying only the message.
            throw new CryptographicException(e.getMessage());
        }
    }

    /**
     * Wipes the key and IV.
     */
    @Override
    public void dispose() {
        // The arrays are zeroed before being dropped, so the old bytes do not stay behind in them.
        // Later reads generate new values.
        if (key != null) {
            java.util.Arrays.fill(key, (byte) 0);
            key = null;
        }
        if (iv != null) {
            java.util.Arrays.fill(iv, (byte) 0);
            iv = null;
        }
    }

    /**
     * Passes blocks to a platform Cipher; after the final block the cipher is back at its
     * starting IV, so the transform can be used again.
     */
    private static final class CipherTransform implements CryptoTransform {
        /**
         * Each transform owns its own Cipher from newCipher.
         */
        private final javax.crypto.Cipher cipher;

        CipherTransform(javax.crypto.Cipher cipher) {
            this.cipher = cipher;
        }

        @Override
        public int getInputBlockSize() {
            // Cipher.getBlockSize returns 0 for ciphers without blocks, so at least 1 is reported.
            return Math.max(1, cipher.getBlockSize());
        }

        @Override
        public int getOutputBlockSize() {
            return Math.max(1, cipher.getBlockSize());
        }

        @Override
        public boolean canTransformMultipleBlocks() {
            return true;
        }

        @Override
        public boolean canReuseTransform() {
            return true;
        }

        @Override
        public int transformBlock(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset) {
            try {
                // Returns the count written, which can be less than inputCount. For example, a
                // padded decryption holds back its last block until transformFinalBlock.
                return cipher.update(inputBuffer, inputOffset, inputCount, outputBuffer, outputOffset);
            } catch (java.security.GeneralSecurityException e) {
                throw new CryptographicException(e.getMessage());
            }
        }

        @Override
        public byte[] transformFinalBlock(byte[] inputBuffer, int inputOffset, int inputCount) {
            try {
                // Flushes held-back bytes and applies or strips padding, even when inputCount is
                // 0.
                byte[] result = cipher.doFinal(inputBuffer, inputOffset, inputCount);
                // A null result from doFinal becomes an empty array, so callers always get an
                // array.
                return result == null ? new byte[0] : result;
            } catch (java.security.GeneralSecurityException e) {
                throw new CryptographicException(e.getMessage());
            }
        }

        /**
         * There is nothing to release, and the Cipher is left usable.
         */
        @Override
        public void dispose() {
        }
    }
}
