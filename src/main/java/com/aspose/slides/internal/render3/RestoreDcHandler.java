/*
 * Handles a restore-DC record by passing its saved-state value to restoreState on the shared
 * device context, so later records are converted against the restored state; the returned bounds
 * are always empty.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfRestoreDcRecord;

public class RestoreDcHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfRestoreDcRecord record = (WmfRestoreDcRecord)node;
        context.restoreState(record.getSavedState());
        return OptionalRectangle.empty();
    }    
}
