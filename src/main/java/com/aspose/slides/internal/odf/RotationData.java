/*
 * Holds one rotation value that is read from and written to an element's rad attribute, divided by
 * 12700 on reading and multiplied back on writing. Parsing reads the attributes first, then walks
 * the element's children and skips each one until it reaches the matching end tag. Writing emits
 * an empty element that carries only the rad attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class RotationData extends ElementBase3
{
    /**
     * Kept in divided form: rad="254000" parses to 20.0, and writeElement multiplies by 12700 to
     * restore 254000.
     */
    private double rotation;
    
    
    public abstract static class Factory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract RotationData create();
        
    }
    
    public abstract static class Placeholder extends com.aspose.slides.ms.System.DelegateBase
    {
        
    }
    
    /**
     * Holds one name, rad, at index 0. Only attributes are matched against it, so no child element
     * ever matches and every child is skipped.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("rad");
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Captured before the attributes move the reader, so the loop can recognise this element's
        // own end tag by its local name.
        String endName = reader.getLocalName();
        
        readAttributes(reader);
        
        // A self-closing element has no children and no end tag, so reading further would consume
        // nodes that belong to the parent.
        if (reader.isEmptyElement())
            return;
        
        // Cleared at the top of each pass and set only by the default branch. While it is false,
        // the loop moves on with read() and stops when read() returns false at the end of input.
        boolean empty = false;
        
        // after a skip the reader already stands on the next node
        while (empty && !reader.isEof() || reader.read())
        {
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), endName))
                break;
            
            empty = false;
            
            // node type 1: element
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            
            switch (childNames.indexOf(reader.getLocalName()))
            {
                
                default:
                    
                    // Consumes the whole unknown child subtree, so end tags inside it are never
                    // taken for this element's end.
                    reader.skip();
                    empty = true;
                    break;
            }
        }
        
        
    }
    
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Visits each attribute of the current element in turn; attributes whose names are not in
        // childNames are ignored.
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no rotation data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            
            boolean found = true;
            
            // Tries the name as written first; if that misses, the block below retries with the
            // inherited qualifiedName form of the same attribute.
            switch (childNames.indexOf(reader.getName()))
            {
                
                // The division is done in double arithmetic, so a value that is not a multiple of
                // 12700 keeps its fraction: 6350 gives 0.5.
                case 0:
                    //rad
                    rotation = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / 12700;
                    
                    break;
                
                default:
                    
                    found = false;
                    break;
            }
            // Runs only when the plain name matched nothing, so a rad attribute is never parsed
            // twice.
            if (!found)
            {
                
                switch (childNames.indexOf(qualifiedName(reader)))
                {
                    
                    case 0:
                        //rad
                        rotation = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseDouble(reader.getValue()) / 12700;
                        
                        break;
                }
            }
        }
        
        // Moves the reader back from the last attribute to the element node, so that the
        // isEmptyElement check and the read loop in parseElement start from the element itself.
        reader.moveToElement();
    }
    
    @Override
    protected void reset()
    {
        
    }
    
    /**
     * Builds the instance straight from the reader through the inherited parseFrom.
     */
    public RotationData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     * Builds an unparsed instance through the inherited initDefaults.
     */
    public RotationData()
    {
        initDefaults();
    }
    
    @Override
    protected void initDelegates()
    {
        // Starts the rotation at NaN rather than 0, so Double.isNaN can tell a value that was
        // never set from a real zero rotation.
        rotation = Double.NaN;
    }
    
    @Override
    protected void createChildren()
    {
        
    }
    
    @Override
    public void writeElement(String namespacePrefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String startName)
    {
        // Writes no children, so any child elements skipped during parsing are not reproduced.
        writer.writeStartElement(namespacePrefix, startName, null);
        
        // Multiplies by 12700 and rounds before formatting: 20.0 becomes 254000, and 0.00001 gives
        // 0.127, which rounds to 0.
        writer.writeUriAttribute("rad", com.aspose.slides.ms.System.Xml.XmlValueConverter.longToString(com.aspose.slides.internal.xmlnames.TypeCasts.toInt64(com.aspose.slides.ms.System.SystemMath.round(rotation * 12700), 14)));
        
        writer.writeEndElement();
    }
    
    
    public final double getRotation()
    {
        return rotation;
    }
    
    /**
     * Takes the value in the same divided form that getRotation returns, with no range check.
     */
    public final void setRotation(double value)
    {
        rotation = value;
    }
    
}
