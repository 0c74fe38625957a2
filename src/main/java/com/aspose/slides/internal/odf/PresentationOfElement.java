/*
 * Reads and writes an element whose six attributes are all kept as raw strings, plus an optional
 * extLst child. reset sets each attribute to a default, and writeElement writes an attribute only
 * when it differs from that default. parseElement keeps the last extLst it meets and skips every
 * other child. The extLst factory and setter delegates let outside code add or replace that child;
 * adding throws if one is already present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PresentationOfElement extends ElementBase3
{
    private String axis;

    private String ptType;

    private String hideLastTrans;

    private String st;

    private String cnt;

    private String step;

    private ExtensionList2 extLst;

    private ElementBase2.ElementSupplier extLstFactory;

    private ElementBase2.ElementSetter extLstSetter;

    /**
     * Index 0 is the only child element name and indices 1 to 6 are attributes. The attribute
     * switches have no case 0, and the child switch has only case 0.
     */
    private final static AttributeNameTable attrNames = new AttributeNameTable(
            "extLst", "axis", "ptType", "hideLastTrans", "st", "cnt", "step");

    private void parseAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute();)
        {
            String attrName = reader.getPrefix();
            // namespace declarations are not attributes of the element
            if ("xmlns".equals(attrName))
            {
                continue;
            }
            boolean handled = true;
            // The name as read is tried first, then the string from qualifiedName. An attribute
            // that maps to index 0 or to nothing is ignored.
            switch (attrNames.indexOf(reader.getName()))
            {
                case 1:
                    // Values are stored verbatim with no check, so any text read here is written
                    // back unchanged unless it equals the default.
                    axis = reader.getValue();
                    break;
                case 2:
                    ptType = reader.getValue();
                    break;
                case 3:
                    hideLastTrans = reader.getValue();
                    break;
                case 4:
                    st = reader.getValue();
                    break;
                case 5:
                    cnt = reader.getValue();
                    break;
                case 6:
                    step = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }
            if (handled)
            {
                continue;
            }
            switch (attrNames.indexOf(this.qualifiedName(reader)))
            {
                case 1:
                    axis = reader.getValue();
                    break;
                case 2:
                    ptType = reader.getValue();
                    break;
                case 3:
                    hideLastTrans = reader.getValue();
                    break;
                case 4:
                    st = reader.getValue();
                    break;
                case 5:
                    cnt = reader.getValue();
                    break;
                case 6:
                    step = reader.getValue();
                    break;
            }
        }
        reader.moveToElement();
    }

    public PresentationOfElement(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public PresentationOfElement()
    {
        super();
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // These defaults must match the strings compared in writeElement, or default values would
        // start being written out.
        axis = "none";
        ptType = "all";
        hideLastTrans = "true";
        st = "1";
        cnt = "0";
        step = "1";
    }

    @Override
    protected void initDelegates()
    {
        // The factory throws when extLst already exists, while the setter overwrites it.
        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PresentationOfElementData.AddExtLstInternal()";
            }

            @Override
            public final ElementBase2 get()
            {
                return createExtLst();
            }
        };
        extLstSetter = new ElementBase2.ElementSetter()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_PresentationOfElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public final void set(ElementBase2 newValue)
            {
                setExtLst(newValue);
            }
        };
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String rootName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean disposed = false;
        // after skip() the reader already stands on the next node, so it is not read again
        while ((disposed && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), rootName)))
        {
            disposed = false;
            if (reader.getNodeType() != XmlReader.ELEMENT)
            {
                continue;
            }
            {
                // A second extLst replaces the first. Child elements named like attributes, such
                // as "axis", fall to the default branch and are skipped.
                switch (attrNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                        reader.skip();
                        // The reader is already past the skipped subtree, so the loop reuses the
                        // current node instead of reading again.
                        disposed = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String defaultNs)
    {
        writer.writeStartElement(prefix, defaultNs, null);
        // For example, if the input held cnt="0" and step="2", only step is written, because cnt
        // equals its default. An explicit default attribute is therefore not kept on output.
        if (!"none".equals(axis))
        {
            writer.writeUriAttribute("axis", axis);
        }
        if (!"all".equals(ptType))
        {
            writer.writeUriAttribute("ptType", ptType);
        }
        if (!"true".equals(hideLastTrans))
        {
            writer.writeUriAttribute("hideLastTrans", hideLastTrans);
        }
        if (!"1".equals(st))
        {
            writer.writeUriAttribute("st", st);
        }
        if (!"0".equals(cnt))
        {
            writer.writeUriAttribute("cnt", cnt);
        }
        if (!"1".equals(step))
        {
            writer.writeUriAttribute("step", step);
        }
        if (extLst != null)
        {
            extLst.writeElement("dgm", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * Throws instead of replacing, so at most one extLst can be added through the factory.
     */
    private ElementBase2 createExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ElementBase2 newValue)
    {
        // The argument must be an ExtensionList2 or null; any other ElementBase2 subtype throws
        // ClassCastException.
        extLst = (ExtensionList2) newValue;
    }

    public final String getAxis()
    {
        return this.axis;
    }

    public final void setAxis(String value)
    {
        this.axis = value;
    }

    public final String getPtType()
    {
        return this.ptType;
    }

    public final String getHideLastTrans()
    {
        return this.hideLastTrans;
    }

    public final String getSt()
    {
        return this.st;
    }

    public final String getCnt()
    {
        return this.cnt;
    }

    public final String getStep()
    {
        return this.step;
    }

    @Override
    protected void createChildren()
    {
    }

}
