package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.text.CancelToken;

/**
 * A radio button form field: a square box of the given size at the location, with a text value
 * and a selected state.
 */
public class RadioElement extends LayoutElement
{
	private boolean selected;

	private float size;

	private String text;

	public RadioElement(PointD location, String name, float size)
	{
		super(location.copy(), name);
		this.size = size;
	}

	@Override
	public void accept(LayoutVisitor visitor)
	{
		visitor.visitRadioElement(this);
	}

	/**
	 * The token is not used, so this behaves like the overload without it.
	 */
	@Override
	public void accept(LayoutVisitor visitor, CancelToken token)
	{
		visitor.visitRadioElement(this);
	}

	@Override
	public FloatRectangle measure()
	{
		return new FloatRectangle(getBounds().copy(), new SizeF(size, size));
	}

	public final boolean isSelected()
	{
		return selected;
	}

	public final void setSelected(boolean value)
	{
		selected = value;
	}

	public final String getText()
	{
		return text;
	}

	public final void setText(String value)
	{
		text = value;
	}
}
