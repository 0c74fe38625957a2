/*
 * Reads and writes an element that carries up to five attributes (style:num-format,
 * style:num-letter-sync, text:fixed, text:page-adjust and text:select-page) plus accumulated text
 * content. Parsing reads the attributes, then walks the content to the matching end tag, appending
 * text and skipping child elements. reset defines the absent value for each field that
 * writeElement checks. Each attribute is therefore written back only when it differs from that
 * value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class NumberingStyleElement extends ElementBase3
{
    private String numFormat;
    private byte numLetterSync;
    private byte fixedFlag;
    private int pageAdjust;
    private int selectPage;
    private String textValue;
	/**
	 * Table order fixes the case numbers 0 to 4 used in both switches of readAttributes.
	 * Reordering or inserting a name means renumbering those cases.
	 */
	private static final AttributeNameTable attributeTable =
		new AttributeNameTable("style:num-format", "style:num-letter-sync", "text:fixed", "text:page-adjust",
				"text:select-page");

	/**
	 * recognized marks that skip has already moved the reader past a child element, so the loop
	 * condition avoids calling read a second time. For <e>a<c/>b</e>, both text nodes a and b are
	 * appended, and c is dropped.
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

	/**
	 * Absent values are -1 for the two tri-states and 0 for the two ints. A page-adjust or
	 * select-page that parses to 0 is therefore not written back. numFormat and textValue are not
	 * touched here.
	 */
	@Override
	protected void reset() {

		numLetterSync = (byte)-1;
		fixedFlag = (byte)-1;
		pageAdjust = 0;
		selectPage = 0;
	}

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
                case 0: numFormat = reader.getValue(); break;
                case 1: numLetterSync = parseTriState(reader.getValue()); break;
                case 2: fixedFlag = parseTriState(reader.getValue()); break;
                case 3: pageAdjust = XmlValueConverter.parseInt(reader.getValue()); break;
                case 4: selectPage = SelectPageConverter.parse(reader.getValue()); break;
                default: recognized = false; break;
            }

            // Fallback for when the local name found no entry: the qualified name is looked up
            // with the same case mapping.
            if (!recognized)
            {
                switch (attributeTable.indexOf(qualifiedName(reader)))
                {
                    case 0: numFormat = reader.getValue(); break;
                    case 1: numLetterSync = parseTriState(reader.getValue()); break;
                    case 2: fixedFlag = parseTriState(reader.getValue()); break;
                    case 3: pageAdjust = XmlValueConverter.parseInt(reader.getValue()); break;
                    case 4: selectPage = SelectPageConverter.parse(reader.getValue()); break;
                }
            }
        }
        // Returns to the element node after the attribute scan so that parseElement's
        // isEmptyElement check applies to the element.
        reader.moveToElement();
    }

    public NumberingStyleElement(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public NumberingStyleElement()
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
        if (numFormat != null)
        {
            writer.writeUriAttribute("style:num-format", numFormat);
        }
        // A tri-state of 1 becomes true; any other value except -1 becomes false.
        if (numLetterSync != -1)
        {
            writer.writeUriAttribute("style:num-letter-sync", numLetterSync == 1 ? "true" : "false");
        }
        if (fixedFlag != -1)
        {
            writer.writeUriAttribute("text:fixed", fixedFlag == 1 ? "true" : "false");
        }
        // For example, a page-adjust of 2 is written through intToString, but 0 is skipped as if
        // it were absent.
        if (pageAdjust != 0)
        {
            writer.writeUriAttribute("text:page-adjust", XmlValueConverter.intToString(pageAdjust));
        }
        // selectPage is formatted back through SelectPageConverter, the converter that parsed it;
        // 0 is treated as absent.
        if (selectPage != 0)
        {
            writer.writeUriAttribute("text:select-page", SelectPageConverter.format(selectPage));
        }
        if (textValue != null)
        {
            writer.writeString(textValue);
        }
        writer.writeEndElement();
    }
}
