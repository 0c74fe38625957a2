/*
 * Holds one byte that read takes from the compressed chunk and write puts back unchanged.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A literal token: one byte, stored and decompressed as it is.
 */
class Literal extends ChunkItem {
    private byte value;

    @Override
    void read(BinaryReader reader) {
        value = reader.readByte();
    }

    @Override
    void write(BinaryWriter writer) {
        writer.writeByte(value);
    }

    /**
     * Decompression emits the same byte, so each literal adds exactly one byte to the decompressed
     * chunk.
     */
    @Override
    public void copy(BinaryWriter uncompressedWriter) {
        uncompressedWriter.writeByte(value);
    }

    public final byte getValue() {
        return value;
    }

    public final void setValue(byte value) {
        this.value = value;
    }
}
