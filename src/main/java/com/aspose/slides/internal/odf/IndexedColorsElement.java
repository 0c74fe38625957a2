/*
 * Reads and writes an element whose only content is a list of rgbColor children. Parsing walks the
 * element's direct children and builds an RgbColorElement from the reader for each rgbColor child,
 * appending it to items in document order; any other child is skipped with its subtree. Writing
 * emits the start tag, then each collected item as an "rgbColor" element under the "ssml" prefix,
 * then the end tag. items is assigned only in reset, so both parseElement and writeElement rely on
 * it having been set first.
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

public class IndexedColorsElement extends ElementBase3 {
    /**
     * Children in input order; replaced by a new empty list on every reset.
     */
    private List<RgbColorElement> items;
    private RgbColorElement.AddRgbDelegate addDelegate;
    private RgbColorElement.SetRgbDelegate appendDelegate;

    /**
     * One-entry table, so indexOf returns 0 only for "rgbColor" and anything else lands in the
     * default branch.
     */
    private static final AttributeNameTable rgbColorName = new AttributeNameTable("rgbColor");

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept so the loop stops at the end tag carrying this element's own name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing tag has no children and no end-tag node, so reading further would consume
        // following siblings.
        if (reader.isEmptyElement())
            return;
        // Set after skip(), which already leaves the reader on the next node; the loop test then
        // checks that node instead of calling read() and stepping past it. The loop also ends when
        // read() returns false at end of input.
        boolean findStartElement = false;
        // node type 1 is a start element, 15 an end element
        while ((findStartElement && !reader.isEof() || reader.read()) &&
               (reader.getNodeType() != XmlReader.END_ELEMENT ||
                !StringHelper.equalsOrdinal(reader.getLocalName(), elementName))) {
            findStartElement = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (rgbColorName.indexOf(reader.getLocalName())) {
                    case 0:
                        // Built while the reader sits on the child's start tag; findStartElement
                        // stays false, so the loop calls read() next.
                        RgbColorElement rgbColor = new RgbColorElement(reader);
                        items.addItem(rgbColor);
                        break;
                    default:
                        reader.skip();
                        findStartElement = true;
                        break;
                }
            }
        }
    }

    /**
     * Declares no attribute handling, so every attribute on the start tag is ignored.
     */
    private void readAttributes(XmlReader reader) {
    }

    public IndexedColorsElement(XmlReader reader) {
        super();
        parseFrom(reader);
    }

    public IndexedColorsElement() {
        super();
        initDefaults();
    }

    @Override
    protected void reset() {
        // A fresh list, so resetting drops any items gathered earlier.
        items = new List<RgbColorElement>();
    }

    @Override
    protected void initDelegates() {
        addDelegate = new RgbColorElement.AddRgbDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexedColorsElementData.AddRgbColorInternal()";
            }
        };
        appendDelegate = new RgbColorElement.SetRgbDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_IndexedColorsElementData.AppendRgbColorInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_RgbColorElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Items are written in list order, which for a parsed element is input order.
        Iterator iterator = items.iterator();
        try {
            while (iterator.hasNext())
                ((RgbColorElement) iterator.next()).writeElement("ssml", writer, "rgbColor");
        } finally {
            // Runs even if writing a child throws; disposal happens only when the iterator
            // implements IDisposable.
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
