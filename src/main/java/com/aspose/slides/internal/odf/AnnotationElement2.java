/*
 * Reads and writes an annotation element. The type and encoding attributes go to their own fields,
 * every other attribute is kept as a name/value pair, and the text of the first child node becomes
 * the content. parseElement reads the attributes first and then, unless the element is empty,
 * steps once into its body. writeElement emits type and encoding when they are set, then the kept
 * pairs in list order, then the content. reset creates the attributes list and readAttributes adds
 * to it, so the list has to exist before parsing starts.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class AnnotationElement2 extends ElementBase3
{
    private String type;
    private String encoding;
    private List<NamedValue> attributes;
    private String content;
    /**
     * The case numbers in readAttributes match the positions of these names: type is 0 and
     * encoding is 1.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("type", "encoding");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        reader.getLocalName();
        this.readAttributes(reader);
        // An empty element such as <annotation type="x"/> has no body, so content stays null.
        if (reader.isEmptyElement())
        {
            return;
        }

        // One read moves from the start tag to the first child node. For
        // <annotation>abc</annotation> that is the text node, so content becomes "abc". The reader
        // is left on that node, not on the end tag.
        reader.read();
        this.content = reader.getValue();
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute();)
        {
            // Only an attribute named exactly xmlns is dropped. A prefixed declaration such as
            // xmlns:x does not equal it, so it goes on to the lookup.
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }
            switch (attributeNames.lookup(qualifiedName(reader)))
            {
                case 0: //type
                    {
                        this.type = reader.getValue();
                        break;
                    }
                case 1: //encoding
                    {
                        this.encoding = reader.getValue();
                        break;
                    }
                default:
                    {
                        // Unknown attributes keep only their local name, so an attribute p:foo is
                        // stored, and later written, as foo.
                        this.attributes.addItem(new NamedValue(reader.getLocalName(), reader.getValue()));
                        break;
                    }
            }
        }

        // Returns the reader from the last attribute to the element node, so isEmptyElement and
        // read in parseElement act on the element itself.
        reader.moveToElement();
    }

    public AnnotationElement2(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public AnnotationElement2()
    {
        initDefaults();
    }

    /**
     * Clears current state.
     */
    @Override
    protected void reset()
    {
        this.attributes = new List<NamedValue>();
    }
     
    /**
     * Initialize handlers.
     */
    @Override
    protected void initDelegates()
    {
    }
     
    /**
     * Initialize nested objects.
     */
    @Override
    protected void createChildren()
    {
    }
     
    @Override
    public void writeElement(String tagPrefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(tagPrefix, name, null);

        if (this.type != null)
        {
            writer.writeUriAttribute("type", this.type);
        }

        if (this.encoding != null)
        {
            writer.writeUriAttribute("encoding", this.encoding);
        }

        // Pairs are written in the order they were added, which after parsing is document order.
        Iterator<NamedValue> iterator = this.attributes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedValue attribute = iterator.next();
                writer.writeUriAttribute(attribute.getName(), (String) attribute.getValue());
            }
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeString(this.content);
        writer.writeEndElement();
    }

    public final String getType()
    {
        return this.type;
    }

    public final void setType(String value)
    {
        this.type = value;
    }

    public final String getEncoding()
    {
        return this.encoding;
    }

    public final void setEncoding(String value)
    {
        this.encoding = value;
    }

    /**
     * Attributes other than type and encoding, in document order; written back as they are.
     */
    public final List<NamedValue> getAttributes()
    {
        return this.attributes;
    }

    public final String getContent()
    {
        return this.content;
    }

    public final void setContent(String value)
    {
        this.content = value;
    }

    public static abstract class AnnotationAddHandler extends Delegate
    {
    }

    public static abstract class AnnotationAppendHandler extends Delegate
    {
        public abstract void append(AnnotationElement2 element);
    }
}
