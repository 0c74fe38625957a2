/*
 * Reads a 16-bit stretch mode, validated against StretchMode, into a WmfStretchModeRecord, plus a
 * reserved short when the record size exceeds 4. An undefined mode triggers Debug.assertFail and a
 * false result. The reserved word is then left unread, and currentNode[0] keeps its original node.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.StretchMode;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfStretchModeRecord;
import com.aspose.slides.ms.System.EnumBase;

public class SetStretchBltModeHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfStretchModeRecord current = new WmfStretchModeRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        int data = reader.readUInt16();
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(StretchMode.class), data)) {
            current.setMode(data & 0xFFFF);
            // For example, a size of 4 skips the reserved read, while a size of 5 performs it.
            if ((current.getSize() & 0xFFFFFFFFL) > 4L) {
                current.setReserved(reader.readShort());
            }
            currentNode[0] = current;
            return true;
        } else {
            Debug.assertFail("Invalid StretchMode for WmfSetStretchBltMode");
        }
        return false;
    }
}
