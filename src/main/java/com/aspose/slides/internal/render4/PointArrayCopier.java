/*
 * Exchanges data between a path record and the device context's current path when both hold the
 * same number of points. Positions flow from the current path into the record's points, and point
 * types flow from the record into the current path.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.imaging.PathData;
import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.wmfrecords.PathDataContext;

public class PointArrayCopier extends Operation {
    @Override
    public void execute(InputNode inputNode, Canvas canvas, WmfDeviceContext deviceContext) {
        PathDataContext pathDataContext = (PathDataContext) inputNode;
        PathData pathData = pathDataContext.getPathData();

        // Counts are compared as unsigned 16-bit values, so a stored count of -1 matches 65535
        // points. A missing or differently sized path leaves both sides untouched.
        if ((deviceContext.getCurrentPath() == null)
                || (deviceContext.getCurrentPath().getCount() != (pathData.getCount() & 0xFFFF))) {
            return;
        }

        int pointsNumber = pathData.getCount() & 0xFFFF;
        for (int i = 0; i < pointsNumber; i++) {
            pathData.getPoints()[i].getPosition().setFrom(deviceContext.getCurrentPath().getPoints()[i]);
            deviceContext.getCurrentPath().getTypes()[i] = pathData.getPoints()[i].getType();
        }
    }
}
