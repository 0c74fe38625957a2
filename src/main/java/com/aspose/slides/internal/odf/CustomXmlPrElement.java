/*
 * Reads and writes an element that has no attributes of its own, an optional placeholder child and
 * any number of attr children. The reader constructor calls parseFrom and the empty constructor
 * calls initDefaults. reset creates the attr list that parseElement appends to and writeElement
 * walks. parseElement reads children up to its own end tag, keeps the last placeholder and every
 * attr in document order, and skips anything else. writeElement emits the placeholder before the
 * attrs under the w prefix, whatever order they were read in.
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

public class CustomXmlPrElement extends ElementBase3
{
    /**
     * Last placeholder child read, or null when there was none; writeElement leaves it out when
     * null.
     */
    private ValueElement placeholder;
    
    /**
     * Attr children in the order read; reset is the only place in this class that assigns it, and
     * parseElement and writeElement both need it non-null.
     */
    private List<CustomPropertyElement> attributes;

    /**
     * Each of the four delegate fields holds an object that overrides only getDelegateId and
     * returns the fixed string set in initDelegates.
     */
    private ValueElement.AddDelegate addPlaceholderDelegate;

    private ValueElement.SetDelegate setPlaceholderDelegate;

    private CustomPropertyElement.AddDelegate addAttrDelegate;

    private CustomPropertyElement.AppendDelegate appendAttrDelegate;

    public abstract static class SetDelegate extends Delegate
    {
    }

    public abstract static class AddDelegate extends Delegate
    {
    }

    /**
     * Child names looked up by index: 0 is placeholder and 1 is attr; any other name falls to the
     * default branch and is skipped.
     */
    private static final AttributeNameTable ELEMENT_KEYS = new AttributeNameTable(new java.lang.String[] {
        "placeholder",
        "attr"
    });

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Taken before anything else is read, so the loop can recognise this element's own end
        // tag.
        java.lang.String elementName = reader.getLocalName();

        readAttributes(reader);

        // An empty element has no children and no end tag, so reading on would consume the
        // parent's following nodes.
        if (reader.isEmptyElement())
        {
            return;
        }

        // After a skipped element the reader already stands on the next node; stop at the matching end element (15).
        for (boolean retry = false; (retry && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getLocalName(), elementName)); )
        {
            retry = false;

            // 1 = element node
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Only element nodes are dispatched; text and whitespace between children are
                // passed over by the next read().
                switch (ELEMENT_KEYS.indexOf(reader.getLocalName()))
                {
                    case 0:
                        // The next pass calls read() after a known child, so that child's
                        // constructor must leave the reader on the child's last node. A second
                        // placeholder replaces the first.
                        placeholder = new ValueElement(reader);
                        continue;

                    case 1:
                        {
                            CustomPropertyElement item = new CustomPropertyElement(reader);
                            // Repeated attr children are all kept, appended in document order.
                            attributes.addItem(item);
                            continue;
                        }

                    default:
                        {
                            // skip moves past the whole unknown subtree onto the next node, for
                            // example from an unknown child to a following attr. Setting retry
                            // stops the loop condition from calling read(), which would pass over
                            // that node.
                            reader.skip();
                            retry = true;
                            continue;
                        }
                }
            }
        }
    }

    /**
     * Reads nothing; this element takes no attributes into account.
     */
    private void readAttributes(XmlReader reader)
    {

    }

    public CustomXmlPrElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CustomXmlPrElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Only the attr list is created here; placeholder is not cleared.
        attributes = new List<CustomPropertyElement>();
    }

    @Override
    protected void initDelegates()
    {
        addPlaceholderDelegate = new ValueElement.AddDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlPrElementData.AddPlaceholderInternal()";
            }
        };

        setPlaceholderDelegate = new ValueElement.SetDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlPrElementData.SetPlaceholderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
            }
        };

        addAttrDelegate = new CustomPropertyElement.AddDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlPrElementData.AddAttrInternal()";
            }
        };

        appendAttrDelegate = new CustomPropertyElement.AppendDelegate()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CustomXmlPrElementData.AppendAttrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_AttrElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(java.lang.String prefix, UriMappingWriter writer, java.lang.String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (placeholder != null)
        {
            placeholder.writeElement("w", writer, "placeholder");
        }

        // Attrs follow the placeholder in list order, so reading and then writing keeps their
        // relative order.
        Iterator iterator = attributes.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((CustomPropertyElement)iterator.next()).writeElement("w", writer, "attr");
            }
        }
        finally
        {
            // Release the iterator if it holds resources.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }

        writer.writeEndElement();
    }
}
