/*
 * Reads and writes an element whose only content is one docPart child. parseElement stores that
 * child as a ValueElement3 and skips every other child element with its subtree. writeElement
 * emits the start tag, the docPart child under the w prefix, and the end tag. The element has no
 * attributes and no delegates of its own, so readAttributes, reset and initDelegates are empty.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DocPartElement extends ElementBase3
{
    /**
     * The switch in parseElement treats lookup result 0 as the single entry docPart; any other
     * name reaches the default branch.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable docPartElementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("docPart");

    /**
	 * The docPart child element.
	 */
	private ValueElement3 docPart;
	
    public DocPartElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        this.parseFrom(reader);
    }
    
    public DocPartElement()
    {
        this.initDefaults();
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elemName = reader.getLocalName();

        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        // after skip() the reader already stands on the next node, so it is not read again
        boolean isEmpty = false;
        // The loop stops at the end tag whose local name equals the one saved on entry, or when
        // read() returns false at the end of input.
        while ((isEmpty && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elemName))
            {
                isEmpty = false;
                if (reader.getNodeType() == XmlReader.ELEMENT)
                {
                    switch (docPartElementNames.lookup(reader.getLocalName()))
                    {
                        case 0:
                            // If docPart appears more than once, each occurrence replaces the
                            // previous one, so only the last is kept.
                            this.docPart = new ValueElement3(reader);
                            break;
                            
                        default:
                            reader.skip();
                            isEmpty = true;
                            break;
                    
                    }
                }
            }
            else
                break;
        }
    }
    
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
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
        // Supplies an empty docPart child. writeElement writes docPart with no null check, so a
        // value must be set either here or by parsing.
        this.docPart = new ValueElement3();
    }
    
    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localname)
    {
        writer.writeStartElement(prefix, localname, null);
        this.docPart.writeElement("w", writer, "docPart");
        writer.writeEndElement();
    }
}
