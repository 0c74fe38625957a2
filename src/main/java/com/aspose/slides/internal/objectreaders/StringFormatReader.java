/*
 * Decodes an EMF+ string format object into StringFormatData in strict stream order: thirteen
 * fixed fields, then both counts, then the tab stops, then the character ranges.
 */
package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfobjects.StringFormatData;
import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ string format object: the fixed fields, then the tab stops (floats) and the
 * character ranges (first character and length) that the counts announce.
 */
public class StringFormatReader {
    public Object read(BinaryReader reader) {
        StringFormatData format = new StringFormatData();
        GraphicsVersion version = new GraphicsVersion();
        version.setValue(reader.readInt32());
        format.setVersion(version);
        format.setFlags(reader.readInt32());
        format.setLanguage(reader.readInt32());
        format.setAlignment(reader.readInt32());
        format.setLineAlignment(reader.readInt32());
        format.setDigitSubstitution(reader.readInt32());
        format.setDigitLanguage(reader.readInt32());
        format.setFirstTabOffset(reader.readFloat());
        format.setHotkeyPrefix(reader.readInt32());
        format.setLeadingMargin(reader.readFloat());
        format.setTrailingMargin(reader.readFloat());
        format.setTracking(reader.readFloat());
        format.setTrimming(reader.readInt32());
        // Both counts come before either array, so the range count must be consumed before any tab
        // stop is read.
        int tabStopCount = reader.readInt32();
        int rangeCount = reader.readInt32();
        // A negative count is clamped to zero, giving an empty array and consuming no bytes.
        float[] tabStops = new float[Math.max(0, tabStopCount)];
        for (int i = 0; i < tabStops.length; i++) {
            tabStops[i] = reader.readFloat();
        }
        format.setTabStops(tabStops);
        // Each range is two ints, first character then length, stored flat; for 3 ranges the array
        // holds 6 ints, with range i at indexes 2i and 2i+1.
        int[] ranges = new int[Math.max(0, rangeCount) * 2];
        for (int i = 0; i < ranges.length; i++) {
            ranges[i] = reader.readInt32();
        }
        format.setCharacterRanges(ranges);
        return format;
    }
}
