/*
 * Registers the timing node kinds as named constants in the EnumBase registry, with Byte as the
 * underlying type and values from NotDefined at -1 through TimingRoot at 8; the private
 * constructor keeps the class from being instantiated.
 */
package com.aspose.slides.internal.odf;

/**
 * Timing node types.
 */
public final class TimingNodeType extends com.aspose.slides.ms.System.EnumBase
{
	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(TimingNodeType.class, Byte.class)
		{
			{
				addConstant("NotDefined", -1L);
				addConstant("ClickEffect", 0L);
				addConstant("WithEffect", 1L);
				addConstant("AfterEffect", 2L);
				addConstant("MainSequence", 3L);
				addConstant("InteractiveSequence", 4L);
				addConstant("ClickParagraph", 5L);
				addConstant("WithGroup", 6L);
				addConstant("AfterGroup", 7L);
				addConstant("TimingRoot", 8L);
			}
		}
);
	}
	
	private TimingNodeType()
	{
	}
}
