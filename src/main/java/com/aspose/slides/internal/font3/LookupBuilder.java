package com.aspose.slides.internal.font3;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.binary.BinaryReader;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.io2.ByteStream;

import com.aspose.slides.internal.binary.SortedIntMap;
import com.aspose.slides.internal.cmap2.HighByteCmap;
import com.aspose.slides.internal.io2.MemoryStream;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reads TrueType/OpenType font files (and the faces of a TrueType collection) into FontFile
 * objects: names, em size, vertical metrics, style, PANOSE bytes and the character map with
 * advance widths; and writes subsets of TrueType faces (for embedding) and their glyph outlines.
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
		if (tables.containsKey("post"))
		{
			seek(reader, tables, "post");
			reader.readUInt32(); // version
			face.setSlant(reader.readInt32() / 65536f); // italicAngle, 16.16 fixed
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

	/**
	 * The outlines of the glyphs in glyphIndexCache (original glyph id to new id), keyed by new id,
	 * read from the face's 'glyf' table.
	 */
	public final Dictionary<Integer, GlyphOutline> collectOutlines(FontFile font, SortedIntMap glyphIndexCache, int unitsPerEm)
	{
		ByteStream stream = font.getGlyphs().openStream();
		try
		{
			BinaryReader reader = new BinaryReader(stream);
			Dictionary<String, TableHeader> tables = locateFace(reader, font);
			if (!tables.containsKey("loca") || !tables.containsKey("glyf"))
			{
				return new Dictionary<Integer, GlyphOutline>();
			}
			seek(reader, tables, "head");
			FontHeadTable head = new FontHeadTable(reader);
			ByteSlice glyphs = new ByteSlice(reader, head.indexToLocFormat == 0);
			return glyphs.readGlyphs(tables.get_Item("loca"), tables.get_Item("glyf"), glyphIndexCache, unitsPerEm);
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * The face's bounding box from 'head' (xMin, yMin, xMax, yMax in font units) and its italic
	 * angle in whole degrees from 'post' (0 without one).
	 */
	public static int[] readFontBox(FontFile font)
	{
		ByteStream stream = font.getGlyphs().openStream();
		try
		{
			BinaryReader reader = new BinaryReader(stream);
			Dictionary<String, TableHeader> tables = locateFace(reader, font);
			seek(reader, tables, "head");
			FontHeadTable head = new FontHeadTable(reader);
			int angle = 0;
			if (tables.containsKey("post"))
			{
				reader.getBaseStream().setPosition((tables.get_Item("post").offset & 0xFFFFFFFFL) + 4);
				angle = Math.round(reader.readInt32() / 65536f);
			}
			return new int[] { head.xMin, head.yMin, head.xMax, head.yMax, angle };
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * The x-height and cap height of the face in font units: from 'OS/2' (version 2 and later),
	 * else the tops of the outlines of 'x' and 'H'; 0 where neither gives a value.
	 */
	public static int[] readTypeHeights(FontFile font)
	{
		ByteStream stream = font.getGlyphs().openStream();
		try
		{
			BinaryReader reader = new BinaryReader(stream);
			Dictionary<String, TableHeader> tables = locateFace(reader, font);
			if (tables.containsKey("OS/2"))
			{
				TableHeader os2 = tables.get_Item("OS/2");
				seek(reader, tables, "OS/2");
				int version = reader.readUInt16();
				if (version >= 2 && os2.length >= 90)
				{
					reader.getBaseStream().setPosition((os2.offset & 0xFFFFFFFFL) + 86);
					int xHeight = reader.readInt16();
					int capHeight = reader.readInt16();
					if (xHeight > 0 && capHeight > 0)
					{
						return new int[] { xHeight, capHeight };
					}
				}
			}
		}
		finally
		{
			stream.dispose();
		}
		if (font.isCff())
		{
			return new int[] { 0, 0 };
		}
		SortedIntMap glyphs = new SortedIntMap();
		ShapeItem x = font.getHost().getGlyph('x');
		ShapeItem h = font.getHost().getGlyph('H');
		// new ids are dense in the order given, and the outlines come back keyed by them
		int xId = -1;
		int hId = -1;
		if (x != null)
		{
			xId = glyphs.size();
			glyphs.put(x.getCode(), xId);
		}
		if (h != null && (x == null || h.getCode() != x.getCode()))
		{
			hId = glyphs.size();
			glyphs.put(h.getCode(), hId);
		}
		Dictionary<Integer, GlyphOutline> outlines = glyphs.size() == 0 ? new Dictionary<Integer, GlyphOutline>()
			: new LookupBuilder().collectOutlines(font, glyphs, font.getAscent());
		int xHeight = xId >= 0 && outlines.containsKey(xId) ? outlines.get_Item(xId).yMax() : 0;
		int capHeight = hId >= 0 && outlines.containsKey(hId) ? outlines.get_Item(hId).yMax() : 0;
		return new int[] { xHeight, capHeight };
	}

	/** Writes the whole font file unchanged (CFF-based fonts are embedded whole). */
	public final void buildSimple(FontFile font, ByteStream output)
	{
		ByteStream stream = font.getGlyphs().openStream();
		try
		{
			byte[] buffer = new byte[65536];
			int read;
			while ((read = stream.read(buffer, 0, buffer.length)) > 0)
			{
				output.write(buffer, 0, read);
			}
		}
		finally
		{
			stream.dispose();
		}
	}

	/**
	 * Writes a TrueType subset of the face holding the glyphs of glyphIndexCache (original glyph id
	 * to new id; components of composite glyphs are added to it), renumbered to the new ids. With
	 * addCmap a format 4 'cmap' maps the codes of codeCache (code to new id, ending with 0xFFFF to
	 * 0) under Windows symbol encoding (3, 0) when proxy is set, else Windows Unicode (3, 1).
	 * 'post' is reduced to format 3, since glyph names follow the old numbering.
	 */
	public final void build(FontFile font, SortedIntMap codeCache, SortedIntMap glyphIndexCache, ByteStream output,
		boolean proxy, boolean addCmap)
	{
		ByteStream stream = font.getGlyphs().openStream();
		TreeMap<String, byte[]> out = new TreeMap<String, byte[]>();
		try
		{
			BinaryReader reader = new BinaryReader(stream);
			Dictionary<String, TableHeader> tables = locateFace(reader, font);
			seek(reader, tables, "head");
			FontHeadTable head = new FontHeadTable(reader);
			seek(reader, tables, "hhea");
			reader.getBaseStream().setPosition(tables.get_Item("hhea").offset + 34L);
			int metricsCount = reader.readUInt16();
			seek(reader, tables, "maxp");
			MaxpTable maxp = new MaxpTable(reader);
			seek(reader, tables, "hmtx");
			HmtxTable hmtx = new HmtxTable(reader, Math.max(1, metricsCount), maxp.numGlyphs);

			ByteSlice glyphs = new ByteSlice(reader, head.indexToLocFormat == 0);
			int count = glyphs.parseGlyphs(tables.get_Item("loca"), tables.get_Item("glyf"), hmtx, glyphIndexCache);
			out.put("glyf", glyphs.getIndexBuffer().toArray());
			out.put("loca", glyphs.getGlyphBuffer().toArray());
			out.put("hmtx", glyphs.getDataBuffer().toArray());

			byte[] headBytes = raw(reader, tables.get_Item("head"));
			putInt32(headBytes, 8, 0);
			out.put("head", headBytes);
			byte[] hhea = raw(reader, tables.get_Item("hhea"));
			putInt16(hhea, 34, count);
			out.put("hhea", hhea);
			byte[] maxpBytes = raw(reader, tables.get_Item("maxp"));
			putInt16(maxpBytes, 4, count);
			out.put("maxp", maxpBytes);
			for (String tag : new String[] { "OS/2", "cvt ", "fpgm", "prep", "name" })
			{
				if (tables.containsKey(tag))
				{
					out.put(tag, raw(reader, tables.get_Item(tag)));
				}
			}
			if (tables.containsKey("post") && tables.get_Item("post").length >= 32)
			{
				byte[] post = Arrays.copyOf(raw(reader, tables.get_Item("post")), 32);
				putInt32(post, 0, 0x00030000);
				out.put("post", post);
			}
		}
		finally
		{
			stream.dispose();
		}

		if (addCmap)
		{
			HighByteCmap map = new HighByteCmap(3, proxy ? 0 : 1, null);
			map.initialize(codeCache);
			MemoryStream body = new MemoryStream();
			map.write(new com.aspose.slides.internal.binary.BinaryWriter(body));
			byte[] subtable = body.toArray();
			byte[] cmap = new byte[12 + subtable.length];
			putInt16(cmap, 2, 1);
			putInt16(cmap, 4, 3);
			putInt16(cmap, 6, proxy ? 0 : 1);
			putInt32(cmap, 8, 12);
			System.arraycopy(subtable, 0, cmap, 12, subtable.length);
			out.put("cmap", cmap);
		}
		byte[] file = writeSfnt(out);
		output.write(file, 0, file.length);
	}

	private static byte[] writeSfnt(TreeMap<String, byte[]> tables)
	{
		int n = tables.size();
		int power = 1;
		int log = 0;
		while (power * 2 <= n)
		{
			power *= 2;
			log++;
		}
		int offset = 12 + 16 * n;
		byte[] header = new byte[offset];
		putInt32(header, 0, 0x00010000);
		putInt16(header, 4, n);
		putInt16(header, 6, power * 16);
		putInt16(header, 8, log);
		putInt16(header, 10, n * 16 - power * 16);
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		int record = 12;
		int headOffset = -1;
		for (Map.Entry<String, byte[]> e : tables.entrySet())
		{
			byte[] data = e.getValue();
			byte[] padded = Arrays.copyOf(data, (data.length + 3) & ~3);
			byte[] tag = e.getKey().getBytes(StandardCharsets.ISO_8859_1);
			System.arraycopy(tag, 0, header, record, 4);
			putInt32(header, record + 4, TableHeader.computeChecksum(padded, 0, padded.length));
			putInt32(header, record + 8, offset);
			putInt32(header, record + 12, data.length);
			if ("head".equals(e.getKey()))
			{
				headOffset = offset;
			}
			body.write(padded, 0, padded.length);
			offset += padded.length;
			record += 16;
		}
		ByteArrayOutputStream file = new ByteArrayOutputStream();
		file.write(header, 0, header.length);
		byte[] bodyBytes = body.toByteArray();
		file.write(bodyBytes, 0, bodyBytes.length);
		byte[] result = file.toByteArray();
		if (headOffset >= 0)
		{
			int sum = TableHeader.computeChecksum(result, 0, result.length);
			putInt32(result, headOffset + 8, (int) (0xB1B0AFBAL - (sum & 0xFFFFFFFFL)));
		}
		return result;
	}

	/**
	 * The table directory of the face: the file's own, or for a collection the member whose names
	 * and style are the face's.
	 */
	private static Dictionary<String, TableHeader> locateFace(BinaryReader reader, FontFile font)
	{
		reader.getBaseStream().setPosition(0);
		long tag = reader.readUInt32();
		long faceOffset = 0;
		if (tag == 0x74746366L)
		{
			reader.readUInt32();
			long count = reader.readUInt32();
			long[] offsets = new long[(int) count];
			for (int i = 0; i < offsets.length; i++)
			{
				offsets[i] = reader.readUInt32();
			}
			faceOffset = offsets.length > 0 ? offsets[0] : 0;
			for (long offset : offsets)
			{
				FontFile face = readFace(reader, font.getGlyphs(), offset);
				if (face != null && StreamUtils.equalsIgnoreCase(String.valueOf(font.getFullName()), String.valueOf(face.getFullName()))
					&& face.isBold() == font.isBold() && face.isItalic() == font.isItalic())
				{
					faceOffset = offset;
					break;
				}
			}
		}
		reader.getBaseStream().setPosition(faceOffset + 4);
		int tableCount = reader.readUInt16();
		reader.getBaseStream().setPosition(faceOffset + 12);
		Dictionary<String, TableHeader> tables = new Dictionary<String, TableHeader>();
		for (int i = 0; i < tableCount; i++)
		{
			TableHeader header = new TableHeader(reader);
			tables.set_Item(header.tag, header);
		}
		return tables;
	}

	private static byte[] raw(BinaryReader reader, TableHeader header)
	{
		reader.getBaseStream().setPosition(header.offset & 0xFFFFFFFFL);
		return reader.readBytes(header.length);
	}

	private static void putInt16(byte[] b, int at, int v)
	{
		b[at] = (byte) (v >> 8);
		b[at + 1] = (byte) v;
	}

	private static void putInt32(byte[] b, int at, int v)
	{
		b[at] = (byte) (v >> 24);
		b[at + 1] = (byte) (v >> 16);
		b[at + 2] = (byte) (v >> 8);
		b[at + 3] = (byte) v;
	}
}
