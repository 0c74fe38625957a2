/*
 * Models an element that carries an optional lang attribute and a val attribute and has no child
 * content. Parsing reads the two attributes and skips any child element along with its subtree.
 * Writing emits lang only when it is non-empty, and emits val every time. reset sets lang to the
 * empty string, and writeElement treats that empty value as absent.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LangValue extends ElementBase3 {

    public LangValue(com.aspose.slides.ms.System.Xml.XmlReader oXmlReader) {
        parseFrom(oXmlReader);
    }

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r) {
        String elementName = r.getLocalName();
        readAttributes(r);
        // The attributes have already been read at this point, so an empty element needs no
        // further reading.
        if (r.isEmptyElement()) return;

        boolean skipped = false;
        // After skip() the reader already stands on the next node; 1 is an element, 15 an end element.
        while (((skipped && !r.isEof()) || r.read()) && !(r.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(r.getLocalName(), elementName))) {
            skipped = false;

            if (r.getNodeType() == XmlReader.ELEMENT) {
                // Only the default case exists, so every child element, whatever its name, is
                // skipped with its subtree.
                switch (nameIndex.indexOf(r.getLocalName())) {

                    default:
                        r.skip();
                        skipped = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
        // Namespace declarations (prefix xmlns) are passed over so that they are never taken for
        // data.
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // The name as written (getName) is tried first. Only when it is neither lang nor val
            // is the name from qualifiedName looked up in the same table, with the same index
            // meanings.
            switch (nameIndex.indexOf(r.getName())) {
                case 0:
                    this.lang = r.getValue();
                    break;
                case 1:
                    this.val = r.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (nameIndex.indexOf(qualifiedName(r))) {
                    case 0:
                        this.lang = r.getValue();
                        break;
                    case 1:
                        this.val = r.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Returning to the element node is needed because isEmptyElement and the child loop in
        // parseElement must see the element, not its last attribute.
        r.moveToElement();
    }

    public LangValue() {
        initDefaults();
    }

    @Override
    protected void reset() {
        this.lang = "";
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter r, String localName) {
        r.writeStartElement(prefix, localName, null);

        // Example: a parsed element without lang keeps the empty string from reset, so the output
        // carries val alone.
        if (!"".equals(this.lang)) {
            r.writeAttributeString("lang", this.lang);
        }

        r.writeAttributeString("val", this.val);

        r.writeEndElement();
    }

    private String lang;
    private String val;
    private static final AttributeNameTable nameIndex;
    static {
        // Index 0 is lang and index 1 is val, in both switches of readAttributes.
        nameIndex = new AttributeNameTable("lang", "val");
    }

    public static abstract class LangAdder extends com.aspose.slides.ms.System.Delegate {
    }

    public static abstract class LangSetter extends com.aspose.slides.ms.System.Delegate {
    }
}
