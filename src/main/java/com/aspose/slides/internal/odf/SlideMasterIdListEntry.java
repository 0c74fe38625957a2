/*
 * Reads and writes one slide master entry element, which holds an unsigned 32-bit id attribute, an
 * r:id relationship attribute and an optional extLst child. parseElement handles the attributes
 * before the children and keeps only an extLst child. reset() puts 4294967295 in masterId, and
 * writeElement leaves out id whenever the low 32 bits equal that value. The extLst delegates call
 * back into createExtLst and setExtLst.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlConvert;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideMasterIdListEntry extends ElementBase3
{
    /**
     * Holds 4294967295 after reset(), which writeElement reads as "no id". A parsed 4294967295 is
     * treated the same way on output.
     */
    private long masterId;
    private String relationshipId;
    /**
     * One list at most. Parsing replaces an earlier extLst child, while createExtLst throws if one
     * is present.
     */
    private ExtensionListParser extLst;
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    
    /**
     * Child names are matched at index 0 and attribute names at indexes 1 and 2. The switch cases
     * rely on this order.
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
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getName()))
                {
                    case 0:
                        // Because shouldReadNext is still false, the next loop test calls read()
                        // to move past whatever the nested parser left current.
                        extLst = new ExtensionListParser(reader);
                        continue;
                        
                    default:
                        // Unrecognized child elements go to skip and are not kept.
                        reader.skip();
                        // skip() has moved the reader beyond the unknown subtree, so no further
                        // read() is wanted before the next test.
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
                    // The low-32-bit mask keeps masterId within 0..4294967295. For example, an int
                    // -1 from the conversion is stored as 4294967295, which writeElement then
                    // omits.
                    masterId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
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
                // Fallback match on qualifiedName(reader). Index 0 or no match leaves the
                // attribute unused.
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 1:
                        masterId = XmlConvert.toUInt32(reader.getValue()) & 0xFFFFFFFFL;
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
     * The reader must be on the entry's start element, because its name marks where parsing stops.
     */
    public SlideMasterIdListEntry(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public SlideMasterIdListEntry()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        masterId = 4294967295L;
    }
    
    @Override
    protected void initDelegates()
    {
        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListEntryElementData.AddExtLstInternal()";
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideMasterIdListEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
        writer.writeStartElement(namespaceAlias, elementName, null);
        // Compares only the low 32 bits. A value of 0x1FFFFFFFF is thus taken as the sentinel, and
        // no id is written.
        if ((masterId & 0xFFFFFFFFL) != 4294967295L)
        {
            writer.writeUriAttribute("id", XmlConvert.uintToString(masterId));
        }
        
        // Adds the r prefix declaration only when the writer has no prefix for the relationships
        // namespace in scope, so r:id below can resolve.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships")
                    == null)
        {
            writer.writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        
        writer.writeUriAttribute("r:id", relationshipId);
        if (extLst != null)
        {
            // The extension list is always written as p:extLst, independent of namespaceAlias.
            extLst.writeElement("p", writer, "extLst");
        }
        
        writer.writeEndElement();
    }
    
    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }
    
    /**
     * Throws when a list is already attached, so repeated calls cannot silently create a second
     * one.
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
        // Overwrites any existing list with no check. A non-ExtensionListParser value throws
        // ClassCastException here.
        extLst = (ExtensionListParser)value;
    }
    
    public final long getMasterId()
    {
        return this.masterId;
    }
    
    public final void setMasterId(long value)
    {
        this.masterId = value;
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
     * Delegate type whose create() must return a SlideMasterIdListEntry. The appender type below
     * has no members.
     */
    public static abstract class SlideMasterIdEntryFactory extends DelegateBase
    {
        public abstract SlideMasterIdListEntry create();
    }
    
    public static abstract class SlideMasterIdEntryAppender extends DelegateBase
    {
    
    }
}
