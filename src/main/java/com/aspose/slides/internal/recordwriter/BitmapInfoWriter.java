/*
 * Writes an ObjectInfo record: four unsigned 32-bit fields, a nine-integer fill block via
 * ColorMatrixWriter, signed width, height and stride, then the name's bytes in the default
 * encoding.
 */
package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.ObjectInfo;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.StringHelper;

public class BitmapInfoWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        ObjectInfo pair = (ObjectInfo) value;
        w.writeInt(pair.getSignature() & 0XFF_FF_FF_FFL);
        w.writeInt(pair.getHeaderSize() & 0XFF_FF_FF_FFL);
        w.writeInt(pair.getX() & 0XFF_FF_FF_FFL);
        w.writeInt(pair.getY() & 0XFF_FF_FF_FFL);
        new ColorMatrixWriter().write(w, pair.getFill());
        w.writeInt(pair.getWidth());
        w.writeInt(pair.getHeight());
        w.writeInt(pair.getStride());

        // A null or empty name writes nothing; no length or terminator is written, so the name's
        // bytes simply end the record.
        if (!StringHelper.isNullOrEmpty(pair.getName())) {
            w.write(Encoding2.get_Default().getBytes(pair.getName()));
        }
    }
}
