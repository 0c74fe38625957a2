/*
 * A layout leaf holding a scale factor and an enabled flag. measure returns a square built from
 * getBounds() whose width and height both equal the scale, so a scale of 4 gives a 4 by 4 box.
 * Both accept overloads call visitor.visit and ignore the cancel token.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.text.CancelToken;

public class ScalarElement extends LayoutElement
{
	private boolean enabled;

	private float scale;

	public ScalarElement(PointD location, String name, float scale)
	{
		super(location.copy(), name);
		this.setScale(scale);
	}

	public ScalarElement()
	{
		super();
	}

	@Override
	public void accept(LayoutVisitor visitor)
	{
		visitor.visit(this);
	}

	@Override

	public void accept(LayoutVisitor visitor, CancelToken token)
	{
		visitor.visit(this);
	}

	@Override
	public FloatRectangle measure()
	{
		return new FloatRectangle(getBounds().copy(), new SizeF(getScale(),
				getScale()));
	}

	public final boolean isEnabled()
	{
		return enabled;
	}

	public final void setEnabled(boolean value)
	{
		enabled = value;
	}

	public final float getScale()
	{
		return scale;
	}

	public final void setScale(float value)
	{
		scale = value;
	}
}
