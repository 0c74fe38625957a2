/*
 * Parses an element without reading its attributes and skips all of its children up to the
 * matching end tag. Writes it back as an empty element with the given prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainElement5 extends ElementBase3
{
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) return;
		boolean justRead = false;
		while ((justRead && !reader.isEof())
				|| reader.read())
		{
			justRead = false;
			if (reader.getNodeType() == XmlReader.END_ELEMENT
					&& com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)) return;
			if (reader.getNodeType() == XmlReader.ELEMENT)
				switch (attributeNames.getIndex(reader.getName()))
				{
					// Only a default branch exists, so every child is skipped, and justRead avoids
					// an extra read() past the node skip() lands on.
					default:
						reader.skip();
						justRead = true;
						continue;
				}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
	}

	public PlainElement5(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public PlainElement5()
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
	public void writeElement(String Prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
	{
		writer.writeStartElement(Prefix, name, null);
		writer.writeEndElement();
	}

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("");
}
