package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.imaging.Region;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.ResourceIndexRecord;

public class ResourceFetchHandler extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        ResourceIndexRecord record = (ResourceIndexRecord) node;
        // Compares the index unsigned, as 0 to 65535 after masking. An index past the end of the
        // object table yields empty bounds instead of an exception.
        if ((record.getIndex() & 0xFFFF) >= deviceContext.getObjectTable().length) {
            return OptionalRectangle.empty();
        } else {
            // Entries that are not a Region give empty bounds. A Region gives a copy of its scale
            // rectangle.
            Region region = TypeCasts.as(deviceContext.getObjectTable()[record.getIndex() & 0xFFFF], Region.class);
            return region == null
                    ? OptionalRectangle.empty()
                    : new OptionalRectangle(region.getScale().toRectangle().copy());
        }
    }
}
