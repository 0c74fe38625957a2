package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.text.CancelToken;

/**
 * A layout element kept in its native form: only its place and size take part in layout.
 */
public class NativeElement extends LayoutElement
{
	private SizeF size = new SizeF();

	public NativeElement(PointD location, String name, SizeF size)
	{
		super(location.copy(), name);
		size.copyTo(this.size);
	}

	@Override
	public void accept(LayoutVisitor visitor)
	{
		visitor.visitNative(this);
	}

	/**
	 * The token is not used, so this behaves like the overload without it.
	 */
	@Override
	public void accept(LayoutVisitor visitor, CancelToken token)
	{
		visitor.visitNative(this);
	}

	@Override
	public FloatRectangle measure()
	{
		return new FloatRectangle(getBounds().copy(), size.copy());
	}
}
