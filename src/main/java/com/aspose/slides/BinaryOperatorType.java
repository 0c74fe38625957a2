package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The operator codes of the chart formula expressions: the binary operators 0 to 4 (add,
 * subtract, multiply, divide, power), subtract doubling as the unary minus, and the unary
 * percent sign 5. Formatting a code gives its name.
 */
final class BinaryOperatorType extends EnumBase
{
	static final int Add = 0;
	static final int Subtract = 1;
	static final int Multiply = 2;
	static final int Divide = 3;
	static final int Power = 4;
	static final int Percent = 5;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(BinaryOperatorType.class, Integer.class) {{
			addConstant("Add", 0L);
			addConstant("Subtract", 1L);
			addConstant("Multiply", 2L);
			addConstant("Divide", 3L);
			addConstant("Power", 4L);
			addConstant("Percent", 5L);
		}});
	}

	private BinaryOperatorType()
	{
	}
}
