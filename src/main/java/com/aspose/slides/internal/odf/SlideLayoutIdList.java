/*
 * Keeps an ordered list of slide layout id entries, taken from or written as sldLayoutId children.
 * parseElement builds one SlideLayoutIdListEntry per matching child, in document order, and skips
 * every other child. writeElement writes them back in the same order. The factory delegate reaches
 * addEntry, which appends a blank entry. The list object is created only in reset(), so reset must
 * run before any parse or add.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SlideLayoutIdList extends ElementBase3
{
    /**
     * Assigned only in reset(). parseElement and addEntry both add to it without checking for
     * null.
     */
    private List<SlideLayoutIdListEntry> entries;
    private SlideLayoutIdListEntry.SlideLayoutIdEntryFactory entryFactory;
    private SlideLayoutIdListEntry.SlideLayoutIdEntryAppender entryAppender;
    
    /**
     * Only index 0 is used, to recognise sldLayoutId children.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable( new String[] 
    {
        "sldLayoutId"
    });
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        
        boolean shouldReadNext = false;
        // Ends at a node where getNodeType() is 15 and getName() matches the name captured above;
        // shouldReadNext makes the next test call isEof() before read().
        while ((shouldReadNext && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName)))
        {
            shouldReadNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                        // Each entry parses its own subtree. Entries with equal ids are all kept,
                        // so two children carrying the same id give two list items.
                        SlideLayoutIdListEntry nestedObj = new SlideLayoutIdListEntry(reader);
                        entries.addItem(nestedObj);
                        continue;
                        
                    default:
                        // Other children go to skip and are not kept.
                        reader.skip();
                        // skip() has already moved past the unrecognised subtree, so the next loop
                        // test must avoid a second read().
                        shouldReadNext = true;
                        continue;
                }
            }
        }
    }
    
    /**
     * Left empty, so any attributes on the list element itself are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    
    public SlideLayoutIdList(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public SlideLayoutIdList()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Creates a new empty list, and every entry parsed or added afterwards goes into it.
        entries = new List<SlideLayoutIdListEntry>();
    }
    
    @Override
    protected void initDelegates()
    {
        // Each create() call appends a new blank entry through addEntry and returns it for the
        // caller to fill in.
        entryFactory = new SlideLayoutIdListEntry.SlideLayoutIdEntryFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListElementData.AddSldLayoutIdInternal()";
            }
            
            @Override
            public SlideLayoutIdListEntry create()
            {
                return addEntry();
            }
        };
        entryAppender = new SlideLayoutIdListEntry.SlideLayoutIdEntryAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListElementData.AppendSldLayoutIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideLayoutIdListEntryElementData)";
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
    }
    
    @Override
    public void writeElement(String namespaceAlias, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(namespaceAlias, elementName, null);
        // Entries are written in insertion order, each as p:sldLayoutId whatever namespaceAlias
        // the list uses. An empty list produces the element with no children.
        Iterator iterator = entries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((SlideLayoutIdListEntry) iterator.next()).writeElement("p", writer, "sldLayoutId");
            }
        }
        finally
        {
            // Runs in finally, so an iterator that implements IDisposable is disposed even when
            // writing an entry throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        
        writer.writeEndElement();
    }
    
    public final SlideLayoutIdListEntry.SlideLayoutIdEntryFactory getEntryFactory()
    {
        return entryFactory;
    }
    
    private SlideLayoutIdListEntry addEntry()
    {
        SlideLayoutIdListEntry entry = new SlideLayoutIdListEntry();
        entries.addItem(entry);
        return entry;
    }
    
    public final SlideLayoutIdListEntry[] getEntries()
    {
        // The array follows list order, and an empty list gives a zero-length array.
        return entries.toArray(new SlideLayoutIdListEntry[0]);
    }
    
    public static abstract class SlideLayoutIdListFactory extends DelegateBase
    {
        public abstract SlideLayoutIdList create();
    }
    
    public static abstract class SlideLayoutIdListAppender extends DelegateBase
    {
    
    }
}
