/*
 * Stores one unsigned 32-bit number taken from a val attribute, kept in a long so the full range 0
 * to 4294967295 fits. readAttributes parses and masks the attribute, writeElement writes it back
 * through uintToString, and getValue and setValue expose it directly. The element has no children:
 * parseElement skips any nested element up to the matching end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.StringHelper;

public class Value extends ElementBase3 {
    /**
     * Holds only the low 32 bits after parsing. setValue stores its argument as given, so keeping
     * the value within 0 to 4294967295 is left to the caller.
     */
    private long value;
    private static final AttributeNameTable childNames = new AttributeNameTable("val");

    @Override
    protected void parseElement(XmlReader reader) {
        int cur;
        String name;
        cur = 0;
        name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Node type 1 is a start element, 15 the end element that closes this one.
        while (((cur != 0 && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            cur = 0;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        cur = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        int cur;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            cur = 1;
            switch (childNames.indexOf(reader.getName()))
            {
                case 0:
                    // The mask keeps the low 32 bits. "4294967295" stays 4294967295, "-1" parses
                    // to -1 and becomes 4294967295, and "4294967296" becomes 0.
                    value = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL); break;
                default: cur = 0; break;
            }
            // Unknown full name: try again with the attribute's local name.
            if (cur == 0)
            {
                // Same masked parse, reached only when the full attribute name did not match val.
                switch (childNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        value = (XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL);
                        break;
                }
            }
        }
        // Moves back from the attributes so parseElement's isEmptyElement check applies to the
        // element.
        reader.moveToElement();
    }

    public Value(XmlReader reader) {
        parseFrom(reader);
    }

    public Value() {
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
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // val is always written. If no attribute was read, it is the field's default 0.
        writer.writeUriAttribute("val", XmlValueConverter.uintToString(value));
        writer.writeEndElement();
    }

    public final long getValue() {
        return value;
    }

    public final void setValue(long value) {
        this.value = value;
    }

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {
        /**
         * Subclasses supply the action to run with a Value. No other delegate class in these files
         * declares such a method.
         */
        public abstract void invoke(Value value);

    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

}
