/*
 * Reads and writes an accent math element with an optional accPr properties child and a required e
 * argument child. parseElement walks the children in document order. It hands an accPr element to
 * AccPrParser and an e element to MathArgument, each of which reads its own subtree from the
 * shared reader, and skips anything else. writeElement emits accPr only when it is set and always
 * emits e, so equation must be non-null before writing. A parent can supply accPr through the
 * setter delegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AccElementData extends ElementBase3
{
    /**
     * Stays null until an accPr child is parsed or stored through setAccPrDelegate; writeElement
     * leaves it out while null.
     */
    private AccPrParser accPr;

    private MathArgument equation;

    private AccPrParser.ChrAdder addAccPrDelegate;

    private AccPrParser.ChrSetter setAccPrDelegate;

    /**
     * Index 0 matches accPr and index 1 matches e in parseElement; any other child name falls to
     * the default case and is skipped.
     */
    private static final AttributeNameTable childNames =
        new AttributeNameTable("accPr", "e");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
        final String endName = xr.getName();

        readAttributes(xr);

        if (xr.isEmptyElement())
        {
            return;
        }

        // Set to true right after xr.skip(), which already leaves the reader on the following
        // node, so the loop condition must not call read() again or that node would be passed
        // over.
        boolean next = false;
        // Node type 15 is an end element, 1 is an element.
        while ((next && !xr.isEof() || xr.read())
            && (xr.getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(xr.getName(), endName)))
        {
            next = false;

            if (xr.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.indexOf(xr.getName()))
                {
                    case 0:
                    {
                        // A repeated accPr child replaces the earlier one, so the last occurrence
                        // wins.
                        accPr = new AccPrParser(xr);
                        break;
                    }

                    case 1:
                    {
                        equation = new MathArgument(xr);
                        break;
                    }

                    default:
                    {
                        xr.skip();
                        next = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
    }

    public AccElementData(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
        this.parseFrom(xr);
    }

    public AccElementData()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates()
    {
        this.addAccPrDelegate = new AccPrParser.ChrAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccElementData.AddAccPrInternal()";
            }
        };

        this.setAccPrDelegate = new AccPrParser.ChrSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccElementData.SetAccPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData)";
            }

            @Override
            public void apply(AccPrParser item)
            {
                setAccPr(item);
            }
        };
    }

    @Override
    protected void createChildren()
    {
        // Gives the mandatory e child a value, because writeElement calls equation.writeElement
        // without a null check.
        this.equation = new MathArgument();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (accPr != null)
        {
            // Children use the fixed m prefix whatever prefix the caller passed for this element,
            // and accPr is always written before e.
            accPr.writeElement("m", writer, "accPr");
        }

        equation.writeElement("m", writer, "e");
        writer.writeEndElement();
    }

    public final AccPrParser.ChrSetter getSetAccPrDelegate() { return setAccPrDelegate; }

    private void setAccPr(AccPrParser parser)
    {
        accPr = parser;
    }

    public final AccPrParser getAccPr() { return accPr; }

    public final MathArgument getEquation() { return equation; }
}
