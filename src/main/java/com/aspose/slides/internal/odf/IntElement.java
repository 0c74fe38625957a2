/*
 * Holds one int read from an element's val attribute and writes it back as val. parseElement reads
 * the attributes first, converting val with AxisMetrics.parse, then skips every child element
 * until the element's own end tag. writeElement emits the start tag, the val attribute formatted
 * by AxisMetrics.format, and the end tag. The reader constructor goes through the inherited
 * parseFrom and the no-argument constructor through the inherited initDefaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Wrapper for an element's {@code val} attribute.
 */
public class IntElement extends ElementBase3 {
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
        // Walks each attribute on the current element; namespace declarations with the xmlns
        // prefix are passed over, so they never reach the val lookup.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean parsed;
 // The first lookup uses the name exactly as the reader reports it. Only index 0, val, sets the
 // value.
 switch (attrNames.indexOf(reader.getName())) {
                case 0:
                    { parsed = true; value =  AxisMetrics.parse(reader.getValue()); break; }
                default:
                    { parsed = false;  break; }
            }

            // When the reported name is not val, a second lookup tries the name built by
            // qualifiedName, so a val attribute reported under another form of its name still
            // lands in value.
            if (!parsed) {
 switch (attrNames.indexOf(qualifiedName(reader))) {
                    case 0:
                        { value =  AxisMetrics.parse(reader.getValue()); break; }
                    default:
                        { break; }
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so the isEmptyElement
        // check and the child loop in parseElement start from the element itself.
        reader.moveToElement();
    }

    //endregion

    //region Construction

    public IntElement(XmlReader reader) {
        parseFrom(reader);
    }

    public IntElement() {
        initDefaults();
    }

    //endregion

    //region Initialization

    @Override
    protected void reset() {
        // This is the value held after reset. writeElement has no default check, so a reset
        // element still writes val as AxisMetrics.format(-1).
        value =  -1;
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
        // Operator precedence makes this (success && !isEof) || read(). After a skip, which
        // already leaves the reader on the next node, that node is examined without another read.
        // Otherwise read() advances, and the loop ends when it returns false.
        while (success && !reader.isEof() || reader.read())
        {
            success = false;

            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT:
 // The name table holds only val and only the default branch exists, so every child element is
 // skipped whole and no child content is kept.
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
 // Only an end tag whose local name matches this element's own name ends parsing; any other end
 // tag falls through and the loop continues.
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

        // val is written on every call, whatever the value.
        writer.writeUriAttribute("val", AxisMetrics.format(value));

        writer.writeEndElement();
    }

    //endregion

    //region Static Elements Fields

    private static final AttributeNameTable attrNames = new AttributeNameTable("val");

    //endregion

    //region Nested Types

    public static abstract class Factory extends Delegate
    {
        public abstract IntElement create();
    }

    public static abstract class Base extends Delegate
    {
    }

    //endregion
}
