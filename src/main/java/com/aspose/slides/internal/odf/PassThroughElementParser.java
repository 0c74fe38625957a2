/*
 * Consumes an element with all its children and attributes unread. It writes back only an empty
 * start and end tag, using the prefix and name the caller supplies.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PassThroughElementParser extends ElementBase3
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
		// Only the local name is compared, with no namespace check, so the first end tag of that
		// name at this level closes the element.
		while ((isForceTransition && !reader.isEof()) || reader.read())
		{
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
				break;
			isForceTransition = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The table holds just an empty string, so no child name maps to a case. Each
				// child is skipped whole, and the loop resumes on the node after it.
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
	
	
	public PassThroughElementParser(XmlReader reader)
	{
		parseFrom(reader);
	}
	
	
	public PassThroughElementParser()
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
