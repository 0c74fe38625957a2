/*
 * Reads the five position attributes of a presentation object element (class, x, y, width and
 * height) into fields, ignores any child content, and writes the same attributes back out.
 * parseElement first reads the attributes through parseAttributes, then walks to the element's
 * end, skipping each child; writeElement emits the stored values under whatever prefix and local
 * name the caller passes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationObjectParser extends ElementBase3
{
	private int presentationClass;
	private String xPosition;
	private String yPosition;
	private String width;
	private String height;

	@Override
	protected void parseElement(XmlReader reader)
	{
		// The local name is captured before the attributes are read so the loop below can
		// recognize its own closing tag.
		final String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		// Set after a skip so the next pass does not call read again, which would step over a
		// node.
		boolean flag = false;
		// After a skip the reader already stands on the next node; stop at the matching end element.
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// The switch has only a default branch, so every child element is skipped and none
				// is kept.
				switch (attributeIndex.indexOf(reader.getLocalName()))
				{
					default:
						reader.skip();
						flag = true;
						break;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean flag = true;
			// The table holds prefixed names, so this first lookup tries the name as written, for
			// example "svg:x".
			switch (attributeIndex.indexOf(reader.getName()))
			{
				case 0:
					presentationClass = PlaceholderTypes.toIndex(reader.getValue());
					break;

				case 1:
					xPosition = reader.getValue();
					break;

				case 2:
					yPosition = reader.getValue();
					break;

				case 3:
					width = reader.getValue();
					break;

				case 4:
					height = reader.getValue();
					break;

				default:
					flag = false;
					break;
			}
			if (flag)
				continue;
			// Retry the lookup with the prefixed form of the attribute name.
			switch (attributeIndex.indexOf(qualifiedName(reader)))
			{
				case 0:
					presentationClass = PlaceholderTypes.toIndex(reader.getValue());
					break;

				case 1:
					xPosition = reader.getValue();
					break;

				case 2:
					yPosition = reader.getValue();
					break;

				case 3:
					width = reader.getValue();
					break;

				case 4:
					height = reader.getValue();
					break;
			}
		}
		// Moves the reader off the last attribute back to the element, which isEmptyElement and
		// the read loop in parseElement work on.
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// Only the class index is cleared; the four string fields keep whatever they held.
		presentationClass = 0;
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
	public void writeElement(String prefix, UriMappingWriter w, String localName)
	{
		w.writeStartElement(prefix, localName, null);
		// All five attributes are passed even if the element carried none of them; the class index
		// is turned back into a name through PlaceholderTypes.
		w.writeUriAttribute("presentation:object", PlaceholderTypes.toName(presentationClass));
		w.writeUriAttribute("svg:x", xPosition);
		w.writeUriAttribute("svg:y", yPosition);
		w.writeUriAttribute("svg:width", width);
		w.writeUriAttribute("svg:height", height);
		w.writeEndElement();
	}

	public PresentationObjectParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public PresentationObjectParser()
	{
		initDefaults();
	}

	/**
	 * Entry order fixes the switch indices: 0 for the class, 1 and 2 for x and y, 3 and 4 for
	 * width and height.
	 */
	private static final AttributeNameTable attributeIndex = new AttributeNameTable
	(
		"presentation:object", 
		"svg:x", 
		"svg:y", 
		"svg:width", 
		"svg:height"
	);
	
	public abstract static class SetDelegate extends Delegate
	{
	}

	public abstract static class AddDelegate extends Delegate
	{
	}

}
