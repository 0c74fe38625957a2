package com.aspose.slides.internal.digest;

/**
 * Base of the SHA-256 digest written in this package: subclasses take data through update,
 * finish through digest and start afresh through reset. create() gives SHA-256.
 */
public abstract class DigestBase extends HashAlgorithm {
    /**
     * 1 while data has been taken and the digest is not finished, else 0.
     */
    protected int inProgress;

    protected DigestBase() {
        hashSizeValue = 256;
    }

    public static DigestBase create() {
        return new Sha256Digest();
    }

    protected abstract void update(byte[] input, int off, int len);

    protected abstract byte[] digest();

    public abstract void reset();

    @Override
    protected final void hashCore(byte[] array, int offset, int count) {
        update(array, offset, count);
    }

    @Override
    protected final byte[] hashFinal() {
        return digest();
    }

    @Override
    public void initialize() {
        reset();
    }
}
