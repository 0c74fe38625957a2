package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Hue transform (a:hue, a:hueOff) with a single "val" angle attribute. The value is kept as read,
 * in 60000ths of a degree, not scaled.
 */
public class ColorHueModifier extends ElementBase3
{
	private float value;

	public ColorHueModifier(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ColorHueModifier()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		final String elementName = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			if ("val".equals(reader.getLocalName()))
			{
				value = (float)parseDouble(reader.getValue());
			}
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
		{
			return;
		}
		// The element has no children; any found are skipped up to the end tag.
		boolean unprocessedElement = false;
		while ((unprocessedElement && !reader.isEof() || reader.read()) && !((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			unprocessedElement = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				reader.skip();
				unprocessedElement = true;
			}
		}
	}

	@Override
	protected void reset()
	{
		value = 0;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/**
	 * Writes val as a whole number, the form the attribute's integer type takes.
	 */
	@Override
	public void writeElement(String namespaceName, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(namespaceName, elementName, null);
		writer.writeUriAttribute("val", Long.toString(Math.round((double)value)));
		writer.writeEndElement();
	}

	public final float getValue()
	{
		return value;
	}

	public final void setValue(float value)
	{
		this.value = value;
	}
}
