/*
 * Reads and writes an element whose single attribute, val, holds a byte. ValueSetter and
 * ValueDelegate are abstract delegate types, and ValueDelegate declares createVal for code that
 * needs to create such an element. Parsing reads val and then skips every child element.
 * writeElement emits val with the fixed prefix c14.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueElementParser extends ElementBase3
{
	public abstract static class ValueSetter extends DelegateBase
	{
	}

	public abstract static class ValueDelegate extends DelegateBase
	{
		public abstract ValueElementParser createVal();
	}

	private byte val;
	/**
	 * The table's only entry is val, at index 0. It is used only for attributes.
	 */
	private final static AttributeNameTable childNames = new AttributeNameTable("val");

	@Override
	protected void parseElement(XmlReader reader)
	{

		String currentElement = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean readNext = false;
		while ((readNext && !reader.isEof()) || reader.read())
        {
            readNext = false;
            if (reader.getNodeType()  == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), currentElement))
            {
                break;
            }

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // This switch has only a default branch, so every child element is skipped,
                // including one named val.
                switch (childNames.getIndex(reader.getName()))
                {
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
	}

	private void parseAttributes(XmlReader reader) {

        boolean done;
        while (reader.moveToNextAttribute())
		{
			if("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            done = true;
			switch (childNames.getIndex(reader.getName()))
			{
				case 0:
					// If the val attribute is missing, val keeps Java's default of 0, because
					// reset does not assign it.
					val = XmlConvert.toByte(reader.getValue());
					break;
				default:
					done = false;
					break;
			}
			if (!done)
			{
				switch (childNames.getIndex(this.qualifiedName(reader)))
				{
					case 0:
						val = XmlConvert.toByte(reader.getValue());
						break;
					default:
					{
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	public ValueElementParser(XmlReader reader) {  parseFrom(reader); }

	public ValueElementParser() { initDefaults(); }

	@Override
	protected void reset()
	{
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
	public void writeElement(String nsPrefix, UriMappingWriter writer, String elementName)
	{
		// nsPrefix is not used. The prefix c14 and the chart namespace URI shown are fixed, and
		// val is always written, as 0 if it was never read or set.
		writer.writeStartElement("c14", elementName, "http://schemas.microsoft.com/office/drawing/2007/8/2/chart");
		writer.writeUriAttribute("val", XmlConvert.fromByte(val));
		writer.writeEndElement();
	}

	public final byte getVal() { return val; }
	public final void setVal(byte value) { val = value; }
}
