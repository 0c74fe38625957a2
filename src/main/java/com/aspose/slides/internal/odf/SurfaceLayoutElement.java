/*
 * Holds the linking attributes of an ODF element: an optional frame name plus xlink href, type,
 * show and actuate. parseElement reads these through readAttributes and skips every child element
 * with its subtree, so no child content is kept. writeElement always writes xlink:href, writes
 * draw:frame-name only when it is non-null, and writes the three xlink settings only when they
 * differ from the defaults set in reset. The element is always written without children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Type: SurfaceLayoutElement
public class SurfaceLayoutElement extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        // Needed to recognise this element's own end tag; children are skipped whole, so a nested
        // element of the same name never reaches the loop test.
        java.lang.String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Tracks whether skip() has already advanced the reader, so the loop does not call read()
        // as well and step over a node.
        boolean skipped = false;
        // after skipping an unknown child the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            skipped = false;
            switch (reader.getNodeType()) {
                    
                case XmlReader.ELEMENT:
                    // No child is matched here: every child element is skipped, and text or
                    // whitespace nodes pass through without action.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                            
                        default:
                            reader.skip();
                            skipped = true;
                            continue;
                    }
            }
        }
    }
    
    /**
     * Stores each recognised attribute of the current element; names found in neither lookup leave
     * the fields at their current values.
     */
    private void readAttributes(XmlReader reader) {
        for (;reader.moveToNextAttribute();) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // Case numbers index ATTRIBUTE_NAMES; keep the table order and both switches in step.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    
                case 0:
                    frameName = reader.getValue();
                    break;
                    
                case 1:
                    href = reader.getValue();
                    break;
                    
                case 2:
                    // type, show and actuate store converter codes rather than text, and
                    // writeElement turns them back into text with format.
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                    
                case 3:
                    show = OdfXlinkShowConverter.parse(reader.getValue());
                    break;
                    
                case 4:
                    actuate = ActuateConverter.parse(reader.getValue());
                    break;
                    
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                // Fallback via localName(reader) when the qualified name is not listed;
                // attributes matching neither are ignored.
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader))) {
                        
                    case 0:
                        frameName = reader.getValue();
                        break;
                        
                    case 1:
                        href = reader.getValue();
                        break;
                        
                    case 2:
                        type = XlinkTypeConverter.parse(reader.getValue());
                        break;
                        
                    case 3:
                        show = OdfXlinkShowConverter.parse(reader.getValue());
                        break;
                        
                    case 4:
                        actuate = ActuateConverter.parse(reader.getValue());
                        break;
                }
            }
        }
        // Returns the reader to the element node, which parseElement's isEmptyElement test and
        // read loop start from.
        reader.moveToElement();
    }
    
    // Constructor: SurfaceLayoutElement
    public SurfaceLayoutElement(XmlReader reader) {
        super();
        parseFrom(reader);
    }
    
    // Constructor: SurfaceLayoutElement
    public SurfaceLayoutElement() {
        super();
        initDefaults();
    }
    
    /**
     * These are the values writeElement omits, so an element parsed without xlink:type, xlink:show
     * or xlink:actuate is written back without them.
     */
    @Override
    protected void reset() {
        type = SIMPLE_TYPE;
        show = 0;
        actuate = 0;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    private java.lang.String frameName;
    
    private java.lang.String href;
    
    private int type;
    
    private int show;
    
    private int actuate;
    
    /**
     * Code for "simple", computed once when the class loads; used as reset's default and as the
     * type writeElement leaves out.
     */
    public static final int SIMPLE_TYPE = XlinkTypeConverter.parse("simple");
    
    /**
     * Positions 0 to 4 are the case numbers in both attribute switches; inserting an entry shifts
     * every later value into a different field.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable 
                                                           ( 
                                                                   
                                                               new java.lang.String[] 
                                                               {
                                                                   "draw:frame-name", 
                                                                   "xlink:href", 
                                                                   "xlink:type", 
                                                                   "xlink:show", 
                                                                   "xlink:actuate"
                                                               }
                                                           );
    
    @Override
    public void writeElement(java.lang.String elementName, UriMappingWriter writer, String nsPrefix) {
        writer.writeStartElement(elementName, nsPrefix, null);
        if (frameName != null) {
            writer.writeUriAttribute("draw:frame-name", frameName);
        }
        // Written on every call, unlike draw:frame-name, which needs a non-null value.
        writer.writeUriAttribute("xlink:href", href);
        // Example: with type still SIMPLE_TYPE and show and actuate at 0, only xlink:href and
        // possibly draw:frame-name appear on the element.
        if (type != com.aspose.slides.internal.odf.SurfaceLayoutElement.SIMPLE_TYPE) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }
        if (show != 0) {
            writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(show));
        }
        if (actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void createChildren() {
    }
}
