package com.aspose.slides.internal.vba;

import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * A token of a compressed chunk: a literal byte or a copy token. copy writes what the token stands
 * for to the decompressed chunk.
 */
abstract class ChunkItem extends Block {
    public abstract void copy(BinaryWriter uncompressedWriter);
}
