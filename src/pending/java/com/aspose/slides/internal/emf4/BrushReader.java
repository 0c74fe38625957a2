package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.LogFont;
import com.aspose.slides.internal.imaging.ByteFlags;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmf.io.ArrayReaders;

public class BrushReader extends RecordReader {

    public EmfObject parse(BinaryReader brushBnaryReader) {
        LogFont result = new LogFont();
        result.setWeight(brushBnaryReader.readInt32());
        result.setItalic(brushBnaryReader.readInt32());
        result.setUnderline(brushBnaryReader.readInt32());
        result.setStrikeOut(brushBnaryReader.readInt32());
        result.setCharSet(brushBnaryReader.readInt32());
        result.setOutPrecision(brushBnaryReader.readByte());
        result.setClipPrecision(brushBnaryReader.readByte());
        result.setQuality(brushBnaryReader.readByte());
        result.setPitchAndFamily(brushBnaryReader.readByte());
        result.setPitch(brushBnaryReader.readByte());
        result.setReserved(brushBnaryReader.readByte());
        result.setReserved2(brushBnaryReader.readByte());
        result.setByteFlags(new ByteFlags(brushBnaryReader.readByte()));
        result.setFaceName(ArrayReaders.decodeNullTerminated(brushBnaryReader.readBytesUpTo(64)));
        return result;
    }
}
