/*
 * Reads and writes an element that carries a single optional gapWidth attribute and no child
 * elements. The attribute value is kept as the raw string without validation, and it is written
 * back only when non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class GapWidthParser extends ElementBase3
{
	/**
	 * Raw attribute text; null means the attribute was absent or never set.
	 */
	private String gapWidth;

	private static final AttributeNameTable elementNames = new AttributeNameTable("gapWidth");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// Reads child nodes until the end element (node type 15) of this element; node type 1 is a start element.
		boolean unknownSkipped = false;
		while ((unknownSkipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unknownSkipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The table holds only an attribute name, so no case matches a child element and
				// every child is skipped.
				switch (elementNames.getIndex(reader.getLocalName()))
				{
					default:
						// Skipping leaves the reader on the next node, so the flag stops the loop
						// condition from reading past it.
						reader.skip();
						unknownSkipped = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// Match by the attribute name first, then fall back to its local name.
			boolean wasRead = true;
			// getName returns the name as written in the document, prefix included, so a plain
			// gapWidth matches index 0 here.
			switch (elementNames.getIndex(reader.getName()))
			{
				case 0: this.gapWidth = reader.getValue(); break;
				default: wasRead = false; break;
			}

			if (!wasRead)
			{
				// Reached only when the name as written did not match; a match through
				// qualifiedName stores the same value.
				switch (elementNames.getIndex(qualifiedName(reader)))
				{
					case 0:
						{ 
							this.gapWidth = reader.getValue();
							break;
						}
				}
			}
		}

		// Returns the reader to the element, so the empty-element check in parseElement applies to
		// the element and not to the last attribute.
		reader.moveToElement();
	}

	public GapWidthParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GapWidthParser()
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
	public void writeElement(String nsPrefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(nsPrefix, localName, null);

		// Example: after setGapWidth(null), the output is an empty element with no attributes.
		if (this.gapWidth != null)
			writer.writeUriAttribute("gapWidth", this.gapWidth);

		writer.writeEndElement();
	}


	public final String getGapWidth()
	{
		return this.gapWidth;
	}

	public final void setGapWidth(String gapWidth)
	{
		this.gapWidth = gapWidth;
	}

}
