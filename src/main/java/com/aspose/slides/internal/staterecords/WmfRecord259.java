package com.aspose.slides.internal.staterecords;

import com.aspose.slides.internal.io.BinaryReader;
import com.aspose.slides.internal.records.WmfRecord;

/**
 * META_SETMAPMODE: sets the mapping mode, which gives the unit of the logical coordinates (1 pixels, 2 0.1 mm, 3 0.01 mm, 4 0.01 inch, 5 0.001 inch, 6 twips, 7 isotropic, 8 anisotropic).
 */
public class WmfRecord259 extends WmfRecord {
    /** The record function. */
    public static final int TYPE = 0x0103;

    private int mapMode;

    @Override
    public int getType() {
        return TYPE;
    }

    /**
     * Reads the 16-bit mapping mode.
     */
    @Override
    public void readBody(byte[] data, int offset, int length) {
        mapMode = BinaryReader.readInt16(data, offset + 0);
    }

    public final int getMapMode() {
        return mapMode;
    }
}
