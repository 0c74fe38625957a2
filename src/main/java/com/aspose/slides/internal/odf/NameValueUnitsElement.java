/*
 * Reads and writes an element carrying name, value and optional units attributes, with no children
 * kept. parseElement takes the three attributes through parseAttributes and then skips every child
 * element; writeElement writes them back, leaving out units when it is null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NameValueUnitsElement extends ElementBase3
{
	public static abstract class NameAttrHandler extends Delegate
	{
	}

	public static abstract class UnitsAttrHandler extends Delegate
	{

	}

	private String name;
	private String value;
	private String units;
	/**
	 * Lookup table whose indexes 0, 1 and 2 map to name, value and units in the switches below.
	 */
	private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("name", "value", "units");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String endName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement() == false)
		{
			// after a skipped child the reader already stands on the next node
			boolean skip = false;
			while (((skip && !reader.isEof()) || reader.read())
					&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName)))
			{
				skip = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// No child name has a case, so every child element is skipped, even one named
					// name, value or units.
					switch (ATTRIBUTES.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							skip = true;
							break;
					}
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean done = true;
			// Tries the name as the reader reports it first; only on a miss is the base class
			// qualifiedName tried, so either spelling fills the same field.
			switch (ATTRIBUTES.indexOf(reader.getName()))
			{
				case 0:
					name = reader.getValue();
					break;
				case 1:
					value = reader.getValue();
					break;
				case 2:
					units = reader.getValue();
					break;
				default:
					done = false;
			}
			if (!done)
			{
				// retry with the attribute name resolved by the base class
				switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
				{
					case 0:
						name = reader.getValue();
						break;
					case 1:
						value = reader.getValue();
						break;
					case 2:
						units = reader.getValue();
						break;
				}
			}
		}
		// Moves the reader back to the element node so the isEmptyElement check and child loop in
		// parseElement see the element, not its last attribute.
		reader.moveToElement();
	}

	public NameValueUnitsElement(XmlReader parser)
	{
		parseFrom(parser);
	}

	public NameValueUnitsElement()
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
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		// The name parameter is the tag name; the name attribute comes from the field through
		// this.name. name and value are passed to the writer without a null check.
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("name", this.name);
		writer.writeUriAttribute("value", this.value);
		if (units != null)
			writer.writeUriAttribute("units", units);
		writer.writeEndElement();
	}
}
