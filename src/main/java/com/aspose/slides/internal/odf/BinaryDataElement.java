package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Binary data kept as its text (base64 or other encoded form): the text content of an element
 * such as cx:binary, or the value of an attribute when the reader stands on one (the ink of an
 * annotation).
 */
public class BinaryDataElement extends ElementBase3
{
	private String value;

	public BinaryDataElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public BinaryDataElement()
	{
		initDefaults();
	}

	/**
	 * On an attribute (node type 2) the attribute value is taken and the reader stays on it; on an
	 * element its text content is read, which leaves the reader on the element's end tag.
	 */
	@Override
	protected void parseElement(XmlReader reader)
	{
		if (reader.getNodeType() == XmlReader.ATTRIBUTE)
			value = reader.getValue();
		else
			value = reader.readString();
	}

	@Override
	protected void reset()
	{
		value = null;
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
		if (value != null)
			writer.writeString(value);
		writer.writeEndElement();
	}

	/** The data as text, or null when none was read or set. */
	public final String getValue()
	{
		return value;
	}

	public final void setValue(String value)
	{
		this.value = value;
	}
}
