/*
 * Reads a region record: six header fields of 16 or 32 bits, bounds from ShortBoundsReader, then
 * one ScanLine per unit of the bottom field. Two checks throw InvalidFormatException: the top
 * field must equal 6, and the bottom field must not be negative.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.exceptions.InvalidFormatException;
import com.aspose.slides.internal.imaging.Region;
import com.aspose.slides.internal.imaging.ScanLine;
import com.aspose.slides.internal.imaging.ShortBounds;
import com.aspose.slides.internal.wmfobjectreaders.ShortBoundsReader;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;

public class RegionReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        Region region = new Region();
        region.setLeft(reader.readShort());
        region.setTop(reader.readShort());
        if (region.getTop() != 0x0006) {
            throw new InvalidFormatException("Invalid ObjectType for WmfRegion");
        }
        region.setCount(reader.readInt32());
        region.setRight(reader.readShort());
        region.setBottom(reader.readShort());
        region.setFlags(reader.readShort());
        region.setScale((ShortBounds) new ShortBoundsReader().read(reader));

        // Checked before the value sizes the array, because a negative array length would fail
        // there; a bottom of 0 gives an empty array and reads no scan lines.
        if (region.getBottom() < 0) {
            throw new InvalidFormatException("Invalid ScanCount for WmfRegion");
        }
        region.setRects(new ScanLine[region.getBottom()]);
        for (int i = 0; i < region.getRects().length; i++) {
            region.getRects()[i] = (ScanLine) new ScanLineReader().read(reader);
        }

        return region;
    }
}
