/*
 * An open chain of points drawn with one color, which is black unless given. Every constructor
 * that takes points stores copies or newly built points in its own list. transform runs the points
 * through a matrix and writes the results back in place. copy builds a new element with the same
 * color and fresh point objects, so the element and its copy share no point.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.text.CancelToken;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemArray2;

public class PolylineElement extends Node2 implements Transformable, Copyable
{
	private Color2 style = Color2.Black;

	private List<PointD> points = new List<PointD>();

	public PolylineElement()
	{

	}

	public PolylineElement(Color2 style)
	{
		this.style = style;
	}

	public PolylineElement(PointD p1, PointD p2)
	{
		points.addItem(p1.copy());
		points.addItem(p2.copy());
	}

	public PolylineElement(float[] floatPoints)
	{
		// Values are read as x, y pairs, and an odd count drops the last value, so 5 floats give 2
		// points.
		int pointCount = floatPoints.length / 2;
		for (int i = 0; i < pointCount; ++i)
		{
			points.addItem(new PointD(floatPoints[i * 2], floatPoints[i * 2 + 1]));
		}
	}

	public PolylineElement(PointD[] values)
	{
		for (PointD point : values)
		{
			points.addItem(point.copy());
		}
	}

	public final List<PointD> getPoints()
	{
		return points;
	}

	@Override
	public void accept(LayoutVisitor visitor)
	{
		visitor.visit(this);
	}

	@Override
	public void accept(LayoutVisitor visitor, CancelToken token)
	{
		// The token is not passed on, so this overload behaves like the one without it.
		visitor.visit(this);
	}

	@Override
	public final void transform(Matrix brush)
	{
       // The points go through an array because transformPoints works on an array in place; the
       // results are copied back to the same positions.
       PointD[] pointsArr = (PointD[])SystemArray2.unwrap(SystemArray2.newArray(TypeCasts.getTypeInfo(PointD.class), points.size()));
        for (int i = 0; i < points.size(); ++i)
        {
            points.get_Item(i).copyTo(pointsArr[i]);
        }
        brush.transformPoints(pointsArr);
        for (int i = 0; i < pointsArr.length; ++i)
        {
            points.set_Item(i, pointsArr[i].copy());
        }
    }

	@Override
	public final Node2 copy()
	{
		PolylineElement clone = new PolylineElement(style);
		for (int i = 0; i < points.size(); i++)
		{
            PointD sourcePoint = points.get_Item(i).copy();
            clone.points.addItem(new PointD(sourcePoint.getX(), sourcePoint.getY()));
		}

		return clone;
	}
}
