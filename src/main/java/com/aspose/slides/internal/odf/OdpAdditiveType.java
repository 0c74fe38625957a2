package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Codes of smil:additive. 0 means the attribute is absent; the other codes are the 1-based positions of the values
 * in the schema.
 */
public final class OdpAdditiveType extends EnumBase
{
	private OdpAdditiveType()
	{
	}

	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new PlainEnumInfo(OdpAdditiveType.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("Replace", 1L);
				addConstant("Sum", 2L);
			}
		});
	}
}
