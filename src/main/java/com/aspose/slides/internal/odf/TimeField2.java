/*
 * Reads and writes a time field element: up to three attributes (a tri-state fixed flag, a data
 * style name and a time value) plus its text content. Each attribute has a sentinel that
 * writeElement checks and skips: -1 for the flag, null for the style name, defaultTime for the
 * time. reset sets the flag and time sentinels, so attributes missing from the source are not
 * written back. Child elements are skipped, while text and whitespace nodes are joined into text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TimeField2 extends com.aspose.slides.internal.odf.ElementBase3
{
	/**
	 * -1 means unset and 1 means true. writeElement writes any other value as "false".
	 */
	private byte fixedFlag;
	private String dataStyleName;
	/**
	 * Starts as an instance because both parsing and reset copy into it with assignTo rather than
	 * replacing the reference.
	 */
	private DateTime timeValue = new DateTime();
	private String text;

	/**
	 * Sentinel compared against timeValue when writing. A parsed time equal to DateTime.MinValue
	 * is therefore treated as absent and not written.
	 */
	public static final DateTime defaultTime = DateTime.MinValue.Clone();

	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"text:fixed",
		"style:data-style-name",
		"text:time-value");

	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		String name = xmlReader.getName();
		readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// After a skipped child the reader already stands on the next node, so no read is needed
		boolean skip = false;
		while (skip && !xmlReader.isEof() || xmlReader.read())
		{
			skip = false;
			// 15 = end element
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getName(), name))
			{
				break;
			}
			// 1 = element
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(xmlReader.getName()))
				{
					default:
					{
						xmlReader.skip();
						skip = true;
						break;
					}
				}

				continue;
			}

			// 3 = text, 13 = whitespace, 14 = significant whitespace
			if (xmlReader.getNodeType() == XmlReader.TEXT || xmlReader.getNodeType() == XmlReader.WHITESPACE || xmlReader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
			{
				text = StringHelper.concat6(text, xmlReader.getValue());
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}

			boolean found = true;
			switch (attributeNames.indexOf(xmlReader.getLocalName()))
			{
				case 0:
				{
					fixedFlag = parseTriState(xmlReader.getValue());
					break;
				}
				case 1:
				{
					dataStyleName = xmlReader.getValue();
					break;
				}
				case 2:
				{
					// Parsed with the current UI culture and copied into the existing timeValue
					// instance. A later time-value attribute would overwrite an earlier one.
					DateTime.parse(xmlReader.getValue(), CultureInfo.getCurrentUICulture(), 16).assignTo(timeValue);
					break;
				}
				default:
				{
					found = false;
					break;
				}

			}

			if (found)
			{
				continue;
			}

			// Fall back to the prefixed name
			switch (attributeNames.indexOf(qualifiedName(xmlReader)))
			{
				case 0:
				{
					fixedFlag = parseTriState(xmlReader.getValue());
					break;
				}
				case 1:
				{
					dataStyleName = xmlReader.getValue();
					break;
				}
				case 2:
				{
					DateTime.parse(xmlReader.getValue(), CultureInfo.getCurrentUICulture(), 16).assignTo(timeValue);
					break;
				}
			}

		}

		xmlReader.moveToElement();
	}

	public TimeField2(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public TimeField2()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Puts the flag and time sentinels in place, so a field with no such attributes writes
		// neither.
		fixedFlag = -1;
		defaultTime.assignTo(timeValue);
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
	public void writeElement(String uri, UriMappingWriter xmlWriter, String localName)
	{
		xmlWriter.writeStartElement(uri, localName, null);
		if (fixedFlag != -1)
		{
			xmlWriter.writeUriAttribute("text:fixed", fixedFlag == 1 ? "true" : "false");
		}

		if (dataStyleName != null)
		{
			xmlWriter.writeUriAttribute("style:data-style-name", dataStyleName);
		}

		if (DateTime.notEquals(timeValue, defaultTime))
		{
			// The format writes seven fractional-second digits, and the K specifier adds the time
			// zone or kind marker.
			xmlWriter.writeUriAttribute("text:time-value", XmlValueConverter.dateTimeToStringFormat(timeValue.Clone(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		}

		// Joined text is written only when at least one text or whitespace node was read.
		if (text != null)
		{
			xmlWriter.writeString(text);
		}

		xmlWriter.writeEndElement();
	}
}
