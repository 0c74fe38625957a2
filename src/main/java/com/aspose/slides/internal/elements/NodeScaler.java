package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.drawing2d.Matrix;

/**
 * Scales the coordinates inside a shape node by one factor: path points, curve points, image
 * places and sizes, element places and sizes, clip geometry and pen widths. The local transforms
 * of nested nodes are conjugated by the scale, so nested content keeps its place relative to the
 * rest. The shape node's own transform is left alone; the caller compensates there. Font sizes are
 * not changed.
 */
public class NodeScaler extends LayoutVisitor
{
	private boolean enabled;
	private float scale = 1.0f;
	private ShapeNode root;

	/**
	 * While disabled, scaleNode changes nothing.
	 */
	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	public final void scaleNode(ShapeNode node, float scale)
	{
		if (!enabled || node == null)
			return;
		this.scale = scale;
		this.root = node;
		scaleClip(node);
		node.accept(this);
	}

	@Override
	public void visitCase(ShapeNode shape)
	{
		if (shape == root)
			return;
		conjugate(shape.getTransform());
		scaleClip(shape);
	}

	@Override
	public void visitLine(TextLine line)
	{
		conjugate(line.getSegment());
		if (line.getFormat() != null)
			line.getFormat().setWidth(line.getFormat().getWidth() * scale);
	}

	@Override
	public void visitPoints(PolylineElement polyline)
	{
		for (int i = 0; i < polyline.getPoints().size(); i++)
		{
			scalePoint(polyline.getPoints().get_Item(i));
		}
	}

	@Override
	public void visitCurve(LayoutBoxes curve)
	{
		scalePoint(curve.getStart());
		scalePoint(curve.getControl1());
		scalePoint(curve.getControl2());
		scalePoint(curve.getEnd());
	}

	@Override
	public void visitFinal(Path path)
	{
		scalePoint(path.getLocation());
		scaleSize(path.getSize());
	}

	@Override
	public void visitVoid(ShapeCollection portion)
	{
		scalePoint(portion.getLocation());
		scaleSize(portion.getPadding());
	}

	@Override
	public void visitRun(TextRun run)
	{
		scalePoint(run.getBounds());
		scaleSize(run.getSize());
	}

	@Override
	public void visitChar(ScalarElement scalar)
	{
		scalePoint(scalar.getBounds());
	}

	@Override
	public void visitElse(TextBlock block)
	{
		scalePoint(block.getBounds());
		scaleSize(block.getSize());
	}

	@Override
	public void visitNative(NativeElement element)
	{
		scalePoint(element.getBounds());
	}

	@Override
	public void visitByte(TextElement element)
	{
		scalePoint(element.getBounds());
		scaleSize(element.getChildren());
	}

	private void scaleClip(ShapeNode shape)
	{
		if (shape.getGeometry() != null)
			shape.getGeometry().accept(this);
	}

	/**
	 * Replaces m by S^-1 * m * S (points as row vectors), which keeps the linear part and scales
	 * the offset.
	 */
	private void conjugate(Matrix m)
	{
		if (m == null)
			return;
		m.scale(1.0f / scale, 1.0f / scale, 0);
		m.scale(scale, scale, 1);
	}

	private void scalePoint(PointD point)
	{
		point.setX(point.getX() * scale);
		point.setY(point.getY() * scale);
	}

	private void scaleSize(SizeF size)
	{
		if (size == null)
			return;
		size.setWidth(size.getWidth() * scale);
		size.setHeight(size.getHeight() * scale);
	}
}
