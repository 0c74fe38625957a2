/*
 * Builds the 3D mesh for one end cap of an extruded line through the PathMeshBuilder hooks.
 * createInput lays out one rectangle whose length runs along the line and whose height is the
 * absolute thickness, then flattens it into a fill region. When vertices has a value, that region
 * is anchored at the vertex coordinate and depth. createFrontVertex and createBackVertex map each
 * region point (a, b) to 3D by blending a flat position with an extruded one. Both read
 * vertices.getValue(), so vertices must hold a value when they run.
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

class LeftLineCap extends PathMeshBuilder {
	public LeftLineCap(CompositeShape composite, float left, float right, int ccw, LayoutContext context,
			Nullable<Vector2> vertices) {
		super(composite, left, right, ccw, context, vertices);
	}

	/**
	 * Horizontal runs use left and width. Vertical runs put top and height into the same x and
	 * width slots, so either way the region is length by thickness.
	 */
	@Override
	protected RegionBuilder createInput() {
		CompositeShape composite = new CompositeShape();
		if (ChartTypeUtils.isHorizontal(direction)) {
			// The absolute value keeps the rectangle height non-negative when thickness is
			// negative.
			composite.addRectangle(new FloatRectangle(getLeft(), 0, getWidth(), SystemMath.abs(thickness)));
			if (vertices.hasValue())
				return CurveFlattener.fromPathWithFill(composite, closed,
						new Nullable<Vector2>(new Vector2(vertices.getValue().getX(), depth)));
		}

		if (ChartTypeUtils.isVertical(direction)) {
			composite.addRectangle(new FloatRectangle(getTop(), 0, getHeight(), SystemMath.abs(thickness)));
			if (vertices.hasValue())
				return CurveFlattener.fromPathWithFill(composite, closed,
						new Nullable<Vector2>(new Vector2(vertices.getValue().getY(), depth)));
		}

		// Reached when vertices is empty, or when the direction is neither horizontal nor
		// vertical; in the latter case the composite is still empty.
		return CurveFlattener.fromPathWithFill(composite, closed, new Nullable<Vector2>());
	}

	@Override
	protected Vector3 createFrontVertex(float a, float b) {
		// Blend between the flat position and the extruded position by the transform factor.
		float tx = transform.getFactor();
		if (ChartTypeUtils.isVertical(direction)) {

			float x = getLeft() - vertices.getValue().getX();
			float y = -(getCenterY() - vertices.getValue().getY()) * (1 - tx) - tx * a;
			// With depth 10, thickness 4 and b 3, tx 0 gives z 8, the mid-thickness plane, and tx
			// 1 gives 20 - 4 - 3 = 13, which is b mirrored about that plane.
			float z = (depth - thickness / 2.0F) * (1 - tx) + tx * (2 * depth - thickness - b);
			return new Vector3(x, y, z);
		} else {
			float x = (getCenterX() - vertices.getValue().getX()) * (1 - tx) + tx * a;
			float y = vertices.getValue().getY() - getBottom();
			// No mirror here: with depth 10, thickness 4, b 3 and tx 0.5, z is 8 * 0.5 + 0.5 * 3 =
			// 5.5.
			float z = (depth - thickness / 2.0F) * (1 - tx) + tx * b;
			return new Vector3(x, y, z);
		}
	}

	@Override
	protected Vector3 createBackVertex(float a, float b) {
		// The back face blends by getRatio rather than getFactor, and takes x from getRight or y
		// from getTop, placing it on the edge opposite the front face.
		float tx = transform.getRatio();
		if (ChartTypeUtils.isVertical(direction)) {

			float x = getRight() - vertices.getValue().getX();
			float y = -(getCenterY() - vertices.getValue().getY()) * (1 - tx) - tx * a;
			float z = (depth - thickness / 2.0F) * (1 - tx) + tx * (2 * depth - thickness - b);
			return new Vector3(x, y, z);
		} else {
			float x = (getCenterX() - vertices.getValue().getX()) * (1 - tx) + tx * a;
			float y = vertices.getValue().getY() - getTop();
			float z = (depth - thickness / 2.0F) * (1 - tx) + tx * b;
			return new Vector3(x, y, z);
		}
	}
}
