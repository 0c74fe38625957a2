package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The operator sign of an n-ary operator, as an int code 0 to 6 (summation, product, coproduct, intersection, union, logical and, logical or, see MathElementBase.getNaryCharacter). The code names no constant of it, so formatting a value gives its number.
 */
public final class MathNaryOperatorTypes extends EnumBase
{

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(MathNaryOperatorTypes.class, Integer.class) {{
		}});
	}

	private MathNaryOperatorTypes()
	{
	}
}
