/*
 * Holds one value read from an element's val attribute with XmlValueConverter.parseUShort and
 * writes it back as val. parseElement reads the attributes, then skips every child element until
 * this element's own end tag. 5 acts as the default: reset assigns it, and writeElement leaves val
 * out when the low 16 bits of the value equal 5.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * Wrapper for an element's {@code val} attribute.
 */
public class UnsignedIntElement extends ElementBase3 {
    //region Attributes

    private int value;

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
    }

    //endregion

    //region Element parsing

    private void parseAttributes(XmlReader reader) {
        // Namespace declarations with the xmlns prefix are skipped; each other attribute is
        // checked for val.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean parsed;
 // The reported name is tried first, and the name from qualifiedName is tried when that lookup
 // fails.
 switch (attrNames.indexOf(reader.getName())) {
                case 0:
                    { parsed = true; value =  XmlValueConverter.parseUShort(reader.getValue()); break; }
                default:
                    { parsed = false;  break; }
            }

            if (!parsed) {
 switch (attrNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        { value =  XmlValueConverter.parseUShort(reader.getValue()); break; }
                    default:
                        { break; }
                }
            }
        }
        // Moves back from the attributes to the element, so isEmptyElement and the child loop see
        // the element node.
        reader.moveToElement();
    }

    //endregion

    //region Construction

    public UnsignedIntElement(XmlReader reader) {
        parseFrom(reader);
    }

    public UnsignedIntElement() {
        initDefaults();
    }

    //endregion

    //region Initialization

    @Override
    protected void reset() {
        // This is the default value; writeElement treats 5 as not needing a val attribute.
        value =  5;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        boolean success = false;
        // A skip already advances to the next node, so no read() follows it. Otherwise read()
        // advances, and a false result ends the loop.
        while (success && !reader.isEof() || reader.read())
        {
            success = false;

            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
 // Only the default branch exists, so every child element is skipped whole.
 switch (attrNames.indexOf(reader.getLocalName()))                {
                        default:
                            {
                                reader.skip();
                                success = true;
                                break;
                            }
                    }
                    break;

                case XmlReader.END_ELEMENT:{
 // Parsing ends only at this element's own end tag.
 if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                    {
                        return; // here we return ///////////////
                    }
                }
            }
        }
    }

    //endregion

    //region Serialization

    @Override
    public void writeElement(String tagNamespace, UriMappingWriter writer, String tagName) {
        writer.writeStartElement(tagNamespace, tagName, null);

        // Only the low 16 bits are compared. Both 5 and 65541 (0x10005) omit val, while 7 writes
        // val through ushortToString.
        if ((value & 0xFFFF) != 5) {
            writer.writeUriAttribute("val", XmlValueConverter.ushortToString(value));
        }

        writer.writeEndElement();
    }

    //endregion

    //region Static Elements Fields

    private static final AttributeNameTable attrNames = new AttributeNameTable("val");

    //endregion

    //region Nested Types

    public static abstract class Factory extends Delegate
    {
        public abstract UnsignedIntElement create();
    }

    public static abstract class Base extends Delegate
    {
    }

    //endregion
}
