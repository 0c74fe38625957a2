/*
 * Hands a select-object record's object index to selectObject on the shared device context, so
 * records converted afterwards work with that selection; selecting draws nothing, so the bounds
 * are empty.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfSelectObjectRecord;

public class SelectObjectHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfSelectObjectRecord select = (WmfSelectObjectRecord)node;
        context.selectObject(select.getObjectIndex());
        return OptionalRectangle.empty();
    }
}
