/*
 * Reads and writes a control element that has three attributes, shapeId, r:id and name, and keeps
 * no children. parseElement reads the attributes and skips every child element. writeElement emits
 * shapeId and r:id on every call, declaring the relationships prefix when none is in scope, and
 * adds name only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class Control extends ElementBase3 {

    /**
     * Held as a long so an unsigned 32-bit attribute value fits without turning negative.
     */
    private long shapeId;
    private String relationshipId;
    private String name;

    @Override
    protected void parseElement(XmlReader xmlr) {
        String elName = xmlr.getLocalName();
        readAttributes(xmlr);
        if (xmlr.isEmptyElement()) {
            return;
        }
        boolean complete = false;
        // After skip() the reader already stands on the next node, so read() is skipped unless the
        // reader reached end of file, where read() returns false and ends the loop.
        while ((complete && !xmlr.isEof()) || xmlr.read()) {
            complete = false;
            int constantNodeType = xmlr.getNodeType();
            if (constantNodeType == 15 && StringHelper.equalsOrdinal(xmlr.getLocalName(), elName)) {
                break;
            }
            if (constantNodeType == 1) {
                // The switch has only a default, so every child element is skipped whole; the
                // table holds attribute names only.
                switch (controlAttributeNames.indexOf(xmlr.getLocalName())) {
                    default:
                        xmlr.skip();
                        complete = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlr) {
        while (xmlr.moveToNextAttribute()) {
            if ("xmlns".equals(xmlr.getPrefix())) {
                continue;
            }
            boolean readed = true;
            switch (controlAttributeNames.indexOf(xmlr.getName())) {
                case 0:
                    // The mask keeps the low 32 bits, so the stored value always lies in
                    // 0..4294967295; a 32-bit result of -1 widens to 4294967295.
                    this.shapeId = XmlValueConverter.parseUInt(xmlr.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    this.relationshipId = xmlr.getValue();
                    break;
                case 2:
                    this.name = xmlr.getValue();
                    break;
                default:
                    readed = false;
                    break;
            }
            if (!readed) {
                // Fallback lookup with the name from qualifiedName when the raw name matched
                // nothing; attributes unmatched by both are dropped.
                String ns = qualifiedName(xmlr);
                switch (controlAttributeNames.indexOf(ns)) {
                    case 0:
                        this.shapeId = XmlValueConverter.parseUInt(xmlr.getValue()) & 0xffffffffL;
                        break;
                    case 1:
                        this.relationshipId = xmlr.getValue();
                        break;
                    case 2:
                        this.name = xmlr.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Back on the element node, so isEmptyElement in parseElement tests the element rather
        // than the last attribute.
        xmlr.moveToElement();
    }

    public Control(XmlReader xmlr) {
        parseFrom(xmlr);
    }

    public Control() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter xmlw, String elName) {
        xmlw.writeStartElement(nsPrefix, elName, null);
        // Written on every call, as 0 when no shapeId attribute was read.
        xmlw.writeUriAttribute("shapeId", XmlValueConverter.uintToString(this.shapeId));
        // The r prefix is declared only when the writer has no prefix in scope for the
        // relationships namespace, so an enclosing declaration is reused and the r:id below has a
        // bound prefix.
        String ns = xmlw.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (ns == null) {
            xmlw.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        xmlw.writeUriAttribute("r:id", this.relationshipId);
        // name is optional and left out while null.
        if (this.name != null) {
            xmlw.writeUriAttribute("name", this.name);
        }
        xmlw.writeEndElement();
    }

    /**
     * Index 1 is the prefixed name r:id, matched against the attribute's raw name first.
     */
    private static final AttributeNameTable controlAttributeNames = new AttributeNameTable("shapeId", "r:id", "name");

    public static abstract class AppendControlDelegate extends DelegateBase {
    }

    public static abstract class AddControlDelegate extends DelegateBase {
    }

}
