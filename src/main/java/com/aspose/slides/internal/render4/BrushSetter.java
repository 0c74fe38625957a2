/*
 * Builds a texture brush from a DIB brush record and adds it to the device context's objects. The
 * record's bits are set on its image source before toMetafile is called, so the image behind the
 * brush is built from those bits.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.ArcPath;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.TextureBrush;
import com.aspose.slides.internal.imaging.MetafileSource;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.WmfDibBrushRecord;

public class BrushSetter extends Operation {

    @Override
    public void execute(InputNode node, Canvas canvas, WmfDeviceContext deviceContext) {
        WmfDibBrushRecord recordNode = (WmfDibBrushRecord) node;
        MetafileSource source = recordNode.getImage();
        source.setData(recordNode.getBits());
        ArcPath image = source.toMetafile();
        deviceContext.addObject(new TextureBrush(image));
    }
}
