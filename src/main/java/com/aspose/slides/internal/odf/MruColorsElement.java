/*
 * Reads and writes an element that holds a list of color children. Parsing visits each direct
 * child, turns every "color" child into a ColorElement2 built from the reader and appends it to
 * colors, and skips any other child together with its content. Writing reproduces the element with
 * each stored color emitted as "color" under the "ssml" prefix, in stored order. The colors list
 * comes from reset, so it must be in place before parsing adds to it or writing iterates it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MruColorsElement extends ElementBase3 {
    /**
     * Parsed color children in document order; reset replaces it with an empty list.
     */
    private List<ColorElement2> colors;
    private ColorElement2.AddColorDelegate addDelegate;
    private ColorElement2.AppendColorDelegate appendDelegate;

    /**
     * Only "color" maps to index 0; every other child name maps to the default branch.
     */
    private static final AttributeNameTable colorName = new AttributeNameTable("color");

    @Override
    protected void parseElement(XmlReader reader) {
        // The element's own name, matched against end tags so the loop stops at this element's
        // closing tag.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // An empty tag such as a self-closing one has no end-tag node to wait for.
        if (reader.isEmptyElement())
            return;
        // True right after skip(): the reader is then already on the next unread node, so the loop
        // must examine it without another read().
        boolean findStartElement = false;
        // node type 1 is a start element, 15 an end element
        while ((findStartElement && !reader.isEof() || reader.read()) &&
               (reader.getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            findStartElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (colorName.indexOf(reader.getLocalName())) {
                    case 0:
                        // Constructed from the reader positioned on the child's start tag, then
                        // added at the end of the list.
                        ColorElement2 color = new ColorElement2(reader);
                        colors.addItem(color);
                        break;
                    default:
                        // Unrecognized children are passed over whole, including nested elements.
                        reader.skip();
                        findStartElement = true;
                        break;
                }
            }
        }
    }

    /**
     * No attributes are read; all of them are ignored.
     */
    private void readAttributes(XmlReader reader) {
    }

    public MruColorsElement(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public MruColorsElement() {
        super();
        initDefaults();
    }

    @Override
    protected void reset() {
        // New empty list, so a reset discards previously parsed colors.
        colors = new List<ColorElement2>();
    }

    @Override
    protected void initDelegates() {
        // Each delegate only overrides getDelegateId with a fixed identifier string.
        addDelegate = new ColorElement2.AddColorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MRUColorsElementData.AddColorInternal()";
            }
        };
        appendDelegate = new ColorElement2.AppendColorDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_MRUColorsElementData.AppendColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ColorElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        Iterator iterator = colors.iterator();
        try {
            while (iterator.hasNext())
                ((ColorElement2) iterator.next()).writeElement("ssml", writer, "color");
        } finally {
            // In a finally block so the iterator is released even when a child write throws; only
            // IDisposable iterators are disposed.
            if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
        writer.writeEndElement();
    }

    public static abstract class Appender extends Delegate {
    }

    public static abstract class Adder extends Delegate {
    }

}
