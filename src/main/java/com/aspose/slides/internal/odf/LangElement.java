/*
 * Holds the lang and val attributes of one XML element, with no child content. readAttributes
 * fills the two fields from attributes matched by their plain or alternative name, and
 * parseElement skips every child element. reset sets lang to the empty string, which writeElement
 * treats as absent, while val is always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LangElement extends ElementBase3 {
    private String lang;
    private String val;
    /**
     * Used only for the attribute lookup; parseElement has no case for it, so every child is
     * skipped.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable("lang", "val");

    @Override
    protected void parseElement(XmlReader reader) {
        String name;
        boolean loop;
        name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        loop = false;
        // after a skip the reader already stands on the next node
        while ((loop && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name))) {
            loop = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // Only the default case exists, so each child is skipped whatever its name.
                switch (LangElement.attributes.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        loop = true;
                        break;
                }
            }
        }

    }

    /**
     * Unmatched attributes are ignored, and attributes absent from the element leave their fields
     * as they were.
     */
    private void readAttributes(XmlReader reader) {
        boolean knownAttr;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            knownAttr = true;
            switch (LangElement.attributes.indexOf(reader.getName())) {
                case 0:
                    lang = reader.getValue();
                    break;
                case 1:
                    val = reader.getValue();
                    break;
                default:
                    knownAttr = false;
                    break;
            }

            if (knownAttr) {
                continue;
            }

            // retry the lookup with the alternative attribute name
            switch (LangElement.attributes.indexOf(qualifiedName(reader))) {
                case 0:
                    lang = reader.getValue();
                    break;
                case 1:
                    val = reader.getValue();
                    break;
            }

        }

        // Returns the reader to the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public LangElement(XmlReader reader) {
        parseFrom(reader);
    }

    public LangElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // reset gives val no default, so it stays null unless parsing or other code sets it.
        lang = "";
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // An empty lang counts as absent: both lang="" and a missing lang produce no attribute on
        // output.
        if (!"".equals(lang)) {
            writer.writeUriAttribute("lang", lang);
        }

        // val is written every time, whatever its value.
        writer.writeUriAttribute("val", val);
        writer.writeEndElement();
    }

    public static abstract class LangSetter extends Delegate {
    }

    public static abstract class LangGetter extends Delegate {
    }
}
