/*
 * Builds the input region and the 3D vertices for a flat slab in a path mesh. createInput turns a
 * rectangle of absolute thickness, spanning the shape's width for a horizontal direction or its
 * height for a vertical one, into a flattened filled region. The vertex methods then map each
 * flattened 2D point to a front or back vertex. Horizontal slabs keep x, put y in the third
 * coordinate, and place the plane at the vertices' y minus the bottom or top edge. Vertical slabs
 * fix x at the left or right edge minus the vertices' x, use -x as y and set the third coordinate
 * to twice the depth minus thickness minus y.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.geometry.CurveFlattener;
import com.aspose.slides.internal.geometry.RegionBuilder;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.SystemMath;

class TextLayoutHelper extends PathMeshBuilder
{
    public TextLayoutHelper(CompositeShape om,
                            float depth,
                            float thickness,
                            int direction,
                            LayoutContext ctx,
                            Nullable<Vector2> vertices)
    {
        super(om, depth, thickness, direction, ctx, vertices);
    }

    @Override
    protected RegionBuilder createInput()
    {
        CompositeShape shape = new CompositeShape();
        if (ChartTypeUtils.isHorizontal(direction))
        {
            shape.add(new FloatRectangle(getLeft(), 0, getWidth(), SystemMath.abs(thickness)));
            // A horizontal slab without vertices gets no anchor point and, unless the direction is
            // also vertical, ends at the final call below.
            if (vertices.hasValue())
            {
                return CurveFlattener.fromPathWithFill(shape,
                                                       closed,
                                                       new Nullable<Vector2>(
                                                           new Vector2(vertices.getValue().getX(), depth)));
            }
        }

        if (ChartTypeUtils.isVertical(direction))
        {
            // This branch reads vertices.getValue() with no check, so vertices must hold a value
            // here; the same holds for both vertex methods.
            shape.add(new FloatRectangle(getTop(), 0, getHeight(), SystemMath.abs(thickness)));
            return CurveFlattener.fromPathWithFill(shape,
                                                   closed,
                                                   new Nullable<Vector2>(
                                                       new Vector2(vertices.getValue().getY(), depth)));
        }

        return CurveFlattener.fromPathWithFill(shape, closed, new Nullable<Vector2>());
    }

    @Override
    protected Vector3 createFrontVertex(float x, float y)
    {
        if (ChartTypeUtils.isVertical(direction))
        {
            // Front and back vertices differ only in the edge used: left versus right here, bottom
            // versus top for the other directions.
            return new Vector3(getLeft() - vertices.getValue().getX(), -x, 2 * depth - thickness - y);
        }

        return new Vector3(x, vertices.getValue().getY() - getBottom(), y);
    }

    @Override
    protected Vector3 createBackVertex(float x, float y)
    {
        if (ChartTypeUtils.isVertical(direction))
        {
            return new Vector3(getRight() - vertices.getValue().getX(), -x, 2 * depth - thickness - y);
        }

        return new Vector3(x, vertices.getValue().getY() - getTop(), y);
    }
}
