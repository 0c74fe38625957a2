/*
 * Reads an element, keeps nothing from it, and writes it back as an empty element under the
 * caller's prefix and name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EmptyElementParser3 extends ElementBase3
{
	
	@Override
	protected void parseElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// After skipping an unknown element the reader already stands on the next node, so no read is done then.
		boolean isForceTransition = false;
		while ((isForceTransition && !reader.isEof()) || reader.read())
		{
			// The loop ends at the first end tag whose local name matches the start tag. A nested
			// element of the same name never reaches this test, because skip consumes its whole
			// subtree.
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
				break;
			isForceTransition = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The name table holds only an empty string, so every child element falls to the
				// default branch and is skipped.
				switch (names.indexOf(reader.getLocalName()))
				{
					default:
					{
						reader.skip();
						isForceTransition = true;
						break;
					}
				}
			}
		}
	}

	
	private void readAttributes(XmlReader reader)
	{
	}
	
	
	public EmptyElementParser3(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	
	public EmptyElementParser3()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
	}
	
	
	private static final AttributeNameTable names = new AttributeNameTable("");
	
	@Override
	protected void initDelegates()
	{
	}

	
	@Override
	protected void createChildren()
	{
	}

	
	@Override
	public void writeElement(String prefix, UriMappingWriter out, String elementName)
	{
		out.writeStartElement(prefix, elementName, null);
		
		out.writeEndElement();
	}
}
