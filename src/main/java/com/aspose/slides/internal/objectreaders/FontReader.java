package com.aspose.slides.internal.objectreaders;

import com.aspose.slides.internal.emfobjects.FontData;
import com.aspose.slides.internal.emfplus.GraphicsVersion;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads an EMF+ font object: version, em size, size unit, style flags, a reserved field, the
 * length of the family name in characters and the name in UTF-16LE.
 */
public class FontReader {
    public Object read(BinaryReader reader) {
        FontData font = new FontData();
        GraphicsVersion version = new GraphicsVersion();
        version.setValue(reader.readInt32());
        font.setVersion(version);
        font.setEmSize(reader.readFloat());
        font.setSizeUnit(reader.readInt32());
        font.setStyleFlags(reader.readInt32());
        font.setReserved(reader.readInt32());
        long length = reader.readUInt32();
        StringBuilder name = new StringBuilder((int) Math.min(length, 256));
        for (long i = 0; i < length; i++) {
            name.append((char) reader.readUInt16());
        }
        font.setFamilyName(name.toString());
        return font;
    }
}
