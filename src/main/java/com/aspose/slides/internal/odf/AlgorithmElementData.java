/*
 * Reads and writes an XML element that has a "type" attribute, an optional unsigned "rev"
 * attribute, any number of "param" children and at most one "extLst" child. Parsing first reads
 * the attributes, then consumes child elements up to the matching end tag and skips children it
 * does not know. writeElement emits the same shape in the order type, rev, params, extLst, with
 * children under the "dgm" prefix. The params list is created in reset, so parsing and writing
 * depend on reset having run first.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class AlgorithmElementData extends com.aspose.slides.internal.odf.ElementBase3
{
    private int type;
    private long rev;
    private List<ParameterElement> params;
    private ExtensionList2 extLst;
    private ParameterElement.ChildFactory addParamDelegate;
    private ParameterElement.ChildSetter appendParamDelegate;
    private ElementBase2.ElementSupplier addExtLstDelegate;
    private ElementBase2.ElementSetter setExtLstDelegate;

    @Override
    protected void parseElement(XmlReader e)
    {
        String ln = e.getLocalName();
        parseAttributes(e);
        if (e.isEmptyElement())
            return;
        // readed records that skip() has already moved the reader onto the next node, so the loop
        // tests that node instead of calling read() again and passing over it.
        boolean readed = false;
        // node type 1 is a start element, 15 an end element; reads up to this element's end tag
        while ((readed && !e.isEof() || e.read())
            && (e.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(e.getLocalName(), ln)))
        {
            readed = false;
            if (e.getNodeType() == XmlReader.ELEMENT)
            {
                // Child names are matched by their position in ATTR_NAMES: 0 is "param" and 1 is
                // "extLst". A child named "type" or "rev" matches 2 or 3 and falls to default, so
                // it is skipped.
                switch (ATTR_NAMES.indexOf(e.getLocalName()))
                {
                    case 0:
                    {
                        // Each param parses itself from the reader at its start tag and is
                        // appended, so document order is kept.
                        ParameterElement item = new ParameterElement(e);
                        params.addItem(item);
                    }
                    break;
                    case 1:
                        // A second extLst child replaces the first here, whereas createExtLst
                        // throws in that case.
                        extLst = new ExtensionList2(e);
                        break;
                    default:
                        e.skip();
                        readed = true;
                        break;
                }
            }
        }
    }

    /**
     * One table serves both child and attribute lookup: indexes 0–1 are child names and 2–3 are
     * attribute names. A name that is not in the table matches none of the cases.
     */
    private static final AttributeNameTable ATTR_NAMES = new AttributeNameTable("param", "extLst", "type", "rev");

    private void parseAttributes(XmlReader e)
    {
        // Each attribute is matched first by its reader name and, on a miss, again by
        // qualifiedName, so a prefixed form can still hit "type" or "rev". Namespace declarations
        // and unmatched names are ignored.
        while (e.moveToNextAttribute())
        {
            if ("xmlns".equals(e.getPrefix()))
                continue;
            boolean isFound = true;
            switch (ATTR_NAMES.indexOf(e.getName()))
            {
                case 2:
                    type = IntCodec.decode(e.getValue());
                    break;
                case 3:
                    // rev is kept as an unsigned 32-bit value by masking to the low 32 bits; for
                    // example, a parsed -1 becomes 4294967295.
                    rev = XmlValueConverter.parseLong(e.getValue()) & 0xffffffffl;
                    break;
                default:
                    isFound = false;
                    break;
            }
            if (!isFound)
            {
                switch (ATTR_NAMES.indexOf(qualifiedName(e)))
                {
                    case 2:
                        type = IntCodec.decode(e.getValue());
                        break;
                    case 3:
                        rev = XmlValueConverter.parseLong(e.getValue()) & 0xffffffffl;
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so isEmptyElement and
        // read() in parseElement act on the element itself.
        e.moveToElement();
    }

    public AlgorithmElementData(XmlReader e)
    {
        parseFrom(e);
    }

    public AlgorithmElementData()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // Defaults are type 0, rev 0 and an empty param list; writeElement leaves rev out while it
        // is 0.
        type = (0);
        rev = (0);
        params = new List<ParameterElement>();
    }

    @Override
    protected void initDelegates()
    {
        // The delegates carry only id strings, except the extLst pair, which routes creation to
        // createExtLst and assignment to setExtLst.
        addParamDelegate = new ParameterElement.ChildFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AddParamInternal()";
            }
        };
        appendParamDelegate = new ParameterElement.ChildSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AppendParamInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_ParameterElementData)";
            }
        };
        addExtLstDelegate = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return createExtLst();
            }
        };
        setExtLstDelegate = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return
                    "Aspose.Slides.PptxSerialization.PartParser.XmlParser.dgm_CT_AlgorithmElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // type is written on every call, even at its default, while rev is written only when its
        // low 32 bits are non-zero.
        writer.writeUriAttribute("type", IntCodec.encode(type));
        if ((rev & 0xffffffffl) != 0)
        {
            writer.writeUriAttribute("rev", XmlValueConverter.uintToString(rev));
        }
        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // a param throws.
        Iterator iterator = params.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((ParameterElement) iterator.next()).writeElement("dgm", writer, "param");
            }
        }
        finally
        {
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        if (extLst != null)
            extLst.writeElement("dgm", writer, "extLst");
        writer.writeEndElement();
    }

    private ElementBase2 createExtLst()
    {
        // Enforces the one-extLst rule: a second call throws instead of replacing the existing
        // list.
        if (extLst != null)
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        extLst = new ExtensionList2();
        return extLst;
    }

    private void setExtLst(ElementBase2 value)
    {
        // A non-null value of any type other than ExtensionList2 makes this cast throw
        // ClassCastException.
        extLst = (ExtensionList2) value;
    }

    public final int getType()
    {
        return type;
    }

    public final ParameterElement[] getParams()
    {
        // Params come back in the order they were parsed or added.
        return params.toArray(new ParameterElement[0]);
    }
}
