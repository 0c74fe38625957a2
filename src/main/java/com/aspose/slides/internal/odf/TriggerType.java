package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Codes of presentation:node-type, as TriggerMap parses them. 0 means the attribute is absent; the other codes are the 1-based positions of the values
 * in the schema.
 */
public final class TriggerType extends EnumBase
{
	private TriggerType()
	{
	}

	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new PlainEnumInfo(TriggerType.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("Default", 1L);
				addConstant("OnClick", 2L);
				addConstant("WithPrevious", 3L);
				addConstant("AfterPrevious", 4L);
				addConstant("TimingRoot", 5L);
				addConstant("MainSequence", 6L);
				addConstant("InteractiveSequence", 7L);
			}
		});
	}
}
