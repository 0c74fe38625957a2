/*
 * Represents one schema reference: an element whose only kept content is its ds:uri attribute.
 * Parsing stores that attribute and skips every child element. Writing emits the element with the
 * attribute under the caller's prefix and no namespace. SchemaRefs uses the nested abstract
 * delegate types to hand out creators and setters for these elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SchemaRef extends ElementBase3
{
    private String uri;
    /**
     * The table holds only the prefixed name, so the local name uri never matches and the
     * attribute is found through the qualifiedName lookup.
     */
    private static final AttributeNameTable uriKey = new AttributeNameTable("ds:uri");

    @Override
    protected void parseElement(XmlReader reader)
    {
        final String elementName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // node type 1 is an element start, 15 an element end
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // There are no child element cases to act on, so every child is skipped whatever
                // the lookup returns.
                switch (uriKey.indexOf(reader.getName()))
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
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean bool = true;

            switch (uriKey.indexOf(reader.getLocalName()))
            {
            case 0:
                this.uri = reader.getValue();
                break;
            default:
                bool = false;
            }

            if (!(bool)) {
                switch (uriKey.indexOf(qualifiedName(reader)))
                {
                case 0:
                    this.uri = reader.getValue();
                    break;
                }
            }
        }
        // Returns to the element node, so parseElement's isEmptyElement check and content loop
        // start from the element rather than its last attribute.
        reader.moveToElement();
    }

    public SchemaRef(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public SchemaRef() {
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
        writer.writeUriAttribute("ds:uri", this.uri);
        writer.writeEndElement();
    }

    public final String getUri() {
        return this.uri;
    }

    public final void setUri(String uri) {
        this.uri = uri;
    }

    public static abstract class SchemaRefSetter extends Delegate
    {
    }

    /**
     * create returns the new SchemaRef; SchemaRefs supplies one whose create appends to its list.
     */
    public static abstract class SchemaRefFactory extends Delegate
    {
        public abstract SchemaRef create();
    }
}
