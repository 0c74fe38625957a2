package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.ms.System.SystemMath;

public class ArcConverter
{
	private static void computeArcAngles(PointD p1, PointD p2, boolean largeArcFlag, boolean sweep, float[] cons, float[] sins, int[] segments)
	{
		// computes cosine of the angle between p1 and p2 - these are unit vectors 
		// so by the geometric definition of the dot product, their dot product is 
		// the cosine of the angle between them 
		cons[0] = p1.getX() * p2.getX() + p1.getY() * p2.getY();
		
		// compute the sine (this requires the cross product similar to the 
		// derivation of the dot product) 
		sins[0] = p1.getX() * p2.getY() - p1.getY() * p2.getX();
		
		// a non-negative cosine means the angle is at most PI/2 
		if (cons[0] >= 0)
		{
			if (!largeArcFlag)
			{
				// a small arc needs only one segment 
				segments[0] = 1;
			}
			else
			{
				// a large arc is split into four segments 
				segments[0] = 4;
			}
		}
		else
		{
			// the angle is larger than PI/2: two segments, or three for a large arc 
			segments[0] = largeArcFlag ? 3 : 2;
		}

		float ang = (float)SystemMath.atan2(sins[0], cons[0]);
		
		if (sweep)
		{
			// positive sweep: make the angle positive 
			if (ang < 0)
				ang += 2 * 3.141592653589793238f;
		}
		else
		{
			// negative sweep: make the angle negative 
			if (ang > 0)
				ang -= 2 * 3.141592653589793238f;
		}

		// split the angle evenly between the segments 
		ang /= segments[0];
		
		// recompute the sines and cosines for the new angle 
		cons[0] = (float)SystemMath.cos(ang);
		sins[0] = (float)SystemMath.sin(ang);
	}

	// Bezier control point factor of a circular arc, given the cosine of the arc angle and the radius;
	// 0 when there is no valid arc
	private static float computeArcSegmentAngle(float PFW, float radius)
	{
		float segmentAngle = 0; 
		float temp = (radius * radius + PFW) / 2; 
		
		if (temp < 0)
			return segmentAngle;

		float temp1 = radius * radius - temp;
		
		if (temp1 <= 0)
			return segmentAngle;
		
		temp1 = (float)SystemMath.sqrt(temp1);
		float temp2 = (float)SystemMath.sqrt(temp);
		if ((4 * (radius - temp2) / 3) <= temp1 * 1.0e-6f)
			// treat near zero values as zero
			segmentAngle = 0;
		else
			segmentAngle = ((4 * (radius - temp2) / temp1) / 3);

		return segmentAngle;
	}
	
	private static boolean clampRadicand(float ep, float m_radius, float[] radiiXY)
	{	
		boolean conditioned = radiiXY[0] * radiiXY[0] > ep * m_radius;
	
		if (conditioned && radiiXY[0] < 0)
			radiiXY[0] = -radiiXY[0];

		return conditioned;
	}

	public static List<PointD> arcToCurves(float start_x, float start_y, float rx, float ry, float angle, boolean large_arc_flag, boolean sweep_flag, float end_x, float end_y, int[] segment_number_of_curves)
	{
		final float degToRads = 0.0174532925199f;
		final float m_radius = (float)1.0e-12;
		boolean radiiScaled = false;
		
		segment_number_of_curves[0] = -1;

		float dx2 = (end_x - start_x) / 2;
		float dy2 = (end_y - start_y) / 2;

		float d = (dx2 * dx2) + (dy2 * dy2);

		// if the start point equals the end point the arc is omitted
		if (d < m_radius)
			return null;
		{
			float[] dRefX = {rx};
			float[] dRefY = {ry};

			boolean ok = clampRadicand(d, m_radius, dRefX);
			ok = ok && clampRadicand(d, m_radius, dRefY);

			rx = dRefX[0];
			ry = dRefY[0];

			if (!ok)	
			{ 
				segment_number_of_curves[0] = 0;
				return null;
			}
		}

		// an arc with a zero radius is not converted
		if (rx == 0 || ry == 0)
		{
			segment_number_of_curves[0] = 0;
			return null;
		}

		// rotate the half chord into the coordinate system of the ellipse axes
		angle = -angle * degToRads;

		float cosAngle = (float)SystemMath.cos(angle);
		float sinAngle = (float)SystemMath.sin(angle);

		float x1Prime = dx2 * cosAngle - dy2 * sinAngle;
		float y1Prime = dx2 * sinAngle + dy2 * cosAngle;

		float x1Normal = x1Prime / rx;
		float y1Normal = y1Prime / ry;
		float lengthSquared = (x1Normal * x1Normal) + (y1Normal * y1Normal);

		float cxp, cyp;

		if (lengthSquared > (float)1.0)
		{
			// the radii are too small to reach the end point, so they are scaled up
			float Length = (float)SystemMath.sqrt(lengthSquared);
			rx *= Length;
			ry *= Length;
			cyp = 0;
			cxp = 0;
			radiiScaled = true;
			x1Normal /= Length;
			y1Normal /= Length;
		}
		else
		{
			// centre of the ellipse relative to the chord midpoint, in unit circle coordinates
			float xp = (float)SystemMath.sqrt((1 - lengthSquared) / lengthSquared);

			if (large_arc_flag != sweep_flag)
			{
				cxp = -(xp * y1Normal);
				cyp = (xp * x1Normal);
			}
			else
			{
				cxp = (xp * y1Normal);
				cyp = -(xp * x1Normal);
			}
		}

		PointD FP = new PointD(-x1Normal - cxp, -y1Normal - cyp);
		PointD LP = new PointD(x1Normal - cxp, y1Normal - cyp);

		Matrix absoluteMatrix = new Matrix((cosAngle * rx), (-sinAngle * rx), (sinAngle * ry), (cosAngle * ry), (end_x + start_x) / 2, (end_y + start_y) / 2);

		if (!radiiScaled)
		{
			// move the origin to the centre of the ellipse
			absoluteMatrix.translate(absoluteMatrix.getM11() * cxp + absoluteMatrix.getM21() * cyp,
					absoluteMatrix.getM12() * cxp + absoluteMatrix.getM22() * cyp, 1);
		}

		float[] cons = {0};
		float[] sins = {0};

		// Computed initial sins and cons
		// these are sufficient to walk the arc in some particular direction 
		computeArcAngles(FP.copy(), LP.copy(), large_arc_flag, sweep_flag, cons, sins, segment_number_of_curves);

		// control point factor of a single segment 
		float seg_angle = computeArcSegmentAngle(cons[0], 1.0f);

		if (!sweep_flag)
			seg_angle = -seg_angle;

		float expand_x = -seg_angle * FP.getY();
		float expand_y = seg_angle * FP.getX();

		List<PointD> arcCurves = new List<PointD>();
		{	
			for (int segments_walked = 1; segments_walked < segment_number_of_curves[0]; segments_walked++)
			{
				// rotate the current point by the segment angle 
				PointD NP = new PointD(FP.getX() * cons[0] - FP.getY() * sins[0], FP.getX() * sins[0] + FP.getY() * cons[0]);
				float toTheBase = -seg_angle * NP.getY();
				float toTheHeight = seg_angle * NP.getX();

				// each segment adds two control points and its end point
				arcCurves.addItem(absoluteMatrix.transformPoint(new PointD(FP.getX() + expand_x, FP.getY() + expand_y)).copy());
				arcCurves.addItem(absoluteMatrix.transformPoint(new PointD(NP.getX() - toTheBase, NP.getY() - toTheHeight)).copy());
				arcCurves.addItem(absoluteMatrix.transformPoint(NP.copy()).copy());
				NP.copyTo(FP);
				expand_x = toTheBase;
				expand_y = toTheHeight;
			}
		}

		// the last segment ends exactly at the end point 
		float toTheBase1 = -seg_angle * LP.getY();
		float toTheHeight1 = seg_angle * LP.getX();

		arcCurves.addItem(absoluteMatrix.transformPoint(new PointD(FP.getX() + expand_x, FP.getY() + expand_y)).copy());
		arcCurves.addItem(absoluteMatrix.transformPoint(new PointD(LP.getX() - toTheBase1, LP.getY() - toTheHeight1)).copy());
		arcCurves.addItem(new PointD(end_x, end_y));

		return arcCurves;
	}
}
