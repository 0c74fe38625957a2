/*
 * Represents a rectangle made of four public side tokens, in the order top, right, bottom, left,
 * under type id 24. getLabel renders rect(top, right, bottom, left) from their labels on each
 * call, so reassigning a field changes later labels. toMatrix passes the four sides in that same
 * order.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.styles.Matrix;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.internal.errors.CodedException;
import com.aspose.slides.ms.System.StringHelper;

public class RectValue extends AbstractValue
{
	public Token top;
	public Token right;
	public Token bottom;
	public Token left;
	public RectValue(Token top, Token right, Token bottom, Token left)
	{
		super((short)24);
		this.top = top;
		this.right = right;
		this.bottom = bottom;
		this.left = left;
	}

	@Override
	public String getLabel()
	{
		// All four sides must be non-null here, because each one's getLabel is called.
		return StringHelper.concatObjects("rect(", top.getLabel(), ", ", right.getLabel(), ", ", bottom.getLabel(), ", ", left.getLabel(), ')');
	}

	@Override
	public void setLabel(String param)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public Matrix toMatrix()
	{
		return new Matrix(top, right, bottom, left);
	}
}
