/*
 * Holds a colour as four component tokens, with type id 25, and builds its label once at
 * construction from the components' labels. The three-argument form takes alpha from
 * Defaults.Values.opaqueAlpha and renders as rgb(...). The four-argument form renders as rgba(...)
 * with alpha written last. fromRgb and fromArgb wrap raw floats as UnitValue instances of type 1.
 * toQuad returns the components in the order alpha, red, green, blue.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.cssom.Defaults;
import com.aspose.slides.internal.styles.IntQuad;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.ms.System.StringHelper;

public class ColorValue extends AbstractValue
{
	private Token red;
	private Token green;
	private Token blue;
	private Token alpha;
	private final String text;
	public ColorValue(Token red, Token green, Token blue)
	{
		super((short)25);
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = Defaults.Values.opaqueAlpha;
		// The text is fixed at this point, so it shows the component labels as they were at
		// construction. The default alpha never appears in it.
		text = StringHelper.format("rgb({0}, {1}, {2})", red.getLabel(), green.getLabel(), blue.getLabel());
	}

	/**
	 * Alpha comes first in the argument list but last in the rgba text.
	 */
	public ColorValue(Token alpha, Token red, Token green, Token blue)
	{
		super((short)25);
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
		text = StringHelper.format("rgba({0}, {1}, {2}, {3})", red.getLabel(), green.getLabel(), blue.getLabel(), alpha.getLabel());
	}

	public static ColorValue fromRgb(float r, float g, float b)
	{
		return new ColorValue(UnitValue.of(r, (short)1), UnitValue.of(g, (short)1), UnitValue.of(b, (short)1));
	}

	public static ColorValue fromArgb(float a, float r, float g, float b)
	{
		return new ColorValue(UnitValue.of(a, (short)1), UnitValue.of(r, (short)1), UnitValue.of(g, (short)1), UnitValue.of(b, (short)1));
	}

	@Override
	public String getLabel()
	{
		return text;
	}
	@Override
	public void setLabel(String param)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public IntQuad toQuad()
	{
		// The quad order puts alpha first, which differs from the order in the label text.
		return new IntQuad(alpha, red, green, blue);
	}}
