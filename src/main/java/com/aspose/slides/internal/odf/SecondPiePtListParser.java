/*
 * Collects the secondPiePt child elements of its element as a list of UnsignedIntParser items and
 * writes them back as the same repeated elements. parseElement appends one parsed item per
 * secondPiePt child and skips every other child element; the no-argument constructor yields an
 * empty instance that callers can fill through the factory from getAddDelegate. The list is
 * created in reset, and both parseElement and newPiePt append to it, so writeElement emits items
 * in the order they were parsed or added.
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

public class SecondPiePtListParser extends ElementBase3
{
    /**
     * Abstract delegate type whose create returns a SecondPiePtListParser; implementations supply
     * create.
     */
    public abstract static class AddSecondPiePtDelegate extends Delegate
    {
        public abstract SecondPiePtListParser create();
    }

    public abstract static class AppendSecondPiePtDelegate extends Delegate
    {
    }

    /**
     * Items in document or insertion order; an element with no secondPiePt children leaves it
     * empty.
     */
    private List<UnsignedIntParser> items;

    /**
     * Factory returned by getAddDelegate; its create forwards to newPiePt.
     */
    private UnsignedIntParser.Adder addDelegate;
    /**
     * Setter delegate that overrides only getDelegateId, returning a fixed identifier string.
     */
    private UnsignedIntParser.Setter appendDelegate;
    @Override
    /**
     * Parses node content.
     */
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean mark = false;
        // after a skip the reader already stands on the next node
        while (mark && !reader.isEof() 
                || reader.read())
        {
            mark = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;
            // Only position 0 exists, so each secondPiePt appends a new item, repeats included;
            // for three such children the list ends with three items in that order.
            switch (attrNames.indexOf(reader.getLocalName()))
            {
                //cht_CT_UnsignedIntElementData[] secondPiePt
                case 0:
                {
                    UnsignedIntParser item;
                    item = new UnsignedIntParser(reader);
                    items.addItem(item);
                    break;
                }
                default:
                    reader.skip();
                    mark = true;
                    break;
            }
        }
    }
    //cht_CT_CustSplitElementData
    private static final AttributeNameTable attrNames = new AttributeNameTable(//
            "secondPiePt" //$NON-NLS-1$
    );
    private void parseAttributes(XmlReader reader)
    {
    }
    
    /**
     * Creates and parses node.
     * 
     * @param reader
     *            Xml reader to read data from.
     */
    public SecondPiePtListParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Creates node but doesn't parse.
     */
    public SecondPiePtListParser()
    {
        initDefaults();
    }
    @Override
    protected void reset()
    {
        // The list must exist before parseElement or newPiePt appends to it; this is where it is
        // created.
        items = new List<UnsignedIntParser>();
    }
    
    @Override
    protected void initDelegates()
    {
        addDelegate = new UnsignedIntParser.Adder() {
            
            @Override
            public UnsignedIntParser create()
            {
                return newPiePt();
            }
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CustSplitElementData.AddSecondPiePtInternal()";
            }
        };
        appendDelegate = new UnsignedIntParser.Setter() {
            
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_CustSplitElementData.AppendSecondPiePtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    /**
     * Writes data to new node.
     * 
     * @param prefix
     *            Namespace prefix.
     * @param writer
     *            XML markup writer.
     * @param localName
     *            The local name of the element.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // Each item is written as a "secondPiePt" element with the "c" prefix, whatever prefix the
        // enclosing element uses; an empty list gives just the start and end tags.
        Iterator iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((UnsignedIntParser) iterator.next()).writeElement("c", writer, "secondPiePt"); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }
        finally
        {
            // Disposes the iterator only when it implements IDisposable, and does so even if an
            // item write throws.
            if (TypeCasts.is(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }
    
    /**
     * Gets cht_CT_CustSplitElementData.AddSecondPiePt{get;}
     */
    public final UnsignedIntParser.Adder getAddDelegate()
    {
        return addDelegate;
    }
    
    /**
     * Creates a default item, appends it and returns it, so the caller edits an item that is
     * already part of the written output.
     */
    private UnsignedIntParser newPiePt()
    {
        UnsignedIntParser item = new UnsignedIntParser();
        items.addItem(item);
        return item;
    }
    
    /**
     * Gets cht_CT_UnsignedIntElementData[] cht_CT_CustSplitElementData.Items{get;}
     */
    public final UnsignedIntParser[] getItems()
    {
        // Returns the items as an array in list order.
        return items.toArray(new UnsignedIntParser[0]);
    }

}
