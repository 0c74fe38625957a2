/*
 * Reads and writes a properties element with up to two optional children, a chr value and a ctrlPr
 * block. parseElement walks the reader's children once, builds each recognised child from the same
 * reader and skips any other subtree. writeElement writes whichever children are set, in a fixed
 * order and always with the m prefix. The delegates made in initDelegates let outside code replace
 * chr or create ctrlPr on this instance without public setters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AccPrParser extends ElementBase3 {
    /**
     * Null until a chr child is parsed or set through the chr setter; while null, writeElement
     * leaves it out.
     */
    private MathValElementData chr;
    private CtrlPr ctrlPr;


    private MathValElementData.ValueDelegate chrAdder;
    private MathValElementData.ValueApplier chrSetter;
    private CtrlPr.CtrlPrAdder ctrlPrAdder;
    private CtrlPr.RPrSetter ctrlPrSetter;

    /**
     * Case 0 in parseElement builds chr and case 1 builds ctrlPr, matching the order of names
     * here, so reordering the names without the cases would swap the children.
     */
    private static final AttributeNameTable childIds
            = new AttributeNameTable("chr","ctrlPr");

    public abstract static class ChrAdder extends com.aspose.slides.ms.System.Delegate {
    }

    public abstract static class ChrSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(AccPrParser accPr);
    }
    @Override
    protected void parseElement(XmlReader xmlReader) {
        int parserState = 0;
        // Captured before the reader moves on so the loop can stop at this element's own end tag
        // and pass over end tags with other names.
        String parentName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag to wait for, so both fields keep
        // their current values.
        if ( xmlReader.isEmptyElement())
        {
            return;
        }
        // after a skipped child the reader already stands on the next node
        for ( ; ((parserState) != 0 ? !xmlReader.isEof() : false) || xmlReader.read(); )
        {
            // Cleared on every pass so that only the pass right after a skip avoids read();
            // otherwise the sibling the skip already landed on would be passed over.
            parserState = 0;
            // 15 = end element, 1 = element
            if ( xmlReader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if ( StringHelper.equalsOrdinal(xmlReader.getLocalName(), parentName))
                {
                    break;
                }
            }
            else if ( xmlReader.getNodeType() == XmlReader.ELEMENT)
            {

                switch (childIds.lookup(xmlReader.getLocalName())) {
                    case 0:
                        // The child's constructor reads the child from the reader; if chr appears
                        // twice, the second one replaces the first.
                        this.chr = new MathValElementData(xmlReader);
                        break;
                    case 1:
                        // Unlike addCtrlPr, parsing does not reject a repeated ctrlPr; the last
                        // one read is kept.
                        this.ctrlPr = new CtrlPr(xmlReader);
                        break;

                    default:
                        // An unknown child is dropped here, so it is also missing from
                        // writeElement's output.
                        xmlReader.skip();
                        parserState = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {

    }

    /**
     * Fills the instance from the element the reader stands on, by way of the base class's
     * parseFrom.
     */
    public AccPrParser(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    /**
     * Makes an instance with no parsed content, for content built in code through the delegates.
     */
    public AccPrParser() {
        initDefaults();
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initDelegates() {
        this.chrAdder = new MathValElementData.ValueDelegate() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.AddChrInternal()"; }
        };
        // apply forwards to setChr, so a caller of getChrSetter can replace chr even though setChr
        // is private.
        this.chrSetter = new MathValElementData.ValueApplier() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.SetChrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CharElementData)"; }

            @Override
            public void apply(MathValElementData value) {
                setChr(value);
            }
        };
        // create goes through addCtrlPr, so a second call on the same instance throws.
        this.ctrlPrAdder = new CtrlPr.CtrlPrAdder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.AddCtrlPrInternal()"; }

            @Override
            public CtrlPr create() {
                return addCtrlPr();
            }
        };
        this.ctrlPrSetter = new CtrlPr.RPrSetter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_AccPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)"; }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // Children go out as chr then ctrlPr, whatever order they were read in.
        if (chr != null) {
            chr.writeElement("m", writer, "chr");
        }
        if (ctrlPr != null) {
            ctrlPr.writeElement("m", writer, "ctrlPr");
        }
        writer.writeEndElement();
    }

    public final MathValElementData.ValueApplier getChrSetter()
    {
        return this.chrSetter;
    }

    private void setChr(MathValElementData chr) {
        this.chr = chr;
    }

    public final CtrlPr.CtrlPrAdder getCtrlPrAdder()
    {
        return this.ctrlPrAdder;
    }

    /**
     * For example, on a fresh instance the first call stores and returns an empty CtrlPr; a second
     * call throws because the field is now set, and so does a first call after ctrlPr was parsed.
     */
    private CtrlPr addCtrlPr() {
        if (this.ctrlPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        this.ctrlPr = new CtrlPr();
        return this.ctrlPr;
    }

    public final MathValElementData getChr() {
        return this.chr;
    }

    public final CtrlPr getCtrlPr() {
        return this.ctrlPr;
    }
}
