package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.NameIndexTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A built-in display unit of a chart value axis (c:builtInUnit). The val attribute is held as the
 * display unit code: 1 hundreds, 2 thousands, 3 ten thousands, 4 hundred thousands, 5 millions,
 * 6 ten millions, 7 hundred millions, 8 billions, 9 trillions.
 */
public class BuiltInUnitElement extends ElementBase3
{
	private static final NameIndexTable UNIT_NAMES = new NameIndexTable(1, new String[] {
		"hundreds", "thousands", "tenThousands", "hundredThousands", "millions", "tenMillions",
		"hundredMillions", "billions", "trillions" });

	/** The schema default of val: thousands. */
	private static final int DEFAULT_VALUE = 2;

	private static final AttributeNameTable attributeNames = new AttributeNameTable("val");

	private int val;

	public BuiltInUnitElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public BuiltInUnitElement()
	{
		initDefaults();
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String name = reader.getLocalName();
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			if (attributeNames.indexOf(reader.getName()) == 0 || attributeNames.indexOf(qualifiedName(reader)) == 0)
			{
				// An unknown unit name keeps the default.
				if (UNIT_NAMES.contains(reader.getValue()))
					val = UNIT_NAMES.indexOf(reader.getValue());
			}
		}
		reader.moveToElement();
		if (reader.isEmptyElement())
			return;
		// The element has no children: anything inside is skipped up to its end tag.
		boolean skipped = false;
		while ((skipped && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
		{
			skipped = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	protected void reset()
	{
		val = DEFAULT_VALUE;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	/** val is written only when it differs from the default, thousands. */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);
		if (val != DEFAULT_VALUE)
			writer.writeUriAttribute("val", UNIT_NAMES.nameAt(val));
		writer.writeEndElement();
	}

	/** The display unit code (1 hundreds to 9 trillions). */
	public final int getVal()
	{
		return val;
	}

	public final void setVal(int value)
	{
		val = value;
	}
}
