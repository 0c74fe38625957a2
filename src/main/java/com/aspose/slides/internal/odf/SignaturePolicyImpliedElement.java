/*
 * Holds the text of one SignaturePolicyImplied child and round-trips it: parseElement collects
 * that child's text into value, and writeElement writes it back as the same child inside the
 * element the caller names. No attributes are read, and reset leaves value unchanged.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignaturePolicyImpliedElement extends ElementBase3 {
    /**
     * Text of the child; setValue and parseElement are the only code that assigns it.
     */
    private String value;

    private static final AttributeNameTable elementNames = new AttributeNameTable(
        "SignaturePolicyImplied"
    );

    @Override protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean break_found = false;
        // after skip() the reader already stands on the next node
        while ((break_found && !reader.isEof()) || reader.read()) {
            break_found = false;
        // node type 15 is an end element, 1 is an element
        if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            break;
        if (reader.getNodeType() != XmlReader.ELEMENT)
         continue;
            switch (elementNames.indexOf(reader.getLocalName()))
            {
            case 0:
            {
                // readString returns the text up to the next markup; while the reader is not yet
                // on an end element, the loop below steps one node and appends the next text, so
                // text split by other nodes is joined into one string.
                value = reader.readString();
                if (reader.isEmptyElement()) continue;
                while (reader.getNodeType() != XmlReader.END_ELEMENT)
                {
                    reader.read();
                    value = StringHelper.concat(value, reader.readString());
                }
                break;
            }
            default:
            {
                // Any other child is skipped together with its subtree.
                reader.skip();
                break_found = true;
                break;
            }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
    }

    public SignaturePolicyImpliedElement(XmlReader reader) {
        parseFrom(reader);
    }

    public SignaturePolicyImpliedElement() {
        initDefaults();
    }

    @Override protected void reset()
    {
    }

    @Override protected void initDelegates()
    {
    }

    @Override protected void createChildren()
    {
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The child always uses the xd prefix, whatever prefix the caller passed for the outer
        // element.
        writeTextElement("xd", writer, "SignaturePolicyImplied", value, false);
        writer.writeEndElement();
    }

    public final void setValue(String value)
    {

            this.value = value;

    }



    public static abstract class SignaturePolicySetter extends Delegate {
    }

    public static abstract class SignaturePolicyFactory extends Delegate {
        /**
         * Subclasses supply create; addNew below only returns its result.
         */
        public abstract SignaturePolicyImpliedElement create();

        public final SignaturePolicyImpliedElement addNew()
        {
            return create();
        }
    }

}
