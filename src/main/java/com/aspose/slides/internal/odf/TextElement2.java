/*
 * Handles an element that carries no data: no attributes are read, every child element is skipped,
 * and text nodes are passed over without being stored. writeElement therefore always emits an
 * empty element under the given prefix and name, so any content present on input is dropped on
 * output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TextElement2 extends ElementBase3
{
	private static final AttributeNameTable emptyKey = new AttributeNameTable("");
	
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
                // The table has no matching case, so every child element goes to default and is
                // skipped whole; needRead then keeps the following node from being skipped as
                // well.
                switch (emptyKey.getIndex(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        needRead = true;
                        break;
                }
            }
        }
        return;
    }
	
	private void readAttributes(XmlReader reader)
    {
        // No attributes are read for this element
    }
		
	public TextElement2(XmlReader reader)
	{
		parseFrom(reader);
	}
	public TextElement2()
	{
		initDefaults();
	}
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
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        // Nothing is stored on parse, so the output is always an empty element.
        writer.writeStartElement(prefix, localName, null);
        writer.writeEndElement();
    }
}
