/*
 * Reads nine signed 32-bit integers, 36 bytes in all, into a ColorTriple. They fill three
 * IntTriples in red, green, blue order, each set first, second, third. DibPatternBrushReader and
 * ExtendedPatternBrushReader call it in the middle of their records, so its fixed size decides
 * where their following fields start.
 */
package com.aspose.slides.internal.wmfreaders;

import com.aspose.slides.internal.imaging.ColorTriple;
import com.aspose.slides.internal.imaging.IntTriple;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.imaging.ImageRecord;

public class BrushPatternReader extends RecordReader {
    @Override
    public ImageRecord read(BinaryReader reader) {
        ColorTriple source = new ColorTriple();

        source.setRed(new IntTriple());
        source.getRed().setFirst(reader.readInt32());
        source.getRed().setSecond(reader.readInt32());
        source.getRed().setThird(reader.readInt32());

        source.setGreen(new IntTriple());
        source.getGreen().setFirst(reader.readInt32());
        source.getGreen().setSecond(reader.readInt32());
        source.getGreen().setThird(reader.readInt32());

        source.setBlue(new IntTriple());
        source.getBlue().setFirst(reader.readInt32());
        source.getBlue().setSecond(reader.readInt32());
        source.getBlue().setThird(reader.readInt32());

        return source;
    }
}
