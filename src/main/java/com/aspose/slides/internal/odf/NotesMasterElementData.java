/*
 * Models a notes-master element with up to five children: common slide data, color mapping,
 * header/footer, notes style and an extension list. parseElement builds each known child from the
 * reader and skips the rest. An empty build creates only slide data and color mapping.
 * writeElement emits a p-prefixed element, declares any of eight namespace prefixes the writer
 * lacks, writes the two fixed children, then whichever optional ones are non-null. initDelegates
 * prepares callbacks that add or replace the optional children on this instance.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NotesMasterElementData extends ElementBase3
{
    /**
     * Indexes 0 to 4 select the cases in parseElement, so this order must match those cases.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childElementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]{ "cSld", "clrMap", "hf", "notesStyle", "extLst" });
    
    /**
     * Set by a parsed cSld child or by createChildren. writeElement uses it without a null check,
     * as it does colorMapping.
     */
    private CommonSlideDataParser commonSlideData;
    
    private ColorMapping colorMapping;
    
    /**
     * Null until an hf child is parsed, addHeaderFooter creates one, or setHeaderFooter assigns
     * one. It is written only when non-null.
     */
    private HeaderFooterElement headerFooter;
    
    /**
     * Optional notes text style, written only when non-null. It comes from a notesStyle child or
     * addNotesStyle.
     */
    private DefaultTextStyleData notesStyle;
    
    /**
     * Optional extension list. setExtLst assigns it by casting an ElementBase2 to this type.
     */
    private ExtensionListModifyParser extLst;
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // readAttributes is empty here, so no attribute is read and the reader stays on the
        // element.
        final String parentName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // after skip() the reader already stands on the next node; stop at this element's end tag
        while (((skipped && !reader.isEof()) || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), parentName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Matching uses the local name only, so a child's namespace is not checked. Each
                // known child is read by its own constructor from the current reader. The case
                // continues without setting skipped, so the next read() relies on that constructor
                // stopping on the child's own end tag, as the loops in these classes do.
                switch (childElementNames.indexOf(reader.getLocalName()))
                {
                    // A repeated child replaces the earlier object, so the last occurrence in the
                    // document wins.
                    case 0: 
                    {
                        commonSlideData = new CommonSlideDataParser(reader);
                        continue;
                    }

                    case 1: 
                    {
                        colorMapping = new ColorMapping(reader);
                        continue;
                    }

                    case 2: 
                    {
                        headerFooter = new HeaderFooterElement(reader);
                        continue;
                    }

                    case 3: 
                    {
                        notesStyle = new DefaultTextStyleData(reader);
                        continue;
                    }

                    case 4: 
                    {
                        extLst = new ExtensionListModifyParser(reader);
                        continue;
                    }

                    // Any other local name is skipped with its whole subtree.
                    default: 
                        reader.skip();
                        skipped = true;
                        continue;
                    
                }
            }
        }
    }
    
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }
    
    /**
     * createChildren does not run on this path, so cSld and clrMap stay null if the document has
     * no such children.
     */
    public NotesMasterElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    /**
     * Produces fresh cSld and clrMap children and no optional ones, which is enough for
     * writeElement.
     */
    public NotesMasterElementData()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
    }
    
    /**
     * Each anonymous callback is bound to this instance. The getters route to the add methods,
     * which refuse a second child, and the setters replace the field outright. getDelegateId
     * returns a fixed identifier string per callback.
     */
    @Override
    protected void initDelegates()
    {
        headerFooterGetter = new HeaderFooterElement.GetExtLstDelegate() {
            @Override
            public final String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.AddHfInternal()";
            }
            
            @Override
            public final HeaderFooterElement get()
            {
                return NotesMasterElementData.this.addHeaderFooter();
            }
        };
        headerFooterSetter = new HeaderFooterElement.SetExtLstDelegate() {
            @Override
            public final String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.SetHfInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_HeaderFooterElementData)";
            }
            
            @Override
            public final void set(HeaderFooterElement value)
            {
                NotesMasterElementData.this.setHeaderFooter(value);
            }
        };
        notesStyleFactory = new DefaultTextStyleData.DefaultTextStyleFactory() {
            @Override
            public final String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.AddNotesStyleInternal()";
            }
            
            @Override
            public final DefaultTextStyleData get()
            {
                return NotesMasterElementData.this.addNotesStyle();
            }
        };
        notesStyleSetter = new DefaultTextStyleData.DefaultTextStyleSetter() {
            @Override
            public final String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.SetNotesStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextListStyleElementData)";
            }
        };
        extLstSupplier = new ElementBase2.ElementSupplier() {
            @Override
            public final String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.AddExtLstInternal()";
            }
            
            @Override
            public final ElementBase2 get()
            {
                return NotesMasterElementData.this.addExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter() {
            @Override
            public final String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.NotesMasterElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
            
            @Override
            public final void set(ElementBase2 value)
            {
                NotesMasterElementData.this.setExtLst(value);
            }
        };
    }
    
    @Override
    protected void createChildren()
    {
        commonSlideData = new CommonSlideDataParser();
        colorMapping = new ColorMapping();
    }
    
    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String elementName)
    {
        // The prefix argument is not used, so the element is always written with the p prefix in
        // the presentation namespace.
        writer.writeStartElement("p", elementName, "http://schemas.openxmlformats.org/presentationml/2006/main");
        // Each declaration is added only when the writer has no prefix for that namespace yet, so
        // declarations already in scope are not repeated here.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeAttributeString("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/math") == null)
            writer.writeAttributeString("xmlns", "m", null, "http://schemas.openxmlformats.org/officeDocument/2006/math");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/wordprocessingml/2006/main") == null)
            writer.writeAttributeString("xmlns", "w", null, "http://schemas.openxmlformats.org/wordprocessingml/2006/main");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing") == null)
            writer.writeAttributeString("xmlns", "wp", null, "http://schemas.openxmlformats.org/drawingml/2006/wordprocessingDrawing");
        if (writer.lookupPrefix("http://schemas.microsoft.com/office/drawing/2010/main") == null)
            writer.writeAttributeString("xmlns", "a14", null, "http://schemas.microsoft.com/office/drawing/2010/main");
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/markup-compatibility/2006") == null)
            writer.writeAttributeString("xmlns", "mc", null, "http://schemas.openxmlformats.org/markup-compatibility/2006");
        if (writer.lookupPrefix("http://schemas.microsoft.com/office/powerpoint/2010/main") == null)
            writer.writeAttributeString("xmlns", "p14", null, "http://schemas.microsoft.com/office/powerpoint/2010/main");
        // Children are written in the order cSld, clrMap, hf, notesStyle, extLst. The first two
        // must be non-null here, and the rest are left out when null.
        commonSlideData.writeElement("p", writer, "cSld");
        colorMapping.writeElement("p", writer, "clrMap");
        if (headerFooter != null)
        {
            headerFooter.writeElement("p", writer, "hf");
        }
        if (notesStyle != null)
        {
            notesStyle.writeElement("p", writer, "notesStyle");
        }
        if (extLst != null)
        {
            extLst.writeElement("p", writer, "extLst");
        }
        writer.writeEndElement();
    }
    
    private HeaderFooterElement.GetExtLstDelegate headerFooterGetter;
    
    /**
     * Throws rather than replacing an existing header/footer, so this path never yields a second
     * hf. setHeaderFooter has no such check.
     */
    private HeaderFooterElement addHeaderFooter()
    {
        if (headerFooter != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <hf> element can be added.");
        headerFooter = new HeaderFooterElement();
        return headerFooter;
    }
    
    private HeaderFooterElement.SetExtLstDelegate headerFooterSetter;
    
    /**
     * Calling this callback's set replaces headerFooter. Setting null drops hf from the output.
     */
    public final HeaderFooterElement.SetExtLstDelegate getHeaderFooterSetter()
    {
        return headerFooterSetter;
    }
    
    private void setHeaderFooter(HeaderFooterElement value)
    {
        headerFooter = value;
    }
    
    private DefaultTextStyleData.DefaultTextStyleFactory notesStyleFactory;
    
    /**
     * The callback's get creates a notes style through addNotesStyle and throws if one already
     * exists.
     */
    public final DefaultTextStyleData.DefaultTextStyleFactory getNotesStyleFactory()
    {
        return notesStyleFactory;
    }
    
    /**
     * A second call fails with an exception instead of overwriting notesStyle.
     */
    private DefaultTextStyleData addNotesStyle()
    {
        if (notesStyle != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <notesStyle> element can be added.");
        notesStyle = new DefaultTextStyleData();
        return notesStyle;
    }
    
    private DefaultTextStyleData.DefaultTextStyleSetter notesStyleSetter;
    
    private ElementBase2.ElementSupplier extLstSupplier;
    
    /**
     * Creates an empty ExtensionListModifyParser the first time. Any later call throws while
     * extLst is set.
     */
    private ElementBase2 addExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extLst = new ExtensionListModifyParser();
        return extLst;
    }
    
    private ElementBase2.ElementSetter extLstSetter;
    
    public final ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }
    
    private void setExtLst(ElementBase2 value)
    {
        // Null clears the extension list. An ElementBase2 of any other type makes this cast throw
        // ClassCastException.
        extLst = (ExtensionListModifyParser)value;
    }
    
    /**
     * Null after parsing a document without cSld; otherwise the object built by parsing or by
     * createChildren.
     */
    public final CommonSlideDataParser getCommonSlideData()
    {
        return commonSlideData;
    }
    
    public final ColorMapping getColorMapping()
    {
        return colorMapping;
    }
    
    public final HeaderFooterElement getHeaderFooter()
    {
        return headerFooter;
    }
    
    public final DefaultTextStyleData getNotesStyle()
    {
        return notesStyle;
    }
    
    /**
     * Returns the list under its base type, or null when none was parsed, added or set.
     */
    public final ElementBase2 getExtLst()
    {
        return extLst;
    }
}
