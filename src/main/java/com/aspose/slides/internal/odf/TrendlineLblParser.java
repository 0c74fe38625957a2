/*
 * Reads and writes a trendline label element made of up to six optional children: layout, tx,
 * numFmt, spPr, txPr and extLst. parseElement dispatches each child by local name to the matching
 * parser constructor and skips anything else. writeElement emits whichever children are set, in a
 * fixed order, under the c prefix. The tree can also be built through delegate objects made in
 * initDelegates: each add delegate creates an empty child once and throws on a second call, while
 * each set delegate replaces the child with no check.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TrendlineLblParser extends ElementBase3 {
    /**
     * Each child field stays null until its element is parsed or a delegate fills it. writeElement
     * writes only the non-null ones, and the getters may return null.
     */
    private LayoutElement layout;
    private TextParser text;
    private NumberFormat numFmt;
    private ShapePropertiesData spPr;
    private TextBody txPr;
    private ExtensionListElement extLst;
    @Override
    protected void parseElement(XmlReader reader)
    {
        String endTag = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // set after skip(), which already leaves the reader on the next node
        boolean flag = false;
        // flag is true only right after skip(), which has already moved the reader past the
        // unknown element, so the loop examines that node without another read(). If the reader is
        // at end of file, read() is tried instead and ends the loop.
        while ((flag && !reader.isEof()) || reader.read())
        {
            // Stopping on this element's own end tag leaves the reader there, so the parent's loop
            // moves past it with its own read().
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), endTag))
                break;

            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                String keyName = reader.getLocalName();
                // CHILD_KEYS lists the six names in order, so indexOf maps layout to 0 through
                // extLst to 5; other names have no case and are skipped. A repeated child replaces
                // the earlier one.
                switch (CHILD_KEYS.indexOf(keyName))
                {
                    case 0:
                        this.layout = new LayoutElement(reader);
                        break;

                    case 1:
                        this.text = new TextParser(reader);
                        break;

                    case 2:
                        this.numFmt = new NumberFormat(reader);
                        break;

                    case 3:
                        this.spPr = new ShapePropertiesData(reader);
                        break;

                    case 4:
                        this.txPr = new TextBody(reader);
                        break;

                    case 5:
                        this.extLst = new ExtensionListElement(reader);
                        break;

                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader)
    {
    }

    public TrendlineLblParser(XmlReader reader) {
        parseFrom(reader);
    }

    public TrendlineLblParser() {
        initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    private static final AttributeNameTable CHILD_KEYS = new AttributeNameTable("layout", "tx", "numFmt", "spPr", "txPr", "extLst");
    /**
     * Each anonymous delegate pairs a fixed id string with a call back into this instance, so it
     * acts on this object's fields. The delegate fields stay null until this method runs.
     */
    @Override
    protected void initDelegates()
    {
        this.addLayoutDelegate =
                new LayoutElement.LayoutFactory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddLayoutInternal()";
                    }

                    @Override
                    public LayoutElement create()
                    {
                        return addLayout();
                    }
                };




        this.setLayoutDelegate =
                new LayoutElement.Setter()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetLayoutInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_LayoutElementData)";
                    }

                    @Override
                    public void apply(LayoutElement value)
                    {
                        setLayout(value);
                    }
                };




        // Creates the tx child as an empty TextParser, whose own add delegate can then choose
        // strRef or rich.
        this.addTextDelegate =
                new TextParser.Adder()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddTxInternal()";
                    }

                    @Override
                    public TextParser create()
                    {
                        return addText();
                    }
                };




        this.setTextDelegate =
                new TextParser.Setter()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetTxInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TxElementData)";
                    }
                };




        this.addNumFmtDelegate =
                new NumberFormat.NumberFormatFactory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddNumFmtInternal()";
                    }

                    @Override
                    public NumberFormat create()
                    {
                        return addNumFmt();
                    }
                };




        this.setNumFmtDelegate =
                new NumberFormat.Setter()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetNumFmtInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_NumFmtElementData)";
                    }

                    @Override
                    public void apply(NumberFormat value)
                    {
                        setNumFmt(value);
                    }
                };




        this.addSpPrDelegate =
                new ShapePropertiesData.Factory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddSpPrInternal()";
                    }

                    @Override
                    public ShapePropertiesData create()
                    {
                        return addSpPr();
                    }
                };




        this.setSpPrDelegate =
                new ShapePropertiesData.Setter()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetSpPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapePropertiesElementData)";
                    }

                    @Override
                    public void apply(ShapePropertiesData value)
                    {
                        setSpPr(value);
                    }
                };




        this.addTxPrDelegate =
                new TextBody.TextBodyFactory()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddTxPrInternal()";
                    }

                    @Override
                    public TextBody create()
                    {
                        return addTxPr();
                    }
                };




        this.setTxPrDelegate =
                new TextBody.Setter()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetTxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextBodyElementData)";
                    }

                    @Override
                    public void apply(TextBody value)
                    {
                        setTxPr(value);
                    }
                };




        // The extLst delegates are typed on ElementBase2, so the add delegate returns the new
        // ExtensionListElement through that base type.
        this.addExtLstDelegate =
                new ElementBase2.Adder()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.AddExtLstInternal()";
                    }

                    @Override
                    public ElementBase2 create()
                    {
                        return addExtLst();
                    }
                };




        this.setExtLstDelegate =
                new ElementBase2.ElementSetter()
                {
                    @Override
                    public String getDelegateId()
                    {
                        return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cht_CT_TrendlineLblElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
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

    /**
     * Children are written in the order layout, tx, numFmt, spPr, txPr, extLst, whatever order
     * they were read or set in. For example, input with spPr before layout is written back with
     * layout first.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (this.layout != null)
            this.layout.writeElement("c", writer, "layout");

        // TextParser writes the tx element itself, with its strRef or rich child inside.
        if (this.text != null)
            this.text.writeElement("c", writer, "tx");

        if (this.numFmt != null)
            this.numFmt.writeElement("c", writer, "numFmt");

        if (this.spPr != null)
            this.spPr.writeElement("c", writer, "spPr");

        if (this.txPr != null)
            this.txPr.writeElement("c", writer, "txPr");

        if (this.extLst != null)
            this.extLst.writeElement("c", writer, "extLst");

        writer.writeEndElement();
    }

    private LayoutElement.LayoutFactory addLayoutDelegate;

    private LayoutElement.Setter setLayoutDelegate;

    public final LayoutElement.Setter getSetLayoutDelegate()
    {
        return setLayoutDelegate;
    }

    /**
     * Creates and stores an empty LayoutElement and returns that same object so the caller fills
     * it in place. It throws once layout is set, whether by parsing, an earlier add or the set
     * delegate.
     */
    private LayoutElement addLayout()
    {
        if (this.layout == null)
        {
            this.layout = new LayoutElement();
            return this.layout;
        }
        else
        {
            throw new Exception("Only one <layout> element can be added.");
        }
    }

    /**
     * Unlike addLayout, this overwrites any existing layout; null clears it, so writeElement omits
     * it.
     */
    private void setLayout(LayoutElement value)
    {
        this.layout = value;
    }


    private TextParser.Adder addTextDelegate;
    public final TextParser.Adder getAddTextDelegate()
    {
        return addTextDelegate;
    }

    /**
     * Same once-only rule as addLayout, applied to the tx child.
     */
    private TextParser addText()
    {
        if (this.text == null)
        {
            this.text = new TextParser();
            return this.text;
        }
        else
        {
            throw new Exception("Only one <tx> element can be added.");
        }
    }


    private TextParser.Setter setTextDelegate;

    private NumberFormat.NumberFormatFactory addNumFmtDelegate;

    private NumberFormat.Setter setNumFmtDelegate;
    public final NumberFormat.Setter getSetNumFmtDelegate()
    {
        return setNumFmtDelegate;
    }

    /**
     * Once-only like addLayout; the new NumberFormat is written out as numFmt.
     */
    private NumberFormat addNumFmt()
    {
        if (this.numFmt == null)
        {
            this.numFmt = new NumberFormat();
            return this.numFmt;
        }
        else
        {
            throw new Exception("Only one <numFmt> element can be added.");
        }
    }

    /**
     * Replaces with no check; passing null drops numFmt from the output.
     */
    private void setNumFmt(NumberFormat value)
    {
        this.numFmt = value;
    }


    private ShapePropertiesData.Factory addSpPrDelegate;

    private ShapePropertiesData.Setter setSpPrDelegate;
    public final ShapePropertiesData.Setter getSetSpPrDelegate()
    {
        return setSpPrDelegate;
    }

    /**
     * Once-only like addLayout; a parsed spPr counts as already set.
     */
    private ShapePropertiesData addSpPr()
    {
        if (this.spPr == null)
        {
            this.spPr = new ShapePropertiesData();
            return this.spPr;
        }
        else
        {
            throw new Exception("Only one <spPr> element can be added.");
        }
    }

    private void setSpPr(ShapePropertiesData value)
    {
        this.spPr = value;
    }


    private TextBody.TextBodyFactory addTxPrDelegate;
    public final TextBody.TextBodyFactory getAddTxPrDelegate()
    {
        return addTxPrDelegate;
    }

    private TextBody.Setter setTxPrDelegate;

    /**
     * Once-only. txPr is a TextBody, the same type TextParser uses for its rich choice, but here
     * it is written under the name txPr.
     */
    private TextBody addTxPr()
    {
        if (this.txPr == null)
        {
            this.txPr = new TextBody();
            return this.txPr;
        }
        else
        {
            throw new Exception("Only one <txPr> element can be added.");
        }
    }

    private void setTxPr(TextBody value)
    {
        this.txPr = value;
    }

    private ElementBase2.Adder addExtLstDelegate;

    private ElementBase2.ElementSetter setExtLstDelegate;
    public final ElementBase2.ElementSetter getSetExtLstDelegate()
    {
        return setExtLstDelegate;
    }

    /**
     * Stores a new ExtensionListElement in the typed field and hands it back as ElementBase2.
     */
    private ElementBase2 addExtLst()
    {
        if (this.extLst == null)
        {
            this.extLst = new ExtensionListElement();
            return this.extLst;
        }
        else
        {
            throw new Exception("Only one <extLst> element can be added.");
        }
    }

    /**
     * The value must be an ExtensionListElement or null. Any other ElementBase2 subtype fails the
     * cast with a ClassCastException and leaves extLst unchanged.
     */
    private void setExtLst(ElementBase2 value)
    {
        this.extLst = (ExtensionListElement)value;
    }


    /**
     * The getters return the stored children themselves, so changes made through them show up in
     * the next writeElement.
     */
    public final LayoutElement getLayout() {
        return layout;
    }
    public final TextParser getText() {
        return text;
    }
    public final NumberFormat getNumFmt() {
        return numFmt;
    }
    public final ShapePropertiesData getSpPr() {
        return spPr;
    }
    public final TextBody getTxPr() {
        return txPr;
    }
    public final ElementBase2 getExtLst() {
        return extLst;
    }


    public static abstract class Setter extends Delegate
    {
    }


    /**
     * Declares create(), which returns a TrendlineLblParser.
     */
    public static abstract class Adder extends Delegate
    {
        public abstract TrendlineLblParser create();
    }


}
