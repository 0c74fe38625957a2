/*
 * Parses a set-DIB-to-device record: a 16-bit colour usage that must be a defined ColorUsage
 * value, eight 16-bit placement fields, then a DIB image. An undefined colour usage is traced,
 * data[0] is left as it was and false is returned; otherwise the typed record replaces data[0].
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.internal.imaging.DibImage;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.wmf.io.RecordReader;
import com.aspose.slides.internal.wmfenums.ColorUsage;
import com.aspose.slides.internal.wmfreaders.DibBitmapReader2;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSetDibToDevRecord;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class DibToDevReader extends RecordReader
{
    @Override
    public boolean read(InputNode[] data, ByteStream stream)
    {
        WmfSetDibToDevRecord record = new WmfSetDibToDevRecord(data[0]);
        BinaryReader reader = new BinaryReader(stream);

        //Validate ColorUsage
        int colorUsage = reader.readUInt16();
        if (EnumBase.isDefined(TypeCasts.toType(ColorUsage.class), colorUsage))
        {
            record.setColorUsage(colorUsage &0xffff);

            // These reads are strictly in stream order; swapping any two of them shifts every
            // later value into the wrong field.
            record.setScanCount(reader.readUInt16());
            record.setStartScan(reader.readUInt16());
            record.setDibY(reader.readUInt16());
            record.setDibX(reader.readUInt16());
            record.setHeight(reader.readUInt16());
            record.setWidth(reader.readUInt16());
            record.setDestY(reader.readUInt16());
            record.setDestX(reader.readUInt16());

            // The record size is counted in 16-bit words
            DibImage image = (DibImage) new DibBitmapReader2(record.getStartPosition() &0xffffffffL,
                (int) (2 * (record.getSize() &0xffffffffL))).readBitmap(reader);
            // The image was read with the record's start position and its size doubled into bytes,
            // for example 20 words become 40 bytes.
            record.setDib(image);

            data[0] = record;
            return true;
        }

        Debug.trace("Invalid ColorUsage value for WmfSetDibToDev");
        return false;
    }
}
