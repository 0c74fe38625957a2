/*
 * Looks up a Region in the device context's object table by the record's index. When one is found,
 * a copy of the region's scale rectangle becomes the new device extent. The method returns an
 * empty rectangle on every path.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.imaging.Region;
import com.aspose.slides.internal.wmfrecords.WmfObjectIndexRecord;
import com.aspose.slides.internal.wmfrecords.InputNode;

public class FontLookupHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfObjectIndexRecord record = (WmfObjectIndexRecord) node;
        // Masking with 0xFFFF reads the index as unsigned 16 bits. For example, -1 becomes 65535,
        // which fails this length check rather than indexing negatively.
        if ((record.getObjectIndex() & 0xFFFF) < deviceContext.getObjectTable().length) {
            Region region = TypeCasts.as(deviceContext.getObjectTable()[record.getObjectIndex() & 0xFFFF], Region.class);
            // A null lookup result leaves the device extent as it was.
            if (region != null) {
                deviceContext.copyDeviceExtentTo(region.getScale().toRectangle().copy());
            }
        }
        return OptionalRectangle.empty();
    }
}
