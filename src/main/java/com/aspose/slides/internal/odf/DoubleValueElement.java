/*
 * Reads and writes an element whose only data is a double in its val attribute. readAttributes
 * looks up val by local name and, failing that, by qualifiedName, parsing it with the inherited
 * parseDouble; parseElement then skips every child element. writeElement always emits val, and
 * ValueFactory is a delegate type whose create yields such elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.StringSwitchMap;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DoubleValueElement extends ElementBase3
{
	private double doubleValue;

	private final static StringSwitchMap VAL_KEY = new StringSwitchMap("val");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String endPrefix = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read is needed
		boolean skipRead = false;
		// node type 1 is an element, 15 an end element
		while ((skipRead && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), endPrefix)))
		{
			skipRead = false;

			if (reader.getNodeType() != XmlReader.ELEMENT)
				continue;

			// The switch has only a default branch, so every child element is skipped whatever its
			// name.
			switch (VAL_KEY.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					skipRead = true;
					break;
			}
		}

	}

	private void readAttributes(XmlReader reader)
	{
		do
		{
			if (!reader.moveToNextAttribute())
				break;

			// Only an attribute named exactly xmlns is passed over here.
			if ("xmlns".equals(reader.getName()))
				continue;

			boolean attributeParsed = true;
			switch (VAL_KEY.indexOf(reader.getLocalName()))
			{
				case 0:
					doubleValue = parseDouble(reader.getValue());
					break;
				default:
					attributeParsed = false;
					break;
			}

			if (attributeParsed)
				continue;

			// Reached only when the local name did not match; a match on the qualified name sets
			// the same field.
			switch (VAL_KEY.indexOf(qualifiedName(reader)))
			{
				case 0:
					doubleValue = parseDouble(reader.getValue());
					break;
				default:
					break;
			}

		}
		while (true);

		// Moves the reader back from the last attribute to the element node, so parseElement's
		// following isEmptyElement check looks at the element.
		reader.moveToElement();
	}

	public DoubleValueElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public DoubleValueElement()
	{
		super();
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// NaN stays the value until a val attribute or setValue supplies another.
		doubleValue = Double.NaN;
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
	public void writeElement(String uri, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(uri, localName, null);
		// val is written on every call, so an element never given a value is written with
		// doubleToString's text for NaN.
		writer.writeUriAttribute("val", XmlValueConverter.doubleToString(doubleValue));
		writer.writeEndElement();
	}

	public final double getValue()
	{
		return doubleValue;
	}

	public final void setValue(double value)
	{
		doubleValue = value;
	}

	public static abstract class ValueFactory extends DelegateBase
	{
		public abstract DoubleValueElement create();
	}

	public static abstract class ValueHolder extends DelegateBase {}

}
