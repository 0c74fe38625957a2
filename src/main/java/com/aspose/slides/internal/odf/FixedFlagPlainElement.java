/*
 * Parses an element with an optional text:fixed attribute and text content from an XmlReader, and
 * writes it back with writeElement. During parsing, text nodes are concatenated into textValue and
 * every child element is skipped; the walk stops at the element's own end tag. A -1 flag and a
 * null text mean nothing is written for that part.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedFlagPlainElement extends ElementBase3
{
    /**
     * reset initializes this to -1, meaning unset. writeElement writes it only when it is not -1,
     * as true for 1 and false otherwise.
     */
    private byte fixedFlag;
    private String textValue;
	private static final AttributeNameTable attributeTable =
		new AttributeNameTable("text:fixed");

	/**
	 * reader.skip leaves the reader on the node after the skipped child, so recognized stops the
	 * next iteration from reading again. For <e>a<c/>b</e>: a is appended, c is skipped onto b,
	 * continue re-checks without reading, b is appended, and </e> ends the loop.
	 */
	@SuppressWarnings("ConstantConditions")
	@Override
	protected void parseElement(XmlReader reader)
	{
		String rootElement = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}

		boolean recognized = false;
		while ((recognized && !reader.isEof() || reader.read()) &&
				!(reader.getNodeType() == /*XmlNodeType.EndElement*/XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), rootElement)))
		{
			recognized = /*false*/0 != 0;
			switch (reader.getNodeType())
			{
				case /*XmlNodeType.Element*/XmlReader.ELEMENT:
					switch (attributeTable.indexOf(reader.getName()))
					{
						default:
							recognized = true;
							reader.skip();
							continue;
					}
			}
				if (reader.getNodeType() == /*XmlNodeType.Text*/XmlReader.TEXT || reader.getNodeType() == /*XmlNodeType.CDATA*/XmlReader.WHITESPACE ||
						reader.getNodeType() == /*XmlNodeType.Whitespace*/XmlReader.SIGNIFICANT_WHITESPACE)
				{
					textValue = StringHelper.concat6(textValue, reader.getValue());
				}
		}
	}

	@Override
	protected void reset() {

		fixedFlag = (byte)-1;
	}

    /**
     * Each attribute is matched by local name, and then by qualifiedName(reader) if that fails.
     * Attributes named xmlns are not examined.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }

            boolean recognized = true;
            switch (attributeTable.indexOf(reader.getLocalName()))
            {
                case 0: fixedFlag = parseTriState(reader.getValue()); break;
                default: recognized = false; break;
            }

            if (!recognized)
            {
                switch (attributeTable.indexOf(qualifiedName(reader)))
                {
                    case 0: fixedFlag = parseTriState(reader.getValue()); break;
                }
            }
        }
        // Returns to the element node after the attribute scan so that later calls refer to the
        // element.
        reader.moveToElement();
    }

    public FixedFlagPlainElement(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public FixedFlagPlainElement()
    {
        super();
        initDefaults();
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
    public void writeElement(String localName, UriMappingWriter writer, String defaultNs)
    {
        writer.writeStartElement(localName, defaultNs, null);
        if (fixedFlag != -1)
        {
            writer.writeUriAttribute("text:fixed", fixedFlag == 1 ? "true" : "false");
        }
        if (textValue != null)
        {
            writer.writeString(textValue);
        }
        writer.writeEndElement();
    }
}
