/*
 * Holds one byte read from the "val" attribute of an XML element and writes it back out. Parsing
 * reads the attributes first, then walks the content and skips every child element up to the
 * matching end tag. Writing emits an empty element whose "val" attribute appears only when the
 * value is not -1, the value reset() stores.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ByteValueElement extends ElementBase3
{
	private byte value;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable valNames =
		new com.aspose.slides.internal.xmlnames.AttributeNameTable("val");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;

		// reader.skip() already leaves the reader on the following node, so nodeIsRead stops the
		// loop condition from calling read() again and dropping that node.
		boolean nodeIsRead = false;
		while ((nodeIsRead && !reader.isEof() || reader.read()) &&
			!(reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)))
		{
			nodeIsRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The table lists only the attribute name "val", so every child element takes the
				// default branch and is skipped.
				switch(valNames.lookup(reader.getName()))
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
				switch(valNames.lookup(reader.getLocalName()))
				{
					case 0:
					{
						value = ByteValueCodec.parse(reader.getValue());
					}
					break;
					default:
					{
						readDone = false;
					}
					break;
				}
				// When the local name is not "val", the name from qualifiedName(reader) is tried
				// too, so a listed prefixed form still matches.
				if (!readDone)
				{
					switch(valNames.lookup(qualifiedName(reader)))
					{
						case 0:
						{
							value = ByteValueCodec.parse(reader.getValue());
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
		// Returns the reader from the last attribute to the element itself, so the isEmptyElement
		// check that follows reads the element.
		reader.moveToElement();
	}

	public ByteValueElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		super();
		parseFrom(reader);
	}

	public ByteValueElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// -1 means no value: writeElement tests for it and leaves "val" out, and setValue(-1)
		// hides the attribute the same way.
		value = -1;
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
		if (value != -1)
			writer.writeUriAttribute("val", ByteValueCodec.format(value));
		writer.writeEndElement();
	}

	public final byte getValue()
	{
		return value;
	}
	public final void setValue(byte value)
	{
		this.value = value;
	}
}
