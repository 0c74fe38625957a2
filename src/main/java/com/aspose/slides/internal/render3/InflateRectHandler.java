/*
 * Grows a stored Region's scale bounds outward by the record's offsets and returns the enlarged
 * box. It returns an empty rectangle when the index is past the object table or the lookup gives
 * null. It reads the object table but writes no state.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.imaging.Region;
import com.aspose.slides.internal.imaging.ShortBounds;
import com.aspose.slides.internal.wmfrecords.BezierContext;
import com.aspose.slides.internal.wmfrecords.InputNode;

public class InflateRectHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        BezierContext record = (BezierContext) node;
        // The 0xFFFF mask makes the index unsigned, so a negative value lands in this out-of-range
        // branch instead of reaching the array.
        if ((record.getRegionIndex() & 0xFFFF) >= deviceContext.getObjectTable().length) {
            return OptionalRectangle.empty();
        } else {
            Region region = TypeCasts.as(deviceContext.getObjectTable()[record.getRegionIndex() & 0xFFFF], Region.class);
            if (region == null)
                return OptionalRectangle.empty();
            else {
                ShortBounds bounds = region.getScale();
                // Each edge moves outward by the offset. With left 10, right 20 and offsetX 3 the
                // box spans 7 to 23, so it is 2*3 wider. Negative offsets shrink it instead.
                return OptionalRectangle.of(bounds.getLeft() - record.getOffsetX(), bounds.getTop() - record.getOffsetY(), bounds.getRight() + record.getOffsetX(),
                                            bounds.getBottom() + record.getOffsetY());
            }
        }
    }
}
