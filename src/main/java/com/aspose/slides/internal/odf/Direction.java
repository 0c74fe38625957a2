/*
 * Holds one XML element that has an optional dir attribute and a text value, reading it from an
 * XmlReader and writing it back through a UriMappingWriter. parseElement reads the attributes
 * first and then takes the text node. writeElement emits the dir attribute only when it differs
 * from the default that reset assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Direction extends ElementBase3
{

	/**
	 * Parsed once from "col". reset assigns it and writeElement compares against it, so a
	 * direction equal to it is left out of the output.
	 */
	public static final int DEFAULT_DIRECTION = BarDirConverter.parse("col");

	private int direction;
	private String text;

	public abstract static class DirectionHandler extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract void handle(Direction args);
	}

	public abstract static class DirectionFactory extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract Direction create();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		reader.getName();

		readAttributes(reader);

			// moveToElement at the end of readAttributes puts the reader back on the element, so
			// this tests the element rather than its last attribute; an empty element leaves text
			// unset.
			if (reader.isEmptyElement())
			{
				return;
			}

		// move to the text content and take its value
		reader.read();

		text = reader.getValue();
	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("dir");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean attributeExists = true;
			switch (attributeKeys.lookup(reader.getName()))
			{
				case 0:
					direction = BarDirConverter.parse(reader.getValue());
					break;
				default:
					attributeExists = false;
					break;
			}

			if (attributeExists)
			{
				continue;
			}

			switch (attributeKeys.lookup(qualifiedName(reader)))
			{
				case 0:
					direction = BarDirConverter.parse(reader.getValue());
					break;
			}
		}
		reader.moveToElement();
	}

	public Direction(XmlReader reader)
	{
		parseFrom(reader);
	}

	public Direction()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		direction = DEFAULT_DIRECTION;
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
		if (direction != DEFAULT_DIRECTION)
		{
			writer.writeUriAttribute("dir", BarDirConverter.format(direction));
		}
		writer.writeString(text);
		writer.writeEndElement();
	}

	public final String getText()
	{
		return text;
	}

	public final void setText(String value)
	{
		text = value;
	}
}
