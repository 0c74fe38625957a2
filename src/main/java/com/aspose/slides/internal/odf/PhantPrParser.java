/*
 * Reads and writes a property element whose children are five MathIntElement flags (show, zeroWid,
 * zeroAsc, zeroDesc, transp) and an optional ctrlPr. parseElement walks the reader through the
 * element's children and uses the static name table to pick which field each known child fills,
 * skipping the rest. writeElement later emits the non-null fields in a fixed order. initDelegates
 * builds callback objects that carry fixed identifier strings and route set or create calls into
 * the private setters and addCtrlPr, which refuses a second ctrlPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Delegate;

public class PhantPrParser extends ElementBase3
{
    /**
     * Each child slot stays null until the matching child is parsed or set through a delegate, and
     * a null slot is left out by writeElement.
     */
    private MathIntElement showElement;
    private MathIntElement zeroWidElement;
    private MathIntElement zeroAscElement;
    private MathIntElement zeroDescElement;
    private MathIntElement transpElement;
    private CtrlPr ctrlPr;
    /**
     * Filled by initDelegates; each setter writes straight into the matching field above, and the
     * ctrlPr adder creates through addCtrlPr.
     */
    private MathIntElement.ElementAdder showAdder;
    private MathIntElement.ElementSetter showSetter;
    private MathIntElement.ElementAdder zeroWidAdder;
    private MathIntElement.ElementSetter zeroWidSetter;
    private MathIntElement.ElementAdder zeroAscAdder;
    private MathIntElement.ElementSetter zeroAscSetter;
    private MathIntElement.ElementAdder zeroDescAdder;
    private MathIntElement.ElementSetter zeroDescSetter;
    private MathIntElement.ElementAdder transpAdder;
    private MathIntElement.ElementSetter transpSetter;
    private CtrlPr.CtrlPrAdder ctrlPrAdder;
    private CtrlPr.RPrSetter ctrlPrSetter;

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved before reading on, so the loop can stop at the end tag that carries this same
        // local name.
        String localName = reader.getLocalName();

        skipElement(reader);

        // A self-closing element has no children and no end tag, so the loop would never meet a
        // matching end tag and would read on into the nodes that follow.
        boolean wasClosed = reader.isEmptyElement();
        if (wasClosed)
            return;

        // Set after reader.skip(), which already leaves the reader on the next node; the loop then
        // tests that node as it is instead of calling read() and stepping past it.
        boolean newElementExpected = false;

        // Node type 15 is an end element, node type 1 is a start element.
        while ((newElementExpected && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), localName)))
        {
            newElementExpected = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The index is the name's position in the static table, so <transp> gives 4 and
                // fills transpElement, while an index outside 0 to 5 takes the default branch.
                int attrIdx = attributeNames.indexOf(reader.getLocalName());
                switch (attrIdx)
                {
                    case 0:
                        // A repeated child replaces the earlier object, so only the last
                        // occurrence of each name is kept.
                        showElement = new MathIntElement(reader);
                        break;
                    case 1:
                        zeroWidElement = new MathIntElement(reader);
                        break;
                    case 2:
                        zeroAscElement = new MathIntElement(reader);
                        break;
                    case 3:
                        zeroDescElement = new MathIntElement(reader);
                        break;
                    case 4:
                        transpElement = new MathIntElement(reader);
                        break;
                    case 5:
                        // Assigned directly rather than through addCtrlPr, so a second ctrlPr in
                        // the XML replaces the first instead of throwing.
                        ctrlPr = new CtrlPr(reader);
                        break;
                    default:
                        // Unknown children are passed over together with their content, and no
                        // field changes.
                        reader.skip();
                        newElementExpected = true;
                        break;
                }
            }
        }
    }

    private void skipElement(XmlReader reader)
    {
    }

    public PhantPrParser(XmlReader reader)
    {
        parseFrom(reader);
    }

    /**
     * Used when the element is built in code rather than read from XML; children can then be
     * attached through the delegates.
     */
    public PhantPrParser()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {

    }

    @Override
    protected void initDelegates()
    {
        // Each adder and setter reports a fixed identifier string through getDelegateId; each
        // setter forwards the element it receives to the matching private setter, replacing any
        // earlier value.
        this.showAdder = new MathIntElement.ElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddShowInternal()";
            }
        };
        this.showSetter = new MathIntElement.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetShowInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void set(MathIntElement u)
            {

                PhantPrParser.this.setShowElement(u);
            }
        };

        this.zeroWidAdder = new MathIntElement.ElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddZeroWidInternal()";
            }
        };
        this.zeroWidSetter = new MathIntElement.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetZeroWidInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void set(MathIntElement u)
            {

                PhantPrParser.this.setZeroWidElement(u);
            }
        };

        this.zeroAscAdder = new MathIntElement.ElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddZeroAscInternal()";
            }
        };
        this.zeroAscSetter = new MathIntElement.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetZeroAscInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void set(MathIntElement u)
            {

                PhantPrParser.this.setZeroAscElement(u);
            }
        };

        this.zeroDescAdder = new MathIntElement.ElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddZeroDescInternal()";
            }
        };
        this.zeroDescSetter = new MathIntElement.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetZeroDescInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void set(MathIntElement u)
            {

                PhantPrParser.this.setZeroDescElement(u);
            }
        };

        this.transpAdder = new MathIntElement.ElementAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddTranspInternal()";
            }
        };
        this.transpSetter = new MathIntElement.ElementSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetTranspInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_OnOffElementData)";
            }

            @Override
            public void set(MathIntElement u)
            {

                PhantPrParser.this.setTranspElement(u);
            }
        };

        // Its create() goes through addCtrlPr, so asking for a ctrlPr twice throws instead of
        // quietly replacing the first one.
        this.ctrlPrAdder = new CtrlPr.CtrlPrAdder()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.AddCtrlPrInternal()";
            }

            @Override
            public CtrlPr create()
            {
                return PhantPrParser.this.addCtrlPr();
            }
        };
        this.ctrlPrSetter = new CtrlPr.RPrSetter()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_PhantPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)";
            }
        };
    }

    @Override
    protected void createChildren()
    {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String outputName)
    {
        // Opens the wrapper under the caller's prefix and output name, so the same object can be
        // written under whatever name the parent chooses.
        writer.writeStartElement(prefix, outputName, null);
        // Children are written in a fixed order whatever order they were read in, each under
        // prefix m with its own local name. For example, a parsed <transp/><show/> comes out as
        // show then transp.
        if (showElement != null)
            showElement.writeElement("m", writer, "show");
        if (zeroWidElement != null)
            zeroWidElement.writeElement("m", writer, "zeroWid");
        if (zeroAscElement != null)
            zeroAscElement.writeElement("m", writer, "zeroAsc");
        if (zeroDescElement != null)
            zeroDescElement.writeElement("m", writer, "zeroDesc");
        if (transpElement != null)
            transpElement.writeElement("m", writer, "transp");
        if (ctrlPr != null)
            ctrlPr.writeElement("m", writer, "ctrlPr");
        // Closes the wrapper opened above, so it still comes out as an empty element when every
        // field is null.
        writer.writeEndElement();
    }

    private void setShowElement(MathIntElement showElement)
    {
        this.showElement = showElement;
    }

    private void setZeroWidElement(MathIntElement zeroWidElement)
    {
        this.zeroWidElement = zeroWidElement;
    }

    private void setZeroAscElement(MathIntElement zeroAscElement)
    {
        this.zeroAscElement = zeroAscElement;
    }

    private void setZeroDescElement(MathIntElement zeroDescElement)
    {
        this.zeroDescElement = zeroDescElement;
    }

    private void setTranspElement(MathIntElement transpElement)
    {
        this.transpElement = transpElement;
    }

    /**
     * Creates, stores and returns a fresh CtrlPr, which lets the caller fill in the instance that
     * this object will later write.
     */
    private CtrlPr addCtrlPr()
    {
        // This guard keeps at most one ctrlPr when it is built through the delegate; parsing
        // assigns the field directly and never reaches this check.
        if (ctrlPr != null)
            throw new Exception("Only one <ctrlPr> element can be added.");

        ctrlPr = new CtrlPr();

        return ctrlPr;
    }

    /**
     * Empty abstract Delegate subclasses with no members of their own.
     */
    public static abstract class Adder extends Delegate
    {
    }

    public static abstract class Setter extends Delegate
    {
    }

    /**
     * Holds child element local names, looked up once per start tag in parseElement.
     */
    private static final AttributeNameTable attributeNames;

    static
    {
        // Position in this list is the case number in parseElement's switch, so reordering or
        // inserting names changes which field each child fills.
        attributeNames = new AttributeNameTable("show", "zeroWid", "zeroAsc", "zeroDesc", "transp", "ctrlPr");
    }
}
