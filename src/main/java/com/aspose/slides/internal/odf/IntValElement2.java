/*
 * Reads and writes an XML element with one integer value, which is converted through
 * OnOffConverter2 on the way in and on the way out. parseAttributes fills the value, parseElement
 * then skips child nodes up to the closing tag, and reset sets the value to 0. writeElement omits
 * w:val when the value is 0. The three nested delegate classes declare no members.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValElement2 extends ElementBase3
{
	/**
	 * 0 is both the reset value and the value for which writeElement leaves w:val out. So any
	 * input that OnOffConverter2.parse maps to 0 is written back without the attribute.
	 */
	private int value;

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable valueNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("w_Val");

	static public abstract class AddControlDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
	
	static public abstract class SetControlDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
	
	static public abstract class SetAnyDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Captured before attribute navigation, to compare against end tags in the loop below.
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// Skip every child node up to the closing tag of this element.
		boolean unknownChild = false;
		// After reader.skip() the next node is already current, so the short-circuit on
		// unknownChild examines it before any further read().
		while ((unknownChild && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
			{
				break;
			}
			unknownChild = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (valueNames.indexOf(reader.getLocalName()))
				{
				default:
					reader.skip();
					unknownChild = true;
					break;
				}
			}
		}
	}

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean unknownAttribute = false;
			// An unmatched name is retried through qualifiedName(reader); an attribute that
			// matches neither lookup does not change value.
			switch (valueNames.indexOf(reader.getName()))
			{
			case 0:
				value = OnOffConverter2.parse(reader.getValue());
				break;
			default:
				unknownAttribute = true;
				break;
			}
			if (unknownAttribute)
			{
				switch (valueNames.indexOf(qualifiedName(reader)))
				{
				case 0:
					value = OnOffConverter2.parse(reader.getValue());
					break;
				default:
					break;
				}
			}
		}
		// Returns the reader from the attributes to the element node before parseElement checks
		// isEmptyElement.
		reader.moveToElement();
	}

	public IntValElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public IntValElement2()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		value = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String elementNs, com.aspose.slides.internal.markup.UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(elementNs, elementName, null);
		if (value != 0)
		{
			writer.writeUriAttribute("w:val", OnOffConverter2.format(value));
		}
		writer.writeEndElement();
	}
}
