/*
 * Maps a DIB record to an OptionalRectangle built from four of its header fields, passed to
 * OptionalRectangle.of in this order: image size, compression, bit count and planes. Neither the
 * canvas nor the device context is used.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfDibRecord;

public class BoxConverter extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfDibRecord dibRecord = (WmfDibRecord)node;
        return OptionalRectangle.of(dibRecord.getSizeImage(), dibRecord.getCompression(), dibRecord.getBitCount(), dibRecord.getPlanes());
    }
}
