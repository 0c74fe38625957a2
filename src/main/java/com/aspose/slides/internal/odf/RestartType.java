package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Codes of smil:restart. 0 means the attribute is absent; the other codes are the 1-based positions of the values
 * in the schema.
 */
public final class RestartType extends EnumBase
{
	private RestartType()
	{
	}

	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new PlainEnumInfo(RestartType.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("Never", 1L);
				addConstant("Always", 2L);
				addConstant("WhenNotActive", 3L);
				addConstant("Default", 4L);
			}
		});
	}
}
