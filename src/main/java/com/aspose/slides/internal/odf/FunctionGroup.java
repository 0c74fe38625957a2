/*
 * Holds one function group element read from XML. Its single name attribute is captured, every
 * child element is skipped, and writeElement writes the element again with that name. The reader
 * constructor hands the reader to the inherited parseFrom; the no-argument constructor calls
 * initDefaults instead.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FunctionGroup extends ElementBase3
{
	public static abstract class AddFunctionGroupDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class SetFunctionGroupDelegate extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The name is taken before attribute handling moves the reader, so the loop below can stop
		// at this element's own end tag.
		String elementName = reader.getName();
		readAttributes(reader);

		if (!reader.isEmptyElement())
		{
			// Node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node.
			for (boolean skipped = false; (skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper
					.equalsOrdinal(reader.getName(), elementName));)
			{
				skipped = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// The table lists only the name attribute and the switch has only a default,
					// so every child element, whatever its name, is skipped along with its
					// subtree.
					switch (attributeNames.indexOf(reader.getName()))
					{
						default:
							reader.skip();
							skipped = true;
							break;
					}
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data of this element and are ignored.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean handled = true;
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
					name = reader.getValue();
					break;
				default:
					handled = false;
					break;
			}

			if (!handled)
			{
				// This is a second lookup by the name qualifiedName returns, used only when the
				// local name did not match.
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						name = reader.getValue();
						break;
				}
			}
		}
		// This returns the reader from its last attribute to the element itself, so the
		// isEmptyElement test and the child loop in parseElement see the element rather than an
		// attribute.
		reader.moveToElement();
	}

	public FunctionGroup(XmlReader reader)
	{
		parseFrom(reader);
	}

	public FunctionGroup()
	{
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// The attribute is optional: a null name produces an element with no attributes.
		if (name != null)
		{
			writer.writeUriAttribute("name", name);
		}
		writer.writeEndElement();
	}

	private String name;

	private final static AttributeNameTable attributeNames = new AttributeNameTable(
			"name");
}
