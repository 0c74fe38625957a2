package com.aspose.slides.internal.wmfenums;

import com.aspose.slides.internal.gdi.TernaryRasterOperation;
import com.aspose.slides.ms.System.EnumBase;

/**
 * Maps the raster operation field of a metafile record to a ternary raster operation. The field
 * holds the operation index in bits 16-23 and the operation code in the low word; writers that
 * store only the index (in the high word or alone) are mapped by that index.
 */
public final class RasterOperations {
    private RasterOperations() {
    }

    /**
     * @param result receives the full raster operation at index 0.
     * @param value the raw 32-bit field.
     * @return true if the value names a known raster operation.
     */
    public static boolean tryGetValue(long[] result, long value) {
        long code = value & 0xFFFFFFFFL;
        long index = code > 0xFFFFL ? (code >>> 16) & 0xFFL : code & 0xFFL;
        for (String name : EnumBase.getNames(TernaryRasterOperation.class)) {
            long known = EnumBase.getValue(TernaryRasterOperation.class, name);
            if (known == code || ((known >>> 16) & 0xFFL) == index) {
                result[0] = known;
                return true;
            }
        }
        result[0] = 0L;
        return false;
    }
}
