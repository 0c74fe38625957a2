package com.aspose.slides.internal.fonts4;

import com.aspose.slides.Collections.Generic.List;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The 'name' table of one face: the strings of each name id by language (Windows and Unicode
 * names; Macintosh Roman names only where the face has no other).
 */
public class NameRecords
{
	private final Map<Integer, Map<Integer, String>> names = new LinkedHashMap<Integer, Map<Integer, String>>();

	/**
	 * Reads the name table of face faceIndex of font data (an sfnt file or a 'ttcf' collection).
	 * A face without a name table gives no names.
	 */
	public NameRecords(byte[] data, int faceIndex)
	{
		int face = 0;
		if (u32(data, 0) == 0x74746366L)
		{
			face = (int) u32(data, 12 + 4 * faceIndex);
		}
		int tableCount = u16(data, face + 4);
		int table = -1;
		for (int i = 0; i < tableCount; i++)
		{
			int record = face + 12 + 16 * i;
			if (data[record] == 'n' && data[record + 1] == 'a' && data[record + 2] == 'm' && data[record + 3] == 'e')
			{
				table = (int) u32(data, record + 8);
			}
		}
		if (table < 0)
		{
			return;
		}
		int count = u16(data, table + 2);
		int strings = table + u16(data, table + 4);
		boolean hasUnicode = false;
		for (int i = 0; i < count; i++)
		{
			int platform = u16(data, table + 6 + 12 * i);
			hasUnicode |= platform == 0 || platform == 3;
		}
		for (int i = 0; i < count; i++)
		{
			int r = table + 6 + 12 * i;
			int platform = u16(data, r);
			if (platform == 1 && hasUnicode || platform != 0 && platform != 1 && platform != 3)
			{
				continue;
			}
			int language = u16(data, r + 4);
			int nameId = u16(data, r + 6);
			int length = u16(data, r + 8);
			int offset = strings + u16(data, r + 10);
			if (offset + length > data.length)
			{
				continue;
			}
			String value = new String(data, offset, length,
				platform == 1 ? StandardCharsets.ISO_8859_1 : StandardCharsets.UTF_16BE);
			if (platform != 3)
			{
				language = language == 0 ? 1033 : language;
			}
			Map<Integer, String> byLanguage = names.get(nameId);
			if (byLanguage == null)
			{
				byLanguage = new LinkedHashMap<Integer, String>();
				names.put(nameId, byLanguage);
			}
			if (value.length() > 0)
			{
				byLanguage.put(language, value);
			}
		}
	}

	/** The English (1033) string of the name id, else its first; null when absent. */
	public final String getString(int nameId)
	{
		Map<Integer, String> byLanguage = names.get(nameId);
		if (byLanguage == null || byLanguage.isEmpty())
		{
			return null;
		}
		String value = byLanguage.get(1033);
		return value != null ? value : byLanguage.values().iterator().next();
	}

	/** As getString, with the characters outside printable ASCII dropped (PostScript names). */
	public final String getText(int nameId)
	{
		String value = getString(nameId);
		if (value == null)
		{
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c > 32 && c < 127)
			{
				sb.append(c);
			}
		}
		return sb.toString();
	}

	/** Every distinct string of the name id, in all languages. */
	public final String[] getStrings(int nameId)
	{
		List<String> result = new List<String>();
		Map<Integer, String> byLanguage = names.get(nameId);
		if (byLanguage != null)
		{
			for (String value : byLanguage.values())
			{
				if (!result.containsItem(value))
				{
					result.addItem(value);
				}
			}
		}
		return result.toArray(new String[0]);
	}

	private static int u16(byte[] b, int at)
	{
		return (b[at] & 0xFF) << 8 | b[at + 1] & 0xFF;
	}

	private static long u32(byte[] b, int at)
	{
		return ((long) u16(b, at) << 16) | u16(b, at + 2);
	}
}
