/*
 * Reads and writes a time field element: a fixed flag, a data style name, a time value string, a
 * time adjustment duration and its text content. readXml parses the attributes, appends text and
 * whitespace nodes to content, and skips child elements. timeAdjust is a mutable TimeSpan that is
 * filled by copying into it rather than being reassigned. writeTo emits each attribute only when
 * it is set, treating a zero adjustment as unset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeFieldElement extends OdfElementBase
{
	/**
	 * -1 means absent; 1 is written as "true", anything else as "false".
	 */
	private byte fixed;
	private String dataStyleName;
	/**
	 * Kept as the raw attribute string; it is never parsed.
	 */
	private String timeValue;
	/**
	 * Created once per instance. reset and parseAttributes overwrite its contents with copyTo
	 * instead of replacing the object.
	 */
	private com.aspose.slides.ms.System.TimeSpan timeAdjust = new com.aspose.slides.ms.System.TimeSpan();
	private String content;

	/**
	 * Zero duration that reset copies from and writeTo compares against. An adjustment that parses
	 * to zero is therefore not written.
	 */
	public static final com.aspose.slides.ms.System.TimeSpan zeroSpan = com.aspose.slides.ms.System.TimeSpan.ZERO.copy();

	private static final AttributeNameTable attributeNames;

	static /* constructor */
	{
		attributeNames = new AttributeNameTable("text:fixed", "style:data-style-name", "text:time-value", "text:time-adjust");
	}

	@Override
	protected void readXml(XmlReader reader)
	{
		String startElementName = reader.getLocalName();
		parseAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean nonRecursive = false;
		// node type 15 closes the element, node type 1 opens a child element
		while ((nonRecursive && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != XmlReader.END_ELEMENT ||
				!StringHelper.areEqual(reader.getLocalName(), startElementName)))
		{
			nonRecursive = false;

			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							// The reader now stands on the node after the child, so the loop must
							// not call read before the next test.
							nonRecursive = true;
							break;
					}
					continue;
					
				// text content nodes
				case XmlReader.TEXT:
				case XmlReader.WHITESPACE:
				case XmlReader.SIGNIFICANT_WHITESPACE:
					// Consecutive text and whitespace nodes are joined in order, so "12" followed
					// by ":30" gives "12:30".
					content = StringHelper.concat6(content, reader.getValue());
					continue;
					
				default:
					continue;
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			boolean done = true;
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
					fixed = parseTriState(reader.getValue());
					break;

				case 1:
					dataStyleName = reader.getValue();
					break;

				case 2:
					timeValue = reader.getValue();
					break;

				case 3:
					// Copies the parsed duration into the existing timeAdjust object.
					parseDuration(reader.getValue()).copyTo(timeAdjust);
					break;

				default:
					done = false;
					break;
			}
			if (!done)
			{
				// Fallback lookup with the name from qualifiedName when the raw attribute name did
				// not match.
				switch (attributeNames.indexOf(qualifiedName(reader)))
				{
					case 0:
						fixed = parseTriState(reader.getValue());
						break;

					case 1:
						dataStyleName = reader.getValue();
						break;

					case 2:
						timeValue = reader.getValue();
						break;

					case 3:
						parseDuration(reader.getValue()).copyTo(timeAdjust);
						break;
				}
			}
		}
		// Returns the reader from the attributes to the element before readXml inspects it.
		reader.moveToElement();
	}

	/* Construct from XML */
	public TimeFieldElement(XmlReader reader)
	{
		load(reader);
	}
	
	/* Construct empty */
	public TimeFieldElement()
	{
		initialize();
	}

	@Override
	protected void reset()
	{
		fixed = -1;
		// Restores a zero adjustment so that an element read without text:time-adjust writes none
		// back.
		zeroSpan.copyTo(timeAdjust);
	}

	@Override
	protected void initFactory()
	{
	}

	@Override
	protected void initChildren()
	{
	}

	@Override
	public void writeTo(String tagName, UriMappingWriter writer, String aliasUri)
	{
		writer.writeStartElement(tagName, aliasUri, null);
		if (fixed != -1)
			writer.writeUriAttribute("text:fixed", (fixed == 1) ?"true":"false");
		if (dataStyleName != null)
			writer.writeUriAttribute("style:data-style-name", dataStyleName);
		if (timeValue != null)
			writer.writeUriAttribute("text:time-value", timeValue);
		if (TimeSpan.notEquals(timeAdjust, zeroSpan))
			writer.writeUriAttribute("text:time-adjust", formatDuration(timeAdjust.copy()));
		if (content != null)
			writer.writeString(content);
		writer.writeEndElement();
	}
}
