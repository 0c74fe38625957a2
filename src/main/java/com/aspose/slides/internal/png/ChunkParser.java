package com.aspose.slides.internal.png;

import com.aspose.slides.internal.pngcore.PngSource;

/**
 * A chunk that reads its fields from the raw chunk data.
 */
public abstract class ChunkParser extends Chunk {
    protected final PngSource stream;

    protected ChunkParser(String id, PngSource stream) {
        super(id);
        this.stream = stream;
    }

    public abstract void parse(RawChunk raw);
}
