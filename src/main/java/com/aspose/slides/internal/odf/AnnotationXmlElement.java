/*
 * Reads and writes an annotation element whose body is arbitrary XML. The type, encoding and href
 * attributes go to fields, and every child element is captured as an AnyElement in document order.
 * parseElement reads the attributes, then walks the body until the end tag with the same local
 * name, wrapping each child element it meets. The append handler made in initDelegates adds
 * children through addAnyElement into the same list the parser fills, and reset creates that list.
 * writeElement puts out the attributes that are set, then each child, then closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class AnnotationXmlElement extends ElementBase3
{
    private String type;
    private String encoding;
    private String href;
    private List<AnyElement> anyElements;
    private ElementDataBase.ElementAdder addHandler;
    private AnyElement.AnyElementAppender appendHandler;
    /**
     * type, encoding and href sit at 0, 1 and 2, matching the case labels in readAttributes. The
     * child lookup in parseElement has only a default branch, so these indexes never select a
     * child element.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("type", "encoding", "href");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop can tell this element's end tag apart from the end tags of nested
        // children.
        String elementName = reader.getLocalName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // When skip is true, the next loop test uses the node the reader is on instead of calling
        // read. That way the node left after constructing an AnyElement is examined before moving
        // on, and isEof guards the case where input has run out.
        boolean skip = false;
        // The loop stops at the first end tag whose local name equals elementName, or when read
        // returns false at the end of input.
        while (((skip && !reader.isEof()) || reader.read()) && ((reader.getNodeType() != XmlReader.END_ELEMENT) || !StringHelper.equals(reader.getLocalName(), elementName)))
        {
            skip = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Every name falls to default here, even type or href used as element names, so
                // each child element becomes an AnyElement.
                switch (attributeNames.lookup(reader.getLocalName()))
                {
                    default:
                        {
                            AnyElement anyChildElement = new AnyElement(reader);
                            this.anyElements.addItem(anyChildElement);
                            skip = true;
                            break;
                        }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        for (; reader.moveToNextAttribute();)
        {
            if ("xmlns".equals(reader.getName()))
            {
                continue;
            }

            // result records whether the local-name lookup matched, so the qualified-name lookup
            // runs only as a fallback. For a prefixed attribute such as x:href, the local name
            // href already matches and the prefix is ignored.
            boolean result = false;
            switch (attributeNames.lookup(reader.getLocalName()))
            {
                case 0: //type
                    {
                        this.type = reader.getValue();
                        result = true;
                        break;
                    }
                case 1: //encoding
                    {
                        this.encoding = reader.getValue();
                        result = true;
                        break;
                    }
                case 2: //href
                    {
                        this.href = reader.getValue();
                        result = true;
                        break;
                    }
            }

            if (!result)
            {
                // The second lookup uses qualifiedName(reader), giving an attribute whose local
                // name is not in the table another chance to match by its full name.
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
                    case 2: //href
                        {
                            this.href = reader.getValue();
                            break;
                        }
                }
            }
        }

        // Moves back to the element node so that isEmptyElement in parseElement tests the element
        // rather than an attribute.
        reader.moveToElement();
    }

    public AnnotationXmlElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public AnnotationXmlElement()
    {
        initDefaults();
    }

    /**
     * Clears current state.
     */
    @Override
    protected void reset()
    {
        this.anyElements = new List<AnyElement>();
    }

    /**
     * Initialize handlers.
     */
    @Override
    protected void initDelegates()
    {
        // This handler only supplies its identifier string; it has no append method.
        addHandler = new ElementDataBase.ElementAdder(){
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationXMLElementData.AddAnyElementInternal()";
            }         };
        appendHandler = new AnyElement.AnyElementAppender(){
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ink_CT_AnnotationXMLElementData.AppendAnyElementInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.AnyElementData)";
            }
             
            // Appending through this handler goes to addAnyElement, so children added this way are
            // written after those already in the list.
            @Override
            public void append(AnyElement anyElement)
            {
                addAnyElement(anyElement);
            }
        };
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

        if (this.href != null)
        {
            writer.writeUriAttribute("href", this.href);
        }

        Iterator<AnyElement> iterator = this.anyElements.iterator();
        try
        {
            while (iterator.hasNext())
            {
                // Children are written in list order, each receiving an empty prefix and name.
                iterator.next().writeElement("", writer, "");
            }
        }
        finally
        {
            if (TypeCasts.is(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    public final AnyElement.AnyElementAppender getAppendHandler()
    {
        return appendHandler;
    }

    private void addAnyElement(AnyElement anyElement)
    {
        anyElements.addItem(anyElement);
    }

    public final String getType()
    {
        return type;
    }

    public final void setType(String value)
    {
        type = value;
    }

    public final String getEncoding()
    {
        return encoding;
    }

    public final void setEncoding(String value)
    {
        encoding = value;
    }

    public final String getHref()
    {
        return href;
    }

    public final void setHref(String value)
    {
        href = value;
    }

    public final AnyElement[] getAnyElements()
    {
        // Returns the children as an array, in the order they were added.
        return anyElements.toArray(new AnyElement[] { });
    }

    public static abstract class AnnotationXmlAddHandler extends Delegate
    {
    }

    public static abstract class AnnotationXmlAppendHandler extends Delegate
    {
        public abstract void append(AnnotationXmlElement element);
    }
}
