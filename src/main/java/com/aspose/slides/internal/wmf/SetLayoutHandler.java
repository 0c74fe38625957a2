/*
 * Reads a 16-bit layout value and accepts it only if LayoutMode defines it. It then reads a
 * reserved word and returns the WmfLayoutRecord through currentNode[0]. An undefined value calls
 * Debug.assertFail and returns false; the reserved word is left unread and currentNode[0]
 * unchanged.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.LayoutMode;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfLayoutRecord;
import com.aspose.slides.ms.System.EnumBase;

public class SetLayoutHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfLayoutRecord current = new WmfLayoutRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        int data = reader.readUInt16();
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(LayoutMode.class), data)) {
            current.setLayout(data & 0xFFFF);
            // The reserved word is read without any size check here, unlike the size-guarded
            // reserved reads in the fill-mode and draw-mode handlers.
            current.setReserved(reader.readShort());
            currentNode[0] = current;
            return true;
        } else {
            Debug.assertFail("Invalid Layout for WmfSetLayout");
        }
        return false;
    }
}
