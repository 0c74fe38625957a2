/*
 * Reads and writes an element made of an optional barPr properties child followed by an e argument
 * child. Parsing makes one pass over the children, builds barPr and e from the same reader and
 * skips every other child subtree. createChildren supplies an empty e, and the barPr setter
 * delegate lets outside code replace barPr. writeElement always writes e and writes barPr only
 * when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BarParser extends ElementBase3 {
    private BarPrParser barPr;
    private MathArgument element;


    private BarPrParser.PosAdder barPrAdder;
    private BarPrParser.PosSetter barPrSetter;

    private static final AttributeNameTable childIds
            = new AttributeNameTable("barPr","e");

    @Override
    protected void parseElement(XmlReader xmlReader) {
        int parserState = 0;
        // Saved so that only this element's own end tag ends the loop.
        String parentName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // A self-closing element has no children to read, so barPr and element keep their current
        // values.
        if ( xmlReader.isEmptyElement())
        {
            return;
        }
        // after a skipped child the reader already stands on the next node
        for ( ; ((parserState) != 0 ? !xmlReader.isEof() : false) || xmlReader.read(); )
        {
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
                        // If barPr appears more than once, the last one read replaces the earlier
                        // ones.
                        this.barPr = new BarPrParser(xmlReader);
                        break;
                    case 1:
                        // A repeated e child likewise replaces the previous one.
                        this.element = new MathArgument(xmlReader);
                        break;

                    default:
                        // The skip leaves the reader on the following node, and parserState tells
                        // the loop condition not to call read() again.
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
     * Fills the instance from the element the reader stands on, through the base class's
     * parseFrom.
     */
    public BarParser(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public BarParser() {
        initDefaults();
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initDelegates() {
        this.barPrAdder = new BarPrParser.PosAdder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarElementData.AddBarPrInternal()"; }
        };
        // apply forwards to the private setBarPr, and getBarPrSetter is the only way outside code
        // can replace barPr.
        this.barPrSetter = new BarPrParser.PosSetter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarElementData.SetBarPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BarPrElementData)"; }

            @Override
            public void apply(BarPrParser value) {
                setBarPr(value);
            }
        };
    }

    @Override
    protected void createChildren() {
        // Gives a default empty argument so that element is not null when content is built in
        // code.
        element = new MathArgument();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // barPr is optional and is left out when unset; when present it comes before e.
        if (this.barPr != null) {
            this.barPr.writeElement("m", writer, "barPr");
        }
        // e is written without a null check, so element must be set, either by parsing an e child
        // or by createChildren, before this runs.
        element.writeElement("m", writer, "e");
        writer.writeEndElement();
    }

    public final BarPrParser.PosSetter getBarPrSetter() {
        return this.barPrSetter;
    }

    private void setBarPr(BarPrParser barPr) {
        this.barPr = barPr;
    }

    public final BarPrParser getBarPr() {
        return this.barPr;
    }

    public final MathArgument getElement() {
        return this.element;
    }
}
