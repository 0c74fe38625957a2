/*
 * Reads and writes an element with an optional tri-state text:fixed attribute and its character
 * content. readAttributes sets fixed, and parseElement then gathers text, whitespace and
 * significant-whitespace nodes in order into text, skipping child elements and any text inside
 * them. writeElement writes text:fixed only when fixed is not -1, then the gathered text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextFixedElement2 extends ElementBase3
{
	/**
	 * Tri-state: -1 means absent, 1 is written as "true", and any other value as "false"; reset
	 * puts it back to -1.
	 */
	private byte fixed;
	private String text;
	
	private static final AttributeNameTable fixedKey = new AttributeNameTable("text:fixed");
	
	@Override
	protected void parseElement(XmlReader reader)
    {
        String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            // Stop at the end tag of this element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
            {
                return;
            }
            needRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (fixedKey.getIndex(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
            else if (reader.getNodeType() == XmlReader.TEXT ||
                     reader.getNodeType() == XmlReader.WHITESPACE ||
                     reader.getNodeType() == XmlReader.SIGNIFICANT_WHITESPACE)
            {
                // Concatenating in document order keeps whitespace in place, so the content is
                // written back as read.
                text = StringHelper.concat6(text, reader.getValue());
            }
        }
        return;
    }
	
	private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean known = true;
            // Looks up the raw attribute name first, then retries with the base-class qualified
            // name; both passes set fixed the same way.
            switch (fixedKey.getIndex(reader.getName()))
            {
                case 0 /* fixed */:
                    fixed = parseTriState(reader.getValue());
                    break;
                default:
                    known = false;
                    break;
            }

            // Retry the lookup with the attribute key resolved by the base class
            if (!known)
            {
                switch (fixedKey.getIndex(qualifiedName(reader)))
                {
                    case 0 /* fixed */:
                        fixed = parseTriState(reader.getValue());
                        break;
                }
            }
        }

        reader.moveToElement();
    }
		
	public TextFixedElement2(XmlReader reader)
	{
		parseFrom(reader);
	}
	public TextFixedElement2()
	{
		initDefaults();
	}
	@Override
	protected void reset()
	{
		fixed = -1;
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // An element parsed without text:fixed keeps -1 and is written without the attribute.
        if (fixed != -1)
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        // Text is written only when at least one text or whitespace node was gathered, since text
        // starts out null.
        if (this.text != null)
            writer.writeString(this.text);
        writer.writeEndElement();
    }
}
