/*
 * Holds a data bar definition: two bar length attributes, a show-value flag, a list of cfvo
 * children and one color child. parseElement reads the attributes, then parses cfvo children into
 * the list and a color child into a ColorElement2, skipping everything else. writeElement writes
 * only the non-default attributes and then the first two cfvo entries as min and max followed by
 * the color. createChildren supplies two default cfvo entries and a color for a data bar that is
 * not parsed from XML.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DataBar extends ElementBase3
{
	/**
	 * Unsigned 32-bit lengths kept in longs masked to the low 32 bits; the defaults are 10 and 90.
	 */
	private long minLength;
	private long maxLength;
	private boolean showValue;
	private List<Cfvo> cfvos;
	private ColorElement2 color;
	/**
	 * Indexes 0 and 1 name child elements and 2 to 4 name attributes; the switches in parseElement
	 * and readAttributes depend on these positions.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable(
		"cfvo",
		"color",
		"minLength",
		"maxLength",
		"showValue");

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		String thisElemName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean doRead = false;
		while ((doRead && !xmlReader.isEof() || xmlReader.read())
			&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT
			|| !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getLocalName(), thisElemName)))
		{
			doRead = false;
			if (xmlReader.getNodeType() != XmlReader.ELEMENT) // not an element
			{
				continue;
			}

			switch (attributeNames.indexOf(xmlReader.getLocalName()))
			{
				case 0:
					// cfvo children are appended in order. getMinCfvo and getMaxCfvo read entries
					// 0 and 1, so any extra entries are kept but never written.
					cfvos.addItem(new Cfvo(xmlReader));
					break;
				case 1:
					// A later color child replaces an earlier one.
					color = new ColorElement2(xmlReader);
					break;
				default:
					xmlReader.skip();
					doRead = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean recognized = true;
			// The names cfvo and color reach the default branch of both switches, so as attributes
			// they are ignored.
			switch (attributeNames.indexOf(xmlReader.getName()))
			{
				case 2:
					// The mask keeps the low 32 bits; for example, "-1" becomes 4294967295.
					minLength = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
					break;
				case 3:
					maxLength = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
					break;
				case 4:
					showValue = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
					break;
				default:
					recognized = false;
					break;
			}

			// retry with the attribute key supplied by the base class
			if (!recognized)
			{
				switch (attributeNames.indexOf(qualifiedName(xmlReader)))
				{
					case 2:
						minLength = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
						break;
					case 3:
						maxLength = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(xmlReader.getValue()) & 0xffffffffL;
						break;
					case 4:
						showValue = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(xmlReader.getValue());
						break;
					default:
						break;
				}
			}
		}

		xmlReader.moveToElement();
	}

	public DataBar(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public DataBar()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// These values must match the comparisons in writeElement, or defaults would be written
		// out or real values dropped.
		minLength = 10;
		maxLength = 90;
		showValue = true;
		// The list starts empty; parsing or createChildren fills it.
		cfvos = new List<Cfvo>();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
		// The first entry becomes the min cfvo and the second the max, matching getMinCfvo and
		// getMaxCfvo.
		cfvos.addItem(new Cfvo());
		cfvos.addItem(new Cfvo());
		color = new ColorElement2();
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(prefix, localName, null);
		// Masked comparison: a minLength of 10 is left out, while 20 is written as "20".
		if ((minLength & 0xffffffffL) != 10)
		{
			xmlWriter.writeUriAttribute("minLength", XmlValueConverter.uintToString(minLength));
		}

		if ((maxLength & 0xffffffffL) != 90)
		{
			xmlWriter.writeUriAttribute("maxLength", XmlValueConverter.uintToString(maxLength));
		}

		if (!showValue)
		{
			xmlWriter.writeUriAttribute("showValue", showValue ? "1" : "0");
		}

		// writeElement needs at least two cfvo entries and a non-null color, whether from parsing
		// or from createChildren. The output order is always min, max, color.
		getMinCfvo().writeElement("ssml", xmlWriter, "cfvo");
		getMaxCfvo().writeElement("ssml", xmlWriter, "cfvo");

		color.writeElement("ssml", xmlWriter, "color");

		xmlWriter.writeEndElement();
	}

	/**
	 * Index 0 is the first cfvo parsed or created.
	 */
	public final Cfvo getMinCfvo()
	{
		return cfvos.get_Item(0);
	}

	public final Cfvo getMaxCfvo()
	{
		return cfvos.get_Item(1);
	}

	public static abstract class DataBarAppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class DataBarAddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

}
