package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Polygon points plus their axis-aligned bounding box (x, y, width, height); every method that
 * moves points either shifts the box by the same amount or calls updateBounds.
 */
class Geometry2DPath// Geometry2DPath
{

	private final PointD[] privatePoints;

	/**
	 * Returns the internal array, so edits made through it do not refresh the bounds.
	 */
	public final PointD[] getPoints() {
		return privatePoints;
	}

	private float privateWidth;

	public final float getWidth() {
		return privateWidth;
	}

	private float privateHeight;

	public final float getHeight() {
		return privateHeight;
	}

	public final FloatRectangle getBounds() {
		return new FloatRectangle(x, y, privateWidth, privateHeight);
	}

	public final PointD getCenter() {
		return new PointD(x + privateWidth / 2F, y + privateHeight / 2F);
	}

	/**
	 * A pure translation: the box and every point move by the same offset, so size is unchanged
	 * and updateBounds is not needed. Moving the center from (5,5) to (8,5) adds 3 to every X.
	 */
	public final void setCenter(PointD value) {
				PointD center = getCenter().copy();
		float dx = value.getX() - center.getX();
		float dy = value.getY() - center.getY();
		x += dx;
		y += dy;

		for (int i = 0; i < privatePoints.length; i++) {
						PointD point = new PointD();
			privatePoints[i].copyTo(point);
			privatePoints[i] = new PointD(point.getX() + dx, point.getY() + dy);
		}
	}

	/** 
	 Resize the geometry path
	 
	 @param dw change in width in points
	 @param dh change in height in points
	*/
	public final void resize(float dw, float dh) {
		if (dw == 0 && dh == 0) {
			return;
		}

		// Width 100 and dw 20 give scale 1.2. A zero width or height makes this an infinite or NaN
		// float rather than an exception.
		float scaleWidth = 1 + dw / privateWidth;
		float scaleHeight = 1 + dh / privateHeight;

		privateWidth *= scaleWidth;
		privateHeight *= scaleHeight;

		// Shifting the origin by half the change keeps the center where it was before the resize.
		x -= dw / 2F;
		y -= dh / 2F;

		PointD center = getCenter().copy();

		for (int i = 0; i < privatePoints.length; i++) {
						PointD point = new PointD();
			privatePoints[i].copyTo(point);
			float dx = (point.getX() - center.getX()) * scaleWidth;
			float dy = (point.getY() - center.getY()) * scaleHeight;

			privatePoints[i] = new PointD(center.getX() + dx, center.getY() + dy);
		}

		// The box is rebuilt from the moved points, replacing the width and height scaled above.
		updateBounds();
	}

	/** 
	 Rotate around the center
	 
	 @param angle angle in degrees
	*/
	public final void rotate(float angle) {
		if (angle == 0) {
			return;
		}

		// Only one turn is added, so -90 becomes 270; below -360 the angle stays negative, which
		// cos and sin still accept.
		if (angle < 0) {
			angle += 360F;
		}

				// 450 degrees is about 7.85 rad, and the remainder is pi/2.
				double angleRad = angle * (Math.PI / 180.0D) % (Math.PI * 2.0D);
				double cos = SystemMath.cos(angleRad);
				double sin = SystemMath.sin(angleRad);

		// The center is taken once, before any point moves, so every point turns about the same
		// spot.
		PointD center = getCenter().copy();

		for (int i = 0; i < privatePoints.length; i++) {
						PointD point = new PointD();
			privatePoints[i].copyTo(point);

			float dx = point.getX() - center.getX();
			float dy = point.getY() - center.getY();

			privatePoints[i] = new PointD((float) (center.getX() + dx * cos - dy * sin),
					(float) (center.getY() + dx * sin + dy * cos));
		}

		// For angles that are not multiples of 90, the new axis-aligned box is larger than the
		// rotated shape.
		updateBounds();
	}

	private float x;
	private float y;

	/** 
	 Init path with rectangle
	 
	 @param rect The init rectangle
	*/
	public Geometry2DPath(FloatRectangle rect) {
		privatePoints = new PointD[4];
		// Corners go left-top, right-top, right-bottom, left-bottom, so consecutive points form
		// the rectangle's edges.
		privatePoints[0] = new PointD(rect.getLeft(), rect.getTop());
		privatePoints[1] = new PointD(rect.getRight(), rect.getTop());
		privatePoints[2] = new PointD(rect.getRight(), rect.getBottom());
		privatePoints[3] = new PointD(rect.getLeft(), rect.getBottom());
		updateBounds();
	}

	/** 
	 Init path with the corners of several rectangles
	 
	 @param rects The init rectangles
	*/
	public Geometry2DPath(FloatRectangle[] rects) {
		// Each rectangle adds four corners to one flat array. Containment tests treat it as a
		// single polygon, including the edges that join one rectangle's last corner to the next
		// one's first. An empty array gives an empty path with zero bounds.
		privatePoints = new PointD[rects.length * 4];

		for (int i = 0; i < rects.length; i++) {
						int offset = i * 4;
						FloatRectangle child = rects[i].copy();
			privatePoints[offset + 0] = new PointD(child.getLeft(), child.getTop());
			privatePoints[offset + 1] = new PointD(child.getRight(), child.getTop());
			privatePoints[offset + 2] = new PointD(child.getRight(), child.getBottom());
			privatePoints[offset + 3] = new PointD(child.getLeft(), child.getBottom());
		}

		updateBounds();
	}

	/** 
	 Init path with points
	 
	 @param points The init points
	*/
	public Geometry2DPath(PointD[] points) {
		// The caller's array is kept, not copied; setCenter, resize and rotate write new points
		// into it.
		privatePoints = points;
		updateBounds();
	}

	/** 
	 Update the path bounds info
	 

	 Call after updates <c>privatePoints</c>
	*/
	private void updateBounds() {
		// With no points, the box collapses to zero at the origin.
		if (privatePoints.length == 0) {
			privateHeight = 0;
			privateWidth = 0;
			y = 0;
			x = 0;
			return;
		}

				float minX = privatePoints[0].getX();
				float minY = privatePoints[0].getY();

				float maxX = privatePoints[0].getX();
				float maxY = privatePoints[0].getY();

		for (int i = 1; i < privatePoints.length; i++) {
			// bounds are passed by reference and widened to include the point
			float[] minXRef = new float[] { minX };
			float[] minYRef = new float[] { minY };
			float[] maxXRef = new float[] { maxX };
			float[] maxYRef = new float[] { maxY };
			GeometryUtils.updateBounds(privatePoints[i].copy(), minXRef, minYRef, maxXRef, maxYRef);
			minX = minXRef[0];
			minY = minYRef[0];
			maxX = maxXRef[0];
			maxY = maxYRef[0];
		}

		x = minX;
		y = minY;

		privateWidth = maxX - minX;
		privateHeight = maxY - minY;
	}

	/** 
	 Check if point containing in path
	 
	 @param point The check point
	 @return Check status
	*/
	public final boolean containsPoint(PointD point) {
		return isPointInPolygon(point.copy(), privatePoints);
	}

	/** 
	 Check if path is contained in other path
	 
	 @param other The check path
	 @return Check status 
	*/
	public final boolean isContainedIn(Geometry2DPath other) {
		// Only this path's vertices are tested; its edges may still cross the other outline.
		return allPointsInside(privatePoints, other.privatePoints);
	}

	/** 
	 Check if path stand out others
	 
	 @param other The check path
	 @return Check status
	*/
	public final boolean isDisjointFrom(Geometry2DPath other) {
		// Only this path's points are tested against the other; points of the other lying inside
		// this path are not checked.
		for (PointD point : privatePoints) {
			if (isPointInPolygon(point.copy(), other.privatePoints)) {
				return false;
			}
		}

		return true;
	}

	/** 
	 Check if path bounds intersect the bounds of any geometrys path
	 
	 @param geometryPaths The check geometrys
	 @param inflate Inflate before check
	 @return Check status
	*/
	public final boolean intersectsAny(IGenericEnumerable<Geometry2DPath> geometryPaths, float inflate) {
				// Compares bounding boxes only; inflate widens the box by that amount on each
				// side.
				FloatRectangle rect = getBounds().copy();
		rect.inflate(inflate, inflate);

		Iterator<Geometry2DPath> iterator = geometryPaths.iterator();
		try {
			while (iterator.hasNext()) {
				if (rect.intersects(iterator.next().getBounds().copy())) {
					return true;
				}
			}
		} finally {
			// Runs even when the loop returns early, so a disposable iterator is always released.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}

		return false;
	}

	/** 
	 Check if all points of the first group lie inside the second group
	 
	 @param pointsCombine The one points group
	 @param pointOnCombine Other points group
	 @return The check status
	*/
	private static boolean allPointsInside(PointD[] pointsCombine, PointD[] pointOnCombine) {
		for (PointD point : pointsCombine) {
			if (!isPointInPolygon(point.copy(), pointOnCombine)) {
				return false;
			}
		}

		return true;
	}

	/** 
	 Check if polygon contain point
	 
	 @param point The check point
	 @param polygon The check polygon
	 @return The check status
	*/
	private static boolean isPointInPolygon(PointD point, PointD[] polygon) {
				boolean result = false;

		// j trails i and starts at the last point, so the closing edge is included. An empty
		// polygon gives false.
		for (int i = 0, j = polygon.length - 1; i < polygon.length; j = i++) {
			// Even-odd ray test: each edge straddling the point's Y and lying to its right flips
			// the result. The && only divides once the edge's two Y values differ, so a horizontal
			// edge never divides by zero.
			if (polygon[i].getY() > point.getY() != polygon[j].getY() > point.getY()
					&& point.getX() < (polygon[j].getX() - polygon[i].getX()) * (point.getY() - polygon[i].getY())
							/ (polygon[j].getY() - polygon[i].getY()) + polygon[i].getX()) {

				result = !result;
			}
		}

		return result;
	}
}
