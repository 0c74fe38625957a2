/*
 * Reads and writes an element with xml:id, time, timestampRef, timeString and timeOffset
 * attributes, with no children kept. parseAttributes converts time to a long and timeString to a
 * DateTime and keeps the rest as strings. writeElement always writes xml:id and writes each other
 * attribute only when it differs from the default set in reset, so defaults round-trip as absent
 * attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class TimeElement extends ElementBase3
{
	public static abstract class TimeHolder extends Delegate
	{

	}

	public static abstract class TimeVisitor extends Delegate
	{
		public abstract void invoke(TimeElement time);
	}

	private String xmlId;
	private long time;
	private String timestampRef;
	/**
	 * setTimeString copies into this instance instead of replacing it, so the instance must exist
	 * before reset or parsing first calls setTimeString.
	 */
	private DateTime timeString = new DateTime();
	private String timeOffset;
	/**
	 * Marks an unset timeString; it equals DateTime.MIN_VALUE, so a parsed value equal to that
	 * minimum is also treated as unset and not written.
	 */
	public static final DateTime ZERO = DateTime.MIN_VALUE.cloneValue();

	private static final AttributeNameTable ATTRIBUTES = new AttributeNameTable("xml:id", "time", "timestampRef", "timeString", "timeOffset");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String endName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement() == false)
		{
			// after a skipped child the reader already stands on the next node
			boolean skip = false;
			while (((skip && !reader.isEof()) || reader.read())
					&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), endName)))
			{
				skip = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// No child name has a case, so every child element is skipped.
					switch (ATTRIBUTES.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							skip = true;
							break;
					}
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
			boolean done = true;
			switch (ATTRIBUTES.indexOf(reader.getName()))
			{
				case 0:
					xmlId = reader.getValue();
					break;
				case 1:
					time = XmlValueConverter.toLong(reader.getValue());
					break;
				case 2:
					timestampRef = reader.getValue();
					break;
				case 3:
					// Parsed with the current UI culture, so the text format accepted here depends
					// on that culture's settings.
					setTimeString(DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16));
					break;
				case 4:
					timeOffset = reader.getValue();
					break;
				default:
					done = false;
			}
			if (!done)
			{
				// retry with the attribute name resolved by the base class
				switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
				{
					case 0:
						xmlId = reader.getValue();
						break;
					case 1:
						time = XmlValueConverter.toLong(reader.getValue());
						break;
					case 2:
						timestampRef = reader.getValue();
						break;
					case 3:
						setTimeString(DateTime.parse(reader.getValue(), CultureInfo.getCurrentUICulture(), 16));
						break;
					case 4:
						timeOffset = reader.getValue();
						break;
				}
			}
		}
		reader.moveToElement();
	}

	public TimeElement(XmlReader parser)
	{
		parseFrom(parser);
	}
	public TimeElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Defaults are time 0, timeString ZERO and timeOffset "0"; writeElement compares against
		// these same values to decide which attributes to omit.
		time = 0;
		setTimeString(ZERO);
		timeOffset = "0";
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
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// xml:id is passed to the writer without a null check, unlike the optional attributes
		// below.
		writer.writeUriAttribute("xml:id", xmlId);
		if (time != 0)
			writer.writeUriAttribute("time", XmlValueConverter.formatLong(time));
		if (timestampRef != null)
			writer.writeUriAttribute("timestampRef", timestampRef);
		if(DateTime.notEquals(getTimeString(),ZERO))
			writer.writeUriAttribute("timeString", XmlValueConverter.formatDateTime(getTimeString().cloneValue(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		if (!"0".equals(timeOffset))
			writer.writeUriAttribute("timeOffset", timeOffset);
		writer.writeEndElement();
	}

	public final String getXmlId()
	{
		return xmlId;
	}

	public final void setXmlId(String xmlId)
	{
		this.xmlId = xmlId;
	}

	public final long getTime()
	{
		return time;
	}

	public final void setTime(long time)
	{
		this.time = time;
	}

	public final String getTimestampRef()
	{
		return timestampRef;
	}

	public final void setTimestampRef(String timestampRef)
	{
		this.timestampRef = timestampRef;
	}

	/**
	 * Returns the internal instance itself, so changing the returned object changes this element's
	 * value.
	 */
	public final DateTime getTimeString()
	{
		return timeString;
	}

	public final void setTimeString(DateTime timeString)
	{
		timeString.copyTo(this.timeString);
	}

	public final String getTimeOffset()
	{
		return timeOffset;
	}

	public final void setTimeOffset(String timeOffset)
	{
		this.timeOffset = timeOffset;
	}
}
