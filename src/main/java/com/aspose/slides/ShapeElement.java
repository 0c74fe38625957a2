package com.aspose.slides;

import com.aspose.slides.internal.drawing2d.CompositeShape;

/**
 * One path of a shape's geometry made ready for drawing: the shape it belongs to, the path's
 * figures in drawing coordinates, the mesh type mask the 3-D renderer builds it with, whether the
 * path is kept out of the extrusion (a path whose extrusionOk is off), its fill source (the path's
 * fill mode: 0 none, 1 normal, 2 lighten, 3 lighten less, 4 darken, 5 darken less), whether it is
 * stroked (1) or not (0), and the 3-D model built for it (null until built).
 */
class ShapeElement
{
    private final Shape shape;
    private final CompositeShape shapeData;
    private final int meshTypeMask;
    private final boolean extrusionOff;
    private final byte fillSource;
    private final byte strokeSource;
    private Object model;

    ShapeElement(Shape shape, CompositeShape shapeData, int meshTypeMask, boolean extrusionOff, byte fillSource,
            byte strokeSource, Object model)
    {
        this.shape = shape;
        this.shapeData = shapeData;
        this.meshTypeMask = meshTypeMask;
        this.extrusionOff = extrusionOff;
        this.fillSource = fillSource;
        this.strokeSource = strokeSource;
        this.model = model;
    }

    final Shape getShape()
    {
        return shape;
    }

    final CompositeShape getShapeData()
    {
        return shapeData;
    }

    final int getMeshTypeMask()
    {
        return meshTypeMask;
    }

    final boolean isExtrusionOff()
    {
        return extrusionOff;
    }

    final byte getFillSource()
    {
        return fillSource;
    }

    final byte getStrokeSource()
    {
        return strokeSource;
    }

    final Object getModel()
    {
        return model;
    }

    final void setModel(Object value)
    {
        model = value;
    }
}
