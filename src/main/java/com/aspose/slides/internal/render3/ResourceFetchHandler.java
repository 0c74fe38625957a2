/*
 * Returns the same value as ResourceDrawHandler. It looks up a Region at the record's unsigned
 * index and yields a copy of its scale rectangle, or an empty rectangle when the index is too
 * large or the lookup gives null.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.imaging.Region;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfObjectIndexRecord;

public class ResourceFetchHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfObjectIndexRecord record = (WmfObjectIndexRecord) node;
        // An index equal to the table length is already out of range. A table of 4 slots accepts
        // only indices 0 through 3.
        if ((record.getObjectIndex() & 0xFFFF) >= deviceContext.getObjectTable().length) {
            return OptionalRectangle.empty();
        } else {
            Region region = TypeCasts.as(deviceContext.getObjectTable()[record.getObjectIndex() & 0xFFFF], Region.class);
            // A null lookup yields an empty rectangle rather than an exception. Otherwise the
            // copied scale rectangle is wrapped as the result.
            return region == null
                    ? OptionalRectangle.empty()
                    : new OptionalRectangle(region.getScale().toRectangle().copy());
        }
    }
}
