package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.text.CancelToken;

public class ShapeNode extends NodeContainer implements Shape, SegmentOwner, Cloneable
{
	private Brush fill;

	private TextLine geometry;

	private ElementKey key;

	private Matrix transform;

	/**
	 * Calls enter, then the base traversal, then leave. The result of enter is not checked, so the
	 * base traversal always runs.
	 */
	@Override
	public void accept(LayoutVisitor visitor, CancelToken token)
	{
		visitor.enter(this);
		super.accept(visitor, token);
		visitor.leave(this);
	}

	@Override
	public final Brush getFill()
	{
		return fill;
	}

	public final void setFill(Brush value)
	{
		fill = value;
	}

	@Override
	public final TextLine getGeometry()
	{
		return geometry;
	}

	public final void setGeometry(TextLine value)
	{
		geometry = value;
	}

	/**
	 * The content of a pattern fill: the pattern's children rendered into a node of their own,
	 * or null when the shape has no pattern fill.
	 */
	private ShapeNode pattern;

	public final ShapeNode getPattern()
	{
		return pattern;
	}

	public final void setPattern(ShapeNode value)
	{
		pattern = value;
	}

	public final ElementKey getKey()
	{
		return key;
	}

	public final void setKey(ElementKey value)
	{
		key = value;
	}

	public final Matrix getTransform()
	{
		return transform;
	}

	public final void setTransform(Matrix value)
	{
		transform = value;
	}

	/** The opacity the shape is drawn with, from 0 to 1; 1 (opaque) until set. */
	private float opacity = 1.0F;

	public final float getOpacity()
	{
		return opacity;
	}

	public final void setOpacity(float value)
	{
		opacity = value;
	}

	/**
	 * The transform, read as this node's coordinate segment.
	 */
	@Override
	public final Matrix getSegment()
	{
		return transform;
	}

	/**
	 * The clipping geometry, the same one getGeometry returns.
	 */
	@Override
	public final TextLine getPrevious()
	{
		return geometry;
	}

	/**
	 * Takes the node drawn by another renderer: it becomes the last child of this node.
	 */
	public final void assign(ShapeNode other)
	{
		addChild(other);
	}

	/**
	 * Adds the path as the last child of this node.
	 */
	public final void addPath(Path path)
	{
		addChild(path);
	}
}
