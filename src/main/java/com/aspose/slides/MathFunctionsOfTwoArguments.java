package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * A function of two arguments: the logarithm to a base, or the limit, minimum or maximum over a lower limit.
 */
public final class MathFunctionsOfTwoArguments extends EnumBase
{

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(MathFunctionsOfTwoArguments.class, Integer.class) {{
			addConstant("Log", 0L);
			addConstant("Lim", 1L);
			addConstant("Min", 2L);
			addConstant("Max", 3L);
		}});
	}

	private MathFunctionsOfTwoArguments()
	{
	}
}
