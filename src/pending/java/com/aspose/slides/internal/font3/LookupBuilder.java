package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.io2.ByteStream;

import java.nio.charset.StandardCharsets;

/**
 * Reads TrueType/OpenType font files (and the faces of a TrueType collection) into FontFile
 * objects: names, em size, vertical metrics, style, PANOSE bytes and the character map with
 * advance widths.
 */
public class LookupBuilder
{
	/**
	 * The face of the file whose family name, full name or an alias equals name (ignoring case),
	 * else the file's first face; null when the data holds no readable face.
	 */
	public final FontFile load(FontFileReference source, String name)
	{
		List<FontFile> faces = loadFaces(source);
		if (faces.size() == 0)
		{
			return null;
		}
		if (name != null)
		{
			for (FontFile face : faces)
			{
				if (StreamUtils.equalsIgnoreCase(name, face.getFamilyName())
					|| StreamUtils.equalsIgnoreCase(name, face.getFullName())
					|| face.hasAlias(name))
				{
					return face;
				}
			}
		}
		return faces.get_Item(0);
	}

	/**
	 * Every face of the file: one for an sfnt file, each member of a 'ttcf' collection.
	 */
	public static List<FontFile> loadFaces(FontFileReference source)
	{
		List<FontFile> faces = new List<FontFile>();
		ByteStream stream = source.openStream();
		try
		{
			BinaryReader reader = new BinaryReader(stream);
			long tag = reader.readUInt32();
			if (tag == 0x74746366L) // 'ttcf'
			{
				reader.readUInt32();
				long count = reader.readUInt32();
				long[] offsets = new long[(int) count];
				for (int i = 0; i < offsets.length; i++)
				{
					offsets[i] = reader.readUInt32();
				}
				for (long offset : offsets)
				{
					FontFile face = readFace(reader, source, offset);
					if (face != null)
					{
						faces.addItem(face);
					}
				}
			}
			else
			{
				FontFile face = readFace(reader, source, 0);
				if (face != null)
				{
					faces.addItem(face);
				}
			}
		}
		finally
		{
			stream.dispose();
		}
		return faces;
	}

	private static FontFile readFace(BinaryReader reader, FontFileReference source, long faceOffset)
	{
		reader.getBaseStream().setPosition(faceOffset);
		reader.readUInt32();
		int tableCount = reader.readUInt16();
		reader.readUInt16();
		reader.readUInt16();
		reader.readUInt16();
		Dictionary<String, TableHeader> tables = new Dictionary<String, TableHeader>();
		for (int i = 0; i < tableCount; i++)
		{
			TableHeader header = new TableHeader(reader);
			tables.set_Item(header.tag, header);
		}
		if (!tables.containsKey("head") || !tables.containsKey("hhea") || !tables.containsKey("maxp")
			|| !tables.containsKey("hmtx") || !tables.containsKey("name"))
		{
			return null;
		}

		FontFile face = new FontFile();
		face.setGlyphs(source);
		face.setTableCount(tableCount);
		face.setCff(tables.containsKey("CFF ") || tables.containsKey("CFF2"));

		seek(reader, tables, "head");
		FontHeadTable head = new FontHeadTable(reader);
		seek(reader, tables, "maxp");
		MaxpTable maxp = new MaxpTable(reader);
		face.setGlyphCount(maxp.numGlyphs);

		seek(reader, tables, "hhea");
		reader.readUInt32();
		short ascender = reader.readInt16();
		short descender = reader.readInt16();
		short lineGap = reader.readInt16();
		reader.getBaseStream().setPosition(tables.get_Item("hhea").offset + 34L);
		int metricsCount = reader.readUInt16();

		// The callers divide by getAscent() to scale font units, and read the ascender from
		// getDescent(), the descender (positive) from getLineGap() and the line gap from
		// getCapHeight() (see FontMetrics2).
		face.setUnitsPerEm(head.unitsPerEm);
		face.setAscent(head.unitsPerEm);
		face.setDescent(ascender);
		face.setLineGap(-descender);
		face.setCapHeight(lineGap);

		int macStyle = head.macStyle;
		byte[] panose = new byte[10];
		if (tables.containsKey("OS/2"))
		{
			seek(reader, tables, "OS/2");
			reader.readUInt16(); // version
			reader.readInt16(); // xAvgCharWidth
			face.setWeight(reader.readUInt16());
			reader.readUInt16(); // usWidthClass
			face.setFsType(reader.readUInt16());
			reader.getBaseStream().setPosition(tables.get_Item("OS/2").offset + 32L);
			panose = reader.readBytes(10);
			reader.getBaseStream().setPosition(tables.get_Item("OS/2").offset + 62L);
			int fsSelection = reader.readUInt16();
			face.setFsSelection(fsSelection);
			reader.readUInt16();
			reader.readUInt16();
			face.setAscender(reader.readInt16());
			face.setDescender(reader.readInt16());
			// fsSelection bit 0 italic, bit 5 bold
			macStyle |= ((fsSelection & 0x20) != 0 ? 1 : 0) | ((fsSelection & 1) != 0 ? 2 : 0);
		}
		face.setData(panose);
		face.setBold((macStyle & 1) != 0);
		face.setItalic((macStyle & 2) != 0);

		seek(reader, tables, "hmtx");
		HmtxTable hmtx = new HmtxTable(reader, Math.max(1, metricsCount), maxp.numGlyphs);

		face.readNames(readNames(reader, tables.get_Item("name"), face));

		FontMetrics metrics = new FontMetrics();
		GlyphCache host = null;
		if (tables.containsKey("cmap"))
		{
			GlyphTable cmap = new GlyphTable(reader, tables.get_Item("cmap").offset & 0xFFFFFFFFL);
			metrics.setCmap(cmap.getPreferredSubtable());
			face.setSymbolic(cmap.getGlyphCount());
			if (cmap.getPreferredSubtable() != null)
			{
				face.setEncoding((short) cmap.getPreferredSubtable().getEncodingId());
				host = cmap.getPreferredSubtable().mapCharacters(hmtx);
			}
		}
		if (host == null)
		{
			host = new GlyphCache(false);
		}
		face.setMetrics(metrics);
		face.setHost(host);
		face.setCharCount(host.getCount());

		face.startOffset = tables.containsKey("kern") ? tables.get_Item("kern").offset & 0xFFFFFFFFL : 0;
		face.endOffset = tables.containsKey("GPOS") ? tables.get_Item("GPOS").offset & 0xFFFFFFFFL : 0;
		return face;
	}

	private static void seek(BinaryReader reader, Dictionary<String, TableHeader> tables, String tag)
	{
		reader.getBaseStream().setPosition(tables.get_Item(tag).offset & 0xFFFFFFFFL);
	}

	/**
	 * Windows and Unicode names (UTF-16BE) by language id; Macintosh Roman names only where the
	 * font has no Windows or Unicode name, under language 1033 for English.
	 */
	private static NameTable readNames(BinaryReader reader, TableHeader header, FontFile face)
	{
		long start = header.offset & 0xFFFFFFFFL;
		reader.getBaseStream().setPosition(start);
		reader.readUInt16();
		int count = reader.readUInt16();
		int stringOffset = reader.readUInt16();
		face.setNameCount(count);
		face.setStringOffset(stringOffset);
		face.setStorageSize(header.length);
		int[][] records = new int[count][];
		boolean hasUnicode = false;
		for (int i = 0; i < count; i++)
		{
			records[i] = new int[] { reader.readUInt16(), reader.readUInt16(), reader.readUInt16(),
				reader.readUInt16(), reader.readUInt16(), reader.readUInt16() };
			hasUnicode |= records[i][0] == 3 || records[i][0] == 0;
		}
		NameTable names = new NameTable();
		for (int[] r : records)
		{
			int platformId = r[0];
			if (platformId == 1 && hasUnicode || platformId != 0 && platformId != 1 && platformId != 3)
			{
				continue;
			}
			reader.getBaseStream().setPosition(start + stringOffset + r[5]);
			byte[] bytes = reader.readBytes(r[4]);
			String value = platformId == 1
				? new String(bytes, StandardCharsets.ISO_8859_1)
				: new String(bytes, StandardCharsets.UTF_16BE);
			int languageId = platformId == 3 ? r[2] : (r[2] == 0 ? 1033 : r[2]);
			names.setName(r[3], languageId, value);
		}
		return names;
	}
}
