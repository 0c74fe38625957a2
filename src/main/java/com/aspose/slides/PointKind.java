package com.aspose.slides;

/**
 * Kinds of the tokens of an ink trace point (InkML): a first difference (after '), a second
 * difference (after "), an explicit value (after !), an unknown value (?), a value repeated from
 * the previous point (*), or a token without a marker.
 */
final class PointKind extends com.aspose.slides.ms.System.EnumBase
{
	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(PointKind.class, Integer.class)
		{
			{
				addConstant("FirstDifference", 0L);
				addConstant("SecondDifference", 1L);
				addConstant("Explicit", 2L);
				addConstant("Unknown", 3L);
				addConstant("Repeated", 4L);
				addConstant("Unmarked", 5L);
			}
		}
);
	}

	private PointKind()
	{
	}
}
