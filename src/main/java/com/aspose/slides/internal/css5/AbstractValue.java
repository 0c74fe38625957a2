/*
 * Base for single parsed style values. Every Token accessor and setter, plus asCase, is overridden
 * here to throw a CodedException with code 15. Each subclass overrides only the conversions that
 * fit its own data, so any other call fails at run time rather than returning a default. The
 * constructor passes the type id straight to Token.
 */
package com.aspose.slides.internal.css5;

import com.aspose.slides.internal.cssom.CasePair;
import com.aspose.slides.internal.styles.CharInfo;
import com.aspose.slides.internal.styles.IntQuad;
import com.aspose.slides.internal.styles.Matrix;
import com.aspose.slides.internal.styles.Token;
import com.aspose.slides.internal.errors.CodedException;

/**
* Single value
*/
public abstract class AbstractValue extends Token
{
	protected AbstractValue(short type)
	{
		super(type);
	}
	@Override
	public int getInt(short property)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public float getFloat(short property)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public CharInfo toCharInfo()
	{
		throw new CodedException((byte)15);
	}

	@Override
	public Matrix toMatrix()
	{
		throw new CodedException((byte)15);
	}

	@Override
	public IntQuad toQuad()
	{
		throw new CodedException((byte)15);
	}


	@Override
	public String getText()
	{
		throw new CodedException((byte)15);
	}

	@Override
	public void setFloat(short property, float value)
	{
		throw new CodedException((byte)15);
	}

	@Override
	public void setString(short property, String param)
	{
		throw new CodedException((byte)15);
	}

	/**
	 * Not an override at this level. ValuePair is the subclass shown that returns a real pair, and
	 * every other value throws code 15 here.
	 */
	public CasePair asCase()
	{
		throw new CodedException((byte)15);
	}
}
