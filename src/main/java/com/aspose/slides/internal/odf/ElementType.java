/*
 * Registers eleven named integer constants, 0 through 10, with EnumBase so that this type's names
 * and values are known to the shared enum support; the private constructor keeps the type from
 * being instantiated.
 */
package com.aspose.slides.internal.odf;

public final class ElementType
	extends
		com.aspose.slides.ms.System.EnumBase
{

	private ElementType()
	{
		super();
	}

	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ElementType.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("etAll", 1L);
				addConstant("etDoc", 2L);
				addConstant("etNode", 3L);
				addConstant("etNorm", 4L);
				addConstant("etNonNorm", 5L);
				addConstant("etAsst", 6L);
				addConstant("etNonAsst", 7L);
				addConstant("etParTrans", 8L);
				addConstant("etPres", 9L);
				addConstant("etSibTrans", 10L);
			}
		});
	}
}
