/*
 * Reads one style entry from an XmlReader, a mods attribute, a numeric lineWidthScale and at most
 * one kept instance of each reference and property child, and writes it back in a fixed child
 * order. parseElement reads attributes first, then assigns each recognised child to its own field
 * and skips the rest; readAttributes, the child loop and writeElement all rely on one shared name
 * table. createChildren supplies default lnRef, fillRef, effectRef and fontRef objects, which
 * writeElement writes without null checks. The optional spPr, defRPr and extLst can be created
 * once through the add delegates or replaced through the set delegates.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.DoubleHelper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class StyleEntryElementData extends ElementBase3
{
    /**
     * Raw mods attribute text; null means absent and suppresses the attribute on write.
     */
    private String mods;
    private StyleReference lnRef;
    /**
     * NaN marks an absent scale; reset sets it and writeElement omits the element while it stays
     * NaN.
     */
    private double lineWidthScale;
    private StyleReference fillRef;
    private StyleReference effectRef;
    private FontColorParser fontRef;
    private ShapePropertiesData spPr;
    private TextCharacterProperties defRPr;
    private TextBodyPropertiesParser bodyPr;
    private ExtensionList2 extLst;
    
    /**
     * Each add factory creates its optional child through the matching add method, which refuses a
     * second one, and each setter replaces the field outright.
     */
    private ShapePropertiesData.Factory addSpPrFactory;
    private ShapePropertiesData.Setter setSpPrCallback;
    private TextCharacterProperties.TextCharacterPropertiesFactory addDefRPrFactory;
    private TextCharacterProperties.TextCharacterPropertiesSetter setDefRPrCallback;
    /**
     * These two delegates override only getDelegateId and do not call into this class.
     */
    private TextBodyPropertiesParser.GetterDelegate addBodyPrFactory;
    private TextBodyPropertiesParser.SetterDelegate setBodyPrCallback;
    private ElementBase2.ElementSupplier addExtLstFactory;
    private ElementBase2.ElementSetter setExtLstCallback;
    
    /**
     * Indexes 0 to 8 are child element names and index 9 is the mods attribute; the switches rely
     * on these positions, so reordering the table changes which field each name fills.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("lnRef", "lineWidthScale", "fillRef", "effectRef", "fontRef", "spPr", "defRPr", "bodyPr", "extLst", "mods");

    @Override
    protected void parseElement(final XmlReader xmlr)
    {
        final String name = xmlr.getLocalName();
        readAttributes(xmlr);
        if (xmlr.isEmptyElement())
            return;
        
        // after a skip the reader already stands on the next node
        boolean skipRead = false;

        while (skipRead && !xmlr.isEof() || xmlr.read())
        {
            skipRead = false;
            // node type 15: end element
            if (xmlr.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlr.getLocalName(), name))
                break;

            // node type 1: element
            if (xmlr.getNodeType() == XmlReader.ELEMENT)
            {
                // Each recognised child is assigned, not appended, so a repeated child replaces
                // the earlier one; two fillRef children leave only the second.
                switch (childNames.indexOf(xmlr.getLocalName()))
                {
                    case 0:
                        {
                            lnRef = new StyleReference(xmlr);
                        }
                        continue;
                    // lineWidthScale carries its number as text: the reader is advanced one node
                    // onto that content and its value parsed, so text 1.5 sets the field to 1.5.
                    // The closing tag reached next is an end element with a different local name,
                    // so the loop passes over it.
                    case 1:
                        {
                            xmlr.read();
                            lineWidthScale = parseDouble(xmlr.getValue());
                        }
                        continue;
                    case 2:
                        {
                            fillRef = new StyleReference(xmlr);
                        }
                        continue;
                    case 3:
                        {
                            effectRef = new StyleReference(xmlr);
                        }
                        continue;
                    case 4:
                        {
                            fontRef = new FontColorParser(xmlr);
                        }
                        continue;
                    case 5:
                        {
                            spPr = new ShapePropertiesData(xmlr);
                        }
                        continue;
                    case 6:
                        {
                            defRPr = new TextCharacterProperties(xmlr);
                        }
                        continue;
                    case 7:
                        {
                            bodyPr = new TextBodyPropertiesParser(xmlr);
                        }
                        continue;
                    case 8:
                        {
                            extLst = new ExtensionList2(xmlr);
                        }
                        continue;
                }
                // Unrecognised children, including an element named mods, are dropped with their
                // subtree and are not written back.
                xmlr.skip();
                skipRead = true;
            }
        }
    }

    /**
     * Only the mods attribute is kept; it is matched by raw name first and then by qualifiedName,
     * and every other attribute is ignored.
     */
    private void readAttributes(final XmlReader xmlr)
    {
        while (xmlr.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlr.getPrefix()))
                continue;

            var handled = true;
            switch (childNames.indexOf(xmlr.getName()))
            {
                case 9:
                    mods = xmlr.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled)
            {
                switch (childNames.indexOf(qualifiedName(xmlr)))
                {
                    case 9:
                        mods = xmlr.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element node so the empty-element test in parseElement applies
        // to the element rather than to its last attribute.
        xmlr.moveToElement();
    }

    public StyleEntryElementData(XmlReader xmlr)
    {
        parseFrom(xmlr);
    }
    
    public StyleEntryElementData()
    {
        initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // NaN is the absent marker that writeElement tests, so a freshly reset entry writes no
        // lineWidthScale.
        lineWidthScale = Double.NaN;
    }

    @Override
    protected void initDelegates()
    {
        addSpPrFactory = new ShapePropertiesData.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddSpPrInternal()";
            }

            @Override
            public ShapePropertiesData create()
            {
                return addSpPr();
            }
        };
        
        setSpPrCallback = new ShapePropertiesData.Setter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
            }

            @Override
            public void apply(ShapePropertiesData properties)
            {
                setSpPr(properties);
            }
        };
        
        addDefRPrFactory = new TextCharacterProperties.TextCharacterPropertiesFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddDefRPrInternal()";
            }

            @Override
            public TextCharacterProperties create()
            {
                return addDefRPr();
            }
        };
        
        setDefRPrCallback = new TextCharacterProperties.TextCharacterPropertiesSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetDefRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
            }

            @Override
            public void apply(TextCharacterProperties properties)
            {
                setDefRPr(properties);
            }
        };
        
        addBodyPrFactory = new TextBodyPropertiesParser.GetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddBodyPrInternal()";
            }
        };
        
        setBodyPrCallback = new TextBodyPropertiesParser.SetterDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetBodyPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyPropertiesElementData)";
            }
        };
        
        addExtLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return addExtLst();
            }
        };
        
        setExtLstCallback = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cs_CT_StyleEntryElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 extensionList)
            {
                setExtLst(extensionList);
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // writeElement dereferences these four without a null check, so they need values before
        // writing; these defaults provide them.
        lnRef = new StyleReference();
        fillRef = new StyleReference();
        effectRef = new StyleReference();
        fontRef = new FontColorParser();
    }

    @Override
    public void writeElement(final String ns, final UriMappingWriter xmlw, final String name)
    {
        // Children go out in a fixed order with prefix cs regardless of the order in which they
        // were read, and the optional ones appear only when set.
        xmlw.writeStartElement(ns, name, null);
        
        if (mods != null)
            xmlw.writeUriAttribute("mods", mods);
        
        lnRef.writeElement("cs", xmlw, "lnRef");
        // The scale is written as element text through XmlValueConverter.doubleToString only when
        // it is a real number rather than the NaN marker.
        if (!DoubleHelper.isNaN(lineWidthScale))
            writeTextElement("cs", xmlw, "lineWidthScale", XmlValueConverter.doubleToString(lineWidthScale), false);
        fillRef.writeElement("cs", xmlw, "fillRef");
        effectRef.writeElement("cs", xmlw, "effectRef");
        fontRef.writeElement("cs", xmlw, "fontRef");
        if (spPr != null)
            spPr.writeElement("cs", xmlw, "spPr");
        if (defRPr != null)
            defRPr.writeElement("cs", xmlw, "defRPr");
        if (bodyPr != null)
            bodyPr.writeElement("cs", xmlw, "bodyPr");
        if (extLst != null)
            extLst.writeElement("cs", xmlw, "extLst");
        
        xmlw.writeEndElement();
    }

    /**
     * Throws if spPr already exists, so the factory can create it at most once; setSpPr has no
     * such check and can replace it.
     */
    private ShapePropertiesData addSpPr()
    {
        if (spPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <spPr> element can be added.");
        spPr = new ShapePropertiesData();
        return spPr;
    }

    private void setSpPr(ShapePropertiesData spPr)
    {
        this.spPr = spPr;
    }

    /**
     * Same once-only rule as addSpPr, applied to defRPr.
     */
    private TextCharacterProperties addDefRPr()
    {
        if (defRPr != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <defRPr> element can be added.");
        defRPr = new TextCharacterProperties();
        return defRPr;
    }

    private void setDefRPr(TextCharacterProperties defRPr)
    {
        this.defRPr = defRPr;
    }

    /**
     * Same once-only rule, applied to extLst.
     */
    private ElementBase2 addExtLst()
    {
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extLst = new ExtensionList2();
        return extLst;
    }

    /**
     * The cast means only an ExtensionList2 can be stored; any other ElementBase2 throws
     * ClassCastException.
     */
    private void setExtLst(ElementBase2 value)
    {
        extLst = ((ExtensionList2)(value));
    }

    public final StyleReference getLnRef()
    {
        return lnRef;
    }

    public final StyleReference getFillRef()
    {
        return fillRef;
    }

    public final StyleReference getEffectRef()
    {
        return effectRef;
    }

    public final FontColorParser getFontRef()
    {
        return fontRef;
    }

    /**
     * Returns null until an spPr child is parsed, added or set.
     */
    public final ShapePropertiesData getSpPr()
    {
        return spPr;
    }

    public final TextCharacterProperties getDefRPr()
    {
        return defRPr;
    }

    /**
     * bodyPr is assigned only while parsing, so it stays null for an entry that was built rather
     * than read.
     */
    public final TextBodyPropertiesParser getBodyPr()
    {
        return bodyPr;
    }
    
    /**
     * These nested abstract classes declare no members beyond those of their base types.
     */
    public static abstract class Setter extends DelegateBase
    {

    }
    
    public static abstract class Factory extends DelegateBase
    {

    }

	public static abstract class ElementFactory extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class ElementSetter extends com.aspose.slides.ms.System.Delegate
	{
	}
}
