package com.aspose.slides.internal.fonts4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.FontFileData;
import com.aspose.slides.internal.font3.LookupBuilder;
import com.aspose.slides.internal.fontdata.CharacterMap;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

import java.util.Locale;

/**
 * The faces of a set of font data, by family name and style (bit 0 bold, bit 1 italic).
 */
public class FontIndex
{
	private final Dictionary<String, SubtableIndex> families = new Dictionary<String, SubtableIndex>();
	private final Dictionary<String, FontInfo> entries = new Dictionary<String, FontInfo>();

	public FontIndex(FontDataSource[] sources)
	{
		for (FontDataSource source : sources)
		{
			add(source);
		}
	}

	/**
	 * Reads the faces of the data (every face of a collection) and files each under its family
	 * names. Data that holds no readable face adds nothing.
	 */
	public final void add(FontDataSource source)
	{
		if (source == null || !source.hasData())
		{
			return;
		}
		byte[] data = readAll(source.toBinary());
		List<FontFile> faces = LookupBuilder.loadFaces(new FontFileData(data));
		for (int i = 0; i < faces.size(); i++)
		{
			FontFile face = faces.get_Item(i);
			FontEntry entry = new FontEntry();
			entry.readFrom(new NameRecords(data, i));
			entry.setHeader(new FontSource(source, i));
			entry.setFlagsValue(source);
			int style = (face.isBold() ? 1 : 0) | (face.isItalic() ? 2 : 0);
			entry.setCount(style);
			entry.setFlags(style);
			// FontFile keeps the em size in getAscent(), the ascender in getDescent(), the
			// descender in getLineGap() and the line gap in getCapHeight()
			entry.setWidth(face.getAscent());
			entry.setUnits(face.getAscent());
			entry.setHeight(face.getDescent());
			entry.setDepth(face.getLineGap());
			entry.setAscent(face.getDescent() + face.getLineGap() + face.getCapHeight());
			entry.setDescent(face.getLineGap());
			entry.setLineGap(face.getCapHeight());
			entry.setSeparator(new CharacterMap(face.getHost()));
			entry.setPayload(face.getData());
			entry.setEnabled(true);
			entry.setVisible(true);
			entry.setReady(true);

			String[] names = entry.getNames();
			if (names.length == 0 && face.getFamilyName() != null)
			{
				names = new String[] { face.getFamilyName() };
			}
			for (String family : names)
			{
				String key = family.toLowerCase(Locale.ROOT);
				SubtableIndex index;
				if (families.containsKey(key))
				{
					index = families.get_Item(key);
				}
				else
				{
					index = new SubtableIndex(family);
					families.set_Item(key, index);
				}
				index.add(entry);
			}
			String full = face.getFullName() != null ? face.getFullName() : face.getFamilyName();
			entries.set_Item(full + "-" + style, new FontInfo(full, source));
		}
	}

	/** The face of the family with the style, or the nearest the family has; null for an unknown family. */
	public final FontEntry findEntry(String familyName, int style)
	{
		SubtableIndex index = findSubtable(familyName);
		return index == null ? null : index.find(style, false);
	}

	/** The faces of the family; null when it is unknown. */
	public final SubtableIndex findSubtable(String familyName)
	{
		if (familyName == null)
		{
			return null;
		}
		String key = familyName.toLowerCase(Locale.ROOT);
		return families.containsKey(key) ? families.get_Item(key) : null;
	}

	/** Each face read, keyed by its full name and style. */
	public final Dictionary<String, FontInfo> getEntries()
	{
		return entries;
	}

	private static byte[] readAll(ByteStream stream)
	{
		try
		{
			MemoryStream buffer = new MemoryStream();
			byte[] chunk = new byte[65536];
			int read;
			while ((read = stream.read(chunk, 0, chunk.length)) > 0)
			{
				buffer.write(chunk, 0, read);
			}
			return buffer.toArray();
		}
		finally
		{
			stream.dispose();
		}
	}
}
