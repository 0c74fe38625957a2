/*
 * Reads a CharacterFormatKey from 24 bytes: eight unsigned 16-bit values followed by four signed
 * 16-bit values for left, top, right and bottom.
 */
package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.CharacterFormatKey;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.io2.BinaryReader;

public class RegionReader extends RecordReader {

    public EmfObject parse(BinaryReader reg1BinaryReader) {
        CharacterFormatKey reg1 = new CharacterFormatKey();
        reg1.setFamily(reg1BinaryReader.readUInt16());
        // Style and size are masked to the range 0 through 65535 before they are stored.
        reg1.setStyle(reg1BinaryReader.readUInt16() & 0xFFFF);
        reg1.setSize(reg1BinaryReader.readUInt16() & 0xFFFF);
        reg1.setScript(reg1BinaryReader.readUInt16());
        reg1.setKerning(reg1BinaryReader.readUInt16());
        reg1.setSpacing(reg1BinaryReader.readUInt16());
        reg1.setUnderline(reg1BinaryReader.readUInt16());
        reg1.setStrike(reg1BinaryReader.readUInt16());
        // These four fields use readShort, so stream values above 32767 come out negative.
        reg1.setLeft(reg1BinaryReader.readShort());
        reg1.setTop(reg1BinaryReader.readShort());
        reg1.setRight(reg1BinaryReader.readShort());
        reg1.setBottom(reg1BinaryReader.readShort());
        return reg1;
    }
}
