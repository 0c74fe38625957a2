package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.font3.FontFile;
import com.aspose.slides.internal.font3.LookupBuilder;
import com.aspose.slides.internal.pdf2.DocumentContext;
import com.aspose.slides.internal.pdf2.PdfObject;
import com.aspose.slides.internal.pdf2.StreamWriter;
import com.aspose.slides.internal.pdf2.XrefWriter;

/**
 * A font of a PDF document (a /Font resource) made from a font file: named only when the font
 * has no data of its own, else embedded as a subset (a whole file for CFF-based fonts).
 */
public abstract class FontResource extends PdfObject
{
	private final FontFile font;
	private final int flags;

	protected FontResource(DocumentContext document, int flags, FontFile font)
	{
		super(document);
		this.font = font;
		this.flags = flags;
	}

	/**
	 * kind 0 and 1: a standard font (symbolic or not), named only; 2: a simple TrueType font with
	 * one-byte codes; 3: a composite (Type 0) font with two-byte glyph codes. flags are the
	 * requested style bits (1 bold, 2 italic); a style the face lacks is asked of the viewer by
	 * name. resourceIndex is not used by these kinds.
	 */
	public static FontResource create(DocumentContext document, int flags, FontFile font, int kind, int resourceIndex)
	{
		switch (kind)
		{
			case 3:
				return new TextArrayFont(document, flags, font);
			default:
				return new TextEncoder(document, flags, font, kind == 0 || kind == 1);
		}
	}

	@Override
	public int getResourceKind()
	{
		return 1;
	}

	public final FontFile getFont()
	{
		return font;
	}

	/** The style bits requested. */
	public final int getFlags()
	{
		return flags;
	}

	/** A width or length in font units as thousandths of the em. */
	protected final int toGlyphSpace(int value)
	{
		int em = font.getAscent();
		return em == 0 ? value : Math.round(value * 1000f / em);
	}

	/**
	 * The PostScript name (spaces removed), with ",Bold", ",Italic" or ",BoldItalic" when the
	 * requested style is not the face's own, and prefix (a subset tag and "+") when given.
	 */
	protected final String getBaseFontName(String prefix)
	{
		String name = font.getPostScriptName() != null ? font.getPostScriptName() : font.getFamilyName();
		StringBuilder sb = new StringBuilder();
		if (prefix != null)
		{
			sb.append(prefix);
		}
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			if (c > 32 && c < 127 && "()<>[]{}/%#".indexOf(c) < 0)
			{
				sb.append(c);
			}
		}
		boolean bold = (flags & 1) != 0 && !font.isBold();
		boolean italic = (flags & 2) != 0 && !font.isItalic();
		if (bold || italic)
		{
			sb.append(bold && italic ? ",BoldItalic" : bold ? ",Bold" : ",Italic");
		}
		return sb.toString();
	}

	/** A subset tag of six capital letters drawn from the object number. */
	protected final String getSubsetTag()
	{
		char[] tag = new char[6];
		int n = getObjectNumber();
		for (int i = 5; i >= 0; i--)
		{
			tag[i] = (char) ('A' + n % 26);
			n /= 26;
		}
		return new String(tag) + "+";
	}

	/**
	 * Writes the /FontDescriptor object (and the embedded font program, if any) and returns its
	 * reference. fontFile holds the font program; a CFF-based program goes in /FontFile3 as
	 * OpenType, a TrueType one in /FontFile2.
	 */
	protected final String writeDescriptor(XrefWriter writer, final String fontName, final boolean symbolic,
		final byte[] fontFile)
	{
		final String fileReference;
		if (fontFile != null)
		{
			StreamWriter stream = new StreamWriter(getDocument())
			{
				@Override
				public void writeExtra(XrefWriter w)
				{
					if (font.isCff())
					{
						w.writeEntry("/Subtype", "/OpenType");
					}
					else
					{
						w.writeEntry("/Length1", fontFile.length);
					}
				}
			};
			stream.writeBytes(fontFile, 0, fontFile.length);
			stream.write(writer);
			fileReference = stream.getReference();
		}
		else
		{
			fileReference = null;
		}

		PdfObject descriptor = new PdfObject(getDocument())
		{
			@Override
			public void write(XrefWriter w)
			{
				int[] box = font.getGlyphs() != null ? LookupBuilder.readFontBox(font)
					: new int[] { 0, -font.getLineGap(), font.getAscent(), font.getDescent(), 0 };
				byte[] panose = font.getData();
				int descriptorFlags = symbolic ? 4 : 32;
				if (panose != null && panose.length > 3 && panose[3] == 9)
				{
					descriptorFlags |= 1;
				}
				if (panose != null && panose.length > 1 && (panose[1] & 0xFF) >= 2 && (panose[1] & 0xFF) <= 10)
				{
					descriptorFlags |= 2;
				}
				if (font.isItalic() || box[4] != 0)
				{
					descriptorFlags |= 64;
				}
				w.writeObjectHeader(this);
				w.beginDictionary();
				w.writeEntry("/Type", "/FontDescriptor");
				w.writeEntry("/FontName", "/" + fontName);
				w.writeEntry("/Flags", descriptorFlags);
				w.writeEntry("/FontBBox", "[" + toGlyphSpace(box[0]) + " " + toGlyphSpace(box[1]) + " "
					+ toGlyphSpace(box[2]) + " " + toGlyphSpace(box[3]) + "]");
				w.writeEntry("/ItalicAngle", box[4]);
				// getDescent() holds the ascender, getLineGap() the descender (see FontMetrics2)
				w.writeEntry("/Ascent", toGlyphSpace(font.getDescent()));
				w.writeEntry("/Descent", -toGlyphSpace(font.getLineGap()));
				w.writeEntry("/CapHeight", toGlyphSpace(font.getDescent()));
				w.writeEntry("/StemV", font.isBold() ? 120 : 80);
				if (fileReference != null)
				{
					w.writeEntry(font.isCff() ? "/FontFile3" : "/FontFile2", fileReference);
				}
				w.endDictionary();
				w.writeObjectFooter();
			}
		};
		descriptor.write(writer);
		return descriptor.getReference();
	}
}
