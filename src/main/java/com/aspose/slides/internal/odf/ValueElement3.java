/*
 * Holds one required string attribute, read through the table entry at index 0, and writes it back
 * as w:val on an otherwise empty element. parseElement reads the attribute through readAttributes
 * and then skips every child element, because its switch has only a default branch. The three
 * nested delegate types are empty abstract subclasses of DelegateBase.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueElement3 extends ElementBase3
{
    /**
     * Null until the attribute is read; writeElement asserts that it is set.
     */
    private String value;
    private static final AttributeNameTable attributeNames;
    static
    {
        attributeNames = new AttributeNameTable("w_Val");
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName;
        // Kept so the loop can find this element's end tag by local name.
        elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag to wait for.
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean processed;
        processed = false;
        // A skipped child already advanced the reader; stop at this element's end tag (node type 15)
        while ((processed && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
        {
            processed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Every child element is dropped along with its subtree.
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default :
                        reader.skip();
                        processed = true;
                        break;

                }

            }

        }

    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean processed;
            processed = false;
            // Namespace declarations are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            // The raw name is tried first; only if it misses is the qualifiedName form tried.
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0 :
                    this.value = reader.getValue();
                    processed = true;
                    break;

                default :
                    break;

            }

            if (processed == false)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0 :
                        this.value = reader.getValue();
                        break;

                    default :
                        break;

                }

            }

        }

        // Returns to the element node so that isEmptyElement in parseElement reads the element,
        // not the last attribute.
        reader.moveToElement();
    }

    public ValueElement3(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public ValueElement3()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String tag)
    {
        writer.writeStartElement(ns, tag, null);
        // A value that was never read fails this check before w:val is written.
        Debug.assertTrue((this.value != null), "Required property \"W_Val\" is uninitialized.");
        writer.writeUriAttribute("w:val", this.value);
        writer.writeEndElement();
    }

    public static abstract class ReadDelegate extends DelegateBase
    {

    }

    public static abstract class WriteDelegate extends DelegateBase
    {

    }

    public static abstract class ParseDelegate extends DelegateBase
    {

    }

}
