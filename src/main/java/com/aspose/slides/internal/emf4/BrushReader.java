/*
 * Reads a LogFont from the reader's current position, taking fields strictly in stream order so
 * each read moves past the previous one; StringTableReader builds on the result.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.emf.LogFont;
import com.aspose.slides.internal.imaging.ByteFlags;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.wmf.io.ArrayReaders;

public class BrushReader extends RecordReader {

    public EmfObject parse(BinaryReader brushBnaryReader) {
        LogFont result = new LogFont();
        // Five 32-bit integers (20 bytes) come first, then eight single bytes, then at most 64
        // bytes of face name, so up to 92 bytes are consumed.
        result.setHeight(brushBnaryReader.readInt32());
        result.setWidth(brushBnaryReader.readInt32());
        result.setEscapement(brushBnaryReader.readInt32());
        result.setOrientation(brushBnaryReader.readInt32());
        result.setWeight(brushBnaryReader.readInt32());
        result.setItalic(brushBnaryReader.readByte());
        result.setUnderline(brushBnaryReader.readByte());
        result.setStrikeOut(brushBnaryReader.readByte());
        result.setCharSet(brushBnaryReader.readByte());
        result.setOutPrecision(brushBnaryReader.readByte());
        result.setClipPrecision(brushBnaryReader.readByte());
        result.setQuality(brushBnaryReader.readByte());
        result.setPitchAndFamily(new ByteFlags(brushBnaryReader.readByte()));
        // readBytesUpTo can return fewer than 64 bytes near the end of the stream, and the face
        // name is whatever decodeNullTerminated makes of the bytes actually obtained.
        result.setFaceName(ArrayReaders.decodeNullTerminated(brushBnaryReader.readBytesUpTo(64)));
        return result;
    }
}
