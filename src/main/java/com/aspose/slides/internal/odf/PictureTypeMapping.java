package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;

/**
 * The picture format of a chart wall or floor picture (c:pictureFormat val, ST_PictureFormat),
 * coded as the 0-based position of the value in the schema: stretch, stack, stackScale; -1 is
 * not defined.
 */
public final class PictureTypeMapping
{
	/** Maps the names of the picture formats to their codes. */
	public static final Names NAMES = new Names();

	private static final NameIndexTable TABLE = new NameIndexTable(0, new String[] { "stretch", "stack", "stackScale" });

	private PictureTypeMapping()
	{
	}

	/** The name of a picture format code, or null for a code that has none. */
	public static String toName(int code)
	{
		return code >= 0 && code < 3 ? TABLE.nameAt(code) : null;
	}

	public static final class Names
	{
		private Names()
		{
		}

		/** The code of a picture format name; -1 for an unknown name. */
		public int fromName(String name)
		{
			return TABLE.contains(name) ? TABLE.indexOf(name) : -1;
		}
	}
}
