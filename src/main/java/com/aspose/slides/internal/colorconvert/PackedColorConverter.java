/*
 * Expands indexed pixels packed several to a byte into fixed-size output groups. initTables
 * derives sizes from channelCount bits per index and componentBits bits per output pixel. The
 * first convertRows call builds a 256-entry table through the subclass, and every row then copies
 * slices of those entries.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.ArrayCopier;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Base class for converters that read packed bits from indexed (palette-based)
 * pixels: palette entries are expanded into per-pixel group lookup tables.
 */
public abstract class PackedColorConverter extends ColorConverterBase {
    protected int bytesPerGroup;
    protected int unitsPerGroup;
    protected int groupsPerByte;
    protected int indexMask;

    private byte[][] lookupTable2;

    @Override
    protected void initTables() {
        if (this.palette == null) {
            throw new ArgumentNullException("SourcePalette");
        }

        // For example, 4-bit indices give indexMask 15 and groupsPerByte 2, and componentBits 32
        // gives 4 output bytes per pixel.
        this.indexMask = TypeCasts.castToInt32(SystemMath.pow(2.0, channelCount), 14) - 1;

        this.groupsPerByte = 8 / channelCount;
        this.unitsPerGroup = componentBits / channelCount;
        this.bytesPerGroup = componentBits / 8;
    }

    @Override
    protected void convertRows(byte[] sourceBuffer, int sourceIndex, int sourceX, int width, int height, byte[] resultBuffer, int resultIndex, int resultLineStride) {

        // The table is built on the first call and cached for later rows and calls.
        if (lookupTable2 == null)
            lookupTable2 = createLookupTable(expandPalette(palette, channelCount).toArray());

        for (int i = 0; i < height; i++) {
            final int sourceXBound = sourceX + width * channelCount;
            // sourceX and the bound are bit positions. With sourceX 4, width 3 and 4-bit indices,
            // the bound is 16, so 2 source bytes are read. An offset of 4 skips the first pixel of
            // byte one, then 1 and 2 pixels are copied.
            final int bytes = (sourceXBound - 1) / 8 - sourceX / 8 + 1;
            int skippedUnits = 0;
            int offset = sourceX % 8 / channelCount * bytesPerGroup;
            int x = sourceX;
            for (int y = 0; y < bytes; y++) {
                final byte[] lookupResult = lookupTable2[sourceBuffer[y + lineSize * i + sourceIndex] & 0x00FF];
                int unitsToCopy = (SystemMath.min((x + 8) / 8 * 8, sourceXBound) - x) / channelCount;
                int bytesToCopy = unitsToCopy * bytesPerGroup;
                ArrayCopier.copyBytes(lookupResult, offset, resultBuffer, resultIndex + skippedUnits, bytesToCopy);
                x += unitsToCopy * channelCount;
                offset = 0;
                skippedUnits += bytesToCopy;
            }
            resultIndex += resultLineStride;
        }
    }

    /**
     * Each entry must hold at least groupsPerByte times bytesPerGroup bytes, since the copies read
     * up to that end.
     */
    protected abstract byte[][] createLookupTable(int[] palette);
}
