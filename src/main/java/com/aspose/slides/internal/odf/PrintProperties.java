/*
 * Reads and writes print properties: the prnWhat and clrMode choices, three boolean flags and an
 * optional extLst child. readAttributes converts each attribute through its converter,
 * parseElement keeps an extLst child and skips all others, and writeElement writes back only the
 * values that differ from the defaults set in reset. An extension list can also be added once
 * through the factory built in initDelegates, or replaced through its setter.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class PrintProperties extends ElementBase3
{
    /**
     * Parsed forms of prnWhat and clrMode. writeElement compares them with the defaults below to
     * decide whether to write them.
     */
    private int printWhat;
    private int colorMode;
    private boolean hiddenSlides;
    private boolean scaleToFitPaper;
    private boolean frameSlides;
    
    private ExtensionListParser extLst;
    
    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;
    
    /**
     * Defaults are obtained by parsing the attribute text, so a parsed value matches them when the
     * document gave that same text.
     */
    public static final int defaultPrintWhat = SlidePartNames.parse("slides");
    public static final int defaultColorMode = PrintColorModeConverter.parse("clr");
    
    /**
     * Index 0 is the only child element; indexes 1 to 5 are attributes, matched in readAttributes.
     */
    private static final AttributeNameTable attributes = new AttributeNameTable(
        new String[] {
                "extLst",
                "prnWhat",
                "clrMode",
                "hiddenSlides",
                "scaleToFitPaper",
                "frameSlides",
        });

    @Override
    protected void parseElement(XmlReader reader)
    {
        String name = reader.getLocalName();
        
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        
        boolean readNext = false; 
        // node type 15 is an end element, 1 is an element
        while ((readNext && !reader.isEof() || reader.read()) && 
                !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            readNext = false;
            // Only element nodes are looked up. A child element named like an attribute, such as
            // prnWhat, maps to an index with no case and is skipped like any unknown child.
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributes.lookup(reader.getLocalName()))
                {
                case 0:
                    extLst = new ExtensionListParser(reader);
                    break;
                
                default:
                    reader.skip();
                    readNext = true;
                }
        }
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are ignored.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean isAttrSet = true;
            // Tried first with the name as written. Only on a miss is the name from qualifiedName
            // tried, with the same cases.
            switch (attributes.lookup(reader.getName()))
            {

            case 1:
                printWhat = SlidePartNames.parse(reader.getValue());
                break;
            case 2:
                colorMode = PrintColorModeConverter.parse(reader.getValue());
                break;
            case 3:
                hiddenSlides = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 4:
                scaleToFitPaper = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 5:
                frameSlides = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            default:
                isAttrSet = false;
            }
            if (isAttrSet)
                continue;
            switch (attributes.lookup(qualifiedName(reader)))
            {
            
            case 1:
                printWhat = SlidePartNames.parse(reader.getValue());
                break;
            case 2:
                colorMode = PrintColorModeConverter.parse(reader.getValue());
                break;
            case 3:
                hiddenSlides = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 4:
                scaleToFitPaper = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            case 5:
                frameSlides = XmlValueConverter.parseBoolean(reader.getValue());
                break;
            default:
                break;
            }
            
        }
        // Returns to the element, so parseElement's empty check and loop see the element and not
        // the last attribute.
        reader.moveToElement();
    }
    
    public PrintProperties(XmlReader reader)
    {
        parseFrom(reader);
    }
    
    public PrintProperties()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // These are the values writeElement leaves out: printWhat and colorMode equal to their
        // defaults, and flags that are false.
        printWhat = defaultPrintWhat;
        colorMode = defaultColorMode;
        hiddenSlides = false;
        scaleToFitPaper = false;
        frameSlides = false;
    }

    @Override
    protected void initDelegates()
    {
        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public ElementBase2 get()
            {
                return createExtLst();
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PrintPropertiesElementData.AddExtLstInternal()";
            }
        };
        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public void set(ElementBase2 value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_PrintPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(final String prefix, final UriMappingWriter wr, final String name)
    {
        wr.writeStartElement(prefix, name, null);
        
        // Example: a document with prnWhat="slides" parses to defaultPrintWhat, so writing it back
        // drops the attribute.
        if (printWhat != defaultPrintWhat)
            wr.writeUriAttribute("prnWhat", SlidePartNames.format(printWhat));
        
        if (colorMode != defaultColorMode)
            wr.writeUriAttribute("clrMode", PrintColorModeConverter.write(colorMode));
        
        // Flags are written only when true, so the value written is always 1; a false flag is left
        // to the default.
        if (hiddenSlides)
            wr.writeUriAttribute("hiddenSlides", hiddenSlides ? "1" : "0");
        
        if (scaleToFitPaper)
            wr.writeUriAttribute("scaleToFitPaper", scaleToFitPaper ? "1" : "0");
        
        if (frameSlides)
            wr.writeUriAttribute("frameSlides", frameSlides ? "1" : "0");
        
        if (extLst != null)
            extLst.writeElement("p", wr, "extLst");
        wr.writeEndElement();
    }
    
    /**
     * Creates the extension list once; a second call throws. setExtLst replaces it without that
     * check, and its cast fails for any other ElementBase2 type.
     */
    private ElementBase2 createExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        
        extLst = new ExtensionListParser();
        return extLst;
    }

    private void setExtLst(ElementBase2 value)
    {
        extLst = (ExtensionListParser)value;
    }

    /**
     * Empty delegate base types.
     */
    public abstract static class PrintPropsExtLstFactory extends Delegate
    {
    }

    public abstract static class PrintPropsExtLstSetter extends Delegate
    {
    }    
}
