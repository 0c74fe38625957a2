/*
 * Models an ODF drawing element that names an embedded object and either links to it through xlink
 * attributes or carries its data inline as office:binary-data text. parseElement fills the string
 * and xlink fields from the attributes, collects the binary-data text from a child element and
 * skips all other children. reset holds the defaults for the xlink type, show and actuate fields,
 * and writeElement writes those three only when they differ from the defaults, so reading and
 * writing back does not add them. binaryData, when set, is emitted as a child element after all
 * attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Type: DrawObject
public class DrawObject extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader reader) {
        // Needed to recognise this element's own end tag when the loop below meets an END_ELEMENT
        // node.
        java.lang.String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skip() so the next loop test uses the node skip() left the reader on instead
        // of calling read() and losing it.
        boolean skipped = false;
        // after skipping an unknown child the reader already stands on the next node
        while ((skipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            skipped = false;
            switch (reader.getNodeType()) {
                    
                case XmlReader.ELEMENT:
                    // Other child elements are skipped with their subtree; a nested element of the
                    // same local name therefore cannot end the loop early.
                    switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                        // Chosen when the child's local name is binary-data, whatever its prefix;
                        // entry 8 has no prefix because this lookup uses the local name.
                        case 8:
                            // office:binary-data of a flat file; its text may arrive in pieces.
                            binaryData = reader.readString();
                            if (reader.isEmptyElement()) {
                                break;
                            }
                            // Keeps going while something other than the end tag interrupts the
                            // text, appending each following text run; for example, 'AB', a
                            // comment, then 'CD' yields 'ABCD'. The loop stops on the binary-data
                            // end tag, which the outer read() then steps past.
                            while (reader.getNodeType() != XmlReader.END_ELEMENT) {
                                reader.read();
                                binaryData = StringHelper.concat(binaryData, reader.readString());
                            }
                            break;
                            
                        default:
                            reader.skip();
                            skipped = true;
                            continue;
                    }
            }
        }
    }
    
    private void readAttributes(XmlReader reader) {
        for (;reader.moveToNextAttribute();) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // Case numbers are positions in ATTRIBUTE_NAMES; the table and both switches must change
            // together.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
                    
                case 0:
                    name = reader.getValue();
                    break;
                    
                case 1:
                    displayName = reader.getValue();
                    break;
                    
                case 2:
                    width = reader.getValue();
                    break;
                    
                case 3:
                    height = reader.getValue();
                    break;
                    
                case 4:
                    href = reader.getValue();
                    break;
                    
                case 5:
                    // The converters turn the text into the int codes stored in type, show and
                    // actuate; the raw text is not kept.
                    type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                    
                case 6:
                    show = OdfXlinkShowConverter.parse(reader.getValue());
                    break;
                    
                case 7:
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
                        name = reader.getValue();
                        break;
                        
                    case 1:
                        displayName = reader.getValue();
                        break;
                        
                    case 2:
                        width = reader.getValue();
                        break;
                        
                    case 3:
                        height = reader.getValue();
                        break;
                        
                    case 4:
                        href = reader.getValue();
                        break;
                        
                    case 5:
                        type = XlinkTypeConverter.parse(reader.getValue());
                        break;
                        
                    case 6:
                        show = OdfXlinkShowConverter.parse(reader.getValue());
                        break;
                        
                    case 7:
                        actuate = ActuateConverter.parse(reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element node so that parseElement's isEmptyElement test and
        // read loop start from it.
        reader.moveToElement();
    }
    
    // Constructor: DrawObject
    public DrawObject(XmlReader reader) {
        super();
        parseFrom(reader);
    }
    
    // Constructor: DrawObject
    public DrawObject() {
        super();
        initDefaults();
    }
    
    /**
     * These defaults match the values writeElement treats as absent: a type equal to SIMPLE_TYPE,
     * and a show or actuate of 0, are not written.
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
    
    /**
     * Attribute values are held as raw text; null means the attribute was never read or set.
     */
    private java.lang.String name;
    
    private java.lang.String displayName;
    
    private java.lang.String width;
    
    private java.lang.String height;
    
    private java.lang.String href;
    
    /**
     * Text of the office:binary-data child, possibly joined from several text runs.
     */
    private java.lang.String binaryData;
    
    /**
     * type, show and actuate hold converter codes for xlink:type, xlink:show and xlink:actuate; 0
     * is the default for show and actuate.
     */
    private int type;
    
    private int show;
    
    private int actuate;
    
    /**
     * Code that XlinkTypeConverter yields for "simple", computed once when the class loads; it
     * serves both as reset's default and as the value writeElement omits.
     */
    public static final int SIMPLE_TYPE = XlinkTypeConverter.parse("simple");
    
    /**
     * Nine entries: indices 0 to 7 are attributes and 8 is the binary-data child. The attribute
     * switches have no case 8, so an attribute named binary-data is ignored.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable 
                                                           ( 
                                                                   
                                                               new java.lang.String[] 
                                                               {
                                                                   "draw:name", 
                                                                   "draw:display-name", 
                                                                   "svg:width", 
                                                                   "svg:height", 
                                                                   "xlink:href", 
                                                                   "xlink:type", 
                                                                   "xlink:show", 
                                                                   "xlink:actuate",
                                                                   "binary-data"
                                                               }
                                                           );
    
    @Override
    public void writeElement(java.lang.String elementName, UriMappingWriter writer, String nsPrefix) {
        writer.writeStartElement(elementName, nsPrefix, null);
        // draw:name is written on every call; the remaining attributes only when set.
        writer.writeUriAttribute("draw:name", name);
        if (displayName != null) {
            writer.writeUriAttribute("draw:display-name", displayName);
        }
        if (width != null) {
            writer.writeUriAttribute("svg:width", width);
        }
        if (height != null) {
            writer.writeUriAttribute("svg:height", height);
        }
        if (href != null) {
            writer.writeUriAttribute("xlink:href", href);
        }
        // Example: after reset, type equals SIMPLE_TYPE and show and actuate are 0, so none of the
        // three xlink attributes is written; a parsed xlink:show whose code is non-zero is written
        // back through format.
        if (type != com.aspose.slides.internal.odf.DrawObject.SIMPLE_TYPE) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }
        if (show != 0) {
            writer.writeUriAttribute("xlink:show", OdfXlinkShowConverter.format(show));
        }
        if (actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(actuate));
        }
        // A flat file holds the image inline instead of xlink:href.
        if (binaryData != null) {
            // Written after every attribute because attributes must precede child content within
            // the start tag.
            writeTextElement("office", writer, "binary-data", binaryData, false);
        }
        writer.writeEndElement();
    }
    
    @Override
    protected void createChildren() {
    }
    
    public final java.lang.String getName() {
        return name;
    }
    
    public final void setName(java.lang.String value) {
        name = value;
    }
    
    public final java.lang.String getHref() {
        return href;
    }
    
    public final void setHref(java.lang.String value) {
        href = value;
    }
    
    public final java.lang.String getBinaryData() {
        return binaryData;
    }
    
    /**
     * A non-null value makes writeElement emit an office:binary-data child; href is written
     * independently, so both can appear together.
     */
    public final void setBinaryData(java.lang.String value) {
        binaryData = value;
    }
}
