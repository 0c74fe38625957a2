package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Kinds of package parts the fast text reader takes text from, as PresentationPartIndex maps part
 * paths to them. 0 is no kind and is rejected by the readers.
 */
final class ContentPartType extends EnumBase
{
	static
	{
		register(new EnumBase.PlainEnumInfo(ContentPartType.class, Byte.class)
		{
			{
				addConstant("None", 0L);
				addConstant("Slide", 1L);
				addConstant("DiagramData", 2L);
				addConstant("SlideMaster", 3L);
				addConstant("SlideLayout", 4L);
				addConstant("NotesSlide", 5L);
				addConstant("Chart", 6L);
			}
		});
	}

	private ContentPartType() {}
}
