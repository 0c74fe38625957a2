package com.aspose.slides.internal.ole2;

/**
 * Names of the paragraph alignment codes of the binary format, for messages that show a code by
 * name (EnumBase.getName, EnumFormatter.formatEnum).
 */
public final class AlignmentCode extends com.aspose.slides.ms.System.EnumBase
{
	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(AlignmentCode.class, Integer.class)
		{
			{
				addConstant("Left", 0L);
				addConstant("Center", 1L);
				addConstant("Right", 2L);
				addConstant("Justify", 3L);
				addConstant("Distributed", 4L);
				addConstant("ThaiDistributed", 5L);
				addConstant("JustifyLow", 6L);
			}
		});
	}

	/**
	 * Never instantiated.
	 */
	private AlignmentCode()
	{
	}
}
