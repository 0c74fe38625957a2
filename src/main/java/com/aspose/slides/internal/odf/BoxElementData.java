/*
 * Holds an element made of an optional boxPr properties child and a required e argument, parses
 * both from an XmlReader and writes them back. parseElement sends children to fields by their
 * index in elementKeys and skips unknown names. writeElement emits boxPr when present, then always
 * e. A new boxPr can be attached once through the adder delegate returned by getAddBoxPrDelegate.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class BoxElementData extends ElementBase3 {
    private BoxPrElementData boxPr;
    private MathArgument e;

    private BoxPrElementData.ChildAdder addBoxPrDelegate;
    private BoxPrElementData.ChildSetter setBoxPrDelegate;
    /**
     * The switch in parseElement depends on these positions: index 0 fills boxPr and index 1 fills
     * e.
     */
    private static final AttributeNameTable elementKeys = new AttributeNameTable("boxPr", "e");
    @Override protected void reset() { }
    @Override protected void initDelegates() {
        // create() goes through addBoxPr, so it throws once boxPr has been parsed or added.
        addBoxPrDelegate = new BoxPrElementData.ChildAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxElementData.AddBoxPrInternal()";
            }
            @Override
            public BoxPrElementData create() {
                return addBoxPr();
            }
        };
        setBoxPrDelegate = new BoxPrElementData.ChildSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxElementData.SetBoxPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_BoxPrElementData)";
            }
        };
    }
    /**
     * Provides an empty MathArgument for e. writeElement writes e with no null check, so e must be
     * non-null whenever the element is written.
     */
    @Override protected void createChildren() {
        e = new MathArgument();
    }
    @Override protected void parseElement(XmlReader reader) {
        String endElementName = reader.getLocalName();
        skipElement(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipSiblings = false;
        // After a skip the reader already stands on the next node, so it is not read again.
        while (((skipSiblings && (!reader.isEof())) || (reader.read())) && ((reader.getNodeType() != 0xf) || (!StringHelper.equalsOrdinal(reader.getLocalName(), endElementName)))) {
            skipSiblings = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementKeys.indexOf(reader.getLocalName())) {
                    case 0: {
                        boxPr = new BoxPrElementData(reader);
                        break;
                    }
                    case 1: {
                        // A parsed <e> replaces the current argument, and a second <e> replaces
                        // the first.
                        e = new MathArgument(reader);
                        break;
                    }
                    default: {
                        reader.skip();
                        skipSiblings = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(prefix, elementName, null);
        if (boxPr != null) {
            boxPr.writeElement("m", writer, "boxPr");
        }
        // e is written unconditionally and always after boxPr.
        e.writeElement("m", writer, "e");
        writer.writeEndElement();
    }

    private void skipElement(XmlReader reader) {
    }

    public BoxElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public BoxElementData() {
        initDefaults();
    }

    public final BoxPrElementData.ChildAdder getAddBoxPrDelegate() {
        return addBoxPrDelegate;
    }

    /**
     * Throws if boxPr already exists, whether parsed or added. Otherwise it stores a new empty
     * BoxPrElementData and returns that same object for the caller to fill.
     */
    private BoxPrElementData addBoxPr() {
        if (this.boxPr != null) {
            throw new com.aspose.slides.exceptions.Exception("Only one <boxPr> element can be added.");
        }
        this.boxPr = new BoxPrElementData();
        return this.boxPr;
    }

    public final BoxPrElementData getBoxPr() {
        return boxPr;
    }

    public final MathArgument getE() {
        return e;
    }

}
