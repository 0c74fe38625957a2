package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The chart properties of an ODF style (style:chart-properties). Every attribute is kept as a
 * qualified name/value pair and every child element as an AnyElement, in document order, so that
 * writeElement emits them again unchanged.
 */
public class ChartProperties extends ElementBase3
{
	private List<NamedValue> attributes;
	private List<AnyElement> children;

	public ChartProperties(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ChartProperties()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// After an AnyElement has read a child the reader already stands on the next node, so
		// that node is examined before reading on.
		boolean read = false;
		while ((read && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			read = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				children.addItem(new AnyElement(reader));
				read = true;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not kept; the writer declares what it needs.
			if ("xmlns".equals(reader.getPrefix()) || "xmlns".equals(reader.getName()))
				continue;
			attributes.addItem(new NamedValue(qualifiedName(reader), reader.getValue()));
		}
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		attributes = new List<NamedValue>();
		children = new List<AnyElement>();
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Attributes first, in the order read, then the child elements.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		for (int i = 0; i < attributes.size(); i++)
		{
			NamedValue attribute = attributes.get_Item(i);
			writer.writeUriAttribute(attribute.getName(), (String) attribute.getValue());
		}
		for (int i = 0; i < children.size(); i++)
		{
			children.get_Item(i).writeElement("", writer, "");
		}
		writer.writeEndElement();
	}

}
