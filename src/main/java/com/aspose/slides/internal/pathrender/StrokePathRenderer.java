package com.aspose.slides.internal.pathrender;

import com.aspose.slides.internal.drawing2.Canvas;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.Area;

/**
 * Draws outline pieces as their interior plus a one-unit hairline along their edge in device
 * space, so that pieces narrower than a pixel still show and adjacent pieces leave no seam.
 */
public class StrokePathRenderer extends FillPathRenderer {
    private static final BasicStroke HAIRLINE = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER);

    public StrokePathRenderer(Canvas context) {
        super(context);
    }

    @Override
    protected Shape cover(Shape deviceShape) {
        Area area = new Area(deviceShape);
        area.add(new Area(HAIRLINE.createStrokedShape(deviceShape)));
        return area;
    }
}
