/*
 * Reads a set-background-mode record: a 16-bit mode that must be a defined BackgroundMode value,
 * plus an optional trailing short when the record size allows it. An undefined mode logs a
 * warning, leaves data[0] unchanged and returns false.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.gdi.BackgroundMode;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSetBkModeRecord;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class SetBkModeReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfSetBkModeRecord record = new WmfSetBkModeRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        //Validate BkMode value
        int backgroundMode = reader.readUInt16();
        if (EnumBase.isDefined(TypeCasts.toType(BackgroundMode.class), backgroundMode))
        {
            // The size is compared as an unsigned 32-bit word count: a size of 4 reads nothing
            // more, while 5 or more reads the reserved short that follows.
            record.setMode(backgroundMode &0xffff);

            // A record longer than four words carries one more short
            if ((record.getSize() &0xffffffffL) > 4)
                record.setReserved(reader.readShort());

            data[0] = record;
            return true;
        }

        Debug.writeWarning("Invalid BkMode for WmfSetBkMode");
        return false;
    }
}
