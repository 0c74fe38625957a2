package com.aspose.slides.internal.digest;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.CryptographicException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.IDisposable;

/**
 * A message digest usable as a transform: data goes in through transformBlock and
 * transformFinalBlock (each passes its input through unchanged), and getHash gives the value
 * after the final block. computeHash hashes a whole buffer or stream at once. The digest itself
 * is the platform's MessageDigest unless a subclass overrides hashCore, hashFinal and
 * initialize.
 */
public class HashAlgorithm implements CryptoTransform, IDisposable {
    private static java.security.Provider bouncyCastle;

    private final java.security.MessageDigest digest;
    protected int hashSizeValue;
    protected byte[] hashValue;
    protected int state;
    private boolean disposed;

    /**
     * For subclasses that compute the digest themselves.
     */
    protected HashAlgorithm() {
        digest = null;
    }

    /**
     * Hands the digest to the platform's algorithm of that name (BouncyCastle when the JDK has
     * none).
     */
    protected HashAlgorithm(String jceName) {
        digest = lookup(jceName);
        if (digest == null) {
            throw new CryptographicException("The hash algorithm " + jceName + " is not available.");
        }
        hashSizeValue = digest.getDigestLength() * 8;
    }

    private static java.security.MessageDigest lookup(String jceName) {
        try {
            return java.security.MessageDigest.getInstance(jceName);
        } catch (java.security.NoSuchAlgorithmException e) {
            try {
                synchronized (HashAlgorithm.class) {
                    if (bouncyCastle == null) {
                        bouncyCastle = new org.bouncycastle.jce.provider.BouncyCastleProvider();
                    }
                }
                return java.security.MessageDigest.getInstance(jceName, bouncyCastle);
            } catch (java.security.NoSuchAlgorithmException e2) {
                return null;
            }
        }
    }

    /**
     * The default hash, SHA-1.
     */
    public static HashAlgorithm create() {
        return new Sha1Digest();
    }

    /**
     * Gives the hash of that name (SHA1, SHA256, SHA384, SHA512, MD5, MD4, MD2, RIPEMD160, ...
     * with or without a dash, any case), or null when no such hash is known.
     */
    public static HashAlgorithm create(String name) {
        if (name == null) {
            throw new ArgumentNullException("hashName");
        }
        String key = name.toUpperCase(java.util.Locale.ROOT).replace("-", "").replace("_", "");
        switch (key) {
            case "SHA":
            case "SHA1":
                return new Sha1Digest();
            case "SHA256":
                return new Sha256Digest();
            case "SHA384":
                return new Sha384Digest();
            case "SHA512":
                return new Sha512Digest();
            case "MD2":
            case "MD4":
            case "MD5":
            case "WHIRLPOOL":
            case "RIPEMD128":
            case "RIPEMD160":
                String jceName = key.startsWith("RIPEMD") ? "RIPEMD" + key.substring(6) : key;
                return lookup(jceName) == null ? null : new HashAlgorithm(jceName);
            default:
                return null;
        }
    }

    /**
     * Size of the hash value in bits.
     */
    public int getHashSize() {
        return hashSizeValue;
    }

    /**
     * The value computed by the last transformFinalBlock or computeHash.
     */
    public byte[] getHash() {
        checkDisposed();
        if (state != 0) {
            throw new CryptographicException("Hash must be finalized before the hash value is retrieved.");
        }
        if (hashValue == null) {
            throw new CryptographicException("Hash not valid for use in specified state.");
        }
        return hashValue.clone();
    }

    public final byte[] computeHash(byte[] buffer) {
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        return computeHash(buffer, 0, buffer.length);
    }

    public final byte[] computeHash(byte[] buffer, int offset, int count) {
        checkDisposed();
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }
        hashCore(buffer, offset, count);
        hashValue = hashFinal();
        initialize();
        state = 0;
        return hashValue.clone();
    }

    /**
     * Hashes the stream from its current position to its end.
     */
    public final byte[] computeHash(ByteStream stream) {
        checkDisposed();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = stream.read(buffer, 0, buffer.length)) > 0) {
            hashCore(buffer, 0, read);
        }
        hashValue = hashFinal();
        initialize();
        state = 0;
        return hashValue.clone();
    }

    @Override
    public int getInputBlockSize() {
        return 1;
    }

    @Override
    public int getOutputBlockSize() {
        return 1;
    }

    @Override
    public boolean canTransformMultipleBlocks() {
        return true;
    }

    @Override
    public boolean canReuseTransform() {
        return true;
    }

    /**
     * Adds the input to the hash and copies it to outputBuffer when one is given and is not the
     * input itself.
     */
    @Override
    public int transformBlock(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset) {
        checkDisposed();
        if (inputBuffer == null) {
            throw new ArgumentNullException("inputBuffer");
        }
        state = 1;
        hashCore(inputBuffer, inputOffset, inputCount);
        if (outputBuffer != null && (inputBuffer != outputBuffer || inputOffset != outputOffset)) {
            System.arraycopy(inputBuffer, inputOffset, outputBuffer, outputOffset, inputCount);
        }
        return inputCount;
    }

    /**
     * Adds the input, finishes the hash (read it with getHash) and starts afresh; returns a copy
     * of the input.
     */
    @Override
    public byte[] transformFinalBlock(byte[] inputBuffer, int inputOffset, int inputCount) {
        checkDisposed();
        if (inputBuffer == null) {
            throw new ArgumentNullException("inputBuffer");
        }
        hashCore(inputBuffer, inputOffset, inputCount);
        hashValue = hashFinal();
        byte[] copy = new byte[inputCount];
        System.arraycopy(inputBuffer, inputOffset, copy, 0, inputCount);
        initialize();
        state = 0;
        return copy;
    }

    /**
     * Drops the data taken so far.
     */
    public void initialize() {
        if (digest != null) {
            digest.reset();
        }
    }

    protected void hashCore(byte[] array, int offset, int count) {
        digest.update(array, offset, count);
    }

    protected byte[] hashFinal() {
        return digest.digest();
    }

    @Override
    public void dispose() {
        if (hashValue != null) {
            java.util.Arrays.fill(hashValue, (byte) 0);
        }
        hashValue = null;
        disposed = true;
    }

    private void checkDisposed() {
        if (disposed) {
            throw new com.aspose.slides.exceptions.ObjectDisposedException(getClass().getSimpleName());
        }
    }
}
