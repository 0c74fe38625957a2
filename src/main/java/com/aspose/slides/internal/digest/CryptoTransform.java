package com.aspose.slides.internal.digest;

import com.aspose.slides.ms.System.IDisposable;

/**
 * A transform that works on blocks of bytes: a cipher direction or a hash. Whole blocks go through
 * transformBlock, the rest through transformFinalBlock.
 */
public interface CryptoTransform extends IDisposable {
    int getInputBlockSize();

    int getOutputBlockSize();

    boolean canTransformMultipleBlocks();

    boolean canReuseTransform();

    /**
     * @return the number of bytes written to outputBuffer
     */
    int transformBlock(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset);

    byte[] transformFinalBlock(byte[] inputBuffer, int inputOffset, int inputCount);
}
