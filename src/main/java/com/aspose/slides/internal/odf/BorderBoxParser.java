/*
 * Reads and writes an element that holds an optional borderBoxPr properties child followed by an e
 * argument child. parseElement builds each of the two from the reader in one pass over the
 * children and skips unknown ones. createChildren provides an empty e, and the borderBoxPr setter
 * delegate lets outside code replace the properties. writeElement writes borderBoxPr only when set
 * but always writes e.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BorderBoxParser extends ElementBase3 {
    private BorderBoxPrElementData borderBoxPr;
    private MathArgument element;


    private BorderBoxPrElementData.ChildAdder borderBoxPrAdder;
    private BorderBoxPrElementData.ChildSetter borderBoxPrSetter;


    /**
     * Case 0 builds borderBoxPr and case 1 builds e, matching the order of the names here.
     */
    private static final AttributeNameTable childIds
            = new AttributeNameTable("borderBoxPr","e");
    @Override
    protected void parseElement(XmlReader xmlReader) {
        int parserState = 0;
        // Captured first so that only this element's own end tag stops the child loop.
        String parentName = xmlReader.getLocalName();
        readAttributes(xmlReader);
        // Self-closing means no children and no end tag, so the fields are left as they are.
        if ( xmlReader.isEmptyElement())
        {
            return;
        }
        // after a skipped child the reader already stands on the next node
        for ( ; ((parserState) != 0 ? !xmlReader.isEof() : false) || xmlReader.read(); )
        {
            // Cleared each pass so only the pass right after a skip avoids read() and keeps the
            // node the skip moved to.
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
                        // The child constructor reads the whole child; a repeated borderBoxPr
                        // replaces the earlier one.
                        this.borderBoxPr = new BorderBoxPrElementData(xmlReader);
                        break;
                    case 1:
                        // A repeated e child likewise keeps only the last one read.
                        this.element = new MathArgument(xmlReader);
                        break;

                    default:
                        // Unknown children are dropped and do not appear in writeElement's output.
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
    public BorderBoxParser(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public BorderBoxParser() {
        initDefaults();
    }

    @Override
    protected void reset() {

    }

    @Override
    protected void initDelegates() {
        this.borderBoxPrAdder = new BorderBoxPrElementData.ChildAdder() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxElementData.AddBorderBoxPrInternal()"; }
        };
        // apply forwards to the private setBorderBoxPr; getBorderBoxPrSetter exposes this object
        // as the only outside route to change borderBoxPr.
        this.borderBoxPrSetter = new BorderBoxPrElementData.ChildSetter() {
            @Override
            public String getDelegateId() { return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxElementData.SetBorderBoxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BorderBoxPrElementData)"; }

            @Override
            public void apply(BorderBoxPrElementData value) {
                setBorderBoxPr(value);
            }
        };

    }

    @Override
    protected void createChildren() {
        // Supplies an empty argument so element is not null for content built in code.
        element = new MathArgument();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // The properties child is optional and comes before e when present.
        if (borderBoxPr != null) {
            borderBoxPr.writeElement("m", writer, "borderBoxPr");
        }
        // No null check here: element must come from a parsed e child or from createChildren
        // before writing.
        element.writeElement("m", writer, "e");
        writer.writeEndElement();
    }

    public final BorderBoxPrElementData.ChildSetter getBorderBoxPrSetter() {
        return this.borderBoxPrSetter;
    }

    private void setBorderBoxPr(BorderBoxPrElementData borderBoxPr) {
        this.borderBoxPr = borderBoxPr;
    }

    public final BorderBoxPrElementData getBorderBoxPr() {
        return this.borderBoxPr;
    }

    public final MathArgument getElement() {
        return this.element;
    }
}
