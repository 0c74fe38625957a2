/*
 * Reads a 16-bit draw mode and keeps it only if DrawMode defines it. A reserved short follows only
 * when the record size exceeds 4. On an undefined mode, Debug.assertFail is called and false
 * returned, without reading further or replacing currentNode[0].
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.DrawMode;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfDrawModeRecord;
import com.aspose.slides.ms.System.EnumBase;

public class SetRop2Handler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfDrawModeRecord current = new WmfDrawModeRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        int data = reader.readUInt16();
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(DrawMode.class), data)) {
            current.setMode(data & 0xFFFF);
            // Reading the size as unsigned stops a large 32-bit size from comparing as negative
            // and skipping the reserved word.
            if ((current.getSize() & 0xFFFFFFFFL) > 4L) {
                current.setReserved(reader.readShort());
            }
            currentNode[0] = current;
            return true;
        } else {
            Debug.assertFail("Invalid DrawMode for WmfSetRop2");
        }
        return false;
    }
}
