/*
 * Reads and writes an XML element whose only kept content is its Algorithm attribute. Parsing runs
 * readAttributes first, storing that attribute in algorithmName, then walks the element's content
 * and skips every child element. Writing emits the element under the caller's prefix and local
 * name with that one attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class Algorithm extends ElementBase3
{
    private String algorithmName;
    /**
     * One-entry name table: index 0 is the Algorithm attribute, and no child element name has a
     * case of its own.
     */
    private static final AttributeNameTable algorithmKey = new AttributeNameTable("Algorithm");

    @Override
    protected void parseElement(XmlReader reader)
    {
        final String elementName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After reader.skip() the reader already sits on the node that follows the skipped
        // subtree. The skipped flag makes the loop test that node instead of calling read() and
        // stepping past it. The loop ends at the end tag whose name equals the opening element's.
        boolean skipped = false;
        // node type 1 is an element start, 15 an element end
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (algorithmKey.indexOf(reader.getName()))
                {
                default:
                    reader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean bool = true;

            switch (algorithmKey.indexOf(reader.getLocalName()))
            {
            case 0:
                this.algorithmName = reader.getValue();
                break;
            default:
                bool = false;
            }

            // When the local name finds no entry, the qualifiedName form is tried against the same
            // table, so the attribute is stored under either form.
            if (!(bool)) {
                switch (algorithmKey.indexOf(qualifiedName(reader)))
                {
                case 0:
                    this.algorithmName = reader.getValue();
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, so the isEmptyElement test
        // and the content walk in parseElement start from the element node.
        reader.moveToElement();
    }

    public Algorithm(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public Algorithm() {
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeUriAttribute("Algorithm", this.algorithmName);
        writer.writeEndElement();
    }

    public final void setAlgorithmName(String algorithmName)
    {
        this.algorithmName = algorithmName;
    }
}
