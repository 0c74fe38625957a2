/*
 * A layout leaf holding text, a font and a stored size; measure builds its rectangle from
 * getBounds() and that size, so the text itself plays no part in measurement. Both accept
 * overloads call visitor.visit without the cancel token.
 */
package com.aspose.slides.internal.elements;

import com.aspose.slides.internal.drawing2.FloatRectangle;
import com.aspose.slides.internal.drawing2.PointD;
import com.aspose.slides.internal.drawing2.SizeF;
import com.aspose.slides.internal.font3.FontManager;
import com.aspose.slides.internal.drawingtext.FontMetrics2;
import com.aspose.slides.internal.text.CancelToken;

public class TextElement extends LayoutElement
{
	private String text;

	private SizeF children = new SizeF();

	/**
	 * Created once when the class loads; every element starts with this same font object until
	 * setFont replaces it.
	 */
	private static final FontMetrics2 defaultFont = FontManager.getInstance()
			.createFont("Times New Roman", 12, 0);

	private FontMetrics2 font = defaultFont;

	public final SizeF getChildren()
	{
		return children;
	}

	public final String getText()
	{
		return text;
	}

	public final void setText(String value)
	{
		text = value;
	}

	public final FontMetrics2 getFont()
	{
		return font;
	}

	public final void setFont(FontMetrics2 value)
	{
		font = value;
	}

	public TextElement(PointD location, String name, SizeF size)
	{
		super(location.copy(), name);
		size.copyTo(children);
	}

	public TextElement()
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
		return new FloatRectangle(getBounds().copy(), children.copy());
	}
}
