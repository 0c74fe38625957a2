package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawingtext.Color2;
import com.aspose.slides.internal.text.CancelToken;

public class ShapeNode extends NodeContainer implements Shape, Cloneable
{
	private Brush fill;

	private TextLine geometry;

	private ElementKey key;

	private Color2 transform;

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

	public final ElementKey getKey()
	{
		return key;
	}

	public final void setKey(ElementKey value)
	{
		key = value;
	}

	public final Color2 getTransform()
	{
		return transform;
	}

	public final void setTransform(Color2 value)
	{
		transform = value;
	}
}
