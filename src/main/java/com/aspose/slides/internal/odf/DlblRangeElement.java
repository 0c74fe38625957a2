/*
 * Models an element with an optional ptCount, a list of pt string values and an optional extLst,
 * read from an XmlReader or built through the delegates from initDelegates. Unlike the single
 * children, pt may repeat: parsing and addPt both append to the pts list in the order they arrive.
 * The list is created only in reset, so both depend on reset having run first. writeElement emits
 * ptCount, then every pt, then extLst, all with the c prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DlblRangeElement
    extends com.aspose.slides.internal.odf.ElementBase3
{
    public static abstract class DlblRangeElementFactory
        extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    public static abstract class DlblRangeElementSetter
        extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    private com.aspose.slides.internal.odf.UnsignedIntParser ptCount;
    /**
     * Holds the pt children in arrival order with repeats kept; the field stays null until reset
     * runs.
     */
    private com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.StrVal> pts;
    private com.aspose.slides.internal.odf.ExtensionListElement extLst;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The name is taken before the reader moves, so the loop can stop at this element's own
        // end tag.
        String outerName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
        {
            return;
        }

        // after skip() the reader already stands on the next node, so it is not read again
        boolean toNextElement = false;
        while ((toNextElement && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), outerName)))
        {
            toNextElement = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Example: input holding one ptCount and three pt children yields one
                // UnsignedIntParser and three StrVal entries; a repeated ptCount keeps the last
                // one, and unknown names are skipped.
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    case 0:
                        this.ptCount = new com.aspose.slides.internal.odf.UnsignedIntParser(reader);
                        break;
                    case 1:
                        {
                            com.aspose.slides.internal.odf.StrVal pt = new com.aspose.slides.internal.odf.StrVal(reader);
                            // Each pt is appended rather than replacing the last, so input order
                            // and repeats carry through to writeElement.
                            this.pts.addItem(pt);
                            break;
                        }

                    case 2:
                        this.extLst = new com.aspose.slides.internal.odf.ExtensionListElement(reader);
                        break;
                    default:
                        reader.skip();
                        toNextElement = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }

    public DlblRangeElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public DlblRangeElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // This is the only place pts is created; calling reset again discards any points already
        // held.
        this.pts = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.internal.odf.StrVal>();
    }

    @Override
    protected void initDelegates()
    {
        // Each delegate forwards to a private method of this instance and reports a fixed
        // identifier from getDelegateId.
        ptCountFactory = new com.aspose.slides.internal.odf.UnsignedIntParser.Adder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AddPtCountInternal()";
            }

            @Override
            public com.aspose.slides.internal.odf.UnsignedIntParser create()
            {
                return addPtCount();
            }
        };

        ptCountSetter = new com.aspose.slides.internal.odf.UnsignedIntParser.Holder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.SetPtCountInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_UnsignedIntElementData)";
            }
        };

        ptFactory = new com.aspose.slides.internal.odf.StrVal.StrValDelegate()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AddPtInternal()";
            }

            @Override
            public com.aspose.slides.internal.odf.StrVal get()
            {
                return addPt();
            }
        };

        ptSetter = new com.aspose.slides.internal.odf.StrVal.StrValSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AppendPtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_StrValElementData)";
            }
        }
        ;

        extLstFactory = new ElementBase2.ElementSupplier()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return addExtLst();
            }
        };

        extLstSetter = new ElementBase2.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_DlblRangeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // ptCount is written as stored and is not derived from pts. With three points and no
        // ptCount, three pt elements are written with no count before them.
        if (ptCount != null)
        {
            ptCount.writeElement("c", writer, "ptCount");
        }

        // The finally block disposes the iterator when it implements IDisposable, even if writing
        // a point throws.
        Iterator iterator = pts.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((com.aspose.slides.internal.odf.StrVal) iterator.next()).writeElement("c", writer, "pt");
            }
        }
        finally
        {
            if (com.aspose.slides.internal.xmlnames.TypeCasts.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        if (extLst != null)
        {
            extLst.writeElement("c", writer, "extLst");
        }

        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable childNames
        = new com.aspose.slides.internal.xmlnames.AttributeNameTable("ptCount", "pt", "extLst");

    private com.aspose.slides.internal.odf.UnsignedIntParser.Adder ptCountFactory;

    private com.aspose.slides.internal.odf.UnsignedIntParser addPtCount()
    {
        // Only one ptCount may be added; a second call throws while one is held.
        if (ptCount != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <ptCount> element can be added.");
        }

        this.ptCount = new com.aspose.slides.internal.odf.UnsignedIntParser();
        return this.ptCount;
    }

    private com.aspose.slides.internal.odf.UnsignedIntParser.Holder ptCountSetter;

    private com.aspose.slides.internal.odf.StrVal.StrValDelegate ptFactory;

    /**
     * There is no limit here: each call appends a new empty StrVal and returns it for the caller
     * to fill.
     */
    private com.aspose.slides.internal.odf.StrVal addPt()
    {
        com.aspose.slides.internal.odf.StrVal pt = new com.aspose.slides.internal.odf.StrVal();
        this.pts.addItem(pt);

        return pt;
    }

    private com.aspose.slides.internal.odf.StrVal.StrValSetter ptSetter;

    private ElementBase2.ElementSupplier extLstFactory;

    private ElementBase2 addExtLst()
    {
        if (extLst != null)
        {
            throw new com.aspose.slides.exceptions.Exception("Only one <extLst> element can be added.");
        }

        this.extLst = new com.aspose.slides.internal.odf.ExtensionListElement();
        return this.extLst;
    }

    private ElementBase2.ElementSetter extLstSetter;

    private void setExtLst(ElementBase2 value)
    {
        // The cast throws for any ElementBase2 that is not an ExtensionListElement; null clears
        // the field.
        this.extLst = (com.aspose.slides.internal.odf.ExtensionListElement)value;
    }

    public final com.aspose.slides.internal.odf.StrVal[] getPts()
    {
        // This relies on pts having been created by reset; the points come back as an array.
        return pts.toArray(new StrVal[0]);
    }
}
