/*
 * Provides one shared SystemFontSource whose folders and in-memory font data can change at run
 * time. Each change is made while holding a single lock and is followed by clear(), which empties
 * the faces-by-name map along with whatever the base class resets.
 */
package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.fonttable.CffConverter;
import com.aspose.slides.internal.encoding.Encoding2;

public class FontCache extends SystemFontSource 
{
	private final Object lock = new Object();

	private FontCache()
	{
		super(null, null);
	}

	public final void addFontsFolder(String folder)
	{
		if (folder == null)
		{
			throw new ArgumentNullException("fontsFolder");
		}
		synchronized (lock)
		{
			get_Folders().addItem(folder);
			clear();
		}
	}

	public final void addFontData2(byte[] data)
	{
		if (data == null)
		{
			throw new ArgumentNullException("fontData");
		}
		synchronized (lock)
		{
			// The first four bytes are read as ASCII. Data tagged "OTTO" (CFF-flavoured OpenType)
			// is converted by CffConverter before it is stored; any other data is stored as is.
			String header = Encoding2.getAscii().decodeRange(data, 0, 4);
			if (!"OTTO".equals(header))
			{
				get_FontData().addItem(data);
			}
			else
			{
				byte[] converted = CffConverter.convert(data);
				get_FontData().addItem(converted);
			}
			clear();
		}
	}

	public final void resetFonts()
	{
		synchronized (lock)
		{
			// Replaces both lists with new empty ones rather than emptying them in place.
			set_Folders(new List<String>());
			set_FontData(new List<byte[]>());
			clear();
		}
	}

	public static FontCache getInstance()
	{
		return INSTANCE;
	}

	private static final FontCache INSTANCE = new FontCache();
}
