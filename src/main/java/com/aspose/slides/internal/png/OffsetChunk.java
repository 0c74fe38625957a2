/*
 * Parses an oFFs chunk body of 9 bytes: two 4-byte offsets at bytes 0 and 4, then a 1-byte unit at
 * byte 8.
 */
package com.aspose.slides.internal.png;

import com.aspose.slides.internal.pngcore.PngBytes;
import com.aspose.slides.internal.pngcore.PngSource;
import com.aspose.slides.internal.pngcore.PngException;

class OffsetChunk extends ChunkParser {
    private long offsetX;
    private long offsetY;
    private int unit;

    public OffsetChunk(PngSource stream) {
        super("oFFs", stream);
    }

    @Override
    public void parse(RawChunk raw) {
        if(raw.length!=9) throw new PngException("bad chunk length " + raw);

        this.offsetX=PngBytes.readInt4(raw.data, 0);

        // A negative int means the top bit was set; adding 2^32 reads it as unsigned, so -1
        // becomes 4294967295.
        if (offsetX < 0) {
            offsetX += 0x100000000L;
        }

        this.offsetY=PngBytes.readInt4(raw.data, 4);

        if (offsetY < 0) {
            offsetY += 0x100000000L;
        }

        this.unit=PngBytes.readInt1(raw.data, 8);
    }
}
