package com.aspose.slides;

import com.aspose.slides.ms.System.EnumBase;

/**
 * How a picture fills its area.
 */
public final class PictureFillMode extends EnumBase
{
	/** The picture is repeated (tiled) over the area. */
	public static final int Tile = 0;
	/** The picture is stretched to the area. */
	public static final int Stretch = 1;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(PictureFillMode.class, Integer.class) {{
			addConstant("Tile", 0L);
			addConstant("Stretch", 1L);
		}});
	}

	private PictureFillMode()
	{
	}
}
