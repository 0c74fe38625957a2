/*
 * Writes an EnhancedMetafileHeader: four unsigned 32-bit fields, the device info block via
 * ColorMatrixWriter, device width, device height and millimetre width as signed integers, then the
 * description's bytes.
 */
package com.aspose.slides.internal.recordwriter;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.imaging.ImageRecord;
import com.aspose.slides.internal.imaging.EnhancedMetafileHeader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.StringHelper;

public class ExtendedHeaderWriter extends RecordWriter {
    public void write(BinaryWriter w, ImageRecord value) {
        EnhancedMetafileHeader header = (EnhancedMetafileHeader) value;

        w.writeInt(header.getSignature() & 0XFF_FF_FF_FFL);
        w.writeInt(header.getPageSize() & 0XFF_FF_FF_FFL);
        w.writeInt(header.getHandleCount() & 0XFF_FF_FF_FFL);
        w.writeInt(header.getRecordCount() & 0XFF_FF_FF_FFL);

        new ColorMatrixWriter().write(w, header.getDeviceInfo());

        w.writeInt(header.getDeviceWidth());
        w.writeInt(header.getDeviceHeight());
        w.writeInt(header.getMillimeterWidth());

        // Unlike the name in BitmapInfoWriter, the text is encoded as Unicode; with a null or
        // empty description the record ends after the millimetre width.
        if (!StringHelper.isNullOrEmpty(header.getDescription())) {
            w.write(Encoding2.get_Unicode().getBytes(header.getDescription()));
        }
    }
}
