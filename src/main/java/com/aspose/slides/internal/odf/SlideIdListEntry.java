/*
 * Reads and writes one slide entry element, which holds an unsigned 32-bit id attribute, an r:id
 * relationship attribute and an optional extLst child. The reader constructor calls the inherited
 * parseFrom, and the no-argument constructor calls initDefaults. parseElement reads the attributes
 * first and then walks the children, keeping only extLst. writeElement emits id, then declares the
 * r prefix if needed, then r:id, then any extension list. The delegates built in initDelegates
 * route to createExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideIdListEntry extends ElementBase3
{
    /**
     * Stored in a long so the full unsigned 32-bit range fits. reset() gives this field no value,
     * unlike the layout and master entries, and writeElement always writes it.
     */
    private long slideId;
    private String relationshipId;
    /**
     * Holds at most one list. A second extLst child met while parsing replaces the first, but
     * createExtLst refuses when one already exists.
     */
    private ExtensionListParser extLst;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    
    /**
     * Index 0 is matched against child element names in parseElement, and indexes 1 and 2 against
     * attribute names in readAttributes. Reordering these strings breaks both switches.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable( new String[] 
    {
        "extLst",
        "id",
        "r:id"
    });
    
    @Override
    protected void parseElement(XmlReader reader)
    {
        // Captured before readAttributes runs; the loop below ends at a node where getNodeType() is 15
        // and getName() equals this name.
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        
        boolean shouldReadNext = false;
        // After an unknown child, shouldReadNext makes the test call isEof() first, and read()
        // is only called if isEof() returns true.
        while ((shouldReadNext && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.areEqual(reader.getName(), elementName)))
        {
            shouldReadNext = false;
            // Nodes whose getNodeType() is not 1 are passed over without action.
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                        // shouldReadNext stays false here, so the next loop test calls read() to
                        // move on from wherever the nested parser left the reader.
                        extLst = new ExtensionListParser(reader);
                        continue;
                        
                    default:
                        // Unrecognized child elements go to skip and are not kept.
                        reader.skip();
                        // skip() has already advanced past the unknown subtree. A read() on top of
                        // it would pass over the following node.
                        shouldReadNext = true;
                        continue;
                }
            }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        // Each attribute is matched by getName() first and by readAttributeName() only if that
        // fails; attributes matching neither are ignored.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                // Ignore namespace declarations
                continue;
            }
            
            boolean processed = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 1:
                    // Masking with 0xFFFFFFFFL keeps only the low 32 bits, so the stored value
                    // always lies in 0..4294967295. For example, a result carried as int -1
                    // becomes 4294967295 instead of staying negative.
                    slideId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                    
                case 2:
                    relationshipId = reader.getValue();
                    break;
                    
                default:
                    processed = false;
                    break;
            }
            
            if (!processed)
            {
                // Second lookup through qualifiedName(reader). A result of index 0 or no match
                // falls out of this switch, and the attribute is dropped.
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        slideId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
                        continue;
                        
                    case 2:
                        relationshipId = reader.getValue();
                        continue;
                }
            }
        }
        // Move to element content
        reader.moveToElement();
    }
    
    /**
     * The reader must be positioned on the entry's start element, because parseElement takes the
     * end-of-element name from getName().
     */
    public SlideIdListEntry(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     * Builds an entry with no parsed content, for filling through the setters before writing.
     */
    public SlideIdListEntry()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
    }
    
    @Override
    protected void initDelegates()
    {
        // Both delegates report a fixed string from getDelegateId and forward their call to this
        // instance's createExtLst or setExtLst.
        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListEntryElementData.AddExtLstInternal()";
            }
            
            @Override
            public ElementBase2 get()
            {
                return createExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            
            @Override
            public void set(ElementBase2 value)
            {
                setExtLst(value);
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
        // The attributes have to go out before extLst, because attributes cannot follow child
        // content.
        writer.writeStartElement(namespaceAlias, elementName, null);
        writer.writeUriAttribute("id", XmlConvert.uintToString(slideId));
        // The r prefix is declared on this element only when no enclosing element already binds
        // the relationships namespace. That lets r:id below resolve without repeating the
        // declaration on every sibling entry.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships")
                    == null)
        {
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        
        writer.writeUriAttribute("r:id", relationshipId);
        if (extLst != null)
        {
            // The child is written as p:extLst whatever namespaceAlias this entry itself was
            // given.
            extLst.writeElement("p", writer, "extLst");
        }
        
        writer.writeEndElement();
    }
    
    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }
    
    /**
     * Creates the list on demand and throws if one already exists, so this path yields at most one
     * list per entry.
     */
    private ElementBase2 createExtLst()
    {
        if (this.extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        
        ExtensionListParser nestedObj = new ExtensionListParser();
        this.extLst = nestedObj;
        return nestedObj;
    }
    
    private void setExtLst(ElementBase2 value)
    {
        // Replaces any current list without the check that createExtLst makes. Passing an
        // ElementBase2 that is not an ExtensionListParser fails the cast with ClassCastException.
        extLst = (ExtensionListParser)value;
    }
    
    public final long getSlideId()
    {
        return this.slideId;
    }
    
    public final void setSlideId(long value)
    {
        this.slideId = value;
    }
    
    public final String getRelationshipId()
    {
        return this.relationshipId;
    }
    
    public final void setRelationshipId(String value)
    {
        this.relationshipId = value;
    }
    
    public final ElementBase2 getExtLst()
    {
        return this.extLst;
    }
    
    /**
     * Delegate type whose create() must return a SlideIdListEntry. The two appender types beneath
     * it declare no members.
     */
    public static abstract class SlideIdEntryFactory extends DelegateBase
    {
        public abstract SlideIdListEntry create();
    }
    
    public static abstract class SlideIdEntryAppender extends DelegateBase
    {
    
    }

	public static abstract class SlideIdListEntryAppender extends com.aspose.slides.ms.System.Delegate
	{
	}
}
