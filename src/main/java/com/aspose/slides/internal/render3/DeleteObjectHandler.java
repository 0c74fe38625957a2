/*
 * Forwards a delete-object record's object index to deleteObject on the shared device context and
 * reports empty bounds, since removing an object draws nothing; the index is passed as read, and
 * no range check happens here.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfDeleteObjectRecord;

public class DeleteObjectHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfDeleteObjectRecord deleteRecord = (WmfDeleteObjectRecord)node;
        context.deleteObject(deleteRecord.getObjectIndex());
        return OptionalRectangle.empty();
    }
}
