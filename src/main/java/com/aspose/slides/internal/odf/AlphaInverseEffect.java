/*
 * Holds the optional single color child of an a:alphaInv element. The child is either parsed from
 * XML through parseElement or created through the factory's createChoice, and writeElement writes
 * it back. Both paths choose one of six color types by the position of the local name in names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * a:alphaInv, a blip effect that inverts the alpha; its optional color child is the choice.
 */
public class AlphaInverseEffect extends ElementBase3
{
	/**
	 * The one color child, paired with its element name; when it is null, writeElement writes an
	 * empty element.
	 */
	private NamedValue choice;
	private NamedValue.Factory factory;

	/**
	 * The six color element names; the case numbers below follow this order.
	 */
	private static final AttributeNameTable names = new AttributeNameTable("scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");

	public AlphaInverseEffect(XmlReader reader)
	{
		parseFrom(reader);
	}

	public AlphaInverseEffect()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String localName = reader.getLocalName();
		// An empty element has no children and no end tag, so reading on would consume the
		// parent's following nodes.
		if (reader.isEmptyElement())
			return;
		// Stops the loop condition from calling read() again, which would lose the node that
		// skip() has already moved to.
		boolean skipped = false;
		// after skip() the reader already stands on the next node
		while ((skipped && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName)))
		{
			skipped = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			// A later color element replaces an earlier one here, whereas createChoice throws on a
			// second color.
			switch (names.indexOf(reader.getLocalName()))
			{
				case 0: choice = new NamedValue("scrgbClr", new RgbColorData(reader)); break;
				case 1: choice = new NamedValue("srgbClr", new SrgbColor(reader)); break;
				case 2: choice = new NamedValue("hslClr", new HslColorElement(reader)); break;
				case 3: choice = new NamedValue("sysClr", new SysColor(reader)); break;
				case 4: choice = new NamedValue("schemeClr", new SchemeColor(reader)); break;
				case 5: choice = new NamedValue("prstClr", new ColorTransformList(reader)); break;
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
		choice = null;
	}

	@Override
	protected void initDelegates()
	{
		// The factory is bound here so callers can build the color through getFactory; it shares
		// the choice field with parseElement.
		factory = new NamedValue.Factory()
		{
			@Override
			public NamedValue create(String name)
			{
				return createChoice(name);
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
	private NamedValue createChoice(String name)
	{
		if (choice != null)
			throw new com.aspose.slides.exceptions.Exception("Color already is initialized.");
		switch (names.indexOf(name))
		{
			case 0: choice = new NamedValue("scrgbClr", new RgbColorData()); break;
			case 1: choice = new NamedValue("srgbClr", new SrgbColor()); break;
			case 2: choice = new NamedValue("hslClr", new HslColorElement()); break;
			case 3: choice = new NamedValue("sysClr", new SysColor()); break;
			case 4: choice = new NamedValue("schemeClr", new SchemeColor()); break;
			case 5: choice = new NamedValue("prstClr", new ColorTransformList()); break;
			default: throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		}
		return choice;
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// The child is always written with the a prefix, whatever prefix this element itself uses.
		if (choice != null)
			choice.getElement().writeElement("a", writer, choice.getName());
		writer.writeEndElement();
	}

	public final NamedValue getChoice() { return choice; }
	public final NamedValue.Factory getFactory() { return factory; }
}
