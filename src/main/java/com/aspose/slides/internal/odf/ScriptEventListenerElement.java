/*
 * Reads a script event listener's attributes from an XmlReader into six fields and writes them
 * back through a UriMappingWriter. parseElement reads the attributes first. It then skips every
 * child element until its own end tag, so only attribute data survives a read and write. reset
 * sets the xlink defaults that writeElement compares against to leave out unchanged values.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ScriptEventListenerElement extends ElementBase3 {
    private String eventName;
    private String language;
    private String macroName;
    private String href;
    private int type;
    private int actuate;
    public static final int defaultType = XlinkTypeConverter.parse("simple");
    /**
     * The case numbers 0 to 5 in readAttributes refer to these names in this order.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("script:event-name",
            "script:language", "script:macro-name", "xlink:href", "xlink:type", "xlink:actuate");

    @Override
    protected void parseElement(XmlReader reader) {
        String pName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean toRead = false;
        // toRead keeps the node that reader.skip() already moved to, so the next pass examines it
        // without another read() that would step past it.
        while (toRead && !reader.isEof() || reader.read()) {
            toRead = false;
            // node type 15 is an end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), pName)) {
                return;
            }
            // node type 1 is an element
            if (reader.getNodeType() != XmlReader.ELEMENT) {
                continue;
            }

            // No child name has a case, so every child element is skipped along with its subtree.
            switch (attributeNames.indexOf(reader.getName())) {
                default:
                    reader.skip();
                    toRead = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean handled = true;
            // The local name is tried first and the qualified name second, with the same case
            // mapping, so either spelling fills the same field; a later duplicate overwrites an
            // earlier one.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    this.eventName = reader.getValue();
                    break;
                case 1:
                    this.language = reader.getValue();
                    break;
                case 2:
                    this.macroName = reader.getValue();
                    break;
                case 3:
                    this.href = reader.getValue();
                    break;
                case 4:
                    this.type = XlinkTypeConverter.parse(reader.getValue());
                    break;
                case 5:
                    this.actuate = ActuateConverter.parse(reader.getValue());
                    break;
                default:
                    handled = false;
            }
            if (!handled) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        this.eventName = reader.getValue();
                        break;
                    case 1:
                        this.language = reader.getValue();
                        break;
                    case 2:
                        this.macroName = reader.getValue();
                        break;
                    case 3:
                        this.href = reader.getValue();
                        break;
                    case 4:
                        this.type = XlinkTypeConverter.parse(reader.getValue());
                        break;
                    case 5:
                        this.actuate = ActuateConverter.parse(reader.getValue());
                }
            }
        }
        // Moves back to the element so that isEmptyElement in parseElement tests the element
        // rather than an attribute.
        reader.moveToElement();
    }

    public ScriptEventListenerElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    public ScriptEventListenerElement() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // Only type and actuate get defaults here; eventName, language, macroName and href are not
        // touched.
        this.type = defaultType;
        this.actuate = 0;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        // event-name and language are written unconditionally; macro-name and href are written
        // only when non-null, and type and actuate only when they differ from the reset defaults.
        writer.writeUriAttribute("script:event-name", this.eventName);
        writer.writeUriAttribute("script:language", this.language);
        if (this.macroName != null) {
            writer.writeUriAttribute("script:macro-name", this.macroName);
        }
        if (this.href != null) {
            writer.writeUriAttribute("xlink:href", this.href);
        }
        if (this.type != defaultType) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));
        }
        if (this.actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(this.actuate));
        }
        writer.writeEndElement();
    }
}
