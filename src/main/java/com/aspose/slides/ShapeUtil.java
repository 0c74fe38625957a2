/*
 * Converts between java.awt shapes and geometry paths, in both directions, through CompositeShape.
 * One direction reads point commands; the other reads path segments while tracking the current
 * point, because line, arc and Bezier segments carry only their end and control data.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.CompositeShape;

/** Provides conversion between shape properties. */
public class ShapeUtil
{
	/** <p>Method converts shape graphics path properties to shape geometry path properties</p>
	 *  
	 * @param graphicsPath
	 * @return com.aspose.slides.IGeometryPath
	 */
	public static IGeometryPath graphicsPathToGeometryPath(java.awt.Shape graphicsPath)
	{
		return buildGeometryPath(CompositeShape.fromShape(graphicsPath));
	}

	/**
	 * Converts point-by-point: command bits 0 to 2 pick move (0), line (1) or cubic Bezier (3),
	 * and other values add no segment. Points and commands are indexed together, so the two arrays
	 * must have the same length. The null check runs after the result object has been created.
	 */
	static IGeometryPath buildGeometryPath(CompositeShape graphicsPath)
	{
		IGeometryPath shapePath = new GeometryPath();

		if (graphicsPath == null)
			throw new ArgumentException("Parameter graphicsPath is null");
		if (graphicsPath.getPointCount() == 0)
			throw new ArgumentException("Graphics path is empty");

		byte key;

		for (int i = 0; i < graphicsPath.getCommands().length; i++)
		{
			key = (byte)((byte)(graphicsPath.getCommands()[i] & 255) & 0x7);

			if (key == 0)
				((GeometryPath)shapePath).moveTo2(graphicsPath.getPoints()[i].getPoint());

			if (key == 1)
				((GeometryPath)shapePath).lineTo3(graphicsPath.getPoints()[i].getPoint());

			if (key == 3)
			{
				((GeometryPath)shapePath).cubicBezierTo3(graphicsPath.getPoints()[i].getPoint(), graphicsPath.getPoints()[i + 1].getPoint(), graphicsPath.getPoints()[i + 2].getPoint());
				// A Bezier uses this point and the next two, so the counter skips those two
				// points; the close check below then reads the command of the last Bezier point.
				i += 2;
			}

			// A close flag adds a line back to the same point before closing the figure.
			if (((byte)(graphicsPath.getCommands()[i] & 255) & 0x80) != 0) //Bitmask of closed figure
			{
				((GeometryPath)shapePath).lineTo3(graphicsPath.getPoints()[i].getPoint());
				shapePath.closeFigure();
			}
		}

		return shapePath;
	}

	/** <p>Method converts shape geometry path properties to shape graphics path properties</p>
	 *  
	 * @param geometryPath
	 * @return java.awt.Shape
	 */
	public static java.awt.Shape geometryPathToGraphicsPath(IGeometryPath geometryPath)
	{
		return CompositeShape.toShape(toGraphicsPathData(geometryPath));
	}

	/**
	 * Each segment starts from the tracked current point. A move (1) starts a new figure without
	 * adding a point, and unknown commands are ignored.
	 */
	static CompositeShape toGraphicsPathData(IGeometryPath geometryPath)
	{
		CompositeShape path = new CompositeShape();
		float curPointX = 0;
		float curPointY = 0;

		for (IPathSegment psd : geometryPath.getPathData())
		{
			
			switch (psd.getPathCommand())
			{
				case 0:
					path.closeFigure();
					break;
				case 1:
					path.startFigure();
					curPointX = psd.getSegmentData()[0];
					curPointY = psd.getSegmentData()[1];
					break;
				case 2:
					{
						float x = psd.getSegmentData()[0];
						float y = psd.getSegmentData()[1];
						path.addLine(curPointX, curPointY, x, y);
						curPointX = x;
						curPointY = y;
						break;
					}
				case 3:
					{
						float w = psd.getSegmentData()[0];
						float h = psd.getSegmentData()[1];
						float xAxisAngle = psd.getSegmentData()[2];
						float sweepAngle = psd.getSegmentData()[3];

						// Degenerate arcs whose radii sum below 0.005 are skipped and leave the
						// current point unchanged.
						if (com.aspose.slides.ms.System.SystemMath.abs(w) + com.aspose.slides.ms.System.SystemMath.abs(h) < 0.005)
						{
							break;
						}

						// A zero radius is replaced by 0.00001 so the division in lf below stays
						// finite.
						if (h == 0)
							h = 0.00001f;

						if (w == 0)
							w = 0.00001f;

						double pi = 3.1415926535897931;
						double angle = xAxisAngle / 180.0f * pi;
						double dh = com.aspose.slides.ms.System.SystemMath.cos(angle);
						double dv = com.aspose.slides.ms.System.SystemMath.sin(angle);

						// lk is the distance from the ellipse centre to its edge along the start
						// angle. The centre is the current point minus (dh, dv) times lk, and the
						// bounding box is the centre minus (w, h) with size 2w by 2h. For example,
						// w = h = 10 at angle 0 gives lk = 10, and the box starts at (x - 20, y -
						// 10).
						double lf = (1.0 / (dh * dh / w / w + dv * dv / h / h));
						double lk = com.aspose.slides.ms.System.SystemMath.sqrt(lf);

						path.addArc((float)(curPointX - dh * lk) - w, (float)(curPointY - dv * lk) - h, w * 2f, h * 2f, xAxisAngle, sweepAngle);

						// If the arc produced fewer than two points, the current point falls back
						// to (0, 0); otherwise it moves to the arc's last point.
						if (path.getPointCount() < 2)
						{
							curPointX = 0;
							curPointY = 0;
							break;
						}

						PointD point = path.getPoints()[path.getPointCount() - 1].getPoint();

						curPointX = point.getX();
						curPointY = point.getY();
						break;
					}
				case 4:
					{
						float x1 = psd.getSegmentData()[0];
						float y1 = psd.getSegmentData()[1];
						float x2 = psd.getSegmentData()[2];
						float y2 = psd.getSegmentData()[3];

						// Quadratic control point converted to two cubic control points (2/3 rule).
						float ctlx1 = curPointX + (x1 - curPointX) * 2f / 3f;
						float ctly1 = curPointY + (y1 - curPointY) * 2f / 3f;
						float ctlx2 = x2 + (x1 - x2) * 2f / 3f;
						float ctly2 = y2 + (y1 - y2) * 2f / 3f;

						path.addCubicBezier(curPointX, curPointY, ctlx1, ctly1, ctlx2, ctly2, x2, y2);

						curPointX = x2;
						curPointY = y2;

						break;
					}
				case 5:
					{
						float x1 = psd.getSegmentData()[0];
						float y1 = psd.getSegmentData()[1];
						float x2 = psd.getSegmentData()[2];
						float y2 = psd.getSegmentData()[3];
						float x3 = psd.getSegmentData()[4];
						float y3 = psd.getSegmentData()[5];

						path.addCubicBezier(curPointX, curPointY, x1, y1, x2, y2, x3, y3);

						curPointX = x3;
						curPointY = y3;

						break;
					}
				default:
					break;
			}
		}

		return path;
	}
}
