/*
 * Holds a legend position read from the "val" attribute and turned into an int by
 * ValueEnumConverter. It writes the position back as an element that carries val only when the
 * value differs from the converted "r" default. Child elements are skipped while parsing, and
 * attributes are matched by local name first, then by the name from qualifiedName.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class LegendPosElementData extends ElementBase3 {
    // <summary>
    // Delegate invoked when a new 'cht_CT_LegendPosElementData' parsed.
    // </summary>
    public abstract static class LegendPosElementSetter extends Delegate {
    }

    // <summary>
    // Factory providing new instances of 'LegendPosElementData' class.
    // </summary>
    public abstract static class LegendPosElementFactory extends Delegate {
        public abstract LegendPosElementData create();
    }

    private int value;


    /**
     * Computed once when the class loads. reset and writeElement both compare against this same
     * int, whatever parse("r") yields.
     */
    public static final int defaultValue = ValueEnumConverter.parse("r");

    private static final AttributeNameTable elementNames = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader reader) {
        // read records that skip() already advanced the reader, so the loop condition does not
        // call read() and lose a node; the loop ends at the matching end tag.
        boolean read = false;
        String start = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // node type 15 is an end element, 1 is an element
        while ((read && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), start))) {
            read = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.lookup(reader.getName())) {
                    default:
                        reader.skip();
                        read = true;
                        break;
                }
            }
        }
    }


    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }

            boolean parsed = true;
            switch (elementNames.lookup(reader.getLocalName())) {
                case 0:
                    this.value = ValueEnumConverter.parse(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            // Runs only when the local name did not map to "val", so the attribute is still found
            // under its qualified form.
            if (!parsed) {
                switch (elementNames.lookup(qualifiedName(reader))) {
                    case 0:
                        this.value = ValueEnumConverter.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Returns the reader from the attributes to the element node before parseElement checks
        // isEmptyElement.
        reader.moveToElement();
    }


    public LegendPosElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public LegendPosElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Restores the default, so an untouched position writes no val attribute.
        this.value = defaultValue;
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
        // A parsed "r" equals defaultValue and is therefore written back without val, while any
        // other position writes its formatted text.
        if (this.value != defaultValue) {
            writer.writeUriAttribute("val", ValueEnumConverter.format(value));
        }

        writer.writeEndElement();
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }


}
