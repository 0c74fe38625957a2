/*
 * Reads and writes one custom property entry made of a name and a relationship id. readAttributes
 * matches name and r:id, first by raw name and then by the name qualifiedName builds, and every
 * child element is skipped. writeElement writes both attributes on every call and declares the
 * relationships prefix when none is in scope.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustomProperty extends ElementBase3 {

    /**
     * Set from the name attribute and written on every call.
     */
    private String propertyName;
    /**
     * Set from r:id, which is matched first by its raw prefixed name.
     */
    private String relationshipId;

    @Override
    protected void parseElement(XmlReader xmlr) {
        String elName = xmlr.getLocalName();
        readAttributes(xmlr);
        if (xmlr.isEmptyElement()) {
            return;
        }
        boolean complete = false;
        // A skipped child leaves the reader on the next node, so read() runs again only when
        // nothing was skipped or the reader hit end of file.
        while ((complete && !xmlr.isEof()) || xmlr.read()) {
            complete = false;
            int constantNodeType = xmlr.getNodeType();
            if (constantNodeType == 15 && StringHelper.equalsOrdinal(xmlr.getLocalName(), elName)) {
                break;
            }
            if (constantNodeType == 1) {
                // Only a default branch exists, so every child element is skipped whole.
                switch (customPropertyAttributeNames.indexOf(xmlr.getLocalName())) {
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
            // Attribute names map to 0 for name and 1 for r:id.
            switch (customPropertyAttributeNames.indexOf(xmlr.getName())) {

                case 0:
                    this.propertyName = xmlr.getValue();
                    break;
                case 1:
                    this.relationshipId = xmlr.getValue();
                    break;
                default:
                    readed = false;
                    break;
            }
            if (!readed) {
                // Retries with the name from qualifiedName when the raw name matched nothing;
                // names that fail both lookups are ignored.
                String ns = qualifiedName(xmlr);
                switch (customPropertyAttributeNames.indexOf(ns)) {
                    case 0:
                        this.propertyName = xmlr.getValue();
                        break;
                    case 1:
                        this.relationshipId = xmlr.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returns to the element node so isEmptyElement in parseElement tests the element, not the
        // last attribute.
        xmlr.moveToElement();
    }

    public CustomProperty(XmlReader xmlr) {
        parseFrom(xmlr);
    }

    public CustomProperty() {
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
        // Both attributes are always written; this element has no optional ones.
        xmlw.writeUriAttribute("name", this.propertyName);
        // The r prefix is declared only when the writer has no prefix in scope for the
        // relationships namespace, so an enclosing declaration is reused and r:id below has a
        // bound prefix.
        String ns = xmlw.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (ns == null) {
            xmlw.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        xmlw.writeUriAttribute("r:id", this.relationshipId);
        xmlw.writeEndElement();
    }

    private static final AttributeNameTable customPropertyAttributeNames = new AttributeNameTable("name", "r:id");

    public static abstract class AddCustomPropertyDelegate extends DelegateBase {
    }

    public static abstract class AppendCustomPropertyDelegate extends DelegateBase {
    }

}
