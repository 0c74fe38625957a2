/*
 * Sets one pixel from a color-point record. The record's X and Y are mapped through
 * dc.getWindowPosition(), and when the result lies inside dc.getCurrentFont()'s width and height,
 * that pixel receives the record's color.
 */
package com.aspose.slides.internal.render4;

import com.aspose.slides.internal.render2.Operation;
import com.aspose.slides.internal.render2.WmfDeviceContext;
import com.aspose.slides.internal.drawing2.Canvas;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.wmfrecords.ColorPointRecord;
import com.aspose.slides.internal.wmfrecords.InputNode;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class PointSelectHandler extends Operation
{

    @Override
    public void handle(InputNode record, Canvas renderer, WmfDeviceContext dc)
    {
        ColorPointRecord colorPoint = (ColorPointRecord) record;
        Matrix mat = dc.getWindowPosition();
        PointD[] points = new PointD[]{
                new PointD(colorPoint
                        .getX(), colorPoint.getY())
        };

        // points[0] is read back after this call as the mapped point.
        mat.transformPoints(points);
        // Lower bounds are inclusive and upper bounds exclusive, so a point mapped to an X equal
        // to the width is dropped rather than written.
        if (points[0].getX() < dc.getCurrentFont().getWidth() && points[0].getX() >= 0 && points[0]
                .getY() < dc.getCurrentFont().getHeight() && points[0]
                .getY() >= 0)
        {
            dc.getCurrentFont().setPixel(TypeCasts.toInt32((points[0].getX()), 13), TypeCasts.toInt32((points[0].getY()), 13), colorPoint.getColor().toColor().copy());
        }
    }
}
