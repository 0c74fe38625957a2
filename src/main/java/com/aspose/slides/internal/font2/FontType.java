package com.aspose.slides.internal.font2;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The kinds of font data that Font2 reads; FontFaceInfo.getType holds one of them.
 */
public final class FontType extends EnumBase {
	/** TrueType or OpenType (sfnt) data. */
	public static final int TrueType = 0;
	/** A PostScript Type 1 program (PFA, PFB) or its AFM metrics. */
	public static final int Type1 = 1;
	/** A bare CFF font, as PDF files embed it. */
	public static final int Cff = 2;

	static {
		register(new EnumBase.PlainEnumInfo(FontType.class, Integer.class) {
			{
				addConstant("TrueType", 0L);
				addConstant("Type1", 1L);
				addConstant("Cff", 2L);
			}
		});
	}

	private FontType() {
	}
}
