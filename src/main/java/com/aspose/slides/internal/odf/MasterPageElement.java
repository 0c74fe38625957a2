/*
 * Models an element whose only data is the text:master-page-name attribute, which is read into
 * masterPageName and written back under the caller's element name. Child elements are skipped
 * during parsing and text content is ignored. It also declares two empty delegate types that
 * PageSequenceElement subclasses anonymously.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class MasterPageElement extends ElementBase3
{
    private String masterPageName;
	private static final AttributeNameTable attributeTable =
		new AttributeNameTable("text:master-page-name");



	/**
	 * Every child element is skipped, and no text is stored. recognized tells the loop condition
	 * that skip already advanced the reader, so no extra read is made. The loop ends on this
	 * element's end tag, and a parent such as PageSequenceElement resumes reading from there.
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
							break;
					}
					break;
			}
		}
	}

	/**
	 * Nothing to restore: masterPageName stays null unless the attribute was present.
	 */
	@Override
	protected void reset() {

	}

    /**
     * Matches by local name and then by qualified name. Attributes named xmlns are skipped.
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
                case 0: masterPageName = reader.getValue(); break;
                default: recognized = false; break;
            }

            if (!recognized)
            {
                switch (attributeTable.indexOf(qualifiedName(reader)))
                {
                    case 0: masterPageName = reader.getValue(); break;
                }
            }
        }
        // Goes back to the element node so that isEmptyElement in parseElement tests the element,
        // not its last attribute.
        reader.moveToElement();
    }

    public MasterPageElement(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public MasterPageElement()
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
        // This attribute is written on every call, whatever masterPageName holds.
        writer.writeUriAttribute("text:master-page-name", masterPageName);
        writer.writeEndElement();
    }

	/**
	 * Empty abstract delegate type. PageSequenceElement's initDelegates gives it a getDelegateId.
	 */
	public static abstract class AppendPageDelegate extends Delegate
	{
	}

	/**
	 * Second empty delegate type, instantiated the same way in PageSequenceElement.initDelegates.
	 */
	public static abstract class AddPageDelegate extends Delegate
	{
	};
}
