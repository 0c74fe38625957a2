/*
 * Reads and writes a style matrix reference element. parseElement takes the idx attribute as an
 * unsigned 32-bit value, keeps the last recognized color child and skips any other child.
 * writeElement emits idx and then the color, if any. A color can also be built through the factory
 * made in initDelegates, which goes through createColor and allows only one color. reset clears
 * both fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * A style matrix reference (a:bgRef, a:lnRef, a:fillRef, a:effectRef): the idx attribute, an
 * index into the theme's style matrix, and at most one color child.
 */
public class BackgroundRefElement extends ElementBase3
{
	/**
	 * Unsigned 32-bit, held as long; zero until an idx attribute is read.
	 */
	private long index;
	private NamedValue color;
	private NamedValue.Factory colorFactory;

	/**
	 * Indices 0 to 5 are the color element names, 6 the attribute name.
	 */
	private static final AttributeNameTable names = new AttributeNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr", "idx");

	public BackgroundRefElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public BackgroundRefElement()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String localName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			// The mask keeps the low 32 bits, so a parsed "-1" becomes 4294967295 and writes back
			// the same way through uintToString.
			if (StringHelper.equalsOrdinal(reader.getLocalName(), "idx"))
				index = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
		}
		// Returns from the last attribute to the element node, so isEmptyElement and the child
		// loop start from the element itself.
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// after skip() the reader already stands on the next node
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName)))
		{
			skipped = false;
			// Text, whitespace and comment nodes are passed over.
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			// indexOf gives 0 to 5 for the color names; an element named idx gives 6 and falls to
			// default with unknown names, being skipped with its subtree.
			switch (names.indexOf(reader.getLocalName()))
			{
				// A later color child replaces an earlier one here, while createColor throws
				// instead.
				case 0: color = new NamedValue("scrgbClr", new RgbColorData(reader)); break;
				case 1: color = new NamedValue("srgbClr", new SrgbColor(reader)); break;
				case 2: color = new NamedValue("hslClr", new HslColorElement(reader)); break;
				case 3: color = new NamedValue("sysClr", new SysColor(reader)); break;
				case 4: color = new NamedValue("schemeClr", new SchemeColor(reader)); break;
				case 5: color = new NamedValue("prstClr", new ColorTransformList(reader)); break;
				default:
					reader.skip();
					skipped = true;
					break;
			}
		}
	}

	@Override
	protected void reset()
	{
		index = 0;
		color = null;
	}

	@Override
	protected void initDelegates()
	{
		// getColorWriter hands out this factory, so outside callers build the color only through
		// createColor's one-color check.
		colorFactory = new NamedValue.Factory()
		{
			@Override
			public NamedValue create(String name)
			{
				return createColor(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * A second color throws; the new color is returned so the caller fills it in place.
	 */
	private NamedValue createColor(String name)
	{
		if (color != null)
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		switch (names.indexOf(name))
		{
			case 0: color = new NamedValue("scrgbClr", new RgbColorData()); break;
			case 1: color = new NamedValue("srgbClr", new SrgbColor()); break;
			case 2: color = new NamedValue("hslClr", new HslColorElement()); break;
			case 3: color = new NamedValue("sysClr", new SysColor()); break;
			case 4: color = new NamedValue("schemeClr", new SchemeColor()); break;
			case 5: color = new NamedValue("prstClr", new ColorTransformList()); break;
			// The name idx maps to 6 and also ends here.
			default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		return color;
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Written even when nothing was read, as "0".
		writer.writeUriAttribute("idx", XmlValueConverter.uintToString(index));
		// The color child always takes the "a" prefix, whatever prefix this element was given.
		if (color != null)
			color.getElement().writeElement("a", writer, color.getName());
		writer.writeEndElement();
	}

	public final long getIndex() { return index; }
	public final void setIndex(long value) { index = value; }
	public final NamedValue getColor() { return color; }
	/**
	 * Unlike the factory, this bypasses the one-color check, and null clears the color.
	 */
	public final void setColor(NamedValue value) { color = value; }
	public final NamedValue.Factory getColorWriter() { return colorFactory; }
}
