/*
 * Holds an ordered list of guide elements. Parsing appends one GuideElement per guide child in
 * document order and skips any other child. Writing emits each stored guide as a "guide" element
 * under the "p" prefix in that same order. The two delegate fields only carry fixed identifier
 * strings and do not touch the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GuideList extends ElementData {

    public GuideList(XmlReader reader) {
        readFrom(reader);
    }

    public GuideList() {
        init();
    }

    @Override
    protected void resetState() {
        // Each instance starts with an empty list; an empty or childless element leaves it empty,
        // and it then writes as a start and end tag with nothing between.
        guides = new List<GuideElement>();
    }

    @Override
    protected void initDelegates() {
        guideFactory = new GuideFactory();
        guideAppender = new GuideAppender();
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String name) {
        writer.writeStartElement(uri, name, null);
        Iterator iterator = guides.iterator();
        try {
            while (iterator.hasNext()) {
                ((GuideElement) iterator.next()).writeElement("p", writer, "guide");
            }
        } finally {
            // Disposes the iterator after the loop, even when a guide's write throws, if the
            // iterator implements IDisposable.
            if (TypeCasts.isInstance(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        writer.writeEndElement();
    }

    @Override
    protected void parseChildren(XmlReader reader) {
        String start = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // After skip() the reader already sits on the next node, so this flag makes the next pass
        // use that node instead of calling read() and missing it.
        boolean doNotRead = false;
        // node type 15 is an end element, 1 is an element
        while ((doNotRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), start))) {
            doNotRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.get(reader.getLocalName())) {
                case 0: {
                    // Each guide parses its own attributes and subtree from the current reader
                    // position; duplicate guides are all kept.
                    GuideElement guide = new GuideElement(reader);
                    guides.addItem(guide);
                    break;
                }
                default: {
                    reader.skip();
                    doNotRead = true;
                    break;
                }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    public abstract static class GuideListAppender extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class GuideListFactory extends com.aspose.slides.ms.System.DelegateBase {
    }

    private List<GuideElement> guides;
    private GuideElement.GuideFactory guideFactory;
    private GuideElement.GuideAppender guideAppender;

    /**
     * Both inner classes only override getDelegateId with a fixed identifier.
     */
    private class GuideAppender extends GuideElement.GuideAppender {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GuideListElementData.AppendGuideInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GuideElementData)";
        }
    }

    private class GuideFactory extends GuideElement.GuideFactory {
        @Override
        public String getDelegateId() {
            return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_GuideListElementData.AddGuideInternal()";
        }
    }

    private final static AttributeNameTable elementNames;

    static {
        // Index 0 is the only recognized child name, matched by the case 0 branch in
        // parseChildren.
        elementNames = new AttributeNameTable("guide");
    }
}
