/*
 * Reads and writes a properties element with two optional children: a pos value and a ctrlPr
 * block. parseElement builds each recognised child from the reader in one pass and skips unknown
 * ones, and writeElement writes whichever are set, pos before ctrlPr. The delegates let outside
 * code replace pos or create a single ctrlPr. The nested PosAdder and PosSetter types are the
 * delegate types that BarParser uses for its barPr child, and PosSetter hands over a whole
 * BarPrParser.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BarPrParser extends ElementBase3 {
    /**
     * Null until a pos child is parsed or set through the pos setter, and left out of the output
     * while null.
     */
    private IntValElement7 pos;
    private CtrlPr ctrlPr;

    private IntValElement7.IntValAddHandler posAdder;
    private IntValElement7.IntValSetHandler posSetter;
    private CtrlPr.CtrlPrAdder ctrlPrAdder;
    private CtrlPr.RPrSetter ctrlPrSetter;

    /**
     * Case 0 builds pos and case 1 builds ctrlPr, matching the order of names here.
     */
    private static final AttributeNameTable childIds
            = new AttributeNameTable("pos","ctrlPr");

    @Override
    protected void parseElement(XmlReader xmlReader) {
        int parserState = 0;
        // Kept so that the loop ends only at this element's matching end tag.
        String parentName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // With no child content there is nothing more to read, so both fields are left unchanged.
        if ( xmlReader.isEmptyElement())
        {
            return;
        }
        // after a skipped child the reader already stands on the next node
        for ( ; ((parserState) != 0 ? !xmlReader.isEof() : false) || xmlReader.read(); )
        {
            // Reset each pass so read() is skipped only once, directly after a skipped child.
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
                        // A repeated pos child overwrites the earlier one.
                        this.pos = new IntValElement7(xmlReader);
                        break;
                    case 1:
                        // Parsing does not apply addCtrlPr's one-only check, so a repeated ctrlPr
                        // keeps the last one read.
                        this.ctrlPr = new CtrlPr(xmlReader);
                        break;

                    default:
                        // The unknown child and all its descendants are discarded, so they are not
                        // written back out.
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
     * Fills the instance from the reader's current element via the base class's parseFrom.
     */
    public BarPrParser(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    /**
     * Makes an instance with no parsed children, to be filled through the delegates.
     */
    public BarPrParser() {
        initDefaults();
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initDelegates() {
        this.posAdder = new IntValElement7.IntValAddHandler() {

            @Override
            public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData.AddPosInternal()"; }
        };
        // invoke forwards to setPos, so holders of getPosSetter can replace pos even though the
        // setter method is private.
        this.posSetter = new IntValElement7.IntValSetHandler() {

            @Override
            public String getDelegateId() {return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData.SetPosInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_TopBotElementData)"; }

            @Override
            public void invoke(IntValElement7 ev) {
                setPos(ev);
            }
        };
        // create delegates to addCtrlPr, so it keeps the rule of one ctrlPr per instance.
        this.ctrlPrAdder = new CtrlPr.CtrlPrAdder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData.AddCtrlPrInternal()"; }

            @Override
            public CtrlPr create() {
                return addCtrlPr();
            }
        };
        this.ctrlPrSetter = new CtrlPr.RPrSetter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData.SetCtrlPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData)"; }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // Output order is fixed as pos then ctrlPr, and null children are omitted.
        if (this.pos != null) {
            this.pos.writeElement("m", writer, "pos");
        }
        if (ctrlPr != null) {
            ctrlPr.writeElement("m", writer, "ctrlPr");
        }
        writer.writeEndElement();
    }

    public final IntValElement7.IntValSetHandler getPosSetter() {
        return this.posSetter;
    }

    private void setPos(IntValElement7 pos) {
        this.pos = pos;
    }

    public final CtrlPr.CtrlPrAdder getCtrlPrAdder() {
        return this.ctrlPrAdder;
    }

    /**
     * For example, the first call on a fresh instance stores and returns a new empty CtrlPr; any
     * later call throws, including a first call made after ctrlPr was parsed.
     */
    private CtrlPr addCtrlPr() {
        if (this.ctrlPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <ctrlPr> element can be added.");
        }
        this.ctrlPr = new CtrlPr();
        return this.ctrlPr;
    }


    public final IntValElement7 getPos() {
        return this.pos;
    }

    public final CtrlPr getCtrlPr() {
        return this.ctrlPr;
    }

    public abstract static class PosAdder extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * BarParser's setter forwards apply to its own setBarPr.
     */
    public abstract static class PosSetter extends com.aspose.slides.ms.System.Delegate {
        public abstract void apply(BarPrParser barPr);
    }
}
