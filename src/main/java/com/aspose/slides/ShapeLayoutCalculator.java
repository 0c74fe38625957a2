/*
 * Builds the 3D mesh for a shape laid out along a chart direction. createMesh either hands the
 * inherited path fields to a MeshBuilder2 constructor, or fills an empty builder with face and
 * side triangles over the region from createInput. createInput picks a rectangle from the
 * direction, and the vertex hooks place flattened 2D points in 3D using the inherited bounds,
 * depth, thickness and the vertices anchor.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.geometry.CurveFlattener;
import com.aspose.slides.internal.geometry.MeshBuilder2;
import com.aspose.slides.internal.geometry.RegionBuilder;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.drawing2d.CompositeShape;
import com.aspose.slides.ms.System.Nullable;

class ShapeLayoutCalculator extends PathMeshBuilder
{
	private boolean useDefaultLayout = true;

	public ShapeLayoutCalculator(CompositeShape path, float depth, float backFaceScale, int mode,
		LayoutContext direction, Nullable<Vector2> vertices)
	{
		super(path, depth, backFaceScale, mode, direction, vertices);
	}

	@Override
	public MeshBuilder2 createMesh()
	{
		if (useDefaultLayout)
		{
			// The builder receives the inherited path, depth and thickness, a fixed 6, no extra
			// options and a copy of vertices.
			return new MeshBuilder2(graphicsPath, depth, thickness, 6, mode, null, false, closed, vertices.copy());
		}

		MeshBuilder2 meshBuilder = new MeshBuilder2();
		RegionBuilder regionBuilder = createInput();

		addTriangles(meshBuilder, regionBuilder);
		addSideTriangles(meshBuilder, regionBuilder);

		return meshBuilder;
	}

	@Override
	protected RegionBuilder createInput()
	{
		CompositeShape shape = new CompositeShape();
		// The horizontal rectangle spans getLeft by getWidth with height |thickness|, so a
		// negative thickness still gives a non-negative height. Without vertices, control falls
		// through, and unless the direction is also vertical the result has no fill anchor.
		if (ChartTypeUtils.isHorizontal(direction))
		{
			shape.addRectangle(new FloatRectangle(getLeft(), 0f, getWidth(),
				com.aspose.slides.ms.System.SystemMath.abs(thickness)));
			boolean hasVertices = vertices.hasValue();
			if (hasVertices)
			{
				return CurveFlattener.fromPathWithFill(shape, closed,
					new Nullable<Vector2>(new Vector2(vertices.getValue().getX(), depth)));
			}
		}
		// vertices.getValue() is read here without a hasValue check, so vertical directions need
		// vertices to be set.
		if (ChartTypeUtils.isVertical(direction))
		{
			shape.addRectangle(new FloatRectangle(getTop(), 0f, getHeight(),
				com.aspose.slides.ms.System.SystemMath.abs(thickness)));
			return CurveFlattener.fromPathWithFill(shape, closed,
				new Nullable<Vector2>(new Vector2(vertices.getValue().getY(), depth)));
		}

		// An empty Nullable passes no fill anchor.
		return CurveFlattener.fromPathWithFill(shape, closed, new Nullable<Vector2>());
	}

	@Override
	protected Vector3 createFrontVertex(float x, float y)
	{
		if (ChartTypeUtils.isVertical(direction))
		{
			// Flattened x becomes negative y, and z mirrors y about 2*depth - thickness; for
			// example depth 10, thickness 4 and y 1 give z 15.
			return new Vector3(getLeft() - vertices.getValue().getX(), -x, 2 * depth - thickness - y);
		}

		// Horizontal keeps x and y, with the y offset taken as anchor y minus getBottom.
		return new Vector3(x, vertices.getValue().getY() - getBottom(), y);
	}

	@Override
	protected Vector3 createBackVertex(float x, float y)
	{
		if (ChartTypeUtils.isVertical(direction))
		{
			// Same mapping as the front vertex but offset from getRight, so front and back faces
			// differ only in this fixed coordinate.
			return new Vector3(getRight() - vertices.getValue().getX(), -x, 2 * depth - thickness - y);
		}

		// Uses getTop where the front vertex uses getBottom.
		return new Vector3(x, vertices.getValue().getY() - getTop(), y);
	}
}
