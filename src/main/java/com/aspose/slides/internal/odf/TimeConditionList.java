/*
 * Holds the ordered cond children of a condition list as TimeCondition objects. parseElement adds
 * one TimeCondition per cond child, in document order, and skips other children; no attributes are
 * read. writeElement emits each condition as a cond child with prefix "p" in list order. Outside
 * code appends an empty condition through the adder returned by getAdder, which calls addCond.
 * reset creates the list, so it has to exist before any parsing or adding.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeConditionList extends com.aspose.slides.internal.odf.ElementBase3
{
    public static abstract class Getter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract com.aspose.slides.internal.odf.TimeConditionList get();
    }
    public static abstract class Setter extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract void set(com.aspose.slides.internal.odf.TimeConditionList odf);
    }
    /**
     * Conditions stay in document or insertion order; duplicates are allowed and there is no count
     * limit.
     */
    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.TimeCondition> items;
    private com.aspose.slides.internal.odf.TimeCondition.Getter adder;
    private com.aspose.slides.internal.odf.TimeCondition.Setter setter;
    
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new java.lang.String[] {
            "cond"
    });
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        final java.lang.String startName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // True right after reader.skip(). The loop then handles the node skip landed on instead of
        // reading past it.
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
                        // TimeCondition's constructor reads its attributes and trigger child up to
                        // the cond end tag before the item is appended.
                        final com.aspose.slides.internal.odf.TimeCondition item = new com.aspose.slides.internal.odf.TimeCondition(reader);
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
    public TimeConditionList(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseFrom(reader);
    }
    public TimeConditionList()
    {
        super();
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // A new empty list. Writing it gives a start and an end tag with no cond children.
        items = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.TimeCondition>();
    }
    
    @Override
    protected void initDelegates()
    {
        // get() appends an empty TimeCondition and returns it, so the caller can set its event,
        // delay and trigger.
        adder = new com.aspose.slides.internal.odf.TimeCondition.Getter() {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData.AddCondInternal()";
            }
            @Override
            public com.aspose.slides.internal.odf.TimeCondition get()
            {
                return TimeConditionList.this.addCond();
            }
        };
        setter = new com.aspose.slides.internal.odf.TimeCondition.Setter() {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionListElementData.AppendCondInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLTimeConditionElementData)";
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
            // Conditions are written in list order. The finally block disposes the iterator if it
            // implements IDisposable, even when writing a condition throws.
            java.util.Iterator iterator = items.iterator();
            try
            {
                while (iterator.hasNext())
                {
                    final com.aspose.slides.internal.odf.TimeCondition item = (com.aspose.slides.internal.odf.TimeCondition)iterator.next();
                    item.writeElement("p", writer, "cond");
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
    public final com.aspose.slides.internal.odf.TimeCondition.Getter getAdder()
    {
        return adder;
    }

    private com.aspose.slides.internal.odf.TimeCondition addCond()
    {
        // New conditions always go at the end of the list and are returned empty for the caller to
        // fill.
        final com.aspose.slides.internal.odf.TimeCondition item = new com.aspose.slides.internal.odf.TimeCondition();
        items.addItem(item);
        return item;
    }

    public final com.aspose.slides.internal.odf.TimeCondition[] getItems()
    {
        // Returns the conditions in list order; with no conditions the array has length zero.
        return items.toArray(new com.aspose.slides.internal.odf.TimeCondition[0]);
    }

}
