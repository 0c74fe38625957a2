/*
 * Resolves the object a record refers to by index in the device context's object table; when that
 * entry is a Region, the region's rectangle becomes the bounds, and otherwise the result is empty.
 */
package com.aspose.slides.internal.render3;

import com.aspose.slides.internal.converters.Converter;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.imaging.Region;
import com.aspose.slides.internal.render2.OptionalRectangle;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfObjectIndexRecord;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class ElementLookup extends Converter {
    @Override
    public OptionalRectangle convert(InputNode node, Canvas canvas, WmfDeviceContext context)
    {
        WmfObjectIndexRecord record = (WmfObjectIndexRecord)node;
        // The index is masked to its low 16 bits and read as unsigned, so a stored -1 becomes
        // 65535 and fails this range check instead of indexing with a negative value.
        if ((record.getObjectIndex() & 0xFFFF) >= context.getObjectTable().length) {
            return OptionalRectangle.empty();
        }
        Region region = TypeCasts.asType(context.getObjectTable()[record.getObjectIndex() & 0xFFFF], Region.class);
        // A null here covers any table entry that asType does not give back as a Region.
        if (region != null) {
            return new OptionalRectangle(region.getScale().toRectangle());
        } else {
            return OptionalRectangle.empty();
        }
    }
}
