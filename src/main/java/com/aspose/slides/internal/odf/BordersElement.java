/*
 * Reads a borders container element: an optional count attribute, kept as an unsigned 32-bit
 * value, and every border child. Each child is parsed into a BorderElement3 and appended to a list
 * in document order. writeElement writes count only when it differs from the unset marker, then
 * each border in list order. The list is created in reset, and parseElement appends to it without
 * creating it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class BordersElement extends ElementBase3 {
    /**
     * Unsigned 32-bit value kept in a long; 4294967295 means unset (see reset).
     */
    private long count;
    /**
     * Holds the borders in document order; duplicates are kept, unlike the single-valued sides in
     * BorderElement3.
     */
    private List<BorderElement3> borders;
    private BorderElement3.AddDelegate addBorderDelegate;
    private BorderElement3.SetDelegate appendBorderDelegate;
    private static final AttributeNameTable attributeNames = new AttributeNameTable("border", "count");

    @Override
    protected void parseElement(XmlReader reader) {
        String end = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // set after skipping an unknown child, when the reader already stands on the next node
        boolean flag = false;
        // After skip() the reader already stands on the next node, so flag skips the read() call
        // for one iteration.
        while (flag && !reader.isEof() || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), end))
                break;
            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        BorderElement3 border = new BorderElement3(reader);
                        // Each border child is appended, so the order and number of borders match
                        // the input.
                        this.borders.addItem(border);
                        break;
                    default:
                        // Skips non-border children with their subtree.
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean flag = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 1:
                    // The mask keeps only the low 32 bits. For example, a parsed -1 becomes
                    // 4294967295, which equals the unset marker, so it is not written back;
                    // 4294967296 becomes 0.
                    count = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                    break;
                default:
                    flag = false;
                    break;
            }
            if (!flag) {
                // Retries an unmatched attribute with qualifiedName; a "border" attribute (index
                // 0) matches no case and is ignored.
                switch (attributeNames.indexOf(this.qualifiedName(reader))) {
                    case 1:
                        count = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                }
            }
        }
        // Returns to the element node so parseElement's isEmptyElement check applies to the
        // element.
        reader.moveToElement();
    }

    public BordersElement(XmlReader reader) {
        this.parseFrom(reader);
    }

    public BordersElement() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // the unsigned maximum marks an unset count
        count = 4294967295L;
        // A fresh list is created on every reset, so a reset drops any previously parsed borders.
        borders = new List<BorderElement3>();
    }

    @Override
    protected void initDelegates() {
        this.addBorderDelegate = new BorderElement3.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BordersElementData.AddBorderInternal()";
            }
        };
        this.appendBorderDelegate = new BorderElement3.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BordersElementData.AppendBorderInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_BorderElementData)";
            }
        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String nsPrefix, UriMappingWriter out, String elementName) {
        out.writeStartElement(nsPrefix, elementName, null);
        // count is masked before the comparison, so only its low 32 bits decide whether the
        // attribute is written.
        if ((this.count & 4294967295L) != 4294967295L)
            out.writeUriAttribute("count", XmlValueConverter.uintToString(this.count));
        // The borders are written in list order, that is, in the order they were parsed or
        // appended.
        Iterator iterator = this.borders.iterator();
        try {
            while (iterator.hasNext()) {
                BorderElement3 border = (BorderElement3) iterator.next();
                border.writeElement("ssml", out, "border");
            }
        } finally {
            // The finally block disposes the iterator only when it implements IDisposable.
            if (TypeCasts.isDisposableIterator(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        out.writeEndElement();
    }


    /**
     * The only delegate here with an abstract invoke method, which takes the BordersElement it
     * acts on.
     */
    public static abstract class AppendDelegate extends Delegate {
        public abstract void invoke(BordersElement sml_ct_bordersElementData);
    }

    public static abstract class AddDelegate extends Delegate {
    }
}
