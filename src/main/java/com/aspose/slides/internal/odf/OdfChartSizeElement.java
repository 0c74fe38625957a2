/*
 * Holds a width and a style-name attribute read from an XmlReader and writes them back.
 * parseElement fills both fields through readAttributes, then skips every child subtree up to the
 * matching end tag, so no nested content is kept. writeElement emits only the attributes that are
 * non-null, and no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class OdfChartSizeElement extends ElementBase3
{
	private String width;
	private String styleName;
	/**
	 * Width sits at index 0 and style name at index 1, and both switches in readAttributes depend
	 * on these positions.
	 */
	private static final AttributeNameTable attributeKeys = new AttributeNameTable(
			new String[] { "svg:width", "chart:style-name" });

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementLocalName = reader.getLocalName();
		// Attributes are read while the reader is on the start tag; readAttributes moves back to
		// the element so the isEmptyElement test below checks the element itself.
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean ignoreNextRead = false;
		// after skip() the reader already stands on the next node, so no read is needed then
		while ((ignoreNextRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(
						reader.getLocalName(), elementLocalName)))
		{
			ignoreNextRead = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;
			switch (attributeKeys.indexOf(reader.getLocalName()))
			{
			default:
				reader.skip();
				ignoreNextRead = true;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations carry no element data and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean processed = true;
			switch (attributeKeys.indexOf(reader.getName()))
			{
			case 0:
				this.width = reader.getValue();
				break;
			case 1:
				this.styleName = reader.getValue();
				break;
			default:
				processed = false;
			}
			if (processed)
				continue;
			// On a miss with the reported name, the lookup is retried with the name built by
			// qualifiedName; an attribute matching neither is ignored.
			switch (attributeKeys.indexOf(qualifiedName(reader)))
			{
			case 0:
				this.width = reader.getValue();
				break;
			case 1:
				this.styleName = reader.getValue();
			}
		}
		reader.moveToElement();
	}

	public OdfChartSizeElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public OdfChartSizeElement()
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
		// Null means the attribute was absent or never set, so it is left out.
		if (this.width != null)
			writer.writeUriAttribute("svg:width", this.width);
		if (this.styleName != null)
			writer.writeUriAttribute("chart:style-name", this.styleName);
		writer.writeEndElement();
	}

	public static abstract class ValueDelegate extends Delegate
	{
	}

	public static abstract class ChildDelegate extends Delegate
	{
	}
}
