package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math element with only the m:val attribute, an integer from 1 to 255 (CT_Integer255), as the
 * column count of a matrix column group (m:count).
 */
public class ByteValElement extends ElementBase3
{
	/** The schema default of m:val. */
	private static final int DEFAULT_VALUE = 1;

	private int value;

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("m:val");

	public ByteValElement(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public ByteValElement()
	{
		initDefaults();
	}

	private void parseAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
				continue;
			// The name as written is tried first, then the name resolved by its namespace.
			if (attributeKeys.indexOf(xmlReader.getName()) == 0
					|| attributeKeys.indexOf(qualifiedName(xmlReader)) == 0)
			{
				value = Integer.parseInt(StringHelper.trim(xmlReader.getValue()));
			}
		}
		xmlReader.moveToElement();
	}

	@Override
	protected void reset()
	{
		value = DEFAULT_VALUE;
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
	protected void parseElement(XmlReader xmlReader)
	{
		String qName = xmlReader.getLocalName();
		parseAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
			return;
		boolean avoidRead = false;
		// The element has no children: any child is skipped whole up to this element's end tag.
		while ((avoidRead && !xmlReader.isEof() || xmlReader.read())
			&& (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlReader.getLocalName(), qName)))
		{
			avoidRead = false;
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				xmlReader.skip();
				avoidRead = true;
			}
		}
	}

	/**
	 * m:val is written only when it differs from the schema default 1.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		if (value != DEFAULT_VALUE)
			writer.writeUriAttribute("m:val", Integer.toString(value));
		writer.writeEndElement();
	}

	public final int getValue()
	{
		return value;
	}

	public final void setValue(int value)
	{
		this.value = value;
	}

	public abstract static class CountProvider extends Delegate
	{
	}

	public abstract static class CountSetter extends Delegate
	{
		public abstract void apply(ByteValElement element);
	}
}
