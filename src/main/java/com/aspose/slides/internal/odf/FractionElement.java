/*
 * Holds a numerator and a denominator, each read as a 64-bit integer from the "n" and "d"
 * attributes, and writes both back. Parsing reads the attributes, then skips every child element
 * until the matching end tag, so no child is kept. writeElement writes both attributes
 * unconditionally. reset() leaves the fields untouched, so a missing attribute is written back as
 * "0" unless a setter changed it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class FractionElement extends ElementBase3
{
	private long numerator;
	private long denominator;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable names =
		new com.aspose.slides.internal.xmlnames.AttributeNameTable("n", "d");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		// reader.skip() has already moved to the next node, so nodeIsRead makes the loop test that
		// node instead of calling read() and losing it.
		boolean nodeIsRead = false;
		while ((nodeIsRead && !reader.isEof() || reader.read()) &&
			!(reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			nodeIsRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The table holds only attribute names, so each child element takes the default
				// branch.
				switch(names.lookup(reader.getName()))
				{
					default:
					{
						reader.skip();
						nodeIsRead = true;
					}
					break;
				}
			}
		}
	}

	/** 
	 Reads element attributes.
	 
	 @param reader The reader
	*/
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
			}
			else
			{
				boolean readDone = true;
				// Index 0 is "n" and 1 is "d". A local name that matches neither is retried below
				// with qualifiedName(reader).
				switch(names.lookup(reader.getLocalName()))
				{
					case 0:
					{
						// Example: n="3" d="4" sets numerator 3 and denominator 4, which
						// writeElement writes back as n="3" d="4".
						numerator = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue());
					}
					break;
					case 1:
					{
						denominator = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue());
					}
					break;
					default:
					{
						readDone = false;
					}
					break;
				}
				if (!readDone)
				{
					switch(names.lookup(qualifiedName(reader)))
					{
						case 0:
						{
							numerator = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue());
						}
						break;
						case 1:
						{
							denominator = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(reader.getValue());
						}
						break;
						default:
						{
							break;
						}
					}
				}
			}
		}
		// Puts the reader back on the element after the attribute walk, so the isEmptyElement test
		// in parseElement applies to the element.
		reader.moveToElement();
	}

	public FractionElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public FractionElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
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
	public void writeElement(String elementName, com.aspose.slides.internal.markup.UriMappingWriter writer, String nsUri)
	{
		writer.writeStartElement(elementName, nsUri, null);
		// Both values are written even when zero, since nothing here marks a field as unset.
		writer.writeUriAttribute("n", com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(numerator));
		writer.writeUriAttribute("d", com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(denominator));
		writer.writeEndElement();
	}

	public final long getNumerator()
	{
		return numerator;
	}
	public final void setNumerator(long value)
	{
		numerator = value;
	}
	public final void setDenominator(long value)
	{
		denominator = value;
	}
}
