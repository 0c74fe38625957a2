/*
 * Models print settings with three optional children: headerFooter, pageMargins and pageSetup.
 * Parsing builds each recognised child from its reader constructor, and a repeated child
 * overwrites the earlier one. Unknown children are skipped. writeElement emits the non-null
 * children in the fixed order headerFooter, pageMargins, pageSetup with the cx prefix.
 * initDelegates builds six delegate objects, each with only a getDelegateId string and no
 * forwarding method. Neither they nor the child fields are exposed by any getter in this class, so
 * the parsed children are read only by writeElement here.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PrintSettingsElement extends ElementBase3
{
    /**
     * Declares no members; everything it has comes from the Delegate base.
     */
    public abstract static class PrintSettingsSetter extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    public abstract static class PrintSettingsAdder extends com.aspose.slides.ms.System.Delegate
    {
    }
    
    private HeaderFooterParser headerFooter;
    private PageMargins2 pageMargins;
    private PageSetup pageSetup;
    private HeaderFooterParser.HeaderFooterSink headerFooterAdder;
    private HeaderFooterParser.HeaderFooterSource headerFooterSetter;
    private PageMargins2.PageMarginsAdder pageMarginsAdder;
    private PageMargins2.PageMarginsSetter pageMarginsSetter;
    private PageSetup.PageSetupAdder pageSetupAdder;
    private PageSetup.PageSetupSetter pageSetupSetter;
    /**
     * Name positions match the parse cases: 0 headerFooter, 1 pageMargins, 2 pageSetup.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
        "headerFooter", "pageMargins", "pageSetup");
    
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String containerName = reader.getLocalName();
        
        readAttributes(reader);
        
        // A self-closing element leaves all three children null.
        if (reader.isEmptyElement()) return;
        // Records that reader.skip already advanced, so the loop test must not call read for that
        // pass.
        int skip = 0;
        // a skipped child already leaves the reader on the following node
        while (((skip != 0) && (!reader.isEof()) || (reader.read()))
            && ((reader.getNodeType() != XmlReader.END_ELEMENT) || (!com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), containerName))))
        {
            skip = 0;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (childNames.indexOf(reader.getLocalName())) {
                    case 0: 
                        // Repeats overwrite: with two <headerFooter> children only the second is
                        // kept and written.
                        headerFooter = new HeaderFooterParser(reader);
                        break;
                    case 1: 
                        pageMargins = new PageMargins2(reader);
                        break;
                    case 2: 
                        pageSetup = new PageSetup(reader);
                        break;
                    default: 
                        // Any other child is dropped with its subtree and will not appear in the
                        // output.
                        reader.skip();
                        skip = 1;
                        break;
                }
            }
        }
    }
    
    /**
     * Print settings carry no attributes here; any present are ignored.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {}
    
    public PrintSettingsElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public PrintSettingsElement()
    {
        initDefaults();
    }
    
    @Override
    protected void reset() {}
    
    @Override
    protected void initDelegates()
    {
        // These delegates override only getDelegateId, returning a fixed string that names their
        // target member.
        headerFooterAdder = new HeaderFooterParser.HeaderFooterSink()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.AddHeaderFooterInternal()";
            }
        };
        headerFooterSetter = new HeaderFooterParser.HeaderFooterSource()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.SetHeaderFooterInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_HeaderFooterElementData)";
            }
        };
        pageMarginsAdder = new PageMargins2.PageMarginsAdder()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.AddPageMarginsInternal()";
            }
        };
        pageMarginsSetter = new PageMargins2.PageMarginsSetter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.SetPageMarginsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PageMarginsElementData)";
            }
        };
        pageSetupAdder = new PageSetup.PageSetupAdder()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.AddPageSetupInternal()";
            }
        };
        pageSetupSetter = new PageSetup.PageSetupSetter()
        {
            @Override
            public java.lang.String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PrintSettingsElementData.SetPageSetupInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_PageSetupElementData)";
            }
        };
    }
    
    @Override
    protected void createChildren() {}
    
    @Override
    public void writeElement(java.lang.String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String name)
    {
        writer.writeStartElement(prefix, name, null);
        
        // The output order is fixed, so input with pageSetup before headerFooter is written back
        // with headerFooter first.
        if (headerFooter != null) {
            headerFooter.writeElement("cx", writer, "headerFooter");
        }
        if (pageMargins != null) {
            pageMargins.writeElement("cx", writer, "pageMargins");
        }
        if (pageSetup != null) {
            pageSetup.writeElement("cx", writer, "pageSetup");
        }
        writer.writeEndElement();
    }

    /**
     * Delegate type through which a parent element sets this element.
     */
    public static abstract class Setter extends com.aspose.slides.ms.System.Delegate
    {
    }

	/**
	 * Declares no members of its own and relies only on the Delegate base.
	 */
	public static abstract class Adder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
