/*
 * Models a leaf element that carries one integer in its val attribute. Reading scans the start
 * tag's attributes, converts a val value through ComplexFormatParser.fromInt, and skips every
 * child element, since the child switch has only a default case. reset sets the value to -1.
 * writeElement always writes val, converted through ComplexFormatParser.toInt, even when no
 * attribute was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueElementDataParser extends ElementBase3 
{
	private int value;

	/**
	 * The one name here is matched against attribute names in readAttributes; in parseElement no
	 * case uses it, so children are skipped whatever their name.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable("val");

	@Override
	protected void parseElement(XmlReader reader) 
	{
		boolean needAdvance = false;
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return; 
		}

		// After a skip the reader already stands on the next node and is not read again.
		while (((needAdvance && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(reader.getLocalName(), elementName))))
		{
			needAdvance = false;
			switch (reader.getNodeType())
			{
				case XmlReader.ELEMENT:
					switch (elementNames.indexOf(reader.getLocalName()))
					{
						default:
							reader.skip();
							needAdvance = true;
							break;
					}
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader) 
	{
        // Visits the start tag's attributes one by one, moving the reader's cursor off the element
        // itself.
        while (reader.moveToNextAttribute())
		{
            // Attributes with the xmlns prefix are namespace declarations, not data, and are
            // passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            // The first lookup uses the attribute's full name as written, so it matches an
            // unprefixed val.
            switch (elementNames.indexOf(reader.getName()))
			{
				case 0:
					value = ComplexFormatParser.fromInt(reader.getValue());
					break;
                default:
                    handled = false;
                    break;
			}

            // Names not found directly are looked up again by their local name.
            if (false == handled)
            {
                switch (elementNames.indexOf(this.qualifiedName(reader)))
                {
                    case 0:
                        value = ComplexFormatParser.fromInt(reader.getValue());
                        break;
                }
            }
        }

		// Moves the cursor back from the last attribute to the start tag, where isEmptyElement and
		// the parse loop expect it.
		reader.moveToElement();
	}

	public ValueElementDataParser(XmlReader reader)
	{
		parseFrom(reader); 
	}

	public ValueElementDataParser() 
	{
		initDefaults(); 
	}

	@Override
	protected void reset()
	{
		// -1 is the starting value; a val attribute read afterwards, or setValue, overwrites it.
		value = -1;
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
	public void writeElement(String prefix, UriMappingWriter writer, String encNs)
	{
		writer.writeStartElement(prefix, encNs, null);
        // The attribute is written with no condition, so an instance that was never read writes
        // whatever value it holds.
        writer.writeUriAttribute("val", ComplexFormatParser.toInt(value));
		writer.writeEndElement();
	}

	public final int getValue() 
	{ 
		return value; 
	}

	/**
	 * No range check: any int is stored and later written through toInt.
	 */
	public final void setValue(int value)
	{
		this.value = value;
	}

	public abstract static class ElementSetterDelegateBase extends DelegateBase
	{
	}

	/**
	 * Requires createElement to return a ValueElementDataParser; the setter base adds nothing to
	 * DelegateBase.
	 */
	public abstract static class ElementAdderDelegate extends DelegateBase
	{
		public abstract ValueElementDataParser createElement();
	}
}
