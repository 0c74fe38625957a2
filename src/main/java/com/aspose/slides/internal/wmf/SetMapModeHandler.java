/*
 * Validates the mode against MapMode before storing it. An undefined value calls Debug.assertFail
 * and returns false, leaving currentNode[0] as passed in. A valid value replaces currentNode[0]
 * with the new record. Only the two-byte mode word is consumed.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.wmfenums.MapMode;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSetMapModeRecord;
import com.aspose.slides.ms.System.EnumBase;

/**
 * Reads one unsigned 16-bit map mode into a WmfSetMapModeRecord.
 */
public class SetMapModeHandler extends RecordReader {
    @Override
    public boolean read(InputNode[] currentNode, ByteStream stream) {
        WmfSetMapModeRecord current = new WmfSetMapModeRecord(currentNode[0]);
        BinaryReader reader = new BinaryReader(stream);
        int data = reader.readUInt16();
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(MapMode.class), data)) {
            // The mask keeps the stored mode in the range 0 to 65535.
            current.setMapMode(data & 0xFFFF);
            currentNode[0] = current;
            return true;
        } else {
            Debug.assertFail("Invalid MapMode for WmfSetMapMode");
        }
        return false;
    }
}
