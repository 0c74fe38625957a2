/*
 * Keeps an ordered list of slide master id entries, read from or written as sldMasterId children.
 * parseElement turns each sldMasterId child into a SlideMasterIdListEntry in document order and
 * skips anything else. writeElement emits them in that same order. The factory delegate calls
 * addEntry to append a blank entry. The backing list exists only after reset(), which must
 * therefore precede parsing or adding.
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

public class SlideMasterIdList extends ElementBase3
{
    /**
     * Created only by reset(). Both parseElement and addEntry add to it with no null check.
     */
    private List<SlideMasterIdListEntry> entries;
    private SlideMasterIdListEntry.SlideMasterIdEntryFactory entryFactory;
    private SlideMasterIdListEntry.SlideMasterIdEntryAppender entryAppender;
    
    /**
     * The single name at index 0 identifies sldMasterId children.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable( new String[] 
    {
        "sldMasterId"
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
                        // The entry consumes its own subtree. Repeated ids are not merged, so each
                        // child becomes a separate list item.
                        SlideMasterIdListEntry nestedObj = new SlideMasterIdListEntry(reader);
                        entries.addItem(nestedObj);
                        continue;
                        
                    default:
                        // Other children go to skip and are not kept.
                        reader.skip();
                        // After skip() the reader already sits past the unknown subtree, so the
                        // following test must not read() again.
                        shouldReadNext = true;
                        continue;
                }
            }
        }
    }
    
    /**
     * No attributes of the list element are read, so any present are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
    }
    
    public SlideMasterIdList(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public SlideMasterIdList()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Starts a new empty list that later parsed or added entries join.
        entries = new List<SlideMasterIdListEntry>();
    }
    
    @Override
    protected void initDelegates()
    {
        // create() appends a fresh blank entry through addEntry and hands it back to be filled in.
        entryFactory = new SlideMasterIdListEntry.SlideMasterIdEntryFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListElementData.AddSldMasterIdInternal()";
            }
            
            @Override
            public SlideMasterIdListEntry create()
            {
                return addEntry();
            }
        };
        entryAppender = new SlideMasterIdListEntry.SlideMasterIdEntryAppender()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListElementData.AppendSldMasterIdInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListEntryElementData)";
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
        // Entries go out in insertion order, each as p:sldMasterId regardless of namespaceAlias.
        // With no entries the element is written empty.
        Iterator iterator = entries.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((SlideMasterIdListEntry) iterator.next()).writeElement("p", writer, "sldMasterId");
            }
        }
        finally
        {
            // Disposal sits in finally, so an IDisposable iterator is released even if an entry's
            // write throws.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }
        
        writer.writeEndElement();
    }
    
    public final SlideMasterIdListEntry.SlideMasterIdEntryFactory getEntryFactory()
    {
        return entryFactory;
    }
    
    private SlideMasterIdListEntry addEntry()
    {
        SlideMasterIdListEntry entry = new SlideMasterIdListEntry();
        entries.addItem(entry);
        return entry;
    }
    
    public final SlideMasterIdListEntry[] getEntries()
    {
        // Returned in list order, and an empty list gives a zero-length array.
        return entries.toArray(new SlideMasterIdListEntry[0]);
    }
    
    public static abstract class SlideMasterIdListFactory extends DelegateBase
    {
        public abstract SlideMasterIdList create();
    }
    
    public static abstract class SlideMasterIdListAppender extends DelegateBase
    {
    
    }
}
