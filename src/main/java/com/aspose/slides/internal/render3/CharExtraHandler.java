package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfTextCharExtraRecord;

/**
 * Stores the extra space added to each character of later text records and reports empty
 * bounds, because nothing is drawn.
 */
public class CharExtraHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        deviceContext.setCharacterExtra(((WmfTextCharExtraRecord) node).getExtra());
        return OptionalRectangle.empty();
    }
}
