package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Codes of smil:accumulate. 0 means the attribute is absent; the other codes are the 1-based positions of the values
 * in the schema.
 */
public final class OdpAccumulateType extends EnumBase
{
	private OdpAccumulateType()
	{
	}

	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new PlainEnumInfo(OdpAccumulateType.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("None", 1L);
				addConstant("Sum", 2L);
			}
		});
	}
}
