package com.aspose.slides.internal.metafile;

import com.aspose.slides.ms.System.EnumBase;

/**
 * The versions of the Windows metafile format, as the header's Version field holds them.
 */
public final class MetafileVersion extends EnumBase {
	/** Device-independent bitmaps are not supported. */
	public static final int METAVERSION100 = 0x0100;
	/** Device-independent bitmaps are supported. */
	public static final int METAVERSION300 = 0x0300;

	static {
		register(new EnumBase.PlainEnumInfo(MetafileVersion.class, Integer.class) {
			{
				addConstant("METAVERSION100", 0x0100L);
				addConstant("METAVERSION300", 0x0300L);
			}
		});
	}

	private MetafileVersion() {
	}
}
