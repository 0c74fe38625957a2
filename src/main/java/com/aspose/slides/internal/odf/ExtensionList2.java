/*
 * Parses and writes an extension list. Each "ext" child becomes an ExtensionData, kept in document
 * order, and writing emits them back in that order as a:ext children. The list is created in
 * reset() and filled by parseElement or through the child factory. The factory's invoke() appends
 * a new empty ExtensionData and returns it for the caller to fill, as writeDataLabelRange does.
 * Attributes of the list element itself are ignored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * Extension list whose "ext" children are each read as an ExtensionData. Other children are skipped.
 */
public class ExtensionList2 extends ElementBase2
{
    /**
     * Both parseElement and addNewExtension append to this list, and writeElement and getChildren
     * read it in order.
     */
    private List<ExtensionData> extensions;

    private ShapeFillSource.DocumentFactory extCreator;

    private static final AttributeNameTable extKey;

    static
    {
        // Only the local name ext maps to index 0; any other name falls to the default case and is
        // skipped.
        extKey = new AttributeNameTable("ext");
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The list's own local name, used to recognize its matching end tag.
        String qname = reader.getLocalName();
        readAttributes(reader);
        // An empty element has no children, so nothing past its attributes is read.
        if (reader.isEmptyElement())
            return;

        int attrsStage = 0;
        // After either branch the flag is 1, so the next pass examines the reader's current node
        // instead of calling read() past it. This covers both after an ExtensionData is built from
        // the reader and after skip().
        while (attrsStage != 0 && !reader.isEof() || reader.read())
        {
            attrsStage = 0;
            // node type 1 is an element, 15 an end element
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (extKey.indexOf(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The ExtensionData constructor parses from the reader's current position
                        // on the ext element.
                        ExtensionData ext = new ExtensionData(reader);
                        extensions.addItem(ext);
                        attrsStage = 1;
                        break;
                    }

                    default:
                    {
                        reader.skip();
                        attrsStage = 1;
                        break;
                    }
                }
            }
            else
            {
                // Only the end tag with this list's own local name stops the loop; other end tags,
                // text and whitespace are passed over.
                if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getLocalName(), qname))
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public ExtensionList2(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public ExtensionList2()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        extensions = new List<ExtensionData>();
    }

    @Override
    protected void initDelegates()
    {
        extCreator = new ShapeFillSource.DocumentFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_OfficeArtExtensionListElementData.AddExtInternal()";
            }

            @Override
            public ShapeFillSource invoke()
            {
                return addNewExtension();
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String qname)
    {
        // If the drawingml main namespace is not already mapped to prefix a, its URI is passed
        // with the start element; otherwise no URI is given and the writer's existing mapping
        // applies.
        if (!"a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")))
        {
            writer.writeStartElement(prefix, qname, "http://schemas.openxmlformats.org/drawingml/2006/main");
        }
        else
        {
            writer.writeStartElement(prefix, qname, null);
        }

        Iterator iterator = this.extensions.iterator();
        try
        {
            // Each extension is written with prefix a and local name ext, whatever prefix the list
            // itself used.
            while (iterator.hasNext())
            {
                ((ExtensionData) iterator.next()).writeElement("a", writer, "ext");
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and this runs even if
            // writing throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        writer.writeEndElement();
    }

    @Override
    protected ElementBase2 createInstance()
    {
        return new ExtensionList2();
    }

    @Override
    public final ShapeFillSource.DocumentFactory getChildFactory()
    {
        return extCreator;
    }

    /**
     * The new ExtensionData is appended before it is returned, so whatever the caller puts in it
     * is written with the list.
     */
    private ShapeFillSource addNewExtension()
    {
        ExtensionData ext = new ExtensionData();
        this.extensions.addItem(ext);
        return ext;
    }

    @Override
    public final ShapeFillSource[] getChildren()
    {
        // Returns the extensions as an ExtensionData array in list order.
        return this.extensions.toArray(new ExtensionData[0]);
    }
}
