package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element carrying a single integer val attribute.
 */
public class TimeIntValue extends ElementBase3
{
	private int value;

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable valueLookup = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"val");

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getLocalName();

		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean unknownElement = false;

		// After skipping an unknown element the reader already stands on the next node.
		while ((unknownElement && !reader.isEof()) || reader.read())
		{
			// 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
			{
				if (com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), elementName))
				{
					break;
				}
			}

			unknownElement = false;

			// 1: start element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The table holds no element names, so every child element is skipped.
				switch (valueLookup.indexOf(reader.getLocalName()))
				{

					default:
						reader.skip();
						unknownElement = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean readed = true;
			switch (valueLookup.indexOf(reader.getName()))
			{
				case 0:
					// Parsed with IntConverter, the same converter writeTo uses, so a value read
					// in is written back in the same form.
					value = IntConverter.parse(reader.getValue());
					break;
				default:
					readed = false;
					break;
			}

			if (!readed)
			{
				switch (valueLookup.indexOf(qualifiedName(reader)))
				{
					case 0:
						value = IntConverter.parse(reader.getValue());
						break;

				}
			}
		}
		reader.moveToElement();
	}

	/**
	 * Initializes a new instance of the {@link TimeIntValue} class.
	 * 
	 * @param reader The XML reader to load from.
	 */
	public TimeIntValue(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	/** 
	 Initializes a new instance of the {@link TimeIntValue} class.
	 
	*/
	public TimeIntValue()
	{
		initDefaults();
	}

	/** 
	 Resets the object's fields and properties to their default values.
	 
	*/
	@Override
	protected void reset()
	{
		// val is written unconditionally, so an element whose val was never read or set is written
		// with 0.
		value = 0;
	}

	/** 
	 Initializes delegates for iterators and setters.
	 
	*/
	@Override
	protected void initDelegates()
	{
	}

	/** 
	 Creates and initializes all child objects.
	 
	*/
	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(prefix, ns, null);

		// val is always emitted, even when it was missing from the input.
		writer.writeUriAttribute("val", IntConverter.format(value));

		writer.writeEndElement();
	}

	/** 
	 Sets the val attribute.
	 
	*/
	public final void setValue(int value)
	{
		this.value = value;
	}
}
