/*
 * Reads and writes a single configuration setting element. Its name and type come from attributes,
 * and its value is the concatenated character data of the element, with any child elements
 * skipped. The setters let a caller build one in code for writeElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ConfigItem extends ElementBase3
{
	private String name;
	private int type;
	private String value;
	private static final AttributeNameTable attributeIndex;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skipFlag = false;

		// Node type 1 is an element start, 15 an element end
		while ((skipFlag && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), localName)))
		{
			skipFlag = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				int name = attributeIndex.indexOf(reader.getLocalName());
				switch (name)
				{
					// Every child element is skipped with its subtree; continue then bypasses the
					// text check, since skip already left the reader on the next node and skipFlag
					// keeps the loop test from reading past it.
					default:
						reader.skip();
						skipFlag = true;
						continue;
				}
			}

			// Only text and whitespace nodes contribute to the value
			if (reader.getNodeType() != XmlReader.TEXT && reader.getNodeType() != XmlReader.WHITESPACE && reader.getNodeType() != XmlReader.SIGNIFICANT_WHITESPACE)
				continue;

			// A value split across several text and whitespace nodes is appended piece by piece in
			// document order.
			value = com.aspose.slides.ms.System.StringHelper.concat(value, reader.getValue());
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			boolean recognized = false;
			String name = reader.getName();

			if ("xmlns".equals(reader.getPrefix()))
				continue;

			switch (attributeIndex.indexOf(name))
			{
				case 0:
					this.name = reader.getValue();
					recognized = true;
					break;
				case 1:
					String typeStr = reader.getValue();
					// The type string becomes a code through ConfigTypeCodec and is formatted back
					// by the same codec on write.
					type = ConfigTypeCodec.parseConfigType(typeStr);
					recognized = true;
					break;
			}

			if (!recognized)
			{
				String attrName = qualifiedName(reader);

				switch (attributeIndex.indexOf(attrName))
				{
					case 0:
						this.name = reader.getValue();
						break;
					case 1:
						String typeStr = reader.getValue();
						type = ConfigTypeCodec.parseConfigType(typeStr);
						break;
				}
			}
		}
			
		reader.moveToElement();
	}

	public ConfigItem(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ConfigItem()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// 0 is the initial type code; name and value are not touched here.
		type = 0;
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
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		// Name and type are written unconditionally; only the text content is optional.
		writer.writeUriAttribute("config:name", name);
		writer.writeUriAttribute("config:type", ConfigTypeCodec.formatConfigType(type));
		
		if (value != null)
			writer.writeString(value);

		writer.writeEndElement();
	}

	public final void setName(String value)
	{
		name = value;
	}

	public final void setType(int value)
	{
		type = value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}

	static
	{
		attributeIndex = new AttributeNameTable("config:name", "config:type");
	}
}
