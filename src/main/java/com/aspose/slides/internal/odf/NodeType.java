package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Codes of smil:fill, as FillConverter2 parses them. 0 means the attribute is absent; the other codes are the
 * 1-based positions of the values in its table.
 */
public final class NodeType extends EnumBase
{
	private NodeType()
	{
	}

	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new PlainEnumInfo(NodeType.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("Remove", 1L);
				addConstant("Freeze", 2L);
				addConstant("Hold", 3L);
				addConstant("Auto", 4L);
				addConstant("Default", 5L);
				addConstant("Transition", 6L);
			}
		});
	}
}
