package com.aspose.slides.internal.drawing2d;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.geometry3.CurvePath;

/**
 * The points of a path and their type bytes, paired by index (the port of
 * System.Drawing.Drawing2D.PathData). Type 0 starts a figure, 1 is a line point, 3 a cubic
 * Bézier point; 0x80 closes the figure and 0x20 marks a point.
 */
public final class PathData2
{
	private PointD[] points;
	private byte[] types;

	public PathData2()
	{
		this.points = new PointD[0];
		this.types = new byte[0];
	}

	public PathData2(PointD[] points, byte[] types)
	{
		this.points = points;
		this.types = types;
	}

	/**
	 * Takes the points and types of the path as they are now.
	 */
	public PathData2(CurvePath path)
	{
		float[] coords = path.getPoints();
		this.types = path.getPointTypes();
		this.points = new PointD[coords.length / 2];
		for (int i = 0; i < points.length; i++)
			points[i] = new PointD(coords[i * 2], coords[i * 2 + 1]);
	}

	public PointD[] getPoints()
	{
		return points;
	}

	public void setPoints(PointD[] value)
	{
		points = value;
	}

	public byte[] getTypes()
	{
		return types;
	}

	public void setTypes(byte[] value)
	{
		types = value;
	}
}
