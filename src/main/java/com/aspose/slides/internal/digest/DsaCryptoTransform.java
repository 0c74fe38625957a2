/*
 * Delegates every CryptoTransform and IDisposable call to one encryptor or decryptor built from a
 * SymmetricAlgorithm, adding no buffering or checks of its own.
 */
package com.aspose.slides.internal.digest;

import com.aspose.slides.ms.System.IDisposable;

/**
 * Thin wrapper that forwards every call to the transform para creates for that key and IV. The block
 * size is taken from para once, at construction.
 */
public final class DsaCryptoTransform
        implements CryptoTransform, IDisposable {
    private CryptoTransform engine;
    private int blockSize;

    /**
     * The flag picks createEncryptor or createDecryptor; both byte arrays go through unchanged and
     * in the same order, so the inner transform fixes its settings for this wrapper's whole life.
     */
    DsaCryptoTransform(SymmetricAlgorithm para, boolean forEncrypt,
                       byte[] paddingMode, byte[] mode) {
        engine = forEncrypt ? para.createEncryptor(paddingMode, mode) : para.createDecryptor(paddingMode, mode);
        blockSize = para.getBlockSize();
    }

    @Override
    public boolean canReuseTransform() {
        return engine.canReuseTransform();
    }

    @Override
    public boolean canTransformMultipleBlocks() {
        return engine.canTransformMultipleBlocks();
    }

    @Override
    public int getInputBlockSize() {
        return engine.getInputBlockSize();
    }

    @Override
    public int getOutputBlockSize() {
        return engine.getOutputBlockSize();
    }

    /**
     * Disposing releases the wrapped transform, after which the other calls go to a disposed
     * object.
     */
    @Override
    public void dispose() {
        engine.dispose();
    }

    @Override
    public int transformBlock(byte[] arr, int offset, int len,
                              byte[] res, int i) {
        return engine.transformBlock(arr, offset, len, res, i);
    }

    @Override
    public byte[] transformFinalBlock(byte[] arr, int offset, int len) {
        return engine.transformFinalBlock(arr, offset, len);
    }
}
