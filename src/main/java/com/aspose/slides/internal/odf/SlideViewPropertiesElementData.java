/*
 * Holds slide view properties: a cSldViewPr child kept as a CommonSlideViewPropertiesParser and an
 * optional extLst child. parseElement walks the child elements, builds each known one from the
 * reader and skips any others. The delegates from initDelegates let outside code add or replace
 * the extension list. writeElement always writes cSldViewPr, then extLst when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SlideViewPropertiesElementData extends com.aspose.slides.internal.odf.ElementBase3
{
    private CommonSlideViewPropertiesParser viewProperties;
    private ExtensionListParser extLst;

    // The element has no attributes of its own
    private void readAttributes(XmlReader reader)
    {
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is captured so the loop can stop on the matching end tag; an empty element
        // returns before any reading.
        final String name = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // After reader.skip() the reader already sits on the next node, so _skip makes the loop
        // test that node rather than read past it.
        boolean _skip = false;
        // Node type 1 is an element start, 15 an element end
        while (((_skip && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), name)))
        {
            _skip = false;

            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }

            // A repeated cSldViewPr or extLst child replaces the earlier one.
            switch (elementNames.indexOf(reader.getName()))
            {
                case 0:
                        {
                            viewProperties = new CommonSlideViewPropertiesParser(reader);
                            break;
                        }
                    case 1:
                        {
                            extLst = new ExtensionListParser(reader);
                            break;
                        }
                    default:
                        {
                            reader.skip();
                            _skip = true;
                            break;
                        }
            }
        }
    }

    @Override
    protected void initDelegates()
    {
        // get() goes to addExtLst; the setter below goes to setExtLst, which makes no duplicate
        // check.
        this.extLstFactory = new ElementBase2.ElementSupplier()
            {
                @Override
                public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideViewPropertiesElementData.AddExtLstInternal()";};            
                @Override
                public ElementBase2 get()
                {
                    return addExtLst();
                }
            };

        this.extLstSetter = new ElementBase2.ElementSetter()
            {
                @Override
                public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_SlideViewPropertiesElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";};            
                @Override
                public void set(ElementBase2 item)
                {
                    setExtLst(item);
                }
            };
    }

    @Override
    protected void reset()
    {
    }

    /**
     * Supplies the one required child, since writeElement dereferences viewProperties without a
     * null check.
     */
    @Override
    protected void createChildren()
    {
        viewProperties = new CommonSlideViewPropertiesParser();
    }

    public SlideViewPropertiesElementData(XmlReader reader)
    {
		parseFrom(reader);
    }

    public SlideViewPropertiesElementData()
    {
        initDefaults();
    }

    @Override
    public void writeElement(String namespaceURI, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(namespaceURI, name, null);

        // viewProperties must be non-null here, set either by createChildren or by a parsed
        // cSldViewPr.
        viewProperties.writeElement("p", writer, "cSldViewPr");

        if (extLst != null)
        {
            extLst.writeElement("p", writer, "extLst");
        }

        writer.writeEndElement();

    }

    /**
     * Index 0 and index 1 are the case numbers in parseElement.
     */
    private static final AttributeNameTable elementNames = new AttributeNameTable(
            "cSldViewPr",
            "extLst");

    /**
     * Throws if a list already exists; otherwise it stores and returns a new empty one for the
     * caller to fill.
     */
    private ElementBase2 addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        extLst = new ExtensionListParser();
        return extLst;
    }

    private ElementBase2.ElementSupplier extLstFactory;
    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Only an ExtensionListParser or null can be stored; null clears the list.
     */
    private void setExtLst(ElementBase2 item)
    {
        extLst = (ExtensionListParser)item;
    }

    public final CommonSlideViewPropertiesParser getViewProperties()
    {
        return viewProperties;
    }


    /**
     * Delegate type whose create supplies a new SlideViewPropertiesElementData.
     */
    public static abstract class ViewPropertiesFactory extends com.aspose.slides.ms.System.Delegate
    {
        public abstract SlideViewPropertiesElementData create();
    }

    public static abstract class ExtLstHandler extends com.aspose.slides.ms.System.Delegate
    {
    }
}
