package com.aspose.slides.internal.converters;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;

/**
 * Base of the WMF record handlers: each subclass applies one record type to the device context
 * and returns the bounds the record draws, if any.
 */
public abstract class Converter {
    /**
     * Applies the record to the device context (and canvas) and returns the bounds it covers;
     * null or an uninitialized rectangle means the record adds no bounds.
     */
    public abstract OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext);
}
