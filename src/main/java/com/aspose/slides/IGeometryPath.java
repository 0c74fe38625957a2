package com.aspose.slides;

import java.awt.geom.Point2D;

/**
 * Builds a path outline step by step. moveTo starts a figure; lineTo, arcTo and the quadratic and
 * cubic Bezier calls add segments; closeFigure closes the figure. Points can be given as
 * Point2D.Float or as raw floats. lineTo and both Bezier forms also have overloads that take an
 * extra long index. getPathData returns the segments as IPathSegment values and removeAt deletes
 * one by position, while the byte fill mode and the boolean stroke flag apply to the whole path.
 */
public interface IGeometryPath
{
	/**
	 * Takes only a size and two angles, with no start point of its own.
	 */
	void arcTo(float width, float heigth, float startAngle, float sweepAngle);
	void closeFigure();
	void cubicBezierTo(Point2D.Float point1, Point2D.Float point2, Point2D.Float point3);
	void cubicBezierTo(Point2D.Float point1, Point2D.Float point2, Point2D.Float point3, long index);
	void cubicBezierTo(float x1, float y1, float x2, float y2, float x3, float y3);
	void cubicBezierTo(float x1, float y1, float x2, float y2, float x3, float y3, long index);
	byte getFillMode();
	void setFillMode(byte value);
	IPathSegment[] getPathData();
	boolean getStroke();
	void setStroke(boolean value);
	void lineTo(Point2D.Float point);
	void lineTo(float x, float y);
	void lineTo(Point2D.Float point, long index);
	void lineTo(float x, float y, long index);
	void moveTo(Point2D.Float point);
	void moveTo(float x, float y);
	void quadraticBezierTo(Point2D.Float point1, Point2D.Float point2);
	void quadraticBezierTo(Point2D.Float point1, Point2D.Float point2, long index);
	void quadraticBezierTo(float x1, float y1, float x2, float y2);
	void quadraticBezierTo(float x1, float y1, float x2, float y2, long index);
	void removeAt(int index);
}
