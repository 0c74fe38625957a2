package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfRectRecord;

public class RectangleConverter extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfRectRecord rectangle = (WmfRectRecord)node;
        // Each coordinate is masked to its low 16 bits and read as unsigned, so a stored -1
        // becomes 65535 rather than a negative edge.
        return new OptionalRectangle(rectangle.getLeft() & 0xFFFF, rectangle.getTop() & 0xFFFF,
            rectangle.getRight() & 0xFFFF, rectangle.getBottom() & 0xFFFF);
    }
}
