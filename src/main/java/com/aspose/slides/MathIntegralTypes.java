package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The integral sign of an n-ary integral, as an int code 0 to 5 (single, double, triple, contour, surface and volume integral signs, see MathElementBase.getIntegralCharacter). The code names no constant of it, so formatting a value gives its number.
 */
public final class MathIntegralTypes extends EnumBase
{

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(MathIntegralTypes.class, Integer.class) {{
		}});
	}

	private MathIntegralTypes()
	{
	}
}
