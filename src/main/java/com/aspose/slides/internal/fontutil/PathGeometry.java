/*
 * Converts transformed outline points into frame-relative integer coordinates and supplies
 * distance, angle and perpendicular-offset helpers for point pairs.
 */
package com.aspose.slides.internal.fontutil;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

public class PathGeometry {
	public static List<Long> toPathPoints(PointD[] points, FloatRectangle frame, Matrix matrix) {
		List<Long> result = new List();
		// The caller's array is changed in place, first by the transform and then by the loop
		// subtracting the frame origin.
		matrix.transformPoints(points);

		for (int i = 0; i < points.length; i++) {
			points[i].setX(points[i].getX() - frame.getX());
			points[i].setY(points[i].getY() - frame.getY());
			// 12700 EMU per point
			result.addItem(TypeCasts.toInt64(points[i].getX() * 12700.0F, 13));
			result.addItem(TypeCasts.toInt64(points[i].getY() * 12700.0F, 13));
		}

		return result;
	}

	public static float distance(PointD pt1, PointD pt2) {
		return (float) SystemMath.sqrt((pt2.getX() - pt1.getX()) * (pt2.getX() - pt1.getX()) + (pt2.getY() - pt1.getY()) * (pt2.getY() - pt1.getY()));
	}

	public static float angle(PointD pt1, PointD pt2) {
		// Radians from atan2, in the range -π to π; (0,0) to (0,1) gives π/2.
		return (float) SystemMath.atan2(pt2.getY() - pt1.getY(), pt2.getX() - pt1.getX());
	}

	// Offset perpendicular to the direction from ptFrom to ptTo
	public static SizeF getOffsetPoint(PointD ptFrom, PointD ptTo, float offset) {
		float direction = angle(ptFrom.getPoint(), ptTo.getPoint());
		// Adding π/2 turns the direction a quarter turn; from (0,0) to (1,0) with offset 2 the
		// result is about (0, 2).
		return new SizeF((float) ((double) offset * SystemMath.cos(direction + 1.5707963267948966)), (float) ((double) offset * SystemMath.sin(direction + 1.5707963267948966)));
	}
}
