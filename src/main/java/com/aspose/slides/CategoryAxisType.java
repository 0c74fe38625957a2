package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How a category axis places its categories (the value of IAxis.getCategoryAxisType).
 */
public final class CategoryAxisType extends EnumBase
{
	/** Categories are text, placed one per slot in list order. */
	public static final int Text = 0;
	/** Categories are dates, placed by their date values. */
	public static final int Date = 1;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(CategoryAxisType.class, Integer.class) {{
			addConstant("Text", 0L);
			addConstant("Date", 1L);
		}});
	}

	private CategoryAxisType()
	{
	}
}
