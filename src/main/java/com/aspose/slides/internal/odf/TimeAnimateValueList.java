/*
 * Keeps an ordered list of TimeAnimateValue entries, one per tav child. parseElement appends a
 * TimeAnimateValue for each tav child in document order and skips other children; the list element
 * has no attributes of its own. The adder returned by getAdder lets outside code append an empty
 * entry through addTav. writeElement writes every entry back as a tav child with prefix "p", in
 * list order. items is created in reset, so it has to exist before parsing or adding.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeAnimateValueList extends com.aspose.slides.internal.odf.ElementBase3
{
    public static abstract class TavLstAdder extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract com.aspose.slides.internal.odf.TimeAnimateValueList get();
    }
    public static abstract class TavLstSetter extends com.aspose.slides.ms.System.DelegateBase
    {
    }
    /**
     * Entries stay in document or insertion order. Duplicates are kept and no count limit applies.
     */
    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.TimeAnimateValue> items;
    private com.aspose.slides.internal.odf.TimeAnimateValue.Getter adder;
    private com.aspose.slides.internal.odf.TimeAnimateValue.Setter setter;
    
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new java.lang.String[] {
            "tav"
    });
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        final java.lang.String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Set after reader.skip(), which already leaves the reader on the following node; the loop
        // then checks that node without another read().
        boolean currentDepth = false;
        // read children until the matching end element (node type 15); node type 1 is an element
        while ((currentDepth && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), startName)))
        {
            currentDepth = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.lookup(reader.getLocalName()))
                {
                    case 0:
                    {
                        // The TimeAnimateValue constructor reads up to the tav end tag, so the
                        // next loop read moves on to the following sibling.
                        final com.aspose.slides.internal.odf.TimeAnimateValue item = new com.aspose.slides.internal.odf.TimeAnimateValue(reader);
                        items.addItem(item);
                        break;
                    }
                    default:
                    {
                        reader.skip();
                        currentDepth = true;
                        break;
                    }
                }
            }
        }
    }
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }
    public TimeAnimateValueList(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseFrom(reader);
    }
    public TimeAnimateValueList()
    {
        super();
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Starts empty. An empty list still writes its start and end tags, with no children
        // between them.
        items = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.TimeAnimateValue>();
    }
    
    @Override
    protected void initDelegates()
    {
        // Hands outside code a way to append an entry; get() returns the new TimeAnimateValue so
        // the caller can set its time, formula or value.
        adder = new com.aspose.slides.internal.odf.TimeAnimateValue.Getter() {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueListElementData.AddTavInternal()";
            }
            @Override
            public com.aspose.slides.internal.odf.TimeAnimateValue get()
            {
                return TimeAnimateValueList.this.addTav();
            }
        };
        setter = new com.aspose.slides.internal.odf.TimeAnimateValue.Setter() {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueListElementData.AppendTavInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeAnimateValueElementData)";
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
    }
    @Override
    public void writeElement(java.lang.String pfx, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String name)
    {
        writer.writeStartElement(pfx, name, null);
        {
            // The finally block disposes the iterator when it implements IDisposable, even if
            // writing an item throws.
            java.util.Iterator iterator = items.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    final com.aspose.slides.internal.odf.TimeAnimateValue item = (com.aspose.slides.internal.odf.TimeAnimateValue)iterator.next();
                    item.writeElement("p", writer, "tav");
                }
            }
            finally
            {
                if (com.aspose.slides.internal.xmlnames.TypeCasts.is(iterator, com.aspose.slides.ms.System.IDisposable.class))
                    ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }
        }
        writer.writeEndElement();
    }
    public final com.aspose.slides.internal.odf.TimeAnimateValue.Getter getAdder()
    {
        return adder;
    }

    private com.aspose.slides.internal.odf.TimeAnimateValue addTav()
    {
        // Appended at the end and returned empty for the caller to fill. Any number may be added,
        // unlike the single val in TimeAnimateValue.addValue.
        final com.aspose.slides.internal.odf.TimeAnimateValue item = new com.aspose.slides.internal.odf.TimeAnimateValue();
        items.addItem(item);
        return item;
    }

    public final com.aspose.slides.internal.odf.TimeAnimateValue[] getItems()
    {
        // Entries come back in list order; an empty list gives an array of length zero.
        return items.toArray(new com.aspose.slides.internal.odf.TimeAnimateValue[0]);
    }

}
