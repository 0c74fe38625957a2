/*
 * Converts between AWT Shapes, CurvePath and CompositeShape. wrapShape lifts any shape to a
 * CurvePath, reusing one that already exists; unwrap returns the underlying GeneralPath; and
 * decompose, built on wrapShape, produces the point and type arrays of a CompositeShape.
 */
package com.aspose.slides.internal.geometry3;

import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.internal.drawing2d.PathData2;

import java.awt.Shape;
import java.awt.geom.GeneralPath;

public class ShapeUtil {

	public static CurvePath wrapShape(Shape shape) {

		// A null shape yields null rather than a wrapper.
		if (shape == null)
			return null;
		else if (shape instanceof CurvePath)
			return (CurvePath) shape;
		else if (shape instanceof CompositeShape)
			return ((CompositeShape) shape).getCurvePath();
		else
			return new CurvePath(shape);
	}

	public static GeneralPath getPath(CurvePath curvePath) {

		return curvePath.getPath();
	}

	public static CompositeShape decompose(Shape shape) {

		CurvePath curvePath = wrapShape(shape);
		PathData2 pathData = new PathData2(curvePath);
		return new CompositeShape(pathData.getPoints(), pathData.getTypes());
	}

	public static Shape unwrap(Shape shape) {

		if (shape instanceof CurvePath)
			return getPath((CurvePath) shape);
		else if (shape instanceof CompositeShape)
			return getPath(((CompositeShape) shape).getCurvePath());
		else
			return shape;
	}
}
