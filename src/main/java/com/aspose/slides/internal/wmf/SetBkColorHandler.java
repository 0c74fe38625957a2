/*
 * Reads a colour into a WmfBkColorRecord. The low 16 bits come from the first word, and the high
 * 16 bits from a second word only when the record size exceeds 4. A record of size 4 or less keeps
 * only the low half.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfBkColorRecord;

public class SetBkColorHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfBkColorRecord current = new WmfBkColorRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        current.setColor(reader.readUInt16());
        if ((current.getSize() & 0xFFFFFFFFL) > 4L) {
            // Masking the reserved short prevents sign extension: a value of -1 contributes
            // 0xFFFF0000 to the colour rather than setting all 32 bits.
            current.setReserved(reader.readShort());
            // The reserved word is the high half of the 32-bit colour reference.
            current.setColor(current.getColor() | (current.getReserved() & 0xFFFF) << 16);
        }
        currentNode[0] = current;
        return true;
    }
}
