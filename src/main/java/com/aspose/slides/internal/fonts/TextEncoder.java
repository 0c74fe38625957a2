package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.font3.CharMapBuilder;
import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.XrefWriter;

import java.nio.charset.Charset;

/**
 * A simple PDF font: text is shown as one byte per character (the low byte of each char), read as
 * WinAnsiEncoding (for a symbol font, as the font's own symbol codes). The characters shown are
 * registered so that /Widths and the embedded subset cover them.
 */
public class TextEncoder extends FontResource
{
	private static final Charset WIN_ANSI = Charset.forName("windows-1252");

	private final boolean standard;
	private final boolean[] used = new boolean[256];
	private int size;

	public TextEncoder(DocumentContext document, int flags, FontFile font, boolean standard)
	{
		super(document, flags, font);
		this.standard = standard;
	}

	/**
	 * The one-byte codes that show the text, one char each: its WinAnsi bytes, or for a symbol
	 * font the low byte of each char.
	 */
	public final String toCodes(String text)
	{
		if (getFont().isSymbolic())
		{
			char[] low = text.toCharArray();
			for (int i = 0; i < low.length; i++)
			{
				low[i] = (char) (low[i] & 0xFF);
			}
			return new String(low);
		}
		byte[] bytes = text.getBytes(WIN_ANSI);
		char[] codes = new char[bytes.length];
		for (int i = 0; i < bytes.length; i++)
		{
			codes[i] = (char) (bytes[i] & 0xFF);
		}
		return new String(codes);
	}

	/** Marks the codes of the text as used. */
	public final void registerCharacters(String text)
	{
		text = toCodes(text);
		for (int i = 0; i < text.length(); i++)
		{
			int code = text.charAt(i) & 0xFF;
			if (!used[code])
			{
				used[code] = true;
				size++;
			}
		}
	}

	/** The number of distinct codes registered. */
	public final int getSize()
	{
		return size;
	}

	@Override
	public void write(XrefWriter writer)
	{
		FontFile font = getFont();
		boolean symbolic = font.isSymbolic();
		int first = 0;
		while (first < 255 && !used[first])
		{
			first++;
		}
		int last = 255;
		while (last > first && !used[last])
		{
			last--;
		}

		String fontName;
		String descriptor;
		if (standard)
		{
			fontName = getBaseFontName(null);
			descriptor = writeDescriptor(writer, fontName, symbolic, null);
		}
		else
		{
			fontName = getBaseFontName(getSubsetTag());
			CharMapBuilder subset = new CharMapBuilder(font, false, font.isCff());
			for (int code = first; code <= last; code++)
			{
				if (used[code])
				{
					subset.getGlyphId(characterOf(code, symbolic));
				}
			}
			MemoryStream program = new MemoryStream();
			subset.applyTo(program, symbolic, true);
			descriptor = writeDescriptor(writer, fontName, symbolic, program.toArray());
		}

		writer.writeObjectHeader(this);
		writer.beginDictionary();
		writer.writeEntry("/Type", "/Font");
		writer.writeEntry("/Subtype", "/TrueType");
		writer.writeEntry("/BaseFont", "/" + fontName);
		if (!symbolic)
		{
			writer.writeEntry("/Encoding", "/WinAnsiEncoding");
		}
		writer.writeEntry("/FirstChar", first);
		writer.writeEntry("/LastChar", last);
		StringBuilder widths = new StringBuilder("[");
		for (int code = first; code <= last; code++)
		{
			int width = used[code]
				? toGlyphSpace(font.getHost().getGlyphOrDefault(characterOf(code, symbolic)).getAdvanceWidth()) : 0;
			widths.append(code == first ? "" : " ").append(width);
		}
		writer.writeEntry("/Widths", widths.append("]").toString());
		writer.writeEntry("/FontDescriptor", descriptor);
		writer.endDictionary();
		writer.writeObjectFooter();
	}

	/** The character a code shows: its WinAnsi character, or for a symbol font U+F000 plus the code. */
	private static int characterOf(int code, boolean symbolic)
	{
		if (symbolic)
		{
			return 0xF000 | code;
		}
		return code >= 0x80 && code <= 0x9F ? new String(new byte[] { (byte) code }, WIN_ANSI).charAt(0) : code;
	}
}
