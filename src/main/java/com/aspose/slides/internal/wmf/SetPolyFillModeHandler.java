/*
 * Reads a 16-bit mode and accepts it only if PolyFillMode defines it. A trailing reserved word is
 * read only when the record size is above 4. An undefined mode calls Debug.assertFail and returns
 * false, leaving currentNode[0] unchanged.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.PolyFillMode;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfPolyFillModeRecord;
import com.aspose.slides.ms.System.EnumBase;

public class SetPolyFillModeHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfPolyFillModeRecord current = new WmfPolyFillModeRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        int data = reader.readUInt16();
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(PolyFillMode.class), data)) {
            current.setMode(data & 0xFFFF);
            // The size is compared as unsigned: with a size of 4 the reserved word is skipped, and
            // with 5 or more it is read.
            if ((current.getSize() & 0xFFFFFFFFL) > 4L) {
                current.setReserved(reader.readShort());
            }
            currentNode[0] = current;
            return true;
        } else {
            Debug.assertFail("Invalid PolyFillMode for WmfSetPolyfillMode");
        }
        return false;
    }
}
