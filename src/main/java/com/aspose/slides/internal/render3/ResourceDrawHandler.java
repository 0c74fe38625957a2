/*
 * Returns a copy of the scale rectangle of the Region stored at the record's index in the device
 * context's object table. The result is empty when the index is out of range or the lookup gives
 * null. The method only reads and changes no state.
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

public class ResourceDrawHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfObjectIndexRecord record = (WmfObjectIndexRecord) node;
        // The 0xFFFF mask treats the index as unsigned 16 bits. For example, -2 becomes 65534 and
        // takes the empty branch unless the table is larger than that.
        if ((record.getObjectIndex() & 0xFFFF) >= deviceContext.getObjectTable().length) {
            return OptionalRectangle.empty();
        } else {
            Region region = TypeCasts.as(deviceContext.getObjectTable()[record.getObjectIndex() & 0xFFFF], Region.class);
            // The rectangle from toRectangle is copied before wrapping, so the result is built
            // from a separate instance.
            return region == null ?
                    OptionalRectangle.empty() :
                    new OptionalRectangle(region.getScale().toRectangle().copy());
        }
    }
}
