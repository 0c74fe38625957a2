package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Type: DrawObject
public class DrawObject extends ElementBase3 {
    @Override
    protected void parseElement(XmlReader __reader) {
        // Taken before attributes are read, so the loop can stop at the end tag with this
        // element's local name.
        java.lang.String __currentElementName = __reader.getLocalName();
        readAttributes(__reader);
        if (__reader.isEmptyElement()) {
            return;
        }
        boolean __unknown = false;
        // after skipping an unknown child the reader already stands on the next node
        while ((__unknown && !__reader.isEof() || __reader.read()) && (__reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(__reader.getLocalName(), __currentElementName))) {
            __unknown = false;
            switch (__reader.getNodeType()) {
                    
                case XmlReader.ELEMENT:
                    // Other child elements are skipped with their subtree; a nested element of the
                    // same local name therefore cannot end the loop early.
                    switch (__attributes.indexOf(__reader.getLocalName())) {
                        case 8:
                            // office:binary-data of a flat file; its text may arrive in pieces.
                            binaryData = __reader.readString();
                            if (__reader.isEmptyElement()) {
                                break;
                            }
                            while (__reader.getNodeType() != XmlReader.END_ELEMENT) {
                                __reader.read();
                                binaryData = StringHelper.concat(binaryData, __reader.readString());
                            }
                            break;
                            
                        default:
                            __reader.skip();
                            __unknown = true;
                            continue;
                    }
            }
        }
    }
    
    private void readAttributes(XmlReader __reader) {
        for (;__reader.moveToNextAttribute();) {
            // Namespace declarations hold no field values.
            if ("xmlns".equals(__reader.getPrefix())) {
                continue;
            }
            boolean __loadAttributeResult = true;
            // Case numbers are positions in __attributes; the table and both switches must change
            // together.
            switch (__attributes.indexOf(__reader.getName())) {
                    
                case 0:
                    name = __reader.getValue();
                    break;
                    
                case 1:
                    displayName = __reader.getValue();
                    break;
                    
                case 2:
                    width = __reader.getValue();
                    break;
                    
                case 3:
                    height = __reader.getValue();
                    break;
                    
                case 4:
                    href = __reader.getValue();
                    break;
                    
                case 5:
                    // Later matches overwrite earlier ones; the last attribute mapped to a field
                    // wins.
                    type = XlinkTypeConverter.parse(__reader.getValue());
                    break;
                    
                case 6:
                    show = OdfXlinkShowConverter.parse(__reader.getValue());
                    break;
                    
                case 7:
                    actuate = ActuateConverter.parse(__reader.getValue());
                    break;
                    
                default:
                    __loadAttributeResult = false;
                    break;
            }
            if (!__loadAttributeResult) {
                // Fallback via localName(__reader) when the qualified name is not listed;
                // attributes matching neither are ignored.
                switch (__attributes.indexOf(qualifiedName(__reader))) {
                        
                    case 0:
                        name = __reader.getValue();
                        break;
                        
                    case 1:
                        displayName = __reader.getValue();
                        break;
                        
                    case 2:
                        width = __reader.getValue();
                        break;
                        
                    case 3:
                        height = __reader.getValue();
                        break;
                        
                    case 4:
                        href = __reader.getValue();
                        break;
                        
                    case 5:
                        type = XlinkTypeConverter.parse(__reader.getValue());
                        break;
                        
                    case 6:
                        show = OdfXlinkShowConverter.parse(__reader.getValue());
                        break;
                        
                    case 7:
                        actuate = ActuateConverter.parse(__reader.getValue());
                        break;
                }
            }
        }
        // Puts the reader back on the element so readElement can test isEmptyElement.
        __reader.moveToElement();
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
    
    @Override
    protected void reset() {
        // These defaults are exactly the values writeElement omits, so a new object writes no
        // xlink:type, xlink:show or xlink:actuate.
        type = SIMPLE_TYPE;
        show = 0;
        actuate = 0;
    }
    
    @Override
    protected void initDelegates() {
    }
    
    private java.lang.String name;
    
    private java.lang.String displayName;
    
    private java.lang.String width;
    
    private java.lang.String height;
    
    private java.lang.String href;
    
    private java.lang.String binaryData;
    
    private int type;
    
    private int show;
    
    private int actuate;
    
    /**
     * Computed once at class load from the converter; both initialize and writeElement compare
     * against it.
     */
    public static final int SIMPLE_TYPE = XlinkTypeConverter.parse("simple");
    
    private static final AttributeNameTable __attributes = new AttributeNameTable 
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
        // An xlink:type equal to simple, or a zero show or actuate, is not written, so an explicit
        // default in the input does not survive a round trip.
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
    
    public final void setBinaryData(java.lang.String value) {
        binaryData = value;
    }
}
