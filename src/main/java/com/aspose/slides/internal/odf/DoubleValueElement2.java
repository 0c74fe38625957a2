/*
 * Holds one double taken from the val attribute of an element and writes it back the same way.
 * Parsing reads the attributes first. It then walks the children and skips each child element,
 * because the name table knows no child names. writeElement always emits val, so a value that was
 * never read goes out as the converter's text for NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DoubleValueElement2 extends ElementBase3
{
    /**
     * reset sets NaN here, and a parse that finds no val attribute leaves this unchanged.
     */
    private double value;
    /**
     * The table holds only val, so indexOf yields case 0 for val and every other name falls to a
     * default branch.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable nameTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "val");
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so that the child loop ends at an end tag with this element's local name and not at
        // an arbitrary end tag.
        java.lang.String containerName = reader.getLocalName();
        
        readAttributes(reader);
        
        // A self-closing element has no content and no end tag, so reading on would consume the
        // parent's following nodes.
        if (reader.isEmptyElement()) return;
        // Example: for <x val="1"><a/><b/></x>, a is skipped and the flag becomes 1, so the next
        // test does not call read and b is examined in place; without the flag, read would step
        // over b.
        int skipped = 0;
        // a skipped child already leaves the reader on the following node
        while (((skipped != 0) && (!reader.isEof()) || (reader.read()))
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), containerName))))
        {
            skipped = 0;
            // Text, whitespace and other non-element nodes fall through and are simply passed
            // over.
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (nameTable.indexOf(reader.getLocalName())) {
                    default: 
                        reader.skip();
                        skipped = 1;
                        break;
                }
            }
        }
    }
    
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                // namespace declarations are ignored
            }
            else {
                // The name as reported by the reader is tried first; only if it is not val is the
                // name from qualifiedName looked up as a second chance.
                boolean ok = true;
                switch (nameTable.indexOf(reader.getName())) {
                    case 0: 
                        value = parseDouble(reader.getValue());
                        break;
                    default: 
                        ok = false;
                }
                if (!ok) {
                    switch (nameTable.indexOf(qualifiedName(reader))) {
                        case 0: 
                            value = parseDouble(reader.getValue());
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so parseElement's
        // isEmptyElement check and child loop see the element itself.
        reader.moveToElement();
    }
    
    public DoubleValueElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public DoubleValueElement2()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        value = Double.NaN;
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
    public void writeElement(java.lang.String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String name)
    {
        writer.writeStartElement(prefix, name, null);
        
        // No check guards this, so NaN or infinities are written through the converter like any
        // other double.
        writer.writeAttributeString("val", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(value));
        
        
        writer.writeEndElement();
    }
}
