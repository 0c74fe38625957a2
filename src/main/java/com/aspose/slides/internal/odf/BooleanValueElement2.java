/*
 * Reads and writes an element that carries one boolean in its "val" attribute, with true as the
 * default. All child elements are skipped during parsing, and writing emits "val" only when the
 * value is false.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class BooleanValueElement2 extends ElementBase3
{
	private boolean value;

	private static final AttributeNameTable elementNames = new AttributeNameTable("val");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean readNode = false;
		// After a skip the reader already stands on the next node, so no read is needed.
		while ((readNode && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			readNode = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The table holds only "val", and this switch has only a default branch, so every
				// child is skipped, even one named "val".
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						readNode = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		boolean handled = false;
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			handled = true;
			switch (elementNames.indexOf(reader.getName()))
			{
				case 0:
					this.value = XmlValueConverter.parseBoolean(reader.getValue());
					continue;
				default:
					handled = false;
					break;
			}
			// Retry the lookup with the attribute's local name.
			if (!handled)
			{
				switch (elementNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						this.value = XmlValueConverter.parseBoolean(reader.getValue());
						break;
					default:
						break;
				}
			}
		}
		// Moves the reader off the attributes and back onto the element, so that the empty-element
		// test in parseElement reads the element's own state.
		reader.moveToElement();
	}

	public BooleanValueElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public BooleanValueElement2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// An element with no val attribute therefore reads as true.
		this.value = true;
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// True is the default and is left out, so this branch runs only for false and always
		// writes "0". For example, false gives val="0", while true gives a bare element.
		if (!this.value)
		{
			writer.writeUriAttribute("val", value ? "1" : "0");
		}
		writer.writeEndElement();
	}
}
