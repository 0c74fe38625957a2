/*
 * Holds the single table:function attribute of a data pilot subtotal element, read when parsing
 * and written back on output; every child element is skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DataPilotSubtotalElement extends ElementBase3
{
	public abstract static class AddHandler extends com.aspose.slides.ms.System.Delegate {
	}
	public abstract static class AppendHandler extends com.aspose.slides.ms.System.Delegate {
	}
	/**
	 * Null until a table:function attribute is read; reset leaves it untouched, so an element
	 * built with the default constructor keeps null.
	 */
	private String function;
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributes = new com.aspose.slides.internal.xmlnames.AttributeNameTable("table:function");
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String endName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		// A skipped element already leaves the reader on the next node.
		for (boolean unknown = false; (unknown && !reader.isEof()) || reader.read(); )
		{
			unknown = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), endName))
			{
				break;
			}
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// A child's local name has no prefix, so it never equals the prefixed table entry
				// and every child is skipped.
				switch (attributes.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						unknown = true;
					}
				}
			}
		}
	}
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (; reader.moveToNextAttribute(); )
		{
			// Namespace declarations arrive as xmlns-prefixed attributes and hold no function
			// value, so they are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean known = true;
			switch (attributes.indexOf(reader.getName()))
			{
				case 0:
				{
					this.function = reader.getValue();
					break;
				}
				default:
				{
					known = false;
					break;
				}
			}
			if (!known)
			{
				// When the written name does not match, the name built by the inherited
				// qualifiedName is tried; anything else is ignored.
				switch (attributes.indexOf(qualifiedName(reader)))
				{
					case 0:
					{
						this.function = reader.getValue();
						break;
					}
				}
			}
		}
		// Puts the reader back on the element so parseElement's isEmptyElement check tests the
		// element itself.
		reader.moveToElement();
	}
	public DataPilotSubtotalElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}
	public DataPilotSubtotalElement()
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
	public void writeElement(final String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		writer.writeUriAttribute("table:function", this.function);
		writer.writeEndElement();
	}
}
