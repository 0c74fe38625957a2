/*
 * Reads and writes an element that holds a point as two float offsets, x and y, in percent units.
 * Parsing takes both values from attributes and skips every child element. Writing emits the same
 * two attributes in one of two text forms, chosen by the writer's strictMode flag. The constructor
 * that takes an XmlReader fills the point through the inherited parseFrom, and the no-argument
 * constructor calls initDefaults. The reset override marks both offsets as NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.SystemMath;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 Point with x and y offsets.
 
*/
public class MotionPoint extends ElementBase3
{
    /**
     * Horizontal offset in percent units, whichever text form it was read from; it is NaN after
     * reset until an x attribute or setOffsetX supplies a value.
     */
    private float offsetX;
    private float offsetY;
    /**
     * Lookup table for the two attribute names: indexOf maps "x" to 0 and "y" to 1, and a name
     * outside the table matches neither case.
     */
    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable(
        "x",
        "y"                                                                          );
    
    /**
     * Reads the attributes first. For a non-empty element it then walks the content until the end
     * tag whose local name equals the opening one, skipping each child element whole, because this
     * element has no known children.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
                parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
                    // While true, the loop test does not call read(); at end of file the test
                    // falls through to read(), whose false result ends the loop.
                    boolean init = false;
        // after a skip the reader already stands on the next node
        while ((init && !reader.isEof()) || reader.read())
        {
                // 15: end element
                if (reader.getNodeType() == XmlReader.END_ELEMENT
                    && StringHelper.equalsOrdinal(reader.getLocalName(), name))
                break;
            
                // Cleared on every pass, so the next iteration calls read() again unless this pass
                // ended in a skip.
                init = false;
                // 1: element
                if (reader.getNodeType() == XmlReader.ELEMENT)
                {
                // Child names are looked up in the attribute table, but there is only a default
                // branch, so every child is skipped, even one named x or y.
                switch (ATTR_NAMES.indexOf(reader.getLocalName()))
                    {
                        default:
                    
                    reader.skip();
                    init = true;
                    break;
                    
                }
            
                }
            
        }
    }
    
    /**
     * Visits each attribute of the current element and sets offsetX or offsetY; unknown attributes
     * are ignored, and a repeated name keeps the last value read.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry the xmlns prefix and are not point data, so they never
            // reach the lookup.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean init = true;
            switch (ATTR_NAMES.indexOf(reader.getName()))
            {
                // A trailing % selects the float path, so "12.5%" gives 12.5. Otherwise the text
                // is read as a whole number and divided by 1000, so "12500" also gives 12.5.
                case 0:
                        // either a percentage or thousandths of a percent
                        offsetX = reader.getValue().charAt(
                            reader.getValue().length() - 1) == '%'
                            ? XmlValueConverter.parseFloat(StringHelper.substring(reader.getValue(),
                                0, reader.getValue().length() - 1))
                            : XmlValueConverter.parseLong(reader.getValue()) / 1000f;
                    
                    break;
                
                case 1:
                        offsetY = reader.getValue().charAt(
                            reader.getValue().length() - 1) == '%'
                            ? XmlValueConverter.parseFloat(StringHelper.substring(reader.getValue(),
                                0, reader.getValue().length() - 1))
                            : XmlValueConverter.parseLong(reader.getValue()) / 1000f;
                    
                    break;
                
                // Marks the plain name as unmatched, so the lookup below is retried with the name
                // from the inherited qualifiedName helper.
                default:
                    init = false;
                    break;
                    
            }
        
            
            if (!init)
                switch (ATTR_NAMES.indexOf(qualifiedName(reader)))
                {
                    case 0:
                            offsetX = reader.getValue().charAt(
                                reader.getValue().length() - 1) == '%'
                                ? XmlValueConverter.parseFloat(StringHelper.substring(reader.getValue(),
                                    0, reader.getValue().length() - 1))
                                : XmlValueConverter.parseLong(reader.getValue()) / 1000f;
                        
                        break;
                    
                    case 1:
                            offsetY = reader.getValue().charAt(
                                reader.getValue().length() - 1) == '%'
                                ? XmlValueConverter.parseFloat(StringHelper.substring(reader.getValue(),
                                    0, reader.getValue().length() - 1))
                                : XmlValueConverter.parseLong(reader.getValue()) / 1000f;
                        
                        break;
                        
                }
        
        }          
        // Returns the reader from the last attribute to the element node, so that isEmptyElement
        // and the content loop in parseElement see the element itself.
        reader.moveToElement();          
    }
    
    public MotionPoint(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public MotionPoint()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // NaN marks an offset that no input has set yet.
        offsetX = Float.NaN;
        offsetY = Float.NaN;
    }
    
    @Override
    protected void initDelegates()
    {          
          
    }
    
    @Override
    protected void createChildren()
    {          
         
    }
    
    /**
     * Writes the element with both attributes, x before y, and produces no child content.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
            // In strict mode the float is written with a % suffix, so 12.5 becomes "12.5%".
            if (writer.strictMode)
            {
                writer.writeUriAttribute("x",
                    StringHelper.concat(XmlValueConverter.floatToString(offsetX), "%"));
            }
            else
            {
                // Otherwise the offset is scaled by 1000 and rounded before the integer
                // conversion, so 12.5 becomes "12500" and 0.0004 rounds to "0".
                writer.writeUriAttribute("x",
                    XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(
                        offsetX * 1000), 14)));
            }
        
            if (writer.strictMode)
            {
                writer.writeUriAttribute("y",
                    StringHelper.concat(XmlValueConverter.floatToString(offsetY), "%"));
            }
            else
            {
                writer.writeUriAttribute("y",
                    XmlValueConverter.intToString(TypeCasts.toInt32(SystemMath.round(
                        offsetY * 1000), 14)));
            }
        
        writer.writeEndElement();
    }
    
    /**
     Gets the horizontal offset of the point.
     
     
     @return a float value.
     
     */
    
    public final float getOffsetX()
    {
        return offsetX;
    }
    
    /**
     Sets the horizontal offset of the point.
     
     
     @param value a float value.
     
     */
    
    public final void setOffsetX(float value)
    {
        offsetX = value;
    }
    
    /**
     Gets the vertical offset of the point.
     
     
     @return a float value.
     
     */
    
    public final float getOffsetY()
    {
        return offsetY;
    }
    
    /**
     Sets the vertical offset of the point.
     
     
     @param value a float value.
     
     */
    
    public final void setOffsetY(float value)
    {
        offsetY = value;
    }
    
    
    public static abstract class MotionPointSetter extends Delegate
    {                                        
    }
    
    public static abstract class MotionPointFactory extends Delegate
    {                     
        /**
         * Returns a new point; each implementation decides how the point is built.
         */
        public abstract MotionPoint create();
    }    
}
