/*
 * Holds one int taken from the val attribute of an element, readable and writable through getValue
 * and setValue. Parsing reads the attributes, then skips every child element, since the name table
 * holds only val. Both text and number conversions go through IntValueConverter, parse on input
 * and format on output. The two nested delegate types let other code refer to callbacks tied to
 * this element, and IntVisitor declares an accept method that receives one instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class IntValueElement6 extends ElementBase3
{
    /**
     * Declares no members of its own; everything it has comes from the Delegate base.
     */
    public abstract static class IntHandler extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    /**
     * Subclasses implement accept to act on a single instance of this element.
     */
    public abstract static class IntVisitor extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void accept(IntValueElement6 element);
    }
    
    /**
     * reset puts 0 here, so a missing val attribute reads back the same as an explicit val="0".
     */
    private int value;
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable nameTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "val");
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Used to stop the child loop at an end tag carrying this element's local name.
        java.lang.String containerName = reader.getLocalName();
        
        readAttributes(reader);
        
        // A self-closing element has no content or end tag, so the loop must not run and read into
        // the parent.
        if (reader.isEmptyElement()) return;
        // Example: with two unknown children <a/><b/>, skipping a sets the flag, so the next test
        // does not call read and b is handled where the reader already stands.
        int skipped = 0;
        // a skipped child already leaves the reader on the following node
        while (((skipped != 0) && (!reader.isEof()) || (reader.read()))
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), containerName))))
        {
            skipped = 0;
            // Only element nodes are looked up; text and whitespace nodes are passed over.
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
                // The reported name is matched first, and the qualifiedName form is tried only
                // when that fails, so either spelling can set the value.
                boolean ok = true;
                switch (nameTable.indexOf(reader.getName())) {
                    case 0: 
                        // The text is handed straight to IntValueConverter.parse; what happens on
                        // malformed text depends on that converter.
                        value = IntValueConverter.parse(reader.getValue());
                        break;
                    default: 
                        ok = false;
                }
                if (!ok) {
                    switch (nameTable.indexOf(qualifiedName(reader))) {
                        case 0: 
                            value = IntValueConverter.parse(reader.getValue());
                            break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseElement's
        // following checks require.
        reader.moveToElement();
    }
    
    public IntValueElement6(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public IntValueElement6()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        value = 0;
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
        
        // val is always written, so a value of 0 still produces the attribute.
        writer.writeAttributeString("val", IntValueConverter.format(value));
        
        
        writer.writeEndElement();
    }
    
    public final int getValue()
    {
        return value;
    }
    
    /**
     * Any int is accepted with no range check, and the new value appears the next time
     * writeElement runs.
     */
    public final void setValue(int value)
    {
        this.value = value;
    }
}
