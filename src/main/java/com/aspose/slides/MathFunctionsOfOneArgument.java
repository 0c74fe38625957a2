package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * A function of one argument, by the name it is written with (MathElementBase.getFunctionName). Codes 14 to 25, written as a name with a superscript, have no constant here.
 */
public final class MathFunctionsOfOneArgument extends EnumBase
{

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(MathFunctionsOfOneArgument.class, Integer.class) {{
			addConstant("Sin", 0L);
			addConstant("Cos", 1L);
			addConstant("Tan", 2L);
			addConstant("Csc", 3L);
			addConstant("Sec", 4L);
			addConstant("Cot", 5L);
			addConstant("Sinh", 6L);
			addConstant("Cosh", 7L);
			addConstant("Tanh", 8L);
			addConstant("Csch", 9L);
			addConstant("Sech", 10L);
			addConstant("Coth", 11L);
			addConstant("Log", 12L);
			addConstant("Ln", 13L);
		}});
	}

	private MathFunctionsOfOneArgument()
	{
	}
}
