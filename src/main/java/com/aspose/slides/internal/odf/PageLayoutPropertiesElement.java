package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * style:page-layout-properties. The attributes (fo:page-width, fo:page-height,
 * style:print-orientation, margins, ...) are kept by qualified name in document order; the
 * children (style:background-image, style:columns, style:footnote-sep) as their raw outer XML.
 * Both are written back as read.
 */
public class PageLayoutPropertiesElement extends ElementBase3
{
	public static abstract class PageLayoutPropertiesAdder extends Delegate
	{
		public abstract PageLayoutPropertiesElement create();
	}

	public static abstract class PageLayoutPropertiesSetter extends Delegate
	{
	}

	private List<NamedValue> attributes;

	private List<String> children;

	public PageLayoutPropertiesElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public PageLayoutPropertiesElement()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			if (!"xmlns".equals(reader.getPrefix()) && !"xmlns".equals(reader.getName()))
				attributes.addItem(new NamedValue(reader.getName(), reader.getValue()));
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		boolean skipped = false;
		// after readOuterXml() the reader already stands on the next node
		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName))
				return;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				children.addItem(reader.readOuterXml());
				skipped = true;
			}
		}
	}

	/**
	 * The value of an attribute by qualified name (e.g. "fo:page-width"), or null when absent.
	 */
	public final String getAttribute(String qualifiedName)
	{
		for (int i = 0; i < attributes.size(); i++)
		{
			if (StringHelper.equalsOrdinal(attributes.get_Item(i).getName(), qualifiedName))
				return (String) attributes.get_Item(i).getValue();
		}
		return null;
	}

	/**
	 * Sets an attribute by qualified name (e.g. "fo:page-width"), replacing a present one in
	 * place and appending a new one.
	 */
	public final void setAttribute(String qualifiedName, String value)
	{
		for (int i = 0; i < attributes.size(); i++)
		{
			if (StringHelper.equalsOrdinal(attributes.get_Item(i).getName(), qualifiedName))
			{
				attributes.get_Item(i).setValue(value);
				return;
			}
		}
		attributes.addItem(new NamedValue(qualifiedName, value));
	}

	@Override
	protected void reset()
	{
		attributes = new List<NamedValue>();
		children = new List<String>();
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
		for (NamedValue attribute : attributes)
			writer.writeUriAttribute(attribute.getName(), (String) attribute.getValue());
		for (String child : children)
			writer.writeRaw(child);
		writer.writeEndElement();
	}
}
