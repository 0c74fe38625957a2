/*
 * Parses a cHRM chunk body into eight doubles: the white point first, then red, green and blue,
 * each given as an x and then a y. The constructor passes the chunk id to the ChunkParser base,
 * parse fills the fields, and the getters return them, so each getter reads 0.0 until parse has
 * run.
 */
package com.aspose.slides.internal.png;

import com.aspose.slides.internal.pngcore.PngBytes;
import com.aspose.slides.internal.pngcore.PngSource;
import com.aspose.slides.internal.pngcore.PngException;

/**
 * cHRM chunk: white point and primary chromaticity coordinates.
 */

public class ChromaticityChunk extends ChunkParser {

    /**
     * Each field holds PngBytes.fixedToDouble of the 4-byte value read at its offset, and the
     * fields are declared in byte order.
     */
    private double whitePointX;
    private double whitePointY;
    private double redX;
    private double redY;
    private double greenX;
    private double greenY;
    private double blueX;
    private double blueY;

    public ChromaticityChunk(PngSource stream) {
        super("cHRM", stream);
    }

    @Override
    public void parse(RawChunk raw) {
        // Eight 4-byte values make 32 bytes; any other length is rejected before reading, so no
        // read at offsets 0 to 28 runs past the data.
        if(raw.length!=32) throw new PngException("bad chunk "+raw);

        this.whitePointX=PngBytes.fixedToDouble(PngBytes.readInt4(raw.data, 0));
        this.whitePointY=PngBytes.fixedToDouble(PngBytes.readInt4(raw.data, 4));

        this.redX=PngBytes.fixedToDouble(PngBytes.readInt4(raw.data, 8));
        this.redY=PngBytes.fixedToDouble(PngBytes.readInt4(raw.data, 12));

        this.greenX=PngBytes.fixedToDouble(PngBytes.readInt4(raw.data, 16));
        this.greenY=PngBytes.fixedToDouble(PngBytes.readInt4(raw.data, 20));

        this.blueX=PngBytes.fixedToDouble(PngBytes.readInt4(raw.data, 24));
        this.blueY=PngBytes.fixedToDouble(PngBytes.readInt4(raw.data, 28));
    }

    public double getWhitePointX() {
        return whitePointX;
    }

    public double getWhitePointY() {
        return whitePointY;
    }

    public double getRedX() {
        return redX;
    }

    public double getRedY() {
        return redY;
    }

    public double getGreenX() {
        return this.greenX;
    }

    public double getGreenY() {
        return this.greenY;
    }

    public double getBlueX() {
        return this.blueX;
    }

    public double getBlueY() {
        return this.blueY;
    }
}
