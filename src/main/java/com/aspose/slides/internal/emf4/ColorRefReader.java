package com.aspose.slides.internal.emf4;

import com.aspose.slides.internal.emf.ColorRef;
import com.aspose.slides.internal.emf.EmfObject;
import com.aspose.slides.internal.io2.BinaryReader;

/**
 * Reads a 4-byte COLORREF: red, green, blue, then a reserved byte.
 */
public class ColorRefReader extends RecordReader {

    public EmfObject parse(BinaryReader reader) {
        int value = reader.readInt32();
        ColorRef result = new ColorRef(value & 0x00FFFFFF);
        result.setReserved((byte) (value >>> 24));
        return result;
    }
}
