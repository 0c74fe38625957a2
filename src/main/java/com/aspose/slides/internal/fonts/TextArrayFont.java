/*
 * Builds a composite PDF font in two phases: writeText turns each character into its glyph id and
 * records which character first used that id. write then emits, from that record, the font
 * descriptor with the embedded glyph program, a ToUnicode CMap, the descendant CID font with its
 * widths, and last the Type 0 font dictionary that refers to them. All text must be written before
 * write is called, because entries added later reach none of these objects.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.font3.CharMapBuilder;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.StreamOutput;
import com.aspose.slides.internal.pdf2.StreamWriter;
import com.aspose.slides.internal.pdf2.XrefWriter;

import java.util.Map;
import java.util.TreeMap;

/**
 * A composite PDF font (Type 0, Identity-H over a CIDFontType2): text is shown as two-byte glyph
 * ids of the embedded subset, with a /ToUnicode map back to the characters.
 */
public class TextArrayFont extends FontResource
{
	private final CharMapBuilder glyphs;
	/**
	 * Maps glyph id to the first character shown with it; later characters that share the glyph
	 * keep that first one. The TreeMap keeps ids ascending, so the CMap and the W array come out
	 * in id order.
	 */
	private final TreeMap<Integer, Integer> characters = new TreeMap<Integer, Integer>();

	public TextArrayFont(DocumentContext document, int flags, FontFile font)
	{
		super(document, flags, font);
		glyphs = new CharMapBuilder(font, false, font.isCff());
	}

	/**
	 * Writes the glyph ids of the text's characters, two bytes each, escaped for a literal string
	 * (the caller writes the parentheses).
	 */
	public final void writeText(String text, StreamOutput output)
	{
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			int gid = glyphs.getGlyphId(c);
			if (!characters.containsKey(gid))
			{
				characters.put(gid, (int) c);
			}
			// High byte first; for example, glyph id 0x0128 writes 0x01 and then 0x28, which is
			// '(' and so goes out as "\(".
			writeEscaped(output, (byte) (gid >> 8));
			writeEscaped(output, (byte) gid);
		}
	}

	private static void writeEscaped(StreamOutput output, byte b)
	{
		if (b == '(' || b == ')' || b == '\\')
		{
			output.writeByte((byte) '\\');
			output.writeByte(b);
		}
		else if (b == '\r')
		{
			// In a PDF literal string an unescaped carriage return is read as a line end, so the
			// byte must be escaped to survive.
			output.write("\\r");
		}
		else
		{
			output.writeByte(b);
		}
	}

	@Override
	public void write(XrefWriter writer)
	{
		final FontFile font = getFont();
		// A standard font gets no subset tag and no embedded program, so its descriptor has no
		// font file entry.
		String fontName = getBaseFontName(font.isStandard() ? null : getSubsetTag());
		byte[] program = null;
		if (!font.isStandard())
		{
			MemoryStream stream = new MemoryStream();
			glyphs.applyTo(stream, false, true);
			program = stream.toArray();
		}
		String descriptor = writeDescriptor(writer, fontName, true, program);

		StreamWriter toUnicode = new StreamWriter(getDocument());
		toUnicode.writeRaw("/CIDInit /ProcSet findresource begin");
		toUnicode.writeRaw("12 dict begin");
		toUnicode.writeRaw("begincmap");
		toUnicode.writeRaw("/CIDSystemInfo << /Registry (Adobe) /Ordering (UCS) /Supplement 0 >> def");
		toUnicode.writeRaw("/CMapName /Adobe-Identity-UCS def");
		toUnicode.writeRaw("/CMapType 2 def");
		toUnicode.writeRaw("1 begincodespacerange");
		toUnicode.writeRaw("<0000> <FFFF>");
		toUnicode.writeRaw("endcodespacerange");
		// Writes the mappings in beginbfchar blocks of at most 100 entries; for example, 250
		// glyphs give blocks of 100, 100 and 50.
		int pending = 0;
		StringBuilder block = new StringBuilder();
		for (Map.Entry<Integer, Integer> e : characters.entrySet())
		{
			block.append(String.format("<%04X> <%04X>%n", e.getKey(), e.getValue()));
			if (++pending == 100)
			{
				writeBlock(toUnicode, pending, block);
				pending = 0;
				block.setLength(0);
			}
		}
		if (pending > 0)
		{
			writeBlock(toUnicode, pending, block);
		}
		toUnicode.writeRaw("endcmap");
		toUnicode.writeRaw("CMapName currentdict /CMap defineresource pop");
		toUnicode.writeRaw("end");
		toUnicode.writeRaw("end");
		toUnicode.write(writer);

		StringBuilder widths = new StringBuilder("[");
		for (Map.Entry<Integer, Integer> e : characters.entrySet())
		{
			// Takes the width of the glyph from the advance of its recorded character, scaled to
			// thousandths of the em; each W entry has the form "gid [width]".
			int width = toGlyphSpace(font.getHost().getGlyphOrDefault(e.getValue()).getAdvanceWidth());
			widths.append(e.getKey()).append(" [").append(width).append("] ");
		}
		widths.append("]");

		// The descendant is written first because the Type 0 dictionary needs its reference.
		final String descendant = writeDescendant(writer, fontName, descriptor, widths.toString());

		writer.writeObjectHeader(this);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/Font");
		writer.writeEntry("/Subtype", "/Type0");
		writer.writeEntry("/BaseFont", "/" + fontName);
		writer.writeEntry("/Encoding", "/Identity-H");
		writer.writeEntry("/DescendantFonts", "[" + descendant + "]");
		writer.writeEntry("/ToUnicode", toUnicode.getReference());
		writer.endDictionary();
		writer.writeObjectFooter();
	}

	private static void writeBlock(StreamWriter stream, int count, StringBuilder block)
	{
		stream.writeRaw(count + " beginbfchar");
		stream.writeRaw(block.toString().trim());
		stream.writeRaw("endbfchar");
	}

	private String writeDescendant(XrefWriter writer, final String fontName, final String descriptor, final String widths)
	{
		final boolean cff = getFont().isCff();
		com.aspose.slides.internal.pdf2.PdfObject cidFont = new com.aspose.slides.internal.pdf2.PdfObject(getDocument())
		{
			@Override
			public void write(XrefWriter w)
			{
				w.writeObjectHeader(this);
				w.beginDictionary();
				w.writeEntry("/Type", "/Font");
				w.writeEntry("/Subtype", cff ? "/CIDFontType0" : "/CIDFontType2");
				w.writeEntry("/BaseFont", "/" + fontName);
				w.writeEntry("/CIDSystemInfo", "<< /Registry (Adobe) /Ordering (Identity) /Supplement 0 >>");
				w.writeEntry("/FontDescriptor", descriptor);
				// Glyphs missing from W get the default width of 1000.
				w.writeEntry("/DW", 1000);
				w.writeEntry("/W", widths);
				if (!cff)
				{
					// Only the TrueType-based descendant gets an Identity CIDToGIDMap, because its
					// CIDs are the subset's glyph ids.
					w.writeEntry("/CIDToGIDMap", "/Identity");
				}
				w.endDictionary();
				w.writeObjectFooter();
			}
		};
		cidFont.write(writer);
		return cidFont.getReference();
	}
}
