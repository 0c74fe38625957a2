package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Codes of presentation:preset-class, as PresetClassMap parses them. 0 means the attribute is absent; the other codes are the 1-based positions of the values
 * in the schema.
 */
public final class PresetClass extends EnumBase
{
	private PresetClass()
	{
	}

	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new PlainEnumInfo(PresetClass.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("Custom", 1L);
				addConstant("Entrance", 2L);
				addConstant("Exit", 3L);
				addConstant("Emphasis", 4L);
				addConstant("MotionPath", 5L);
				addConstant("OleAction", 6L);
				addConstant("MediaCall", 7L);
			}
		});
	}
}
