/*
 * Holds the author, date and id of a revision element, read from its attributes and written back
 * as w:author, w:date and w:id. The date lives in one DateTime object that parsing and reset
 * overwrite in place with copyTo. DEFAULT_DATE (DateTime.MIN_VALUE) marks the date as unset, so
 * writeElement can leave it out.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class RevisionInfo extends ElementBase3
{
	private String author;
	/**
	 * Created together with the instance, so copyTo in reset and in readAttributes always has a
	 * target to write into.
	 */
	private DateTime date = new DateTime();
	private int id;
	/**
	 * Assigned in the static block at the end of the class; this is the unset marker that
	 * writeElement compares against.
	 */
	public static final DateTime DEFAULT_DATE;

	private static final AttributeNameTable attributeNames = new AttributeNameTable
	(
		"w:author",
		"w:date",
		"w:id"
	);
	@Override
	protected void parseElement(XmlReader xmlr)
	{
		String gParent = xmlr.getLocalName();

		readAttributes(xmlr);

		if (xmlr.isEmptyElement()) return;

		boolean gRead = false;
		// skip any child elements up to this element's end tag
		while ((gRead && !xmlr.isEof() || xmlr.read()))
		{
			gRead = false;
			if (xmlr.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(xmlr.getLocalName()))
				{
					default:
					{
						xmlr.skip();
						gRead = true;
						break;
					}
				}
			}
			else if (xmlr.getNodeType() == XmlReader.END_ELEMENT)
			{
				if (StringHelper.equalsOrdinal(xmlr.getLocalName(), gParent)) { break; }
			}
		}
	}
	private void readAttributes(XmlReader xmlr)
	{
		while (xmlr.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlr.getName())) continue;

			boolean gRead = true;
			switch (attributeNames.indexOf(xmlr.getLocalName()))
			{
				case 0:
				{
					author = xmlr.getValue();
					break;
				}
				case 1:
				{
					// Parsed with the current UI culture and the argument 16, then copied into the
					// existing date object rather than replacing the field.
					DateTime.parseExact(xmlr.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(date);
					break;
				}
				case 2:
				{
					id = XmlValueConverter.parseInt(xmlr.getValue());
					break;
				}
				default:
				{
					gRead = false;
					break;
				}
			}

			if (!gRead)
			{
				switch (attributeNames.indexOf(qualifiedName(xmlr)))
				{
					case 0:
					{
							author = xmlr.getValue();
						break;
					}
					case 1:
					{
							DateTime.parseExact(xmlr.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(date);
						break;
					}
					case 2:
					{
							id = XmlValueConverter.parseInt(xmlr.getValue());
						break;
					}
				}
			}
		}
		xmlr.moveToElement();
	}
	public RevisionInfo(XmlReader xmlr)
	{	
		parseFrom(xmlr);
	}
	public RevisionInfo()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		DEFAULT_DATE.copyTo(date);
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
	public void writeElement(String xmlns, UriMappingWriter xmlw, String localName)
	{
		xmlw.writeStartElement(xmlns, localName, null);
		// author has no default, so this assertion fires when an instance is written before a
		// w:author value was read.
		Debug.assertTrue(author != null, "Required property \"W_Author\" is uninitialized.");
		xmlw.writeUriAttribute("w:author", author);
		// Example: a freshly reset instance holds DEFAULT_DATE, so no w:date is written; any other
		// date is formatted with seven fractional-second digits and a zone marker.
		if (DateTime.notEquals(date, DEFAULT_DATE)) xmlw.writeUriAttribute("w:date", XmlValueConverter.dateTimeToStringFormat(date.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		// id has no unset marker: 0 is written like any other value.
		xmlw.writeUriAttribute("w:id", XmlValueConverter.intToString(id));
		xmlw.writeEndElement();
	}
	static
	{
		DEFAULT_DATE = DateTime.MIN_VALUE.copy();
	}
}
