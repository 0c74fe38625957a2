/*
 * Holds one enumerated val attribute, whose default is the parsed value of "norm", and no child
 * content. readAttributes converts the attribute text through ValEnum.parse, and parseElement
 * skips all children. writeElement writes val only when it differs from the default, so a reset
 * element is written with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NormElement extends ElementBase3 {
    private int val;
    /**
     * Default for val; a val equal to it is left out on output.
     */
    public static final int normValue = ValEnum.parse("norm");

    private static final AttributeNameTable attributes = new AttributeNameTable("val");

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
                // With only a default case, every child is skipped.
                switch (NormElement.attributes.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        loop = true;
                        break;
                }
            }
        }

    }

    private void readAttributes(XmlReader reader) {
        boolean knownAttr;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            knownAttr = true;
            switch (NormElement.attributes.indexOf(reader.getName())) {
                case 0:
                    // The text becomes the numeric code from ValEnum.parse. The plain-name match
                    // is tried first, and the alternative name only when it fails.
                    val = ValEnum.parse(reader.getValue());
                    break;
                default:
                    knownAttr = false;
                    break;
            }

            if (knownAttr) {
                continue;
            }

            // retry the lookup with the alternative attribute name
            switch (NormElement.attributes.indexOf(qualifiedName(reader))) {
                case 0:
                    val = ValEnum.parse(reader.getValue());
                    break;
            }

        }

        // Returns the reader to the element node before parseElement tests isEmptyElement.
        reader.moveToElement();
    }

    public NormElement(XmlReader reader) {
        parseFrom(reader);
    }

    public NormElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Default equals normValue, the same value writeElement leaves out.
        val = normValue;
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
        // For example, a val parsed from "norm" writes no attribute, while any other code is
        // turned back into text by ValEnum.toXmlValue.
        if (val != normValue) {
            writer.writeUriAttribute("val", ValEnum.toXmlValue(val));
        }

        writer.writeEndElement();
    }

    public final int getVal() {
        return this.val;
    }

    /**
     * Stores the code as given; writeElement converts it with ValEnum.toXmlValue only when it
     * differs from normValue.
     */
    public final void setVal(int value) {
        this.val = value;
    }

    public static abstract class NormSetter extends Delegate {
    }

    public static abstract class NormGetter extends Delegate {
        public abstract NormElement get();
    }
}
