/*
 * Reads an element carrying a draw:shape-id and a presentation:speed attribute, skips any children
 * and writes the two values back. The speed is kept as a SpeedType index that is set to
 * DEFAULT_SPEED by reset, and writeElement leaves the speed attribute out when it still equals
 * that default.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideTransitionParser extends ElementBase3
{
	private String shapeId;
	/**
	 * Holds a SpeedType index, not the attribute text.
	 */
	private int speed;

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String name = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean flag = false;
		// After a skip the reader already stands on the next node; stop at the matching end element.
		while ((flag && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			flag = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Only a default branch exists, so every child element is skipped.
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
			switch (attributeIndex.indexOf(reader.getName()))
			{
				case 0:
					shapeId = reader.getValue();
					break;

				case 1:
					// Converted through SpeedType.toIndex here and back through SpeedType.toName
					// when written.
					speed = SpeedType.toIndex(reader.getValue());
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
					shapeId = reader.getValue();
					break;

				case 1:
					speed = SpeedType.toIndex(reader.getValue());
					break;
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void reset()
	{
		// A missing speed attribute therefore reads as the medium index; shapeId is not cleared.
		speed = DEFAULT_SPEED;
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
		w.writeUriAttribute("draw:shape-id", shapeId);
		// An explicit "medium" in the input is dropped on output, and reading that output back
		// gives the same default.
		if (speed != DEFAULT_SPEED)
			w.writeUriAttribute("presentation:speed", SpeedType.toName(speed));
		w.writeEndElement();
	}

	public SlideTransitionParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public SlideTransitionParser()
	{
		initDefaults();
	}

	private static final AttributeNameTable attributeIndex = new AttributeNameTable
	(
		"draw:shape-id", 
		"presentation:speed"
	);
	/**
	 * Derived from the name "medium", so reset and writeElement compare against the index
	 * SpeedType itself assigns to it.
	 */
	public static final int DEFAULT_SPEED = SpeedType.toIndex("medium");

}
